// Stand-in for datatransport's TransportImpl (library piece, not rebuilt)
package runtime;

import transport.EventTransport;

public class ChannelTransport implements EventTransport {
    public Channel channel = new Channel();
}
