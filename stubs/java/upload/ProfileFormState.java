// Stand-in for datatransport's Uploader, as named here (library piece, not rebuilt)
package upload;

import java.util.ArrayList;
import java.util.List;

public class ProfileFormState {
    public Submitter submitter;
    public final List<Object> form = new ArrayList<>();

    public interface Submitter {
        void submit(Iterable events);
    }
}
