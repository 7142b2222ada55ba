// Stand-in for Firebase Installations' CrossProcessLock (library piece, not rebuilt)
package com.google.firebase.installations;

import android.content.Context;

public class CrossProcessLock {
    public static CrossProcessLock acquire(Context context) {
        // No file lock is taken here, while Firebase's version locks a shared file.
        return new CrossProcessLock();
    }

    // Releases the lock.
    public void releaseAndClose() {
    }
}
