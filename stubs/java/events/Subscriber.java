// Stand-in for firebase-components' EventHandler (library piece, not rebuilt)
package events;

public interface Subscriber {
    void receive(BusEvent event);
}
