/*
 * Runs the VPN. Each start command takes a profile from the intent, or else the repository's
 * current one, and replaces any running Tunnel with a new one on its own thread. That Tunnel opens
 * a socket to the server and waits for one reply to a keepalive. It then establishes the
 * interface, pumps packets both ways and pings every ten seconds. Tunnel threads report back
 * through the main-thread handler, where connected and ended check that the tunnel is still
 * current before touching the notification, VpnStatus or the service.
 */
package com.branevo.extrefastvpn.extreservice;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.VpnService;
import android.os.Binder;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.ParcelFileDescriptor;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import com.branevo.extrefastvpn.App;
import com.branevo.extrefastvpn.R;
import com.branevo.extrefastvpn.activities.MainActivity;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.util.HashSet;
import java.util.Set;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.atomic.AtomicLong;

import app.vpn.ConnectionStatus;
import app.vpn.ProfileEntry;
import app.vpn.ProfileRepository;
import app.vpn.VpnLauncher;
import app.vpn.VpnRuntime;

/**
 * The app's VPN service. It connects to the profile's remote host and port (TCP or UDP), reports
 * CONNECTED once the server answers and NOPROCESS when the connection ends, and carries the
 * interface's packets over it (the OpenVPN protocol itself is not spoken). States and byte counts
 * reach VpnStatus on the main thread.
 */
public class ExtreService extends VpnService {
    public static final int NOTIFICATION_ID = -2144070703;
    // Keepalive sent over the tunnel; its first byte cannot start an IP packet.
    private static final byte[] PING = {'p', 'i', 'n', 'g'};

    public final class ServiceBinder extends Binder {
        /**
         * Lets a bound client reach this instance directly; only binds carrying the start action
         * receive it.
         */
        public final ExtreService service = ExtreService.this;
    }

    public boolean showNotification = true;
    public Notification notification;
    private final ServiceBinder binder = new ServiceBinder();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private Tunnel tunnel;

    @Override
    public void onCreate() {
        super.onCreate();
        // Published for other code; onDestroy clears it only while it still points here, so a
        // newer instance is not wiped.
        VpnRuntime.service = this;
        showNotification = App.prefs.getBoolean("user_show_notification", true);
    }

    @Override
    public IBinder onBind(Intent intent) {
        if (intent != null && "com.extrevpn.START_SERVICE".equals(intent.getAction())) {
            return binder;
        }
        return super.onBind(intent);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A profile in the extra wins. A null intent, or one without the extra, falls back to
        // ProfileRepository.currentProfile, and with neither the service stops at once.
        ProfileEntry profile = intent == null ? null : (ProfileEntry) intent.getSerializableExtra(VpnLauncher.EXTRA_PROFILE);
        if (profile == null) profile = ProfileRepository.currentProfile;
        if (profile == null) {
            stopSelf();
            return START_NOT_STICKY;
        }
        // A repeated start closes the old tunnel first; its later ended callback then finds a
        // different tunnel and stays silent.
        if (tunnel != null) tunnel.close();
        tunnel = new Tunnel(profile);
        // Must follow the assignment, since the text is the tunnel's profile name; it shows the
        // not-connected title until the server answers.
        updateNotification(false);
        new Thread(tunnel, "ExtreService-tunnel").start();
        return START_NOT_STICKY;
    }

    @Override
    public void onRevoke() {
        stopVpn();
        super.onRevoke();
    }

    @Override
    public void onDestroy() {
        if (tunnel != null) tunnel.close();
        tunnel = null;
        if (VpnRuntime.service == this) VpnRuntime.service = null;
        super.onDestroy();
    }

    public void shutdown() {
        stopVpn();
    }

    /** Closes the tunnel (NOPROCESS follows) and ends the service. */
    public void stopVpn() {
        if (tunnel != null) tunnel.close();
        tunnel = null;
        // With no tunnel this still drops the foreground notification and stops the service.
        stopForeground(true);
        stopSelf();
    }

