// Stand-in for Firebase Installations' CrossProcessLock (library piece, not rebuilt)
package androidx.appcompat.widget;

import android.content.Context;

public class ok_2 {
    public static ok_2 wn(Context context) {
        return new ok_2();
    }

    // Releases the lock.
    public void yx() {
    }
}
