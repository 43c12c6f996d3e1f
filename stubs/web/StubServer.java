// Stand-in for the outside web services the app calls (gitee.com, m.xzw.com, kuwo, apis.jxcxin.cn,
// api.bilibili.com, the share-link hosts, the wallpaper and avatar sites, the ad server). One small
// server on 127.0.0.1 ports 80 and 443, answering by Host and path from the request and the data
// files in stubs/web/data; anything it cannot answer gets 404. Its TLS certificate, naming every host
// in stubs/hosts, is made with keytool when it starts. The app reaches it through the hosts file
// (-Djdk.net.hosts.file=stubs/hosts) and the trust store the certificate is put in.
// Run: java stubs/web/StubServer.java [data dir] [key dir]   (the tests start it in-process)
import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.KeyStore;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import javax.imageio.ImageIO;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public class StubServer {
    static Path data;
    static ServerSocket http;
    static ServerSocket https;
    static Path keys;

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
        keys = keyDir;
        SSLContext ssl = ssl(keyDir, dataDir.resolve("../../hosts").normalize());
        InetAddress local = InetAddress.getByName("127.0.0.1");
        https = ssl.getServerSocketFactory().createServerSocket(443, 50, local);
        http = new ServerSocket(80, 50, local);
        for (ServerSocket server : new ServerSocket[]{http, https}) {
            new Thread(() -> {
                while (true) {
                    try {
                        Socket socket = server.accept();
                        new Thread(() -> serve(socket)).start();
                    } catch (IOException e) {
                        return;
                    }
                }
            }).start();
        }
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
            // The certificate is self-signed, with CN=stub and one name list covering every host.
            // Clients accept it only through the trust store made next, unlike the real sites,
            // whose certificates chain to public authorities.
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

    /**
     * One HTTP/1.1 exchange per connection. Written on plain sockets so that response header names
     * keep their case (Content-Length, Content-Range), as download clients look them up exactly.
     */
    static void serve(Socket socket) {
        try (socket) {
            BufferedInputStream in = new BufferedInputStream(socket.getInputStream());
            String[] first = line(in).split(" ");
            Map<String, String> headers = new java.util.TreeMap<>(String.CASE_INSENSITIVE_ORDER);
            for (String h = line(in); !h.isEmpty(); h = line(in)) {
                int colon = h.indexOf(':');
                headers.put(h.substring(0, colon).trim(), h.substring(colon + 1).trim());
            }
            // Only a body sized by Content-Length is read. A chunked request body is not decoded,
            // as an HTTP/1.1 server must do, and is left unread.
            byte[] body = in.readNBytes(Integer.parseInt(headers.getOrDefault("Content-Length", "0")));
            Req req = new Req();
            req.method = first[0];
            req.host = headers.getOrDefault("Host", "").replaceAll(":\\d+$", "");
            URI uri = new URI(first[1]);
            req.path = uri.getRawPath();
            req.body = new String(body, StandardCharsets.UTF_8);
            parseForm(uri.getRawQuery(), req.query);
            if ("POST".equals(req.method)) {
                parseForm(req.body, req.query);
            }
            record(req.method + " " + req.host + first[1] + (req.body.isEmpty() ? "" : " " + req.body));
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
            StringBuilder head = new StringBuilder();
            // Only a single bytes=first- or bytes=first-last range is honoured. A suffix range
            // such as bytes=-500, or a list of ranges, gets the whole body with 200, where an HTTP
            // server would send the requested part.
            Matcher range = Pattern.compile("bytes=(\\d+)-(\\d*)").matcher(headers.getOrDefault("Range", ""));
            if (res.status == 200 && range.matches()) {
                // a part of the file, as download clients ask for
                int from = Integer.parseInt(range.group(1));
                int to = range.group(2).isEmpty() ? res.body.length - 1 : Math.min(Integer.parseInt(range.group(2)), res.body.length - 1);
                head.append("Content-Range: bytes ").append(from).append('-').append(to).append('/').append(res.body.length).append("\r\n");
                res.body = java.util.Arrays.copyOfRange(res.body, from, to + 1);
                res.status = 206;
            }
            OutputStream out = socket.getOutputStream();
            // Each connection carries one exchange and is then closed, with Connection: close,
            // where HTTP/1.1 servers usually keep it open for more requests.
            out.write(("HTTP/1.1 " + res.status + (res.status == 404 ? " Not Found" : " OK") + "\r\nContent-Type: " + res.type
                    + "\r\nContent-Length: " + res.body.length + "\r\nAccept-Ranges: bytes\r\nConnection: close\r\n" + head + "\r\n")
                    .getBytes(StandardCharsets.UTF_8));
            for (int i = 0; i < res.body.length && !"HEAD".equals(req.method); i += 8192) {
                out.write(res.body, i, Math.min(8192, res.body.length - i));
                // Bodies over 64 KiB go out 8 KiB at a time, with 100 ms after each piece, which
                // is about 80 KiB per second whatever the link. A 1 MiB file sends 128 pieces and
                // so takes about 12.8 seconds.
                if (res.body.length > 65536) {
                    // a large file comes as over a slow link, so a running download can be seen
                    out.flush();
                    Thread.sleep(100);
                }
            }
            out.flush();
        } catch (Exception ignored) {
            // a client that went away
        }
    }

    static String line(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (int c = in.read(); c != '\n'; c = in.read()) {
            if (c < 0) {
                throw new IOException("closed");
            }
            if (c != '\r') {
                out.write(c);
            }
        }
        return out.toString(StandardCharsets.UTF_8);
    }

    /** Appends a request to record.log in the key folder, where the ad server's calls can be read. */
    static synchronized void record(String line) throws IOException {
        Files.writeString(keys.resolve("record.log"), line + "\n", StandardCharsets.UTF_8,
                java.nio.file.StandardOpenOption.CREATE, java.nio.file.StandardOpenOption.APPEND);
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
        // All hosts share one process and are told apart only by the Host header, where the real
        // services are separate servers. An unknown host, like an unknown path, gets a 404 instead
        // of a failed connection or that site's own error page.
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

    /** Bytes computed from the name, the same every time for the same name. */
    static byte[] bytes(String name, int length) {
        byte[] out = new byte[length];
        java.util.Random random = new java.util.Random(name.hashCode());
        random.nextBytes(out);
        return out;
    }

    static Res image(Req r) throws IOException {
        // Every image is a 64x64 PNG of one colour sent as image/png, even for paths ending .jpg
        // or .jpeg, where the real hosts serve the picture itself in its own format.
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
        Matcher hls = Pattern.compile("/hls/(\\w+)/(?:(\\d+)/)?(index\\.m3u8|\\d+\\.ts)").matcher(r.path);
        if (hls.matches()) {
            // an HLS video: a master playlist whose variant and segment entries are relative and
            // repeat the playlist's folders, three segments
            String folder = "hls/" + hls.group(1) + "/";
            if (hls.group(3).endsWith(".ts")) {
                // A segment is 1880 bytes computed from the path. That is the length of ten
                // 188-byte TS packets, but the bytes are not MPEG-TS, so they cannot be decoded as
                // video.
                return Res.of("video/mp2t", bytes(r.path, 1880));
            }
            if (hls.group(2) == null) {
                return Res.text("application/vnd.apple.mpegurl", "#EXTM3U\n#EXT-X-STREAM-INF:BANDWIDTH=800000,RESOLUTION=1280x720\n" + folder + "720/index.m3u8\n");
            }
            StringBuilder list = new StringBuilder("#EXTM3U\n#EXT-X-VERSION:3\n#EXT-X-TARGETDURATION:2\n#EXT-X-MEDIA-SEQUENCE:0\n");
            for (int i = 0; i < 3; i++) {
                list.append("#EXTINF:2.0,\n").append(folder).append("720/").append(i).append(".ts\n");
            }
            return Res.text("application/vnd.apple.mpegurl", list.append("#EXT-X-ENDLIST\n").toString());
        }
        if (r.path.startsWith("/media/")) {
            // Videos are 4096 bytes computed from host and path, not playable MP4, and covers are
            // image()'s one-colour PNG.
            return r.path.endsWith(".png") ? image(r) : Res.of("video/mp4", bytes(r.host + r.path, 4096));
        }
        for (String line : read("share/pages.txt").split("\n")) {
            String[] f = line.split("\\|", -1);
            if (line.startsWith("#") || f.length < 5 || !f[0].equals(r.host) || !f[1].equals(r.path)) {
                continue;
            }
            StringBuilder html = new StringBuilder("<html><head><meta property=\"og:title\" content=\"" + f[3] + "\">");
            String base = "https://" + r.host;
            if (f[2].equals("video")) {
                String[] files = f[4].split(" ");
                html.append("<meta property=\"og:video\" content=\"").append(base).append(files[0]).append("\">")
                        .append("<meta property=\"og:image\" content=\"").append(base).append(files[1]).append("\">");
            } else if (f[2].equals("pics")) {
                for (String file : f[4].split(" ")) {
                    html.append("<meta property=\"og:image\" content=\"").append(base).append(file).append("\">");
                }
            }
            html.append("</head><body>");
            int page = r.q("page").isEmpty() ? 1 : Integer.parseInt(r.q("page"));
            if (f[2].equals("home") && page <= Integer.parseInt(f[4])) {
                // one page of a homepage: three entries, each a video with its cover and title
                String user = r.path.replaceAll(".*/user/([^/]+)/.*", "$1");
                for (int i = 1; i <= 3; i++) {
                    String name = user + "-" + page + "-" + i;
                    html.append("<a class=\"entry\" href=\"").append(base).append("/media/").append(name).append(".mp4\" data-cover=\"")
                            .append(base).append("/media/").append(name).append(".png\">").append(f[3]).append(" 第").append(page)
                            .append("页 作品").append(i).append("</a>");
                }
            }
            return Res.html(html.append("</body></html>").toString());
        }
        return null;
    }

    // ---------------------------------------------------------------- apis.jxcxin.cn: lanzou and kge

    static Res jxcxin(Req r) throws Exception {
        if (r.path.startsWith("/files/")) {
            // the files its answers name: bytes computed from the name, "size" long
            return Res.of("application/octet-stream", bytes(r.path, Integer.parseInt(r.q("size"))));
        }
        String list = r.path.equals("/api/lanzou") ? "jxcxin/lanzou.txt" : r.path.equals("/api/kge") ? "jxcxin/kge.txt" : null;
        if (list == null) {
            return null;
        }
        for (String line : read(list).split("\n")) {
            String[] f = line.split("\\|");
            if (line.startsWith("#") || !f[0].equals(r.q("url"))) {
                continue;
            }
            String id = Integer.toHexString(f[0].hashCode());
            if (list.endsWith("kge.txt")) {
                return Res.json("{\"code\":200,\"title\":\"" + esc(f[1]) + "\",\"playurl\":\"https://apis.jxcxin.cn/files/" + id + ".m4a?size=16384\"}");
            }
            return Res.json("{\"code\":200,\"data\":{\"name\":\"" + esc(f[1]) + "\",\"url\":\"https://apis.jxcxin.cn/files/" + id + "?size=" + f[2] + "\"}}");
        }
        return Res.json("{\"code\":201,\"msg\":\"解析失败\"}");
    }

    // ---------------------------------------------------------------- api.bilibili.com: video view JSONP

    static Res bilibili(Req r) throws Exception {
        if (r.host.equals("i0.hdslb.com")) {
            return image(r);
        }
        if (!r.path.equals("/x/web-interface/view")) {
            return null;
        }
        String json = "{\"code\":-400,\"message\":\"请求错误\",\"ttl\":1}";
        for (String line : read("bilibili/videos.txt").split("\n")) {
            String[] f = line.split("\\|");
            if (!line.startsWith("#") && f[0].equals(r.q("bvid"))) {
                json = "{\"code\":0,\"message\":\"0\",\"data\":{\"bvid\":\"" + f[0] + "\",\"title\":\"" + esc(f[1])
                        + "\",\"pic\":\"http://i0.hdslb.com/bfs/archive/" + f[0] + ".jpg\",\"owner\":{\"name\":\"" + esc(f[2]) + "\"}}}";
            }
        }
        // JSONP: callback=var bpic= gives "var bpic=(...)"
        return Res.text("application/javascript", r.q("callback") + "(" + json + ")");
    }

    // ---------------------------------------------------------------- kuwo: playlist, song, audio, search

    static Res kuwo(Req r) throws Exception {
        Matcher file = Pattern.compile("/(pic|audio)/(\\d+)\\.(png|wav)").matcher(r.path);
        if (file.matches()) {
            String[] song = kuwoSong(file.group(2));
            if (song == null) {
                return null;
            }
            return file.group(1).equals("pic") ? image(r) : Res.of("audio/wav", wav(Long.parseLong(song[0])));
        }
        switch (r.host + r.path) {
            case "nplserver.kuwo.cn/pl.svc": {
                for (String line : read("kuwo/playlists.txt").split("\n")) {
                    String[] f = line.split("\\|");
                    if (f[0].equals(r.q("pid"))) {
                        StringBuilder list = new StringBuilder();
                        for (String id : f[2].split(",")) {
                            String[] s = kuwoSong(id);
                            list.append(list.length() == 0 ? "" : ",").append("{\"id\":\"").append(s[0]).append("\",\"name\":\"").append(esc(s[1]))
                                    .append("\",\"artist\":\"").append(esc(s[2])).append("\",\"album\":\"").append(esc(s[3])).append("\"}");
                        }
                        return Res.json("{\"id\":\"" + f[0] + "\",\"title\":\"" + esc(f[1]) + "\",\"total\":" + f[2].split(",").length + ",\"musiclist\":[" + list + "]}");
                    }
                }
                return null;
            }
            case "m.kuwo.cn/newh5/singles/songinfoandlrc": {
                String[] s = kuwoSong(r.q("musicId"));
                if (s == null) {
                    return null;
                }
                StringBuilder lrc = new StringBuilder();
                for (String l : s[4].split(";")) {
                    String[] t = l.split("=", 2);
                    lrc.append(lrc.length() == 0 ? "" : ",").append("{\"time\":\"").append(t[0]).append("\",\"lineLyric\":\"").append(esc(t[1])).append("\"}");
                }
                return Res.json("{\"status\":200,\"data\":{\"songinfo\":{\"id\":\"" + s[0] + "\",\"songName\":\"" + esc(s[1]) + "\",\"artist\":\"" + esc(s[2])
                        + "\",\"album\":\"" + esc(s[3]) + "\",\"pic\":\"http://m.kuwo.cn/pic/" + s[0] + ".png\"},\"lrclist\":[" + lrc + "]}}");
            }
            case "antiserver.kuwo.cn/anti.s": {
                String rid = r.q("rid");
                String[] s = rid.startsWith("MUSIC_") ? kuwoSong(rid.substring(6)) : null;
                return s == null ? null : Res.json("{\"code\":200,\"url\":\"http://antiserver.kuwo.cn/audio/" + s[0] + ".wav\"}");
            }
            case "search.kuwo.cn/r.s": {
                String[] words = r.q("all").trim().toLowerCase().split("\\s+");
                java.util.List<String> hits = new java.util.ArrayList<>();
                for (String line : read("kuwo/songs.txt").split("\n")) {
                    String[] s = line.split("\\|");
                    boolean all = !line.startsWith("#") && !words[0].isEmpty();
                    for (String w : words) {
                        all &= (s[1] + " " + s[2]).toLowerCase().contains(w);
                    }
                    if (all) {
                        hits.add("{\"MUSICRID\":\"MUSIC_" + s[0] + "\",\"SONGNAME\":\"" + esc(s[1]) + "\",\"ARTIST\":\"" + esc(s[2]) + "\",\"ALBUM\":\"" + esc(s[3]) + "\"}");
                    }
                }
                int pn = Integer.parseInt(r.q("pn").isEmpty() ? "0" : r.q("pn"));
                int rn = Integer.parseInt(r.q("rn").isEmpty() ? "20" : r.q("rn"));
                java.util.List<String> page = hits.subList(Math.min(hits.size(), pn * rn), Math.min(hits.size(), (pn + 1) * rn));
                return Res.json("{\"TOTAL\":\"" + hits.size() + "\",\"PN\":\"" + pn + "\",\"RN\":\"" + rn + "\",\"abslist\":[" + String.join(",", page) + "]}");
            }
            default:
                return null;
        }
    }

    /** The catalogue line of a song: id, name, artist, album, lyrics ("seconds=line;..."); null when unknown. */
    static String[] kuwoSong(String id) throws IOException {
        for (String line : read("kuwo/songs.txt").split("\n")) {
            if (!line.startsWith("#") && line.startsWith(id + "|")) {
                return line.split("\\|");
            }
        }
        return null;
    }

    /** A WAV (8 kHz, 8 bit, mono) of 4 to 6 seconds of a tone, length and pitch taken from the song id. */
    static byte[] wav(long id) {
        // Audio is a plain sine tone rather than the song. For example, id 7 gives 4 + 7 % 3 = 5
        // seconds, which is 40000 samples, at 220 + 7 % 440 = 227 Hz.
        int rate = 8000, n = rate * (int) (4 + id % 3);
        java.nio.ByteBuffer b = java.nio.ByteBuffer.allocate(44 + n).order(java.nio.ByteOrder.LITTLE_ENDIAN);
        b.put("RIFF".getBytes()).putInt(36 + n).put("WAVEfmt ".getBytes()).putInt(16).putShort((short) 1).putShort((short) 1)
                .putInt(rate).putInt(rate).putShort((short) 1).putShort((short) 8).put("data".getBytes()).putInt(n);
        for (int i = 0; i < n; i++) {
            b.put((byte) (128 + 60 * Math.sin(2 * Math.PI * (220 + id % 440) * i / rate)));
        }
        return b.array();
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
                // Style sheets and scripts are one comment naming the path, so the page loads with
                // no styling or script behaviour.
                return Res.text(ext.equals("js") ? "application/javascript" : "text/css", "/* " + r.path + " */");
            case "mp3": case "mp4":
                // Audio and video here are 2048 bytes computed from the path, not playable media.
                byte[] bytes = new byte[2048];
                new java.util.Random(r.path.hashCode()).nextBytes(bytes);
                return Res.of(ext.equals("mp3") ? "audio/mpeg" : "video/mp4", bytes);
            default:
                return null;
        }
    }

    // ---------------------------------------------------------------- ad.yfoo.example: the ad server

    static Res ads(Req r) throws Exception {
        // every call is already in record.log; events and confirmations are acknowledged
        if (r.path.equals("/takeAdverts")) {
            StringBuilder list = new StringBuilder();
            for (String line : read("ads/adverts.txt").split("\n")) {
                String[] f = line.split("\\|");
                if (!line.startsWith("#") && f[0].equals(r.q("appId"))) {
                    list.append(list.length() == 0 ? "" : ",").append("{\"id\":").append(f[1]).append(",\"title\":\"").append(esc(f[2]))
                            .append("\",\"link\":\"").append(f[3]).append("\"}");
                }
            }
            return Res.json("{\"code\":0,\"adverts\":[" + list + "]}");
        }
        return "POST".equals(r.method) ? Res.json("{\"code\":0}") : null;
    }
}
