// Stand-in for datatransport's Uploader (library piece, not rebuilt)
package app.scheduler;

import app.storage.EventDatabase;

public class ProfileFormState {
    public EventDatabase eventStore;
}
