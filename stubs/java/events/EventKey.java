// Stand-in for datatransport's TransportContext, as named here (library piece, not rebuilt)
package events;

public class EventKey {
}
