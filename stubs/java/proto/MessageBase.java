// Stand-in for protobuf's GeneratedMessageLite (library piece, not rebuilt)
package proto;

public class MessageBase {
    public static class Builder {
        public MessageBase build() {
            return new MessageBase();
        }
    }
}