    private void updateNotification(boolean connected) {
        int immutable = PendingIntent.FLAG_IMMUTABLE;
        notification = new NotificationCompat.Builder(this, "com.extrefastvpn")
                .setSmallIcon(R.mipmap.ic_launcher)
                .setContentTitle(getString(connected ? R.string.notifcation_title : R.string.notifcation_title_notconnect))
                .setContentText(tunnel.profile.name)
                .setOngoing(true)
                .setContentIntent(PendingIntent.getActivity(this, 0, new Intent(this, MainActivity.class), immutable))
                .addAction(0, getString(R.string.disconnect),
                        PendingIntent.getActivity(this, 1, new Intent(this, ExtreDisconVPN.class), immutable))
                .build();
        // With notifications turned off, the notification is still built and kept in the field,
        // but the service never enters the foreground.
        if (showNotification) startForeground(NOTIFICATION_ID, notification);
    }

    /**
     * The VPN interface, or null where the system gives none (e.g. under Robolectric). Split
     * tunnelling: with "choose_total" off, only the selected apps use it.
     */
    private ParcelFileDescriptor establish(ProfileEntry profile) throws IOException {
        // A missing set counts as empty, which the check below treats like "choose_total": every
        // app except this one goes through the VPN.
        Set<String> selected = App.prefs.getStringSet("selected_package", new HashSet<>());
        try {
            // One client address on a /24 plus a default IPv4 route, so all IPv4 traffic of the
            // covered apps enters the interface.
            Builder builder = new Builder().setSession(profile.name)
                    .addAddress(InetAddress.getByName("10.8.0.2"), 24).addRoute(InetAddress.getByName("0.0.0.0"), 0);
            if (App.prefs.getBoolean("choose_total", true) || selected.isEmpty()) {
                // The app's own sockets, the tunnel's among them, stay outside the VPN.
                builder.addDisallowedApplication(getPackageName());
            } else {
                for (String pkg : selected) {
                    try {
                        // An unknown package is skipped rather than failing the whole list.
                        builder.addAllowedApplication(pkg);
                    } catch (PackageManager.NameNotFoundException e) {
                        // uninstalled since it was chosen
                    }
                }
            }
            // VpnService.Builder.establish returns null when the app has not been prepared for VPN
            // use; run handles that null like a missing interface.
            return builder.establish();
        } catch (PackageManager.NameNotFoundException | RuntimeException e) {
            // A missing interface does not end the tunnel: run still reports CONNECTED, but no
            // packets move.
            Log.w("ExtreService", "no VPN interface: " + e);
            return null;
        }
    }

    private void connected(Tunnel t) {
        // Runs on the main thread; a tunnel already replaced by a newer start must not mark its
        // successor connected.
        if (tunnel != t) return;
        updateNotification(true);
        VpnStatus.updateStateString("CONNECTED", "", R.string.state_connected, ConnectionStatus.LEVEL_CONNECTED);
    }

    private void ended(Tunnel t) {
        // A tunnel replaced by a newer one ends silently.
        if (tunnel != null && tunnel != t) return;
        // When tunnel is already null, as after stopVpn or onDestroy, NOPROCESS is still sent, but
        // the service is not stopped a second time.
        if (tunnel == t) stopVpn();
        VpnStatus.updateStateString("NOPROCESS", "", R.string.state_noprocess, ConnectionStatus.LEVEL_NOTCONNECTED);
    }

    /** One connection to the server. Over TCP each packet goes with a 2-byte length before it. */
    private final class Tunnel implements Runnable {
        final ProfileEntry profile;
        Socket tcp;
        DataInputStream tcpIn;
        DataOutputStream tcpOut;
        DatagramSocket udp;
        ParcelFileDescriptor tun;
        Timer timer;
        /**
         * Running totals for this tunnel; the I/O threads add to them and the timer reads them
         * every second.
         */
        final AtomicLong bytesIn = new AtomicLong(), bytesOut = new AtomicLong();
        /**
         * Volatile so the reader, timer and main threads see a close made on another thread.
         */
        volatile boolean closed;

        Tunnel(ProfileEntry profile) {
            this.profile = profile;
        }

