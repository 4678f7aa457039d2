// Stand-in for the campus backend (hundreds of Module.Method services that can't be had here): an https server on
// this machine that answers each request by its `service` parameter from a reply table that its caller fills,
// records the requests, and answers an unknown service with an error reply in the app's reply shape. It also serves
// the theme's tab icons (plain placeholder discs) and answers the theme with them unless its caller sets one.
package com.example.microcampus.backend;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.URLDecoder;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.imageio.ImageIO;
import javax.net.ssl.HttpsURLConnection;

import okhttp3.HttpUrl;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okhttp3.tls.HandshakeCertificates;
import okhttp3.tls.HeldCertificate;
import okio.Buffer;
import okio.ByteString;

public class CampusBackend implements Closeable {

    /** One request the app sent: its service name and its form parameters (the signature included). */
    public static class Call {
        public final String service;
        public final Map<String, String> params;
        public final Map<String, String> headers;

        Call(String service, Map<String, String> params, Map<String, String> headers) {
            this.service = service;
            this.params = params;
            this.headers = headers;
        }
    }

    /** Path of the gateway lookup that WelcomeActivity makes before anything else. */
    public static final String GATE_PATH = "/gate";

    /** Path of the cloud upload host stand-in, which takes form uploads as the qiniu SDK sends them. */
    public static final String UPLOAD_PATH = "/upload";

    /** Path of the tab icons: /icons/RRGGBB.png is a disc of that colour. */
    public static final String ICON_PATH = "/icons/";

    /** Stands for the stand-in's own address ("https://127.0.0.1:port/") in a reply, e.g. "{backend}/icons/999999.png". */
    public static final String OWN_ADDRESS = "{backend}/";

    /** The theme's tabs (the new student's two, then the main screen's five), each with an icon and an active icon. */
    private static final String[] THEME_TABS = {"new_student_home", "new_student_my", "home", "calender", "im", "score", "my"};

    private final MockWebServer server = new MockWebServer();
    private final Map<String, String> replies = new ConcurrentHashMap<>();
    private final List<Call> calls = new CopyOnWriteArrayList<>();

    public CampusBackend start() throws IOException {
        return start(true);
    }

