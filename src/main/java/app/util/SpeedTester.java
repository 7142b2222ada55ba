/*
 * Static measuring helper with no state; each call opens and closes its own socket.
 */
package app.util;

import java.io.IOException;
import java.net.ConnectException;
import java.net.InetSocketAddress;
import java.net.Socket;

/**
 * Server latency: the round trip of a TCP connect to the server's address and port.
 */
public final class SpeedTester {
    /** No answer within the timeout; the server list shows a spinner for it. */
    public static final int NO_ANSWER = 9999;
    public static final int TIMEOUT_MS = 2000;

    public static int measure(String ip, String port) {
        long start = System.nanoTime();
        // try-with-resources closes the socket on every path, including the early returns.
        try (Socket socket = new Socket()) {
            // The InetSocketAddress constructor resolves a host name, so DNS time counts toward
            // the result. A name that cannot be resolved makes connect throw, which gives
            // NO_ANSWER.
            socket.connect(new InetSocketAddress(ip, Integer.parseInt(port.trim())), TIMEOUT_MS);
        } catch (ConnectException e) {
            // A refused connect (e.g. a UDP-only port) is still an answer from the host.
            String msg = e.getMessage();
            if (msg == null || !msg.contains("refused")) {
                return NO_ANSWER;
            }
        } catch (IOException | RuntimeException e) {
            // A port that is not a number throws NumberFormatException and ends here too, and so
            // does a timeout after 2000 ms.
            return NO_ANSWER;
        }
        long ms = (System.nanoTime() - start) / 1_000_000L;
        // The result is capped at 9998, so a real answer such as 45 ms never reads as NO_ANSWER.
        return (int) Math.min(ms, NO_ANSWER - 1);
    }

    private SpeedTester() {
    }
}
