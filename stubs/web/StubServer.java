// Stand-in for the outside web services the app calls (gitee.com, m.xzw.com, kuwo, apis.jxcxin.cn,
// api.bilibili.com, the share-link hosts, the wallpaper and avatar sites, the ad server). One small
// server on 127.0.0.1 ports 80 and 443, answering by Host and path from the request and the data
// files in stubs/web/data; anything it cannot answer gets 404. Its TLS certificate, naming every host
// in stubs/hosts, is made with keytool when it starts. The app reaches it through the hosts file
// (-Djdk.net.hosts.file=stubs/hosts) and the trust store the certificate is put in.
// Run: java stubs/web/StubServer.java [data dir] [key dir]   (the tests start it in-process)
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import javax.imageio.ImageIO;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public class StubServer {
    static Path data;
    static HttpServer http;
    static HttpsServer https;
    /** Every request seen, "METHOD host path?query body", for the ad server's record. */
    public static final List<String> RECORD = Collections.synchronizedList(new ArrayList<>());

    public static void main(String[] args) throws Exception {
        start(Paths.get(args.length > 0 ? args[0] : "stubs/web/data"), Paths.get(args.length > 1 ? args[1] : "target/stub-net"));
        System.out.println("stub server on 127.0.0.1:80 and :443");
        // started by a test JVM: end with it
        ProcessHandle.current().parent().ifPresent(parent -> parent.onExit().thenRun(() -> System.exit(0)));
    }

    public static synchronized void start(Path dataDir, Path keyDir) throws Exception {
        if (http != null) {
            return;
        }
        data = dataDir;
        SSLContext ssl = ssl(keyDir, dataDir.resolve("../../hosts").normalize());
        InetAddress local = InetAddress.getByName("127.0.0.1");
        https = HttpsServer.create(new InetSocketAddress(local, 443), 0);
        https.setHttpsConfigurator(new HttpsConfigurator(ssl));
        https.createContext("/", StubServer::handle);
        https.start();
        http = HttpServer.create(new InetSocketAddress(local, 80), 0);
        http.createContext("/", StubServer::handle);
        http.start();
    }

    /** Makes the server key and the trust store with keytool when they are missing. */
    static SSLContext ssl(Path keyDir, Path hosts) throws Exception {
        Files.createDirectories(keyDir);
        Path server = keyDir.resolve("server.jks");
        Path trust = keyDir.resolve("truststore.jks");
        Path seen = keyDir.resolve("hosts");
        if (!Files.exists(trust) || !Files.exists(seen) || !Files.readString(seen).equals(Files.readString(hosts))) {
            StringBuilder san = new StringBuilder("SAN=ip:127.0.0.1");
            for (String line : Files.readAllLines(hosts)) {
                String[] parts = line.trim().split("\\s+");
                for (int i = 1; i < parts.length; i++) {
                    san.append(",dns:").append(parts[i]);
                }
            }
            String keytool = Paths.get(System.getProperty("java.home"), "bin", "keytool").toString();
            Files.deleteIfExists(server);
            Files.deleteIfExists(trust);
            run(keytool, "-genkeypair", "-alias", "server", "-keyalg", "RSA", "-keysize", "2048", "-validity", "3650",
                    "-dname", "CN=stub", "-ext", san.toString(), "-keystore", server.toString(), "-storetype", "JKS",
                    "-storepass", "changeit", "-keypass", "changeit", "-noprompt");
            Path cer = keyDir.resolve("server.cer");
            run(keytool, "-exportcert", "-alias", "server", "-keystore", server.toString(), "-storepass", "changeit", "-file", cer.toString());
            run(keytool, "-importcert", "-alias", "server", "-file", cer.toString(), "-keystore", trust.toString(),
                    "-storetype", "JKS", "-storepass", "changeit", "-noprompt");
            Files.copy(hosts, seen, java.nio.file.StandardCopyOption.REPLACE_EXISTING);
        }
        KeyStore ks = KeyStore.getInstance("JKS");
        try (InputStream in = Files.newInputStream(server)) {
            ks.load(in, "changeit".toCharArray());
        }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(ks, "changeit".toCharArray());
        SSLContext ctx = SSLContext.getInstance("TLS");
        ctx.init(kmf.getKeyManagers(), null, null);
        return ctx;
    }

    static void run(String... command) throws Exception {
        Process p = new ProcessBuilder(command).redirectErrorStream(true).start();
        p.getInputStream().transferTo(OutputStream.nullOutputStream());
        if (p.waitFor() != 0) {
            throw new IOException("failed: " + String.join(" ", command));
        }
    }

    /** One request: host, path, query and body, answered by the section for that host. */
    static class Req {
        String method, host, path, body;
        Map<String, String> query = new LinkedHashMap<>();

        String q(String name) {
            return query.getOrDefault(name, "");
        }
    }

    /** An answer: status, content type and bytes. */
    static class Res {
        int status = 200;
        String type;
        byte[] body;

        static Res of(String type, byte[] body) {
            Res r = new Res();
            r.type = type;
            r.body = body;
            return r;
        }

        static Res text(String type, String body) {
            return of(type + "; charset=utf-8", body.getBytes(StandardCharsets.UTF_8));
        }

        static Res json(String body) {
            return text("application/json", body);
        }

        static Res html(String body) {
            return text("text/html", body);
        }
    }

    static void handle(HttpExchange ex) throws IOException {
        Req req = new Req();
        req.method = ex.getRequestMethod();
        String host = String.valueOf(ex.getRequestHeaders().getFirst("Host"));
        req.host = host.replaceAll(":\\d+$", "");
        req.path = ex.getRequestURI().getRawPath();
        String raw = ex.getRequestURI().getRawQuery();
        req.body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        parseForm(raw, req.query);
        if ("POST".equals(req.method)) {
            parseForm(req.body, req.query);
        }
        RECORD.add(req.method + " " + req.host + req.path + (raw == null ? "" : "?" + raw) + (req.body.isEmpty() ? "" : " " + req.body));
        Res res;
        try {
            res = answer(req);
        } catch (Exception e) {
            res = null;
        }
        if (res == null) {
            res = Res.text("text/plain", "not found");
            res.status = 404;
        }
        ex.getResponseHeaders().add("Content-Type", res.type);
        ex.sendResponseHeaders(res.status, res.body.length == 0 ? -1 : res.body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(res.body);
        }
    }

    static void parseForm(String raw, Map<String, String> into) {
        if (raw == null || raw.isEmpty()) {
            return;
        }
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
    }

    static Res answer(Req r) throws Exception {
        switch (r.host) {
            case "gitee.com":
                return gitee(r);
            case "m.xzw.com":
                return xzw(r);
            case "v.douyin.com":
            case "v.kuaishou.com":
                return share(r);
            case "apis.jxcxin.cn":
                return jxcxin(r);
            case "api.bilibili.com":
            case "i0.hdslb.com":
                return bilibili(r);
            case "m.kuwo.cn":
            case "nplserver.kuwo.cn":
            case "antiserver.kuwo.cn":
            case "search.kuwo.cn":
                return kuwo(r);
            case "service.picasso.adesk.com":
            case "img5.adesk.com":
                return adesk(r);
            case "www.woyaogexing.com":
            case "img2.woyaogexing.com":
                return woyaogexing(r);
            case "www.sogou.com":
                return sogou(r);
            case "ad.yfoo.example":
                return ads(r);
            default:
                return null;
        }
    }

    // ---------------------------------------------------------------- shared helpers

    static String read(String name) throws IOException {
        return new String(Files.readAllBytes(data.resolve(name)), StandardCharsets.UTF_8);
    }

    static boolean exists(String name) {
        return Files.isRegularFile(data.resolve(name));
    }

    /** A PNG of one solid colour, the colour taken from the name, so every picture differs. */
    static byte[] png(String name, int width, int height) throws IOException {
        BufferedImage img = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
        Color c = new Color(0x404040 | (name.hashCode() & 0xBFBFBF));
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                img.setRGB(x, y, c.getRGB());
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return out.toByteArray();
    }

    static Res image(Req r) throws IOException {
        return Res.of("image/png", png(r.host + r.path, 64, 64));
    }

    static String esc(String s) {
        return s.replace("\\", "\\\\").replace("\"", "\\\"");
    }

    // ---------------------------------------------------------------- gitee.com: sign list, app config, apk

    static Res gitee(Req r) throws Exception {
        Matcher m = Pattern.compile("/example-user/tools/raw/master/([\\w.]+)").matcher(r.path);
        if (!m.matches() || !exists("gitee/" + m.group(1))) {
            return null;
        }
        return Res.of(m.group(1).endsWith(".json") ? "application/json; charset=utf-8" : "application/octet-stream",
                Files.readAllBytes(data.resolve("gitee/" + m.group(1))));
    }

    // ---------------------------------------------------------------- m.xzw.com: a sign's page and image

    static Res xzw(Req r) throws Exception {
        if (r.path.startsWith("/static/")) {
            return image(r);
        }
        Matcher m = Pattern.compile("/fortune/(\\w+)/").matcher(r.path);
        if (!m.matches()) {
            return null;
        }
        for (String line : read("xzw/signs.txt").split("\n")) {
            String[] f = line.split("\\|");
            if (f[0].equals(m.group(1))) {
                return Res.html("<html><head><meta name=\"description\" content=\"" + f[3] + "\"></head><body>"
                        + "<div class=\"info\"><em><img src=\"/static/" + f[0] + ".png\" /></em><h2>" + f[1] + "<i></i></h2>"
                        + "<h3><i></i>" + f[2] + "<i></i></h3></div></body></html>");
            }
        }
        return null;
    }

    // ---------------------------------------------------------------- v.douyin.com, v.kuaishou.com: share pages

    static Res share(Req r) throws Exception {
        return null;
    }

    // ---------------------------------------------------------------- apis.jxcxin.cn: lanzou and kge

    static Res jxcxin(Req r) throws Exception {
        return null;
    }

    // ---------------------------------------------------------------- api.bilibili.com: video view JSONP

    static Res bilibili(Req r) throws Exception {
        return null;
    }

    // ---------------------------------------------------------------- kuwo: playlist, song, audio, search

    static Res kuwo(Req r) throws Exception {
        return null;
    }

    // ---------------------------------------------------------------- adesk: wallpaper categories and pictures

    /** Categories from adesk/categories.txt (id|name|pictures); pictures and covers are generated. */
    static Res adesk(Req r) throws Exception {
        if (r.host.startsWith("img5.")) {
            return image(r);
        }
        String[] lines = read("adesk/categories.txt").trim().split("\n");
        if (r.path.equals("/v1/vertical/category")) {
            StringBuilder json = new StringBuilder();
            for (String line : lines) {
                String[] f = line.split("\\|");
                json.append(json.length() == 0 ? "" : ",").append("{\"id\":\"").append(f[0]).append("\",\"name\":\"").append(esc(f[1]))
                        .append("\",\"cover\":\"http://img5.adesk.com/cover/").append(f[0]).append(".jpg\"}");
            }
            return Res.json("{\"msg\":\"success\",\"code\":0,\"res\":{\"category\":[" + json + "]}}");
        }
        Matcher m = Pattern.compile("/v1/vertical/category/(\\w+)/vertical").matcher(r.path);
        for (String line : lines) {
            String[] f = line.split("\\|");
            if (m.matches() && f[0].equals(m.group(1))) {
                int skip = r.q("skip").isEmpty() ? 0 : Integer.parseInt(r.q("skip"));
                int limit = r.q("limit").isEmpty() ? 30 : Integer.parseInt(r.q("limit"));
                StringBuilder json = new StringBuilder();
                for (int i = skip; i < Math.min(skip + limit, Integer.parseInt(f[2])); i++) {
                    json.append(json.length() == 0 ? "" : ",").append("{\"img\":\"http://img5.adesk.com/vertical/").append(f[0]).append("/").append(i).append(".jpg\"}");
                }
                return Res.json("{\"msg\":\"success\",\"code\":0,\"res\":{\"vertical\":[" + json + "]}}");
            }
        }
        return null;
    }

    // ---------------------------------------------------------------- woyaogexing: avatar albums

    /** Albums from woyaogexing/albums.txt (category|id|title|avatars), three to a list page. */
    static Res woyaogexing(Req r) throws Exception {
        if (r.host.startsWith("img2.")) {
            return image(r);
        }
        Matcher list = Pattern.compile("/touxiang/(\\w+)/(?:index_(\\d+)\\.html)?").matcher(r.path);
        Matcher album = Pattern.compile("/touxiang/(\\w+)/2024/(\\d+)\\.html").matcher(r.path);
        java.util.List<String[]> albums = new java.util.ArrayList<>();
        for (String line : read("woyaogexing/albums.txt").trim().split("\n")) {
            albums.add(line.split("\\|"));
        }
        if (album.matches()) {
            for (String[] f : albums) {
                if (f[0].equals(album.group(1)) && f[1].equals(album.group(2))) {
                    StringBuilder html = new StringBuilder("<html><head><title>" + f[2] + "</title></head><body><h1>" + f[2] + "</h1><ul class=\"artCont cl\">\n");
                    for (int i = 1; i <= Integer.parseInt(f[3]); i++) {
                        String img = "//img2.woyaogexing.com/2024/" + f[1] + "/" + i + ".jpeg";
                        html.append("<li class=\"tx-box size big\"><a href=\"").append(img).append("\" class=\"swipebox\"><img class=\"lazy\" data-src=\"").append(img).append("\" /></a></li>\n");
                    }
                    return Res.html(html.append("</ul></body></html>").toString());
                }
            }
            return null;
        }
        if (!list.matches()) {
            return null;
        }
        int page = list.group(2) == null ? 1 : Integer.parseInt(list.group(2));
        StringBuilder html = new StringBuilder("<html><body><div class=\"pMain\">\n");
        int index = 0, shown = 0;
        for (String[] f : albums) {
            if (f[0].equals(list.group(1)) && index++ / 3 == page - 1) {
                String href = "/touxiang/" + f[0] + "/2024/" + f[1] + ".html";
                html.append("<div class=\"txList \"><a href=\"").append(href).append("\" class=\"img\" title=\"").append(f[2])
                        .append("\"><img class=\"lazy\" src=\"//img2.woyaogexing.com/2024/").append(f[1]).append("/cover.jpeg\" alt=\"").append(f[2])
                        .append("\"></a><p><a href=\"").append(href).append("\" class=\"imgTitle\">").append(f[2]).append("</a></p></div>\n");
                shown++;
            }
        }
        return shown == 0 ? null : Res.html(html.append("</div></body></html>").toString());
    }

    // ---------------------------------------------------------------- www.sogou.com: a page and its resources

    /** The page from sogou/index.html; its resources are generated by file type. */
    static Res sogou(Req r) throws Exception {
        if (r.path.equals("/")) {
            return Res.html(read("sogou/index.html"));
        }
        String ext = r.path.substring(r.path.lastIndexOf('.') + 1);
        switch (ext) {
            case "png": case "jpg": case "gif":
                return image(r);
            case "css": case "js":
                return Res.text(ext.equals("js") ? "application/javascript" : "text/css", "/* " + r.path + " */");
            case "mp3": case "mp4":
                byte[] bytes = new byte[2048];
                new java.util.Random(r.path.hashCode()).nextBytes(bytes);
                return Res.of(ext.equals("mp3") ? "audio/mpeg" : "video/mp4", bytes);
            default:
                return null;
        }
    }

    // ---------------------------------------------------------------- ad.yfoo.example: the ad server

    static Res ads(Req r) throws Exception {
        return null;
    }
}