    /** Starts over https, or over plain http for the modules whose hosts are http:// addresses. */
    public CampusBackend start(boolean https) throws IOException {
        if (https) {
            useHttps();
        }
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                return answer(request);
            }
        });
        server.start(InetAddress.getByName("127.0.0.1"), 0);
        return this;
    }

    private void useHttps() throws IOException {
        HeldCertificate certificate = new HeldCertificate.Builder()
                .addSubjectAlternativeName("localhost")
                .addSubjectAlternativeName("127.0.0.1")
                .build();
        HandshakeCertificates certificates = new HandshakeCertificates.Builder().heldCertificate(certificate).build();
        server.useHttps(certificates.sslSocketFactory(), false);
        // Glide fetches the theme's icons with HttpsURLConnection: this machine trusts the run's certificate.
        HttpsURLConnection.setDefaultSSLSocketFactory(new HandshakeCertificates.Builder()
                .addTrustedCertificate(certificate.certificate()).build().sslSocketFactory());
        // The app's http client checks certificates against this machine's trust store: it holds the run's certificate.
        try {
            KeyStore store = KeyStore.getInstance("PKCS12");
            store.load(null, null);
            store.setCertificateEntry("backend", certificate.certificate());
            File file = File.createTempFile("backend", ".p12");
            file.deleteOnExit();
            try (FileOutputStream out = new FileOutputStream(file)) {
                store.store(out, "backend".toCharArray());
            }
            System.setProperty("javax.net.ssl.trustStore", file.getPath());
            System.setProperty("javax.net.ssl.trustStorePassword", "backend");
            System.setProperty("javax.net.ssl.trustStoreType", "PKCS12");
        } catch (GeneralSecurityException e) {
            throw new IOException(e);
        }
    }

    /** The URL the app fetches its gateway from (the stored setting WelcomeActivity reads). */
    public String gatewayUrl() {
        return server.url(GATE_PATH).toString();
    }

    /** The address of the IM app server (its requests are answered by path, e.g. "/im/login"). */
    public String imServer() {
        return server.url("/im/").toString();
    }

    /** The cloud upload host (the stored setting QINIU_UP_HOST_KEY) for the music contest's works. */
    public String uploadHost() {
        return server.url(UPLOAD_PATH).toString();
    }

    /** The API host the gateway hands out; the app appends the service name to it. */
    public String apiHost() {
        return server.url("/").toString() + "?service=";
    }

    /** Sets the whole reply body for a service. */
    public CampusBackend reply(String service, String body) {
        replies.put(service, body);
        return this;
    }

    /** Sets a successful reply {ret 200, data} for a service. */
    public CampusBackend replyData(String service, Object data) {
        return reply(service, envelope("200", "", data));
    }

    /** Sets a failed reply {ret, msg} for a service. */
    public CampusBackend replyError(String service, String ret, String msg) {
        return reply(service, envelope(ret, msg, null));
    }

    /** Fills the reply table from a JSON object whose keys are service names and whose values are reply bodies. */
    public CampusBackend load(InputStream data) throws IOException {
        JSONObject table = JSON.parseObject(new String(data.readAllBytes(), StandardCharsets.UTF_8));
        for (String service : table.keySet()) {
            Object reply = table.get(service);
            reply(service, reply instanceof String ? (String) reply : JSON.toJSONString(reply));
        }
        return this;
    }

    public List<Call> calls() {
        return new ArrayList<>(calls);
    }

    public List<Call> calls(String service) {
        List<Call> found = new ArrayList<>();
        for (Call call : calls) {
            if (service.equals(call.service)) {
                found.add(call);
            }
        }
        return found;
    }

    @Override
    public void close() throws IOException {
        server.shutdown();
    }

    private static String envelope(String ret, String msg, Object data) {
        Map<String, Object> reply = new LinkedHashMap<>();
        reply.put("ret", ret);
        reply.put("msg", msg);
        reply.put("data", data == null ? "" : data);
        return JSON.toJSONString(reply);
    }

    private MockResponse answer(RecordedRequest request) {
        HttpUrl url = request.getRequestUrl();
        Map<String, String> params = new LinkedHashMap<>();
        for (String name : url.queryParameterNames()) {
            params.put(name, url.queryParameter(name));
        }
        String contentType = request.getHeader("Content-Type");
        ByteString bytes = request.getBody().readByteString();
        String body = bytes.utf8();
        if (contentType != null && contentType.startsWith("application/x-www-form-urlencoded")) {
            params.putAll(decodeForm(body));
        }
        if (contentType != null && contentType.startsWith("multipart/form-data")) {
            params.putAll(decodeMultipart(body, contentType.substring(contentType.indexOf("boundary=") + 9)));
        }
        Map<String, String> headers = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
        for (String name : request.getHeaders().names()) {
            headers.put(name, request.getHeader(name));
        }
        // Requests to other paths (the IM app server's, say) are answered by their path.
        String service = "/".equals(url.encodedPath()) ? params.get("service") : url.encodedPath();
        calls.add(new Call(service, params, headers));
        if (GATE_PATH.equals(service) && !replies.containsKey(GATE_PATH)) {
            Map<String, String> gate = new LinkedHashMap<>();
            gate.put("gate", apiHost());
            return json(envelope("200", "", gate));
        }
        if (UPLOAD_PATH.equals(service) && params.containsKey("token")) {
            // The stored object: its key, and the hash of what came in as the file.
            return new MockResponse().setHeader("Content-Type", "application/json").setHeader("X-Reqid", "upload-" + calls.size())
                    .setBody(JSON.toJSONString(Map.of("key", params.get("key"), "hash", ByteString.encodeUtf8(params.get("file")).md5().hex())));
        }
        if (service != null && service.startsWith(ICON_PATH)) {
            return new MockResponse().setHeader("Content-Type", "image/png")
                    .setBody(new Buffer().write(icon(Integer.parseInt(service.substring(ICON_PATH.length(), service.length() - 4), 16))));
        }
        if ("Home.getCurrentTheme".equals(service) && !replies.containsKey(service)) {
            Map<String, String> theme = new LinkedHashMap<>();
            for (String tab : THEME_TABS) {
                theme.put(tab + "_icon", OWN_ADDRESS + "icons/999999.png");
                theme.put(tab + "_icon_active", OWN_ADDRESS + "icons/3F9BF7.png");
            }
            return json(envelope("200", "", theme));
        }
        String reply = service == null ? null : replies.get(service);
        if (reply == null && !"/".equals(url.encodedPath())) {
            return new MockResponse().setResponseCode(404);
        }
        if (reply == null) {
            return json(envelope("404", "unknown service: " + service, null));
        }
        return json(reply);
    }

    private MockResponse json(String body) {
        return new MockResponse().setHeader("Content-Type", "application/json; charset=utf-8")
                .setBody(body.replace(OWN_ADDRESS, server.url("/").toString()));
    }

    /** A 48 x 48 PNG: a solid disc of the colour on a clear ground. */
    private static byte[] icon(int rgb) {
        BufferedImage image = new BufferedImage(48, 48, BufferedImage.TYPE_INT_ARGB);
        Graphics2D graphics = image.createGraphics();
        graphics.setColor(new Color(rgb));
        graphics.fillOval(4, 4, 40, 40);
        graphics.dispose();
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        try {
            ImageIO.write(image, "png", png);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return png.toByteArray();
    }

    /** The fields of a multipart upload: a text part gives its value, a file part its file name. */
    private static Map<String, String> decodeMultipart(String body, String boundary) {
        Map<String, String> form = new LinkedHashMap<>();
        for (String part : body.split("--" + boundary)) {
            int end = part.indexOf("\r\n\r\n");
            int name = part.indexOf("name=\"");
            if (end < 0 || name < 0 || name > end) {
                continue;
            }
            String key = part.substring(name + 6, part.indexOf('"', name + 6));
            int file = part.indexOf("filename=\"");
            String value = file >= 0 && file < end ? part.substring(file + 10, part.indexOf('"', file + 10))
                    : part.substring(end + 4, part.length() - 2);
            form.put(key, value);
        }
        return form;
    }

    private static Map<String, String> decodeForm(String body) {
        Map<String, String> form = new LinkedHashMap<>();
        for (String pair : body.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            form.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
        return form;
    }
}
