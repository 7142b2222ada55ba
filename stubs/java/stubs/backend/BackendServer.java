// Stand-in for the app's backend: IP lookup, server list, ad config, config files, events, map page.
package stubs.backend;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.branevo.extrefastvpn.model.CountryParent;
import com.branevo.extrefastvpn.model.HttpResult;
import com.branevo.extrefastvpn.model.ServerPointModel;
import com.branevo.extrefastvpn.utils.ParamEncryptUtil;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Data files are read from stubs/backend (or -Dbackend.dir). POST replies are encoded with
 * ParamEncryptUtil, as the app decodes them; events go to memory and to tmpdir/backend-events.log.
 * ip.json maps an IP to its place; its "" entry is the client's place (for /ip/ or an unknown IP).
 */
public final class BackendServer implements AutoCloseable {
    // safe to read while the server thread adds to it
    public final List<String> events = new CopyOnWriteArrayList<>();
    /**
     * Resolved against the working directory unless -Dbackend.dir is set; files are reread on
     * every request, so edits to them take effect without a restart.
     */
    private final Path dir = Paths.get(System.getProperty("backend.dir", "stubs/backend"));
    /**
     * Opened in append mode on every event, so lines from earlier runs stay in the file, while the
     * events list starts empty on each start.
     */
    private final File log = new File(System.getProperty("java.io.tmpdir"), "backend-events.log");
    private final HttpServer server;

    private BackendServer(int port) throws IOException {
        // Bound to loopback only; a backlog of 0 lets the system pick its default queue length.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        // A single context at "/" sends every path to handle, which chooses the reply by comparing
        // the path itself.
        server.createContext("/", this::handle);
        server.start();
    }

    public static BackendServer start(int port) throws IOException {
        return new BackendServer(port);
    }

    public void stop() {
        // A delay of 0 closes the server without waiting for open exchanges to finish.
        server.stop(0);
    }

    @Override
    public void close() {
        stop();
    }

    private String read(String name) throws IOException {
        return new String(Files.readAllBytes(dir.resolve(name)), StandardCharsets.UTF_8);
    }

    /**
     * Wraps data as code 200, msg "success", serialises it to JSON, then encrypts and encodes it;
     * decoded undoes these two steps in the opposite order.
     */
    private static String result(Object data) {
        HttpResult<Object> r = new HttpResult<>();
        r.setCode(200);
        r.setMsg("success");
        r.setData(data);
        return ParamEncryptUtil.encode(ParamEncryptUtil.getEncryptString(JSON.toJSONString(r)));
    }

    private static String decoded(String body) {
        try {
            return ParamEncryptUtil.getDecryptString(ParamEncryptUtil.decode(body));
        } catch (Exception e) {
            // A body that does not decode is kept as raw text, so plain-text events are still
            // stored.
            return body;
        }
    }

    private void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        String type = "text/plain; charset=utf-8";
        String reply;
        int status = 200;
        if (path.startsWith("/ip/")) {
            JSONObject all = JSON.parseObject(read("ip.json"));
            String ip = path.substring(4);
            JSONObject info = all.getJSONObject(ip);
            // Both an empty and an unknown IP use the "" entry, with query set to the caller's
            // address or to the IP asked for; the file is parsed anew each time, so this put never
            // carries over to later requests.
            if (ip.isEmpty() || info == null) {
                info = all.getJSONObject("");
                info.put("query", ip.isEmpty() ? ex.getRemoteAddress().getAddress().getHostAddress() : ip);
            }
            // Only this branch and /events, /map reply in plain form; the others go through
            // result.
            type = "application/json";
            reply = info.toJSONString();
        } else if (path.equals("/servers")) {
            reply = result(JSON.parseObject(read("servers.json")));
        } else if (path.equals("/config")) {
            reply = result(JSON.parseObject(read("config.json")));
        } else if (path.equals("/file")) {
            // The decoded body is the server name that configFile looks up; an unknown name gives
            // data null.
            reply = result(configFile(decoded(body)));
        } else if (path.equals("/event")) {
            String event = decoded(body);
            events.add(event);
            try (FileWriter w = new FileWriter(log, true)) {
                w.write(event + "\n");
            }
            reply = result("success");
        } else if (path.equals("/events")) {
            // Lines joined by newlines plus one trailing newline, so with no events the reply is
            // just "\n".
            reply = String.join("\n", events) + "\n";
        } else if (path.equals("/map")) {
            String loc = ex.getRequestURI().getQuery();
            // For the query "loc=Paris" this gives "Paris"; every "loc=" in the query is removed,
            // not only the first.
            loc = loc == null ? "" : loc.replace("loc=", "");
            type = "text/html; charset=utf-8";
            reply = "<html><body><h1>Map</h1><p id=\"loc\">" + loc + "</p></body></html>";
        } else {
            status = 404;
            reply = "not found";
        }
        // The length is counted in UTF-8 bytes rather than characters, so replies with non-ASCII
        // text get the right Content-Length.
        byte[] out = reply.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    /** The named server's OpenVPN config, encoded; null data for an unknown name. */
    private String configFile(String name) throws IOException {
        CountryParent list = JSON.parseObject(read("servers.json"), CountryParent.class);
        // The vl list is searched before we, so a name in both gets its vl entry.
        for (List<ServerPointModel> servers : List.of(list.getVl(), list.getWe())) {
            for (ServerPointModel s : servers) {
                if (s.getNe().equals(name)) {
                    // Lists are compared by identity: an entry from vl gets "tcp", one from we
                    // gets "udp".
                    String proto = servers == list.getVl() ? "tcp" : "udp";
                    // Fills the {proto} and {port} placeholders of client.ovpn, taking the port
                    // from the entry's mo field.
                    String text = read("client.ovpn").replace("{proto}", proto).replace("{port}", s.getMo());
                    return ParamEncryptUtil.encode(ParamEncryptUtil.getEncryptString(text));
                }
            }
        }
        return null;
    }

    public static void main(String[] args) throws IOException {
        // Port 18080 unless the first argument gives one; a non-numeric argument throws
        // NumberFormatException before anything starts.
        start(args.length > 0 ? Integer.parseInt(args[0]) : 18080);
        System.out.println("backend on http://127.0.0.1:" + (args.length > 0 ? args[0] : "18080"));
    }
}
