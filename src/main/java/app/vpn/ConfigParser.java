/*
 * Line-based reader of an OpenVPN config. parseConfig fills the fields and convertProfile turns
 * them into a ProfileEntry, so parseConfig must run first. Without a parse, the profile has a null
 * host, port 1194 and UDP.
 */
package app.vpn;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.Reader;

/** Reads the OpenVPN config text: the first remote, its port and its protocol. */
public class ConfigParser {
    private String host;
    /**
     * These defaults apply when the config has no port or proto line.
     */
    private String port = "1194";
    private String proto = "udp";
    private String remotePort;
    private String remoteProto;

    public void parseConfig(Reader reader) throws IOException {
        BufferedReader in = new BufferedReader(reader);
        String block = null;
        // A reused parser keeps its first host, so a second parse cannot change it.
        for (String line; (line = in.readLine()) != null; ) {
            line = line.trim();
            // Inline blocks such as <ca>...</ca> hold keys, not options.
            if (block != null) {
                if (line.equals("</" + block + ">")) block = null;
                continue;
            }
            // Any line wrapped in angle brackets opens a block, and everything up to the matching
            // closing tag is skipped.
            if (line.startsWith("<") && line.endsWith(">")) {
                block = line.substring(1, line.length() - 1);
                continue;
            }
            if (line.isEmpty() || line.startsWith("#") || line.startsWith(";")) continue;
            String[] args = line.split("\\s+");
            // Options without an argument, such as a bare client line, are ignored.
            if (args.length < 2) continue;
            switch (args[0]) {
                case "remote":
                    // Only the first remote is kept; later remote lines are skipped.
                    if (host == null) {
                        host = args[1];
                        remotePort = args.length > 2 ? args[2] : null;
                        remoteProto = args.length > 3 ? args[3] : null;
                    }
                    break;
                case "port":
                    port = args[1];
                    break;
                case "proto":
                    proto = args[1];
                    break;
            }
        }
    }

    /** The profile of the parsed config; a port that is not a number throws. */
    public ProfileEntry convertProfile() {
        ProfileEntry profile = new ProfileEntry();
        profile.name = host;
        profile.remoteHost = host;
        // The remote line's own port and proto take priority over the global lines. For example,
        // "remote a.b 443 tcp" together with "port 1194" gives port 443 and useUdp false.
        profile.remotePort = Integer.parseInt(remotePort != null ? remotePort : port);
        // Because of startsWith, "udp6" counts as UDP and "tcp-client" counts as TCP.
        profile.useUdp = (remoteProto != null ? remoteProto : proto).startsWith("udp");
        return profile;
    }
}
