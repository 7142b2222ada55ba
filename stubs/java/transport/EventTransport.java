// Stand-in for datatransport's Transport (library piece, not rebuilt)
package transport;

/**
 * Empty here, whereas datatransport's Transport declares send and schedule methods for events.
 */
public interface EventTransport<T> {
}
