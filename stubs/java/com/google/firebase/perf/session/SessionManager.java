// Stand-in for Firebase Perf's SessionManager (library piece, not rebuilt)
package com.google.firebase.perf.session;

import android.content.Context;

import sessions.SessionInfo;

public class SessionManager {
    // Its gauge-collection lambda: nothing is collected here.
    public static void eb(SessionManager manager, Context context, SessionInfo session) {
    }
}
