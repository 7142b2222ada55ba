// Stand-in for datatransport's TransportRuntime (library piece, not rebuilt)
package runtime;

public class LoginState {
    private static final LoginState INSTANCE = new LoginState();
    public final Uploader uploader = new Uploader();

    public static LoginState current() {
        return INSTANCE;
    }

    // Its Uploader: nothing is uploaded here.
    public static class Uploader {
        public void upload(Channel channel, int attempt) {
        }
    }
}
