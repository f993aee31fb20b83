// Stands in for the game's server: a plain local HTTP server that answers the last-sync date and
// the catalogue from stubs/gameserver/catalogue.json, serves song files, takes uploads and creators.
package gameserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class GameServer {

    static final String KEY = "SWhzYW5CYWRydXphbWFuR0JJMjAyMg";

    private final HttpServer server;
    private final File dir;
    private final File uploadDir;
    private final JsonObject catalogue;
    private final List<File> uploads = new CopyOnWriteArrayList<>();
    private final List<Map<String, String>> creators = new CopyOnWriteArrayList<>();

    private GameServer(int port) throws IOException {
        dir = new File(System.getProperty("gameserver.dir", System.getProperty("user.dir") + "/stubs/gameserver"));
        try (InputStreamReader in = new InputStreamReader(
                Files.newInputStream(new File(dir, "catalogue.json").toPath()), StandardCharsets.UTF_8)) {
            catalogue = new JsonParser().parse(in).getAsJsonObject();
        }
        uploadDir = Files.createTempDirectory("gameserver-uploads").toFile();
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/api/", this::api);
        server.createContext("/files/", this::file);
        server.start();
    }

    /** Starts the server on 127.0.0.1; port 0 takes any free port. */
    public static GameServer start(int port) {
        try {
            return new GameServer(port);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public static void main(String[] args) {
        GameServer gs = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println(gs.apiUrl());
    }

    private String base() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    /** The value for the "gitarindo.apiUrl" system property. */
    public String apiUrl() {
        return base() + "/api";
    }

    public void stop() {
        server.stop(0);
    }

    /** The live catalogue; every answer is built from it as it is then. */
    public JsonObject catalogue() {
        return catalogue;
    }

    public List<File> uploads() {
        return uploads;
    }

    public List<Map<String, String>> creators() {
        return creators;
    }

    private void api(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        Map<String, String> query = parseForm(ex.getRequestURI().getRawQuery());
        JsonObject out = new JsonObject();
        if (path.equals("/api/last_date")) {
            if (KEY.equals(query.get("key"))) {
                out.addProperty("status", 1);
                out.add("lastSync", catalogue.get("lastSyncSong"));
            } else {
                out.addProperty("status", 0);
            }
        } else if (path.equals("/api/all_data")) {
            if (KEY.equals(query.get("key"))) {
                out = answerCatalogue();
            } else {
                out.addProperty("status", 0);
                out.addProperty("message", "wrong key");
            }
        } else if (path.equals("/api/upload_file")) {
            out = upload(ex);
        } else if (path.equals("/api/save_creator")) {
            Map<String, String> form = parseForm(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            if (KEY.equals(form.get("key"))) {
                creators.add(form);
                out.addProperty("status", 1);
                out.addProperty("message", "ok");
            } else {
                out.addProperty("status", 0);
                out.addProperty("message", "wrong key");
            }
        } else {
            send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
            return;
        }
        send(ex, 200, "application/json; charset=utf-8", out.toString().getBytes(StandardCharsets.UTF_8));
    }

    // Addresses get this server's base; chart and mp3 go out Base64-encoded three times.
    private JsonObject answerCatalogue() {
        JsonObject out = new JsonParser().parse(catalogue.toString().replace("{base}", base())).getAsJsonObject();
        for (JsonElement song : out.getAsJsonArray("songData")) {
            JsonObject s = song.getAsJsonObject();
            for (String field : new String[]{"chart", "mp3"}) {
                String value = s.get(field).getAsString();
                for (int i = 0; i < 3; i++) {
                    value = Base64.getEncoder().encodeToString(value.getBytes(StandardCharsets.UTF_8));
                }
                s.addProperty(field, value);
            }
        }
        return out;
    }

    private JsonObject upload(HttpExchange ex) throws IOException {
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        byte[] boundary = ("--" + type.substring(type.indexOf("boundary=") + 9).replace("\"", ""))
                .getBytes(StandardCharsets.ISO_8859_1);
        byte[] body = ex.getRequestBody().readAllBytes();
        Map<String, String> fields = new HashMap<>();
        String fileName = null;
        byte[] fileData = null;
        int at = indexOf(body, boundary, 0);
        while (at >= 0) {
            int start = at + boundary.length + 2;
            int next = indexOf(body, boundary, start);
            if (next < 0) break;
            int split = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            String headers = new String(body, start, split - start, StandardCharsets.UTF_8);
            byte[] data = Arrays.copyOfRange(body, split + 4, next - 2);
            String name = headerParam(headers, "name");
            String filename = headerParam(headers, "filename");
            if (filename != null) {
                fileName = filename;
                fileData = data;
            } else if (name != null) {
                fields.put(name, new String(data, StandardCharsets.UTF_8));
            }
            at = next;
        }
        JsonObject out = new JsonObject();
        if (!KEY.equals(fields.get("key")) || fileData == null) {
            out.addProperty("status", 0);
            out.addProperty("message", "upload refused");
            return out;
        }
        File stored = new File(uploadDir, uploads.size() + "_" + new File(fileName).getName());
        Files.write(stored.toPath(), fileData);
        uploads.add(stored);
        out.addProperty("status", 1);
        out.addProperty("message", stored.getName());
        return out;
    }

    private void file(HttpExchange ex) throws IOException {
        File f = new File(new File(dir, "files"), ex.getRequestURI().getPath().substring("/files/".length()));
        if (f.isFile()) {
            send(ex, 200, "application/octet-stream", Files.readAllBytes(f.toPath()));
        } else {
            send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
        }
    }

    private static void send(HttpExchange ex, int code, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, body.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(body);
        }
    }

    private static Map<String, String> parseForm(String text) {
        Map<String, String> map = new HashMap<>();
        if (text == null || text.isEmpty()) return map;
        for (String pair : text.split("&")) {
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            map.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
        return map;
    }

    private static String headerParam(String headers, String param) {
        int i = headers.indexOf(" " + param + "=\"");
        if (i < 0) return null;
        int start = i + param.length() + 3;
        return headers.substring(start, headers.indexOf('"', start));
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = from; i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) continue outer;
            }
            return i;
        }
        return -1;
    }
}
