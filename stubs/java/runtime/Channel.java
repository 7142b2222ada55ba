// Stand-in for datatransport's TransportContext (library piece, not rebuilt)
package runtime;

import transport.SendPriority;

public class Channel {
    public SendPriority priority = SendPriority.DEFAULT;

    public Channel atPriority(SendPriority priority) {
        Channel channel = new Channel();
        channel.priority = priority;
        return channel;
    }
}