        @Override
        public void run() {
            try {
                InetSocketAddress server = new InetSocketAddress(profile.remoteHost, profile.remotePort);
                if (profile.useUdp) {
                    udp = new DatagramSocket();
                    udp.connect(server);
                    // With a 60-second read timeout, the server must send something at least once
                    // a minute, or receive throws and the tunnel ends.
                    udp.setSoTimeout(60000);
                } else {
                    tcp = new Socket();
                    tcp.connect(server, 10000);
                    tcp.setSoTimeout(60000);
                    tcpIn = new DataInputStream(tcp.getInputStream());
                    tcpOut = new DataOutputStream(tcp.getOutputStream());
                }
                // close may have run during the connect; this check stops a closed tunnel from
                // going further.
                if (closed) throw new IOException("stopped");
                send(PING, PING.length);
                byte[] packet = new byte[32767];
                // The first reply, whatever it holds, counts as proof that the server is up; it is
                // counted but written nowhere.
                receive(packet);
                tun = establish(profile);
                // A stop during establish lands in finally, which also closes the new interface.
                if (closed) throw new IOException("stopped");
                mainHandler.post(() -> connected(this));
                timer = new Timer();
                timer.schedule(new TimerTask() {
                    int seconds;

                    @Override
                    public void run() {
                        try {
                            // Ticks arrive once a second, so pings go out on ticks 10, 20, 30 and
                            // so on. A failed send closes the tunnel, and the blocked receive in
                            // run then fails.
                            if (++seconds % 10 == 0) send(PING, PING.length);
                        } catch (IOException e) {
                            close();
                        }
                        // Copied into locals so the posted lambda carries this tick's values.
                        long in = bytesIn.get(), out = bytesOut.get();
                        mainHandler.post(() -> VpnStatus.updateByteCount(in, out));
                    }
                }, 1000, 1000);
                FileOutputStream toTun = null;
                if (tun != null) {
                    toTun = new FileOutputStream(tun.getFileDescriptor());
                    // The interface gets its own reader thread because this thread stays blocked
                    // in receive.
                    new Thread(this::readTun, "ExtreService-tun").start();
                }
                while (true) {
                    int n = receive(packet);
                    // The high nibble of the first byte is the IP version: 0x45 gives 4, while a
                    // keepalive's 'p' (0x70) gives 7 and is dropped instead of being written to
                    // the interface.
                    int version = (packet[0] & 0xf0) >> 4;
                    if (toTun != null && (version == 4 || version == 6)) toTun.write(packet, 0, n);
                }
            } catch (IOException e) {
                // After close, socket errors are expected, so only failures of an open tunnel are
                // printed.
                if (!closed) e.printStackTrace();
            } finally {
                close();
                // Posted so that ended runs on the main thread, alongside connected and the
                // service lifecycle.
                mainHandler.post(() -> ended(this));
            }
        }

        /** Interface to server; the interface is non-blocking, so an idle read returns nothing. */
        void readTun() {
            FileInputStream fromTun = new FileInputStream(tun.getFileDescriptor());
            byte[] packet = new byte[32767];
            try {
                while (!closed) {
                    int n = fromTun.read(packet);
                    // A read of zero or less means nothing was waiting; the 100 ms sleep keeps the
                    // loop from spinning.
                    if (n > 0) send(packet, n);
                    else Thread.sleep(100);
                }
            } catch (IOException | InterruptedException e) {
                close();
            }
        }

        void send(byte[] data, int length) throws IOException {
            if (udp != null) {
                udp.send(new DatagramPacket(data, length));
            } else {
                // readTun and the timer both send, so this lock keeps one packet's length prefix
                // and body from interleaving with another's.
                synchronized (tcpOut) {
                    // Example: a 60-byte packet goes out as 0x00 0x3C followed by its 60 bytes.
                    tcpOut.writeShort(length);
                    tcpOut.write(data, 0, length);
                    tcpOut.flush();
                }
            }
            // Counts payload only, not the 2-byte TCP prefix.
            bytesOut.addAndGet(length);
        }

        int receive(byte[] buffer) throws IOException {
            int n;
            if (udp != null) {
                DatagramPacket p = new DatagramPacket(buffer, buffer.length);
                udp.receive(p);
                // A datagram longer than the buffer is truncated to 32767 bytes, and getLength
                // reports the truncated size.
                n = p.getLength();
            } else {
                // Reads the 2-byte big-endian length, then blocks until exactly that many bytes
                // arrive; a closed stream throws instead.
                n = tcpIn.readUnsignedShort();
                tcpIn.readFully(buffer, 0, n);
            }
            bytesIn.addAndGet(n);
            return n;
        }

        /** Safe to call more than once: closes whatever is open. */
        synchronized void close() {
            // Set first so that the errors the closes below cause are seen by the loops and by
            // run's catch as a stop.
            closed = true;
            if (timer != null) timer.cancel();
            try {
                // Closing the socket unblocks the thread waiting in receive, which then leaves run
                // through finally.
                if (tcp != null) tcp.close();
                if (udp != null) udp.close();
                if (tun != null) tun.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
}
