/*
 * Sends VPN state changes and traffic totals to whatever listeners are registered when each call
 * runs. Both listener lists are static copy-on-write lists, so a listener that is added or removed
 * during a broadcast does not change the pass already under way. updateByteCount also keeps the
 * previous totals in static fields so it can work out per-report differences. It is synchronized,
 * so two reporters cannot interleave reading and writing those totals.
 */
package com.branevo.extrefastvpn.extreservice;

import android.content.Intent;

import java.util.concurrent.CopyOnWriteArrayList;

import app.vpn.ConnectionStatus;

/** Tells the registered listeners the VPN state and byte counts; a listener added twice is kept once. */
public class VpnStatus {

    public interface StateListener {
        void updateState(String state, String logmessage, int localizedResId, ConnectionStatus level, Intent intent);

        void setConnectedVpn(String uuid);
    }

    public interface ByteCountListener {
        /** Totals of this connection, and the bytes since the last report (one second). */
        void updateByteCount(long in, long out, long diffIn, long diffOut);
    }

    /**
     * Each add or remove copies the backing array. A broadcast iterates a snapshot, so it never
     * throws ConcurrentModificationException even if listeners change meanwhile.
     */
    private static final CopyOnWriteArrayList<StateListener> stateListeners = new CopyOnWriteArrayList<>();
    private static final CopyOnWriteArrayList<ByteCountListener> byteCountListeners = new CopyOnWriteArrayList<>();
    /**
     * These are the totals from the previous updateByteCount call. They start at 0, so the first
     * report's differences equal its totals.
     */
    private static long lastIn, lastOut;

    public static void addStateListener(StateListener listener) {
        stateListeners.addIfAbsent(listener);
    }

    public static void removeStateListener(StateListener listener) {
        stateListeners.remove(listener);
    }

    public static void addByteCountListener(ByteCountListener listener) {
        byteCountListeners.addIfAbsent(listener);
    }

    public static void removeByteCountListener(ByteCountListener listener) {
        byteCountListeners.remove(listener);
    }

    /**
     * The Intent argument is always null on this path. Listeners run in registration order on the
     * caller's thread.
     */
    public static void updateStateString(String state, String message, int resId, ConnectionStatus level) {
        for (StateListener listener : stateListeners) {
            listener.updateState(state, message, resId, level, null);
        }
    }

    public static synchronized void updateByteCount(long in, long out) {
        // Totals below the last ones belong to a new connection.
        long diffIn = in >= lastIn ? in - lastIn : in;
        // Example: lastOut 5000 and out 1200 gives diffOut 1200 rather than -3800. With lastOut
        // 1000 and out 1500, diffOut is 500.
        long diffOut = out >= lastOut ? out - lastOut : out;
        // The totals are stored only after both differences are computed, so the next report is
        // measured against this one.
        lastIn = in;
        lastOut = out;
        for (ByteCountListener listener : byteCountListeners) {
            listener.updateByteCount(in, out, diffIn, diffOut);
        }
    }
}
