// Stand-in for the VPN servers: on 127.0.0.1 it echoes every TCP connection's bytes and UDP packet.
package stubs.vpn;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Binds a TCP and a UDP socket on loopback and runs daemon threads that echo each connection's
 * bytes back and return each datagram to its sender; close shuts both sockets, waits for both
 * loops to exit so the ports are free, then closes the connections still open.
 */
public final class VpnServer implements AutoCloseable {
    private final ServerSocket tcp = new ServerSocket();
    private final DatagramSocket udp;
    private final Set<Socket> open = ConcurrentHashMap.newKeySet();
    private final Thread[] loops;

    private VpnServer(int tcpPort, int udpPort) throws IOException {
        tcp.setReuseAddress(true);
        tcp.bind(new InetSocketAddress("127.0.0.1", tcpPort));
        udp = new DatagramSocket(new InetSocketAddress("127.0.0.1", udpPort));
        loops = new Thread[] {daemon(this::acceptLoop), daemon(this::udpLoop)};
    }

    /** Listens on both ports (the server data uses 11940 tcp and 11941 udp). */
    public static VpnServer start(int tcpPort, int udpPort) throws IOException {
        return new VpnServer(tcpPort, udpPort);
    }

    private static Thread daemon(Runnable r) {
        Thread t = new Thread(r);
        t.setDaemon(true);
        t.start();
        return t;
    }

    private void acceptLoop() {
        try {
            while (true) {
                Socket s = tcp.accept();
                open.add(s);
                daemon(() -> {
                    echo(s);
                    open.remove(s);
                });
            }
        } catch (IOException closed) {
            // stopped
        }
    }

    private static void echo(Socket s) {
        try (Socket socket = s; InputStream in = socket.getInputStream(); OutputStream out = socket.getOutputStream()) {
            byte[] buf = new byte[8192];
            for (int n; (n = in.read(buf)) > 0; ) {
                out.write(buf, 0, n);
                out.flush();
            }
        } catch (IOException ignored) {
            // connection ended
        }
    }

    private void udpLoop() {
        byte[] buf = new byte[65535];
        try {
            while (true) {
                DatagramPacket p = new DatagramPacket(buf, buf.length);
                udp.receive(p);
                udp.send(p);
            }
        } catch (IOException closed) {
            // stopped
        }
    }

    public void stop() {
        close();
    }

    @Override
    public void close() {
        try {
            tcp.close();
        } catch (IOException ignored) {
        }
        udp.close();
        // a socket's port is free only once the thread blocked on it has left accept() or receive()
        for (Thread t : loops) {
            try {
                t.join();
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        // the server ends: its open connections end too
        for (Socket s : open) {
            try {
                s.close();
            } catch (IOException ignored) {
            }
        }
    }

    public static void main(String[] args) throws Exception {
        int tcpPort = args.length > 0 ? Integer.parseInt(args[0]) : 11940;
        int udpPort = args.length > 1 ? Integer.parseInt(args[1]) : 11941;
        start(tcpPort, udpPort);
        System.out.println("vpn echo on 127.0.0.1 tcp " + tcpPort + " udp " + udpPort);
        Thread.currentThread().join();
    }
}
