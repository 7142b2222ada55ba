// Stand-in for firebase-components' Event (library piece, not rebuilt)
package events;

public class BusEvent {
}
