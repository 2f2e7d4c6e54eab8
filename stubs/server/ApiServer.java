// Stand-in for the app's HTTP server: accounts, content, feedback, firmware and white noise on the JDK's HTTP server, with its own in-memory data.
package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.InvalidKeyException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Pattern;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * Serves the app's API (see app.network.ApiService) on 127.0.0.1. Every reply is JSON
 * {"errorCode", "message", "data"} with the codes of com.evvivo.audio.data.response.ResponseCode;
 * files and pages it links to are served under files/ and pages/. Verification codes are written
 * to the log (standard output) instead of being mailed.
 * <p>
 * Start: {@code java -cp target/classes server.ApiServer [port]} (default 8765); tests use
 * {@code ApiServer.start(0)} and {@link #getBaseUrl()}.
 */
public final class ApiServer {
    public static final int DEFAULT_PORT = 8765;

    // Codes the app knows (ResponseCode), and the server's own.
    static final int SUCCESS = 0;
    static final int BAD_PARAMETER = 1001;
    static final int NOT_LOGGED_IN = 2001;
    static final int USERNAME_HAS_EXISTED = 2002;
    static final int USER_ERROR = 2003;
    static final int CODE_TYPE_ERROR = 2004;
    static final int USER_ID_FORMAT_ERROR = 2005;
    static final int CODE_EXPIRED = 2008;
    static final int CODE_ERROR = 2009;
    static final int PASSWORD_ERROR = 2025;
    static final int USER_ID_HAS_EXISTED = 2034;
    static final int OLD_PASSWORD_ERROR = 2038;
    static final int SIGN_ERROR = 3001;
    static final int SIGN_EXPIRED = 3002;
    static final int SIGN_REPLAYED = 3003;
    static final int UNKNOWN_APP = 3004;
    static final int NOT_FOUND = 4004;

    static final long CODE_LIFETIME_MS = 10 * 60 * 1000L;
    static final long SIGN_WINDOW_MS = 5 * 60 * 1000L;
    static final Pattern EMAIL = Pattern.compile("^\\w+([-+.]\\w+)*@\\w+([-.]\\w+)*\\.\\w+([-.]\\w+)*$");

    private final HttpServer http;
    private final ExecutorService executor;
    private final String baseUrl;
    private final SecureRandom random = new SecureRandom();

    // ---- state (guarded by this) ----
    private final Map<String, Account> accountsByUid = new LinkedHashMap<>();
    private final Map<String, String> tokens = new HashMap<>();          // token -> uid
    private final Map<String, IssuedCode> codes = new HashMap<>();       // type + ":" + account -> code
    private final Map<String, StoredFile> uploads = new HashMap<>();     // name -> file
    private final List<Feedback> feedback = new ArrayList<>();
    private final Set<String> usedNonces = new HashSet<>();
    private final Map<String, String> appKeys = new HashMap<>();         // appId -> appKey
    private int nextUid = 10001;
    private int nextId = 1;

    // ---- content ----
    private final List<Product> products = new ArrayList<>();
    private final List<Map<String, Object>> questions = new ArrayList<>();
    private final List<Map<String, Object>> videos = new ArrayList<>();
    private final List<Track> tracks = new ArrayList<>();

    private ApiServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        baseUrl = "http://127.0.0.1:" + http.getAddress().getPort() + "/";
        executor = Executors.newFixedThreadPool(4, r -> {
            Thread t = new Thread(r, "ApiServer");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(executor);
        http.createContext("/", this::handle);
        appKeys.put("YOUR_APP_ID", "YOUR_APP_KEY");
        loadContent();
    }

    /** Starts a server on 127.0.0.1:port (0 picks a free port). */
    public static ApiServer start(int port) throws IOException {
        ApiServer server = new ApiServer(port);
        server.http.start();
        log("listening on " + server.baseUrl);
        return server;
    }

    public static void main(String[] args) throws IOException {
        start(args.length > 0 ? Integer.parseInt(args[0]) : DEFAULT_PORT);
    }

    /** The URL to give the app (ApiClient.setBaseUrl), ending in "/". */
    public String getBaseUrl() {
        return baseUrl;
    }

    public int getPort() {
        return http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
        executor.shutdownNow();
    }

    /** The last verification code issued to account for type (1 register, 2 reset, 3 email, 4 login), or null. */
    public synchronized String lastCode(String account, String type) {
        IssuedCode code = codes.get(type + ":" + account.toLowerCase(Locale.ROOT));
        return code == null ? null : code.code;
    }

    /** Lets an app id sign calls with appKey. */
    public synchronized void addApp(String appId, String appKey) {
        appKeys.put(appId, appKey);
    }

    static void log(String message) {
        System.out.println("[ApiServer] " + message);
    }

    // ------------------------------------------------------------------ dispatch

    private void handle(HttpExchange exchange) throws IOException {
        try (exchange) {
            String path = exchange.getRequestURI().getRawPath();
            if (path.startsWith("/")) {
                path = path.substring(1);
            }
            Request request = new Request(exchange, path);
            if (path.startsWith("files/")) {
                serveFile(exchange, path.substring("files/".length()));
                return;
            }
            if (path.startsWith("pages/")) {
                servePage(exchange, path.substring("pages/".length()));
                return;
            }
            Map<String, Object> reply;
            synchronized (this) {
                reply = route(request);
            }
            if (reply == null) {
                send(exchange, 404, "application/json; charset=utf-8",
                        Json.write(result(NOT_FOUND, "no such path: " + path, null)).getBytes(StandardCharsets.UTF_8));
                return;
            }
            log(exchange.getRequestMethod() + " " + path + " -> " + reply.get("errorCode"));
            send(exchange, 200, "application/json; charset=utf-8", Json.write(reply).getBytes(StandardCharsets.UTF_8));
        } catch (RuntimeException e) {
            log("error: " + e);
            send(exchange, 500, "text/plain; charset=utf-8", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    private Map<String, Object> route(Request r) {
        switch (r.path) {
            case "user/sendCode": return sendCode(r);
            case "user/register": return register(r);
            case "user/login": return login(r);
            case "user/thirdPartyLogin": return thirdPartyLogin(r);
            case "user/info": return userInfo(r);
            case "user/editPassword": return editPassword(r);
            case "user/resetPassword": return resetPassword(r);
            case "user/uploadPicture": return uploadPicture(r);
            case "user/updateAvatar": return updateAvatar(r);
            case "user/updateNickName": return updateNickName(r);
            case "user/bindEmail": return bindEmail(r);
            case "user/logout": return logout(r);
            case "user/delete": return deleteAccount(r);
            case "faq/list": return page(questions, r);
            case "video/list": return page(videos, r);
            case "product/list": return productList();
            case "product/info": return productBy("pid", r.param("pid"), false);
            case "manual/list": return manualList();
            case "firmware/info": return productBy("code", r.param("code"), false);
            case "device/info": return deviceInfo(r);
            case "music/list": return musicList(r);
            case "feedback/submit": return submitFeedback(r);
            case "feedback/list": return feedbackList(r);
            case "home/index/a":
            case "home/index/b": return signedCall(r);
            default: return null;
        }
    }

    // ------------------------------------------------------------------ accounts

    private Map<String, Object> sendCode(Request r) {
        String account = r.param("account").trim().toLowerCase(Locale.ROOT);
        String type = r.param("type");
        if (!EMAIL.matcher(account).matches()) {
            return result(USER_ID_FORMAT_ERROR, "bad email", null);
        }
        Account existing = byEmail(account);
        switch (type) {
            case "1":
                if (existing != null) {
                    return result(USERNAME_HAS_EXISTED, "account exists", null);
                }
                break;
            case "2":
            case "4":
                if (existing == null) {
                    return result(USER_ERROR, "no such account", null);
                }
                break;
            case "3":
                if (existing != null) {
                    return result(USER_ID_HAS_EXISTED, "email already bound", null);
                }
                break;
            default:
                return result(CODE_TYPE_ERROR, "unknown code type", null);
        }
        String code = String.format("%06d", random.nextInt(1_000_000));
        codes.put(type + ":" + account, new IssuedCode(code, System.currentTimeMillis() + CODE_LIFETIME_MS));
        log("verification code for " + account + " (type " + type + ", area " + r.param("areaCode")
                + ", lang " + r.param("lang") + "): " + code);
        return result(SUCCESS, "code sent", null);
    }

    /** SUCCESS when code is the live one issued for (type, account); it is used up then. */
    private int useCode(String type, String account, String code) {
        String key = type + ":" + account;
        IssuedCode issued = codes.get(key);
        if (issued == null || issued.expiresAt < System.currentTimeMillis()) {
            codes.remove(key);
            return CODE_EXPIRED;
        }
        if (!issued.code.equals(code)) {
            return CODE_ERROR;
        }
        codes.remove(key);
        return SUCCESS;
    }

    private Map<String, Object> register(Request r) {
        String account = r.param("account").trim().toLowerCase(Locale.ROOT);
        String password = r.param("password");
        if (!EMAIL.matcher(account).matches()) {
            return result(USER_ID_FORMAT_ERROR, "bad email", null);
        }
        if (byEmail(account) != null) {
            return result(USERNAME_HAS_EXISTED, "account exists", null);
        }
        int check = useCode("1", account, r.param("code"));
        if (check != SUCCESS) {
            return result(check, "bad code", null);
        }
        if (password.isEmpty()) {
            return result(BAD_PARAMETER, "password missing", null);
        }
        Account created = newAccount(account, account.substring(0, account.indexOf('@')), "");
        created.areaCode = r.param("areaCode");
        created.setPassword(password);
        log("registered " + account + " as uid " + created.uid);
        return result(SUCCESS, "registered", null);
    }

    private Map<String, Object> login(Request r) {
        String type = r.param("type");
        String account = r.param("account").trim().toLowerCase(Locale.ROOT);
        Account user;
        switch (type) {
            case "1":
                user = byEmail(account);
                if (user == null) {
                    return result(USER_ERROR, "no such account", null);
                }
                if (!user.passwordMatches(r.param("password"))) {
                    return result(PASSWORD_ERROR, "wrong password", null);
                }
                break;
            case "2": {
                user = byEmail(account);
                if (user == null) {
                    return result(USER_ERROR, "no such account", null);
                }
                int check = useCode("4", account, r.param("code"));
                if (check != SUCCESS) {
                    return result(check, "bad code", null);
                }
                break;
            }
            case "3":
                // A guest gets a fresh account with no email, so the app treats it as restricted.
                user = newAccount(null, "Guest" + nextUid, "");
                user.guest = true;
                break;
            default:
                return result(BAD_PARAMETER, "unknown login type", null);
        }
        return loggedIn(user);
    }

    private Map<String, Object> thirdPartyLogin(Request r) {
        String identity = r.param("identity");
        if (!"4".equals(r.param("type")) || identity.isEmpty()) {
            return result(BAD_PARAMETER, "unknown sign-in", null);
        }
        // A Google ID token is a JWT: its "sub" claim names the account for good, while the token
        // itself changes at every sign-in. The stand-in reads the claims without checking Google's
        // signature; anything that is not a JWT is taken as the account name itself.
        Map<String, String> claims = jwtClaims(identity);
        String subject = claims.getOrDefault("sub", identity);
        String key = "google:" + sha256(subject);
        Account user = null;
        for (Account a : accountsByUid.values()) {
            if (key.equals(a.thirdPartyKey)) {
                user = a;
            }
        }
        if (user == null) {
            String email = (r.param("email").isEmpty() ? claims.getOrDefault("email", "") : r.param("email"))
                    .trim().toLowerCase(Locale.ROOT);
            boolean emailFree = EMAIL.matcher(email).matches() && byEmail(email) == null;
            String nick = r.param("nickName").isEmpty() ? "User" + nextUid : r.param("nickName");
            user = newAccount(emailFree ? email : null, nick, r.param("iconUrl"));
            user.thirdPartyKey = key;
        }
        return loggedIn(user);
    }

    /** The string claims of a JWT's payload (sub, email, name ...), or none when it is not a JWT. */
    static Map<String, String> jwtClaims(String token) {
        Map<String, String> claims = new HashMap<>();
        String[] parts = token.split("\\.");
        if (parts.length != 3) {
            return claims;
        }
        String payload;
        try {
            payload = new String(Base64.getUrlDecoder().decode(parts[1]), StandardCharsets.UTF_8);
        } catch (IllegalArgumentException e) {
            return claims;
        }
        java.util.regex.Matcher m = Pattern.compile("\"([A-Za-z_]+)\"\\s*:\\s*\"([^\"]*)\"").matcher(payload);
        while (m.find()) {
            claims.put(m.group(1), m.group(2));
        }
        return claims;
    }

    private Map<String, Object> loggedIn(Account user) {
        String token = newToken();
        tokens.put(token, user.uid);
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("token", token);
        data.put("userInfo", user.toJson());
        log("login uid " + user.uid);
        return result(SUCCESS, "logged in", data);
    }

    private Map<String, Object> userInfo(Request r) {
        Account user = signedIn(r);
        if (user == null || !user.uid.equals(r.param("uid"))) {
            return result(NOT_LOGGED_IN, "not logged in", null);
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("userInfo", user.toJson());
        return result(SUCCESS, "ok", data);
    }

    private Map<String, Object> editPassword(Request r) {
        Account user = signedIn(r);
        if (user == null) {
            return result(NOT_LOGGED_IN, "not logged in", null);
        }
        if (!user.passwordMatches(r.param("oldPassword"))) {
            return result(OLD_PASSWORD_ERROR, "old password wrong", null);
        }
        if (r.param("newPassword").isEmpty()) {
            return result(BAD_PARAMETER, "password missing", null);
        }
        user.setPassword(r.param("newPassword"));
        return result(SUCCESS, "password changed", null);
    }

    private Map<String, Object> resetPassword(Request r) {
        String account = r.param("account").trim().toLowerCase(Locale.ROOT);
        Account user = byEmail(account);
        if (user == null) {
            return result(USER_ERROR, "no such account", null);
        }
        String password = r.param("password");
        if (password.isEmpty() || !password.equals(r.param("confirmPassword"))) {
            return result(BAD_PARAMETER, "passwords differ", null);
        }
        int check = useCode("2", account, r.param("code"));
        if (check != SUCCESS) {
            return result(check, "bad code", null);
        }
        user.setPassword(password);
        tokens.values().removeIf(user.uid::equals);
        return result(SUCCESS, "password reset", null);
    }

    private Map<String, Object> uploadPicture(Request r) {
        Account user = signedIn(r);
        if (user == null) {
            return result(NOT_LOGGED_IN, "not logged in", null);
        }
        Part image = r.part("image");
        if (image == null || image.content.length == 0) {
            return result(BAD_PARAMETER, "image missing", null);
        }
        String safe = image.fileName == null ? "image" : image.fileName.replaceAll("[^A-Za-z0-9._-]", "_");
        String name = (nextId++) + "-" + safe;
        uploads.put(name, new StoredFile(image.contentType, image.content));
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("path", baseUrl + "files/upload/" + name);
        log("uid " + user.uid + " uploaded " + name + " (" + image.content.length + " bytes)");
        return result(SUCCESS, "uploaded", data);
    }

    private Map<String, Object> updateAvatar(Request r) {
        Account user = signedIn(r);
        if (user == null) {
            return result(NOT_LOGGED_IN, "not logged in", null);
        }
        user.iconUrl = r.param("iconUrl");
        return result(SUCCESS, "avatar updated", null);
    }

    private Map<String, Object> updateNickName(Request r) {
        Account user = signedIn(r);
        if (user == null) {
            return result(NOT_LOGGED_IN, "not logged in", null);
        }
        user.nickName = r.param("nickName");
        return result(SUCCESS, "nickname updated", null);
    }

    private Map<String, Object> bindEmail(Request r) {
        Account user = signedIn(r);
        if (user == null) {
            return result(NOT_LOGGED_IN, "not logged in", null);
        }
        String email = r.param("email").trim().toLowerCase(Locale.ROOT);
        if (!EMAIL.matcher(email).matches()) {
            return result(USER_ID_FORMAT_ERROR, "bad email", null);
        }
        Account owner = byEmail(email);
        if (owner != null && owner != user) {
            return result(USER_ID_HAS_EXISTED, "email already bound", null);
        }
        int check = useCode("3", email, r.param("code"));
        if (check != SUCCESS) {
            return result(check, "bad code", null);
        }
        user.email = email;
        user.areaCode = r.param("areaCode");
        user.guest = false;
        return result(SUCCESS, "email bound", null);
    }

    private Map<String, Object> logout(Request r) {
        String token = r.header("token");
        if (token == null || tokens.remove(token) == null) {
            return result(NOT_LOGGED_IN, "not logged in", null);
        }
        return result(SUCCESS, "logged out", null);
    }

    private Map<String, Object> deleteAccount(Request r) {
        Account user = signedIn(r);
        if (user == null) {
            return result(NOT_LOGGED_IN, "not logged in", null);
        }
        accountsByUid.remove(user.uid);
        tokens.values().removeIf(user.uid::equals);
        feedback.removeIf(f -> f.uid.equals(user.uid));
        log("deleted uid " + user.uid);
        return result(SUCCESS, "account deleted", null);
    }

    private Account signedIn(Request r) {
        String token = r.header("token");
        String uid = token == null ? null : tokens.get(token);
        return uid == null ? null : accountsByUid.get(uid);
    }

    private Account byEmail(String email) {
        for (Account a : accountsByUid.values()) {
            if (email.equals(a.email)) {
                return a;
            }
        }
        return null;
    }

    private Account newAccount(String email, String nickName, String iconUrl) {
        Account a = new Account(String.valueOf(nextUid++));
        a.email = email;
        a.nickName = nickName;
        a.iconUrl = iconUrl;
        accountsByUid.put(a.uid, a);
        return a;
    }

    private String newToken() {
        byte[] bytes = new byte[24];
        random.nextBytes(bytes);
        return hex(bytes);
    }

    // ------------------------------------------------------------------ feedback

    private Map<String, Object> submitFeedback(Request r) {
        Account user = signedIn(r);
        if (user == null) {
            return result(NOT_LOGGED_IN, "not logged in", null);
        }
        String type = r.param("type");
        if (r.param("content").trim().isEmpty() || !type.matches("[012]") || !r.param("pid").matches("\\d+")) {
            return result(BAD_PARAMETER, "content, type and pid are required", null);
        }
        Feedback f = new Feedback();
        f.id = String.valueOf(nextId++);
        f.uid = user.uid;
        f.pid = r.param("pid");
        f.type = type;
        f.content = r.param("content");
        f.contact = r.param("contact");
        f.addDate = String.valueOf(System.currentTimeMillis() / 1000L);
        for (String url : r.param("imageList").split(";")) {
            if (!url.isEmpty()) {
                f.images.add(url);
            }
        }
        feedback.add(f);
        return result(SUCCESS, "feedback received", null);
    }

    private Map<String, Object> feedbackList(Request r) {
        Account user = signedIn(r);
        if (user == null) {
            return result(NOT_LOGGED_IN, "not logged in", null);
        }
        List<Object> list = new ArrayList<>();
        for (int i = feedback.size() - 1; i >= 0; i--) {
            Feedback f = feedback.get(i);
            if (f.uid.equals(user.uid)) {
                list.add(f.toJson());
            }
        }
        return result(SUCCESS, "ok", list);
    }

    // ------------------------------------------------------------------ content

    private void loadContent() {
        products.add(new Product("1", "1", "Link", "1.0.36",
                "Steadier connection with two phones; better battery reading."));
        products.add(new Product("2", "2", "L2", "2.1.8",
                "Lower latency in game mode; fixes the ring tone volume."));

        String[][] faq = {
                {"How do I pair the earbuds?", "Open the case near the phone, then tap Add device in the app."},
                {"How do I reset the earbuds?", "Open Device settings and choose Reset, or hold both touch areas for 10 seconds."},
                {"Why does only one earbud play?", "Put both earbuds back in the case for 5 seconds, then take them out again."},
                {"How do I update the firmware?", "Open Device settings, then Firmware upgrade, with the earbuds connected and charged."},
        };
        for (int i = 0; i < faq.length; i++) {
            Map<String, Object> q = new LinkedHashMap<>();
            String id = String.valueOf(i + 1);
            q.put("id", id);
            q.put("question", faq[i][0]);
            q.put("content", faq[i][1]);
            q.put("answer", faq[i][1]);
            q.put("sort", String.valueOf(i + 1));
            q.put("rand", "0");
            q.put("addDate", "1700000000");
            q.put("lang", "en");
            q.put("questionPage", baseUrl + "pages/faq/" + id);
            questions.add(q);
        }

        String[] videoNames = {"Pairing", "Touch controls", "Dual connection", "Find my earbuds"};
        for (int i = 0; i < videoNames.length; i++) {
            Map<String, Object> v = new LinkedHashMap<>();
            String id = String.valueOf(i + 1);
            v.put("id", id);
            v.put("name", videoNames[i]);
            v.put("image", baseUrl + "files/image/video-" + id + ".png");
            v.put("filePath", baseUrl + "files/video/" + id + ".mp4");
            v.put("lang", "en");
            v.put("addDate", "1700000000");
            videos.add(v);
        }

        String[][] noises = {
                // id, category, name, noise colour, lang
                {"1", "1", "Rain", "pink", "en"}, {"2", "1", "Waves", "brown", "en"}, {"3", "2", "Fan", "white", "en"},
                {"4", "2", "Stream", "pink", "en"}, {"5", "1", "\u96e8\u58f0", "pink", "zh"},
                {"6", "1", "\u6d77\u6d6a", "brown", "zh"}, {"7", "2", "\u98ce\u6247", "white", "zh"},
        };
        for (String[] n : noises) {
            tracks.add(new Track(n[0], n[1], n[2], n[3], n[4]));
        }
    }

    private Map<String, Object> page(List<Map<String, Object>> items, Request r) {
        int page = Math.max(1, parseInt(r.param("page"), 1));
        int size = Math.max(1, parseInt(r.param("size"), 10));
        int from = Math.min(items.size(), (page - 1) * size);
        int to = Math.min(items.size(), from + size);
        Map<String, Object> pageInfo = new LinkedHashMap<>();
        pageInfo.put("pageIndex", String.valueOf(page));
        pageInfo.put("pageSize", String.valueOf(size));
        pageInfo.put("pageCount", (items.size() + size - 1) / size);
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("allData", new ArrayList<Object>(items.subList(from, to)));
        data.put("pageInfo", pageInfo);
        return result(SUCCESS, "ok", data);
    }

    private Map<String, Object> productList() {
        List<Object> list = new ArrayList<>();
        for (Product p : products) {
            list.add(p.toJson(false));
        }
        return result(SUCCESS, "ok", list);
    }

    private Map<String, Object> productBy(String key, String value, boolean cameraGuide) {
        for (Product p : products) {
            if (value.equals("pid".equals(key) ? p.pid : p.code)) {
                return result(SUCCESS, "ok", p.toJson(cameraGuide));
            }
        }
        return result(NOT_FOUND, "no such product", null);
    }

    /** A device code above 10000 names that device's remote-camera guide (code - 10000). */
    private Map<String, Object> deviceInfo(Request r) {
        int code = parseInt(r.param("code"), -1);
        if (code >= 10000) {
            return productBy("code", String.valueOf(code - 10000), true);
        }
        return productBy("code", String.valueOf(code), false);
    }

    private Map<String, Object> manualList() {
        List<Object> all = new ArrayList<>();
        for (Product p : products) {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("id", p.pid);
            m.put("pid", p.pid);
            m.put("bid", "1");
            m.put("lang", "en");
            m.put("question", p.name + " manual");
            m.put("content", "");
            m.put("answer", "");
            m.put("questionPage", baseUrl + "pages/manual/" + p.pid);
            m.put("sort", p.pid);
            m.put("rand", "0");
            m.put("addDate", "1700000000");
            all.add(m);
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("allData", all);
        return result(SUCCESS, "ok", data);
    }

    /** Tracks in the language the client asks for (lang parameter or Accept-Language), English otherwise. */
    private Map<String, Object> musicList(Request r) {
        String asked = r.param("lang");
        if (asked.isEmpty()) {
            String accept = r.header("Accept-Language");
            asked = accept == null ? "" : accept;
        }
        String lang = asked.toLowerCase(Locale.ROOT).startsWith("zh") ? "zh" : "en";
        List<Object> top = new ArrayList<>();
        List<Object> recommend = new ArrayList<>();
        Map<String, List<Object>> byCategory = new LinkedHashMap<>();
        for (Track t : tracks) {
            if (!t.lang.equals(lang)) {
                continue;
            }
            Map<String, Object> json = t.toJson();
            if (top.size() < 2) {
                top.add(json);
            }
            recommend.add(json);
            byCategory.computeIfAbsent(t.cateId, k -> new ArrayList<>()).add(json);
        }
        List<Object> bottom = new ArrayList<>();
        for (Map.Entry<String, List<Object>> e : byCategory.entrySet()) {
            Map<String, Object> cate = new LinkedHashMap<>();
            cate.put("cateName", "1".equals(e.getKey()) ? ("zh".equals(lang) ? "\u81ea\u7136" : "Nature")
                    : ("zh".equals(lang) ? "\u73af\u5883" : "Ambient"));
            cate.put("musicList", e.getValue());
            bottom.add(cate);
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("topList", top);
        data.put("recommendList", recommend);
        data.put("bottomList", bottom);
        return result(SUCCESS, "ok", data);
    }

    // ------------------------------------------------------------------ signed calls

    /** home/index/a (app check) and home/index/b (launch): appId, timestamp, nonce and an HMAC sign. */
    private Map<String, Object> signedCall(Request r) {
        String appId = r.param("appId");
        String appKey = appKeys.get(appId);
        if (appKey == null) {
            return result(UNKNOWN_APP, "unknown app", null);
        }
        long timestamp = parseLong(r.param("timestamp"));
        if (Math.abs(System.currentTimeMillis() - timestamp) > SIGN_WINDOW_MS) {
            return result(SIGN_EXPIRED, "timestamp out of range", null);
        }
        String nonce = r.param("nonce");
        String expected = hmac(appKey, "appId=" + appId + "&nonce=" + nonce + "&timestamp=" + r.param("timestamp"));
        if (nonce.isEmpty() || !MessageDigest.isEqual(expected.getBytes(StandardCharsets.UTF_8),
                r.param("sign").getBytes(StandardCharsets.UTF_8))) {
            return result(SIGN_ERROR, "bad sign", null);
        }
        if (!usedNonces.add(appId + ":" + nonce)) {
            return result(SIGN_REPLAYED, "nonce already used", null);
        }
        log((r.path.endsWith("a") ? "app check" : "launch") + " from " + appId);
        return result(SUCCESS, "ok", null);
    }

    // ------------------------------------------------------------------ files and pages

    private void serveFile(HttpExchange exchange, String name) throws IOException {
        byte[] body = null;
        String type = "application/octet-stream";
        synchronized (this) {
            if (name.startsWith("upload/")) {
                StoredFile f = uploads.get(name.substring("upload/".length()));
                if (f != null) {
                    body = f.content;
                    type = f.contentType == null ? type : f.contentType;
                }
            } else if (name.startsWith("music/") && name.endsWith(".wav")) {
                String id = name.substring("music/".length(), name.length() - ".wav".length());
                for (Track t : tracks) {
                    if (t.id.equals(id)) {
                        body = Media.noiseWav(t.colour, Integer.parseInt(t.id));
                        type = "audio/wav";
                    }
                }
            } else if (name.startsWith("firmware/")) {
                // firmware/<code>/<version>.ufw
                String[] parts = name.split("/");
                for (Product p : products) {
                    if (parts.length == 3 && p.code.equals(parts[1]) && parts[2].equals(p.firmwareVersion + ".ufw")) {
                        body = Media.firmware(p.code, p.firmwareVersion);
                    }
                }
            } else if (name.startsWith("video/") && name.endsWith(".mp4")) {
                String id = name.substring("video/".length(), name.length() - ".mp4".length());
                for (Map<String, Object> v : videos) {
                    if (v.get("id").equals(id)) {
                        body = Media.mp4(Integer.parseInt(id));
                        type = "video/mp4";
                    }
                }
            } else if (name.startsWith("image/") && name.endsWith(".png")) {
                body = Media.png(name.hashCode());
                type = "image/png";
            }
        }
        if (body == null) {
            send(exchange, 404, "text/plain; charset=utf-8", "not found".getBytes(StandardCharsets.UTF_8));
            return;
        }
        send(exchange, 200, type, body);
    }

    private void servePage(HttpExchange exchange, String name) throws IOException {
        String title;
        String text;
        synchronized (this) {
            String[] parts = name.split("/");
            title = null;
            text = null;
            if (parts.length == 2 && parts[0].equals("faq")) {
                for (Map<String, Object> q : questions) {
                    if (q.get("id").equals(parts[1])) {
                        title = (String) q.get("question");
                        text = (String) q.get("answer");
                    }
                }
            } else if (parts.length == 2 && (parts[0].equals("manual") || parts[0].equals("camera-guide"))) {
                for (Product p : products) {
                    if (parts[0].equals("manual") ? p.pid.equals(parts[1]) : p.code.equals(parts[1])) {
                        title = p.name + (parts[0].equals("manual") ? " manual" : " remote camera");
                        text = parts[0].equals("manual")
                                ? "Charge the case for 2 hours before first use. Open the case to pair. Tap twice to play or pause."
                                : "Connect the earbuds, open the camera app, then tap the right earbud once to take a photo.";
                    }
                }
            }
        }
        if (title == null) {
            send(exchange, 404, "text/plain; charset=utf-8", "not found".getBytes(StandardCharsets.UTF_8));
            return;
        }
        String html = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + Json.escapeHtml(title)
                + "</title></head><body><h1>" + Json.escapeHtml(title) + "</h1><p>" + Json.escapeHtml(text)
                + "</p></body></html>";
        send(exchange, 200, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
    }

    // ------------------------------------------------------------------ helpers

    static Map<String, Object> result(int code, String message, Object data) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("errorCode", code);
        m.put("message", message);
        m.put("data", data);
        return m;
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        if (body.length > 0) {
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        }
    }

    static int parseInt(String s, int fallback) {
        try {
            return Integer.parseInt(s.trim());
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    static long parseLong(String s) {
        try {
            return Long.parseLong(s.trim());
        } catch (NumberFormatException e) {
            return 0L;
        }
    }

    static String hex(byte[] bytes) {
        StringBuilder sb = new StringBuilder(bytes.length * 2);
        for (byte b : bytes) {
            sb.append(Character.forDigit((b >> 4) & 15, 16)).append(Character.forDigit(b & 15, 16));
        }
        return sb.toString();
    }

    static String sha256(String text) {
        try {
            return hex(MessageDigest.getInstance("SHA-256").digest(text.getBytes(StandardCharsets.UTF_8)));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    static String hmac(String key, String message) {
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "HmacSHA256"));
            return hex(mac.doFinal(message.getBytes(StandardCharsets.UTF_8)));
        } catch (NoSuchAlgorithmException | InvalidKeyException e) {
            throw new IllegalStateException(e);
        }
    }

    // ------------------------------------------------------------------ records

    private static final class IssuedCode {
        final String code;
        final long expiresAt;

        IssuedCode(String code, long expiresAt) {
            this.code = code;
            this.expiresAt = expiresAt;
        }
    }

    private final class Account {
        final String uid;
        String email;
        String nickName;
        String iconUrl;
        String areaCode = "";
        String thirdPartyKey;
        boolean guest;
        private final byte[] salt = new byte[16];
        private String passwordHash;

        Account(String uid) {
            this.uid = uid;
            random.nextBytes(salt);
        }

        /** The app sends passwords already encoded; they are kept salted and hashed once more. */
        void setPassword(String encoded) {
            passwordHash = sha256(hex(salt) + encoded);
        }

        boolean passwordMatches(String encoded) {
            return passwordHash != null && !encoded.isEmpty() && MessageDigest.isEqual(
                    passwordHash.getBytes(StandardCharsets.UTF_8), sha256(hex(salt) + encoded).getBytes(StandardCharsets.UTF_8));
        }

        Map<String, Object> toJson() {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("uid", uid);
            m.put("nickName", nickName);
            m.put("email", email == null ? "" : email);
            m.put("iconUrl", iconUrl == null ? "" : iconUrl);
            m.put("areaCode", areaCode);
            return m;
        }
    }

    private static final class StoredFile {
        final String contentType;
        final byte[] content;

        StoredFile(String contentType, byte[] content) {
            this.contentType = contentType;
            this.content = content;
        }
    }

    private static final class Feedback {
        String id;
        String uid;
        String pid;
        String type;
        String content;
        String contact;
        String addDate;
        final List<String> images = new ArrayList<>();

        Map<String, Object> toJson() {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("id", id);
            m.put("pid", pid);
            m.put("type", type);
            m.put("content", content);
            m.put("contact", contact);
            m.put("addDate", addDate);
            m.put("imageList", new ArrayList<Object>(images));
            return m;
        }
    }

    private final class Product {
        final String pid;
        final String code;
        final String name;
        final String firmwareVersion;
        final String firmwareUpdateDesc;

        Product(String pid, String code, String name, String firmwareVersion, String firmwareUpdateDesc) {
            this.pid = pid;
            this.code = code;
            this.name = name;
            this.firmwareVersion = firmwareVersion;
            this.firmwareUpdateDesc = firmwareUpdateDesc;
        }

        Map<String, Object> toJson(boolean cameraGuide) {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("pid", pid);
            m.put("code", code);
            m.put("name", name);
            m.put("image", new ArrayList<Object>(List.of(baseUrl + "files/image/product-" + pid + ".png")));
            m.put("firmwareVersion", firmwareVersion);
            m.put("firmwareUpdateDesc", firmwareUpdateDesc);
            Map<String, Object> file = new LinkedHashMap<>();
            file.put("name", firmwareVersion + ".ufw");
            file.put("url", baseUrl + "files/firmware/" + code + "/" + firmwareVersion + ".ufw");
            file.put("size", Media.firmware(code, firmwareVersion).length);
            m.put("firmwareList", new ArrayList<Object>(List.of(file)));
            m.put("instructionsPage", baseUrl + (cameraGuide ? "pages/camera-guide/" + code : "pages/manual/" + pid));
            return m;
        }
    }

    private final class Track {
        final String id;
        final String cateId;
        final String name;
        final String colour;
        final String lang;

        Track(String id, String cateId, String name, String colour, String lang) {
            this.id = id;
            this.cateId = cateId;
            this.name = name;
            this.colour = colour;
            this.lang = lang;
        }

        Map<String, Object> toJson() {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("id", id);
            m.put("cateId", cateId);
            m.put("name", name);
            m.put("singer", colour + " noise");
            m.put("image", baseUrl + "files/image/music-" + id + ".png");
            m.put("filePath", baseUrl + "files/music/" + id + ".wav");
            m.put("addDate", "1700000000");
            m.put("rand", "0");
            m.put("lang", lang);
            return m;
        }
    }

    // ------------------------------------------------------------------ request parsing

    private static final class Part {
        String name;
        String fileName;
        String contentType;
        byte[] content;
    }

    private static final class Request {
        final String path;
        final HttpExchange exchange;
        final Map<String, String> params = new HashMap<>();
        final Map<String, Part> parts = new HashMap<>();

        Request(HttpExchange exchange, String path) throws IOException {
            this.exchange = exchange;
            this.path = path;
            String query = exchange.getRequestURI().getRawQuery();
            if (query != null) {
                parseForm(query);
            }
            String type = exchange.getRequestHeaders().getFirst("Content-Type");
            byte[] body = readAll(exchange.getRequestBody());
            if (type == null || body.length == 0) {
                return;
            }
            String lower = type.toLowerCase(Locale.ROOT);
            if (lower.startsWith("application/x-www-form-urlencoded")) {
                parseForm(new String(body, StandardCharsets.UTF_8));
            } else if (lower.startsWith("multipart/form-data")) {
                int at = lower.indexOf("boundary=");
                if (at >= 0) {
                    String boundary = type.substring(at + "boundary=".length()).split(";")[0].trim();
                    if (boundary.startsWith("\"") && boundary.endsWith("\"") && boundary.length() > 1) {
                        boundary = boundary.substring(1, boundary.length() - 1);
                    }
                    parseMultipart(body, boundary);
                }
            }
        }

        String param(String name) {
            String v = params.get(name);
            return v == null ? "" : v;
        }

        Part part(String name) {
            return parts.get(name);
        }

        String header(String name) {
            return exchange.getRequestHeaders().getFirst(name);
        }

        private void parseForm(String form) {
            for (String pair : form.split("&")) {
                if (pair.isEmpty()) {
                    continue;
                }
                int eq = pair.indexOf('=');
                String k = eq < 0 ? pair : pair.substring(0, eq);
                String v = eq < 0 ? "" : pair.substring(eq + 1);
                params.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
            }
        }

        private void parseMultipart(byte[] body, String boundary) {
            byte[] delimiter = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
            int pos = indexOf(body, delimiter, 0);
            while (pos >= 0) {
                int start = pos + delimiter.length;
                if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') {
                    return; // closing delimiter
                }
                start += 2; // CRLF after the delimiter
                int headerEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
                int next = indexOf(body, delimiter, start);
                if (headerEnd < 0 || next < 0 || headerEnd > next) {
                    return;
                }
                String headers = new String(body, start, headerEnd - start, StandardCharsets.UTF_8);
                int contentEnd = next - 2; // CRLF before the next delimiter
                byte[] content = new byte[Math.max(0, contentEnd - (headerEnd + 4))];
                System.arraycopy(body, headerEnd + 4, content, 0, content.length);
                Part part = new Part();
                for (String line : headers.split("\r\n")) {
                    String lowerLine = line.toLowerCase(Locale.ROOT);
                    if (lowerLine.startsWith("content-disposition:")) {
                        part.name = attribute(line, "name");
                        part.fileName = attribute(line, "filename");
                    } else if (lowerLine.startsWith("content-type:")) {
                        part.contentType = line.substring("content-type:".length()).trim();
                    }
                }
                part.content = content;
                if (part.name != null) {
                    if (part.fileName == null) {
                        params.put(part.name, new String(content, StandardCharsets.UTF_8));
                    } else {
                        parts.put(part.name, part);
                    }
                }
                pos = next;
            }
        }

        /** name="value" from a Content-Disposition line, with %22, %0A and %0D turned back. */
        private static String attribute(String line, String name) {
            java.util.regex.Matcher m = Pattern.compile("(?:^|[;\\s])" + name + "=\"([^\"]*)\"").matcher(line);
            if (!m.find()) {
                return null;
            }
            return m.group(1).replace("%22", "\"").replace("%0A", "\n").replace("%0D", "\r");
        }

        private static int indexOf(byte[] data, byte[] pattern, int from) {
            outer:
            for (int i = Math.max(0, from); i <= data.length - pattern.length; i++) {
                for (int j = 0; j < pattern.length; j++) {
                    if (data[i + j] != pattern[j]) {
                        continue outer;
                    }
                }
                return i;
            }
            return -1;
        }

        private static byte[] readAll(InputStream in) throws IOException {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return out.toByteArray();
        }
    }
}
