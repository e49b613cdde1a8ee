package standin.backend;

// Stand-in for the app's own backend server, which can't be had here: a local HTTP server on
// 127.0.0.1 that answers the paths the app's clients call (REST style with a Bearer token, and
// the action style POST /api/<module> {action, data} with X-User-Id), in the envelope
// {code, message, data}. Sign-in is a plain stand-in: the captcha text and the SMS code it
// "sends" are random and readable through lastSmsCode()/captchaText(). Billing answers unpaid,
// and the admin-whitelist check answers no unless a test fills addAdminWhitelist().
//
// Start: StandinBackend.start(dir, port) from Java/Kotlin, or
//   java -cp ... standin.backend.StandinBackend [--port N] [--dir FOLDER]

import com.google.gson.reflect.TypeToken;
import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URL;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.Executors;
import java.util.concurrent.locks.ReentrantLock;
import java.util.zip.CRC32;
import java.util.zip.Deflater;

import static standin.backend.BackendStore.*;

public final class StandinBackend {

    /** The system properties that the app reads in place of its fixed backend, models and prompts hosts. */
    public static final List<String> PROPERTIES = List.of("server.base", "api.base", "models.base", "prompts.base");
    /** User ids and phones that the whitelist never takes. */
    private static final List<String> EXEMPT = List.of("19900000000", "10000000000");
    private static final long TOKEN_TTL = 30L * 24 * 3600 * 1000;
    private static volatile StandinBackend current;

    final BackendStore S;
    final BackendOps ops;
    private final HttpServer server;
    final ReentrantLock lock = new ReentrantLock();
    // sign-in state, kept in memory only
    private final Map<String, Map<String, Object>> captchas = new HashMap<>();
    private final Map<String, Map<String, Object>> smsCodes = new HashMap<>();
    private final Map<String, String> lastSms = new HashMap<>();
    private final Map<String, Long> verifiedPhones = new HashMap<>();
    // admin whitelist, in memory only: filled by tests through addAdminWhitelist
    private final java.util.Set<String> adminWhitelist = new java.util.HashSet<>();
    // paid subscriptions (userId -> {planId, quota: {type: {remaining, total}}, expiresAt}), in memory
    // only. Nothing in this server writes it (payments stay unpaid); only test code fills it.
    final Map<String, Map<String, Object>> paid = new HashMap<>();

    // ==================== start / stop and the API for tests and the start command ====================

    /**
     * Starts on 127.0.0.1:port (0 = a free port); dir == null keeps everything in memory. Sets
     * {@link #PROPERTIES} to this server (read when the app's classes load, so start it first).
     */
    public static synchronized StandinBackend start(File dir, int port) throws IOException {
        StandinBackend b = new StandinBackend(dir, port);
        for (String p : PROPERTIES) System.setProperty(p, b.baseUrl());
        current = b;
        return b;
    }

    public static StandinBackend start() throws IOException {
        return start(null, 0);
    }

    /** The stand-in started last in this JVM, or null. */
    public static StandinBackend current() {
        return current;
    }

    private StandinBackend(File dir, int port) throws IOException {
        S = new BackendStore(dir);
        ops = new BackendOps(this);
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
        server.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "standin-backend");
            t.setDaemon(true);
            return t;
        }));
        server.start();
    }

    public void stop() {
        server.stop(0);
        if (current == this) {
            current = null;
            for (String p : PROPERTIES) System.clearProperty(p);
        }
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + port();
    }

    /** The last SMS code "sent" to this phone, or null. */
    public String lastSmsCode(String phone) {
        return locked(() -> lastSms.get(phone));
    }

    /** The text of the captcha with this token, or null once used or unknown. */
    public String captchaText(String token) {
        return locked(() -> {
            Map<String, Object> c = captchas.get(token);
            return c == null ? null : (String) c.get("text");
        });
    }

    /** Lets the admin-whitelist check answer yes for this user id or phone. */
    public void addAdminWhitelist(String userIdOrPhone) {
        if (EXEMPT.contains(userIdOrPhone)) throw new IllegalArgumentException("exempt id: " + userIdOrPhone);
        locked(() -> adminWhitelist.add(userIdOrPhone));
    }

    /**
     * Merges values into an admin-config category, e.g. the AI stand-ins' addresses. The "member"
     * category holds the quota and paywall switches and keeps its defaults.
     */
    public void putAdminConfig(String category, Map<String, ?> values) {
        if (category.equals("member")) throw new IllegalArgumentException("member config keeps its defaults");
        locked(() -> {
            S.config.computeIfAbsent(category, k -> new LinkedHashMap<>()).putAll(values);
            S.save();
            return null;
        });
    }

    /** Publishes a system message to every user; returns its id. */
    public String postSystemMessage(String title, String body) {
        return locked(() -> {
            String id = newId("sm_");
            S.insert("sysMessages", m("id", id, "title", title, "body", body, "link", "",
                    "type", "announcement", "priority", 0L, "createdAt", now()));
            S.save();
            return id;
        });
    }

    public static void main(String[] args) throws IOException {
        int port = 0;
        File dir = null;
        for (int i = 0; i + 1 < args.length; i += 2) {
            if (args[i].equals("--port")) port = Integer.parseInt(args[i + 1]);
            if (args[i].equals("--dir")) dir = new File(args[i + 1]);
        }
        StandinBackend b = start(dir, port);
        System.out.println("standin backend at " + b.baseUrl());
    }

    private <T> T locked(Callable<T> c) {
        lock.lock();
        try {
            return c.call();
        } catch (RuntimeException e) {
            throw e;
        } catch (Exception e) {
            throw new IllegalStateException(e);
        } finally {
            lock.unlock();
        }
    }

    /** Runs a network call with the lock released, so one slow fetch does not hold up the rest. */
    <T> T outside(Callable<T> c) throws Exception {
        lock.unlock();
        try {
            return c.call();
        } finally {
            lock.lock();
        }
    }

    // ==================== HTTP ====================

    static final class ApiError extends RuntimeException {
        final int status;
        final Object data;

        ApiError(int status, String message) {
            this(status, message, null);
        }

        ApiError(int status, String message, Object data) {
            super(message);
            this.status = status;
            this.data = data;
        }
    }

    /** A response that is not the JSON envelope. */
    static final class Raw {
        final int status;
        final String type;
        final byte[] bytes;

        Raw(int status, String type, byte[] bytes) {
            this.status = status;
            this.type = type;
            this.bytes = bytes;
        }
    }

    static final class Part {
        String name, fileName;
        byte[] bytes;
    }

    static final class Req {
        String method, path;
        Headers headers;
        byte[] raw;
        Map<String, Object> p = new LinkedHashMap<>();
        Map<String, Part> parts = new LinkedHashMap<>();
        Map<String, Object> user;
        boolean expired;
    }

    private void handle(HttpExchange ex) throws IOException {
        int status = 200;
        Object out;
        try {
            Req r = parse(ex);
            lock.lock();
            try {
                Object data = route(r);
                out = data instanceof Raw ? data : m("code", 0L, "message", "ok", "data", data);
            } finally {
                lock.unlock();
            }
        } catch (ApiError e) {
            status = e.status;
            out = m("code", (long) e.status, "message", e.getMessage(), "data", e.data);
        } catch (Exception e) {
            status = 500;
            out = m("code", 500L, "message", "服务器内部错误: " + e, "data", null);
        }
        byte[] bytes;
        String type = "application/json; charset=utf-8";
        if (out instanceof Raw) {
            status = ((Raw) out).status;
            type = ((Raw) out).type;
            bytes = ((Raw) out).bytes;
        } else {
            bytes = GSON.toJson(out).getBytes(StandardCharsets.UTF_8);
        }
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(bytes);
        }
    }

    @SuppressWarnings("unchecked")
    private Req parse(HttpExchange ex) throws IOException {
        Req r = new Req();
        r.method = ex.getRequestMethod().toUpperCase();
        URI uri = ex.getRequestURI();
        r.path = uri.getRawPath();
        r.headers = ex.getRequestHeaders();
        try (InputStream in = ex.getRequestBody()) {
            r.raw = in.readAllBytes();
        }
        if (uri.getRawQuery() != null) {
            for (String kv : uri.getRawQuery().split("&")) {
                int i = kv.indexOf('=');
                if (i > 0) r.p.put(dec(kv.substring(0, i)), dec(kv.substring(i + 1)));
                else if (!kv.isEmpty()) r.p.put(dec(kv), "");
            }
        }
        String ct = String.valueOf(r.headers.getFirst("Content-Type"));
        if (ct.startsWith("multipart/")) {
            parseMultipart(r, ct);
        } else if (r.raw.length > 0 && !r.method.equals("PUT")) {
            try {
                Object body = norm(GSON.fromJson(new String(r.raw, StandardCharsets.UTF_8),
                        new TypeToken<Map<String, Object>>() {}.getType()));
                if (body instanceof Map) r.p.putAll((Map<String, Object>) body);
            } catch (RuntimeException e) {
                throw new ApiError(400, "请求体不是 JSON 对象");
            }
        }
        return r;
    }

    private static String dec(String s) {
        return URLDecoder.decode(s, StandardCharsets.UTF_8);
    }

    private static void parseMultipart(Req r, String ct) {
        int bi = ct.indexOf("boundary=");
        if (bi < 0) return;
        String boundary = ct.substring(bi + 9).replace("\"", "").split(";")[0].trim();
        String body = new String(r.raw, StandardCharsets.ISO_8859_1);
        for (String chunk : body.split("--" + java.util.regex.Pattern.quote(boundary))) {
            int he = chunk.indexOf("\r\n\r\n");
            if (he < 0) continue;
            String head = chunk.substring(0, he);
            String content = chunk.substring(he + 4);
            if (content.endsWith("\r\n")) content = content.substring(0, content.length() - 2);
            Part part = new Part();
            java.util.regex.Matcher mn = java.util.regex.Pattern.compile("name=\"([^\"]*)\"").matcher(head);
            java.util.regex.Matcher mf = java.util.regex.Pattern.compile("filename=\"([^\"]*)\"").matcher(head);
            if (!mn.find()) continue;
            part.name = mn.group(1);
            part.fileName = mf.find() ? new String(mf.group(1).getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8) : null;
            part.bytes = content.getBytes(StandardCharsets.ISO_8859_1);
            r.parts.put(part.name, part);
            if (part.fileName == null) r.p.put(part.name, new String(part.bytes, StandardCharsets.UTF_8));
        }
    }

    /** Matches "/api/org/{orgId}/members"; on a match the path variables join the parameters. */
    static boolean is(Req r, String method, String pattern) {
        if (!r.method.equals(method)) return false;
        String[] a = pattern.split("/"), b = r.path.split("/");
        if (a.length != b.length) return false;
        Map<String, String> vars = new HashMap<>();
        for (int i = 0; i < a.length; i++) {
            if (a[i].startsWith("{")) vars.put(a[i].substring(1, a[i].length() - 1), dec(b[i]));
            else if (!a[i].equals(b[i])) return false;
        }
        r.p.putAll(vars);
        return true;
    }

    // ==================== routing ====================

    private Object route(Req r) throws Exception {
        String path = r.path;
        if (path.equals("/health") || path.equals("/api/health")) {
            return new Raw(200, "application/json", GSON.toJson(m("status", "ok", "code", 0L, "message", "ok"))
                    .getBytes(StandardCharsets.UTF_8));
        }
        if (path.startsWith("/files/")) return ops.files(r);
        if (path.startsWith("/pay/")) return payPage(dec(path.substring(5)));
        boolean actionStyle = r.method.equals("POST") && path.matches("/api/[a-z-]+") && r.p.containsKey("action");
        // the action-style clients (and psych-help) send no token, only X-User-Id
        resolveUser(r, path.matches("/api/[a-z-]+") || path.startsWith("/api/psych-help/"));
        if (actionStyle) {
            String action = str(r.p, "action");
            Map<String, Object> data = map(r.p.get("data"));
            r.p = new LinkedHashMap<>(data);
            if (r.user == null && !r.expired) resolveByUserId(r, str(data, "userId").isEmpty() ? str(data, "currentUserId") : str(data, "userId"));
            return action(r, path.substring(5), action);
        }
        Object result = rest(r);
        // models and prompts hosts pointed here: files under <dir>/files/www/
        byte[] www = result == null && r.method.equals("GET") && !path.startsWith("/api/") ? S.file("www" + dec(path)) : null;
        if (www != null) return new Raw(200, path.endsWith(".json") ? "application/json" : "application/octet-stream", www);
        if (result == null) throw new ApiError(404, "接口不存在: " + r.method + " " + path);
        return result;
    }

    /** The action style: POST /api/<module> {action, data}. */
    private Object action(Req r, String module, String action) throws Exception {
        switch (module + ":" + action) {
            case "user-auth:login": return login(r);
            case "user-auth:register": return register(r);
            case "user-auth:deviceLogin": return deviceLogin(r);
            case "user-auth:getUserInfo": return userView(user(r));
            case "sms-service:sendCode": return sendSms(r, false);
            case "sms-service:verifyCode": return verifySms(r);
            case "admin-config:getAll": return S.config;
            case "admin-config:getCategory": return S.config.getOrDefault(str(r.p, "category"), m());
            case "admin-config:initDefaults": return initDefaults(r);
            case "admin-config:saveCategory": return saveCategory(r, str(r.p, "category"), map(r.p.get("config")));
            case "admin-stats:checkWhitelist": return m("isAdmin", isAdmin(user(r)));
            case "admin-stats:getAllUsersStats": return ops.usersStats(r);
            case "admin-stats:getUserDetail": r.p.put("userId", str(r.p, "targetUserId")); return ops.userDetail(r);
            case "admin-stats:upgradeMembers": return ops.upgradeMembers(r);
            case "admin-stats:addMinutes": return ops.addMinutes(r);
            case "api-logs:list": return ops.apiLogs(r);
            case "api-logs:stats": return ops.apiStats(r);
            case "ai-proxy:report": case "ai-proxy:suggestion": return aiProxy(r);
            case "ai-config:test": return ops.testAiConfig(r);
            case "member-sync:getMemberState": return ops.memberState(r);
            case "member-sync:consumeMinutes": return ops.consume(r);
            case "member-sync:reportTtsSeconds": return ops.reportTts(r);
            case "member-sync:saveMessage": return ops.saveMessage(r);
            case "speaker-profile:upload": return ops.voiceprintUpload(r);
            case "speaker-profile:download": return ops.voiceprintDownload(r);
            case "speaker-profile:clear": return ops.voiceprintClear(r);
            case "system-message:list": return ops.sysList(r);
            case "system-message:markRead": return ops.sysMarkRead(r);
            case "system-message:markAllRead": return ops.sysMarkAllRead(r);
            case "cos-upload:getUploadUrl": return ops.uploadUrl(r);
            case "org-api-config:getMemberConfig": return ops.orgApiConfigMine(r);
            case "org-api-config:get": return ops.orgApiConfigGet(r);
            case "org-api-config:save": return ops.orgApiConfigSave(r);
            case "org-api-config:delete": return ops.orgApiConfigDelete(r);
            default: break;
        }
        Object o = ops.action(r, module, action);
        if (o == null) throw new ApiError(404, "未知操作: " + module + "/" + action);
        return o;
    }

    private Object rest(Req r) throws Exception {
        // sign-in
        if (is(r, "GET", "/api/sms/captcha")) return captcha();
        if (is(r, "POST", "/api/sms/send")) return sendSms(r, true);
        if (is(r, "POST", "/api/sms/verify")) return verifySms(r);
        if (is(r, "POST", "/api/auth/login")) return login(r);
        if (is(r, "POST", "/api/auth/register")) return register(r);
        if (is(r, "POST", "/api/auth/device-login")) return deviceLogin(r);
        // admin config: reads are open (the app syncs it at start, before sign-in), writes need admin
        if (is(r, "GET", "/api/admin/config/all")) return S.config;
        if (is(r, "POST", "/api/admin/config/init-defaults")) return initDefaults(r);
        if (is(r, "POST", "/api/admin/config")) return saveCategory(r, str(r.p, "key"), map(r.p.get("value")));
        if (is(r, "GET", "/api/admin/config/{category}")) return S.config.getOrDefault(str(r.p, "category"), m());
        if (is(r, "POST", "/api/admin/config/{category}")) return saveCategory(r, str(r.p, "category"), map(r.p.get("config")));
        if (is(r, "GET", "/api/admin/whitelist/check")) return m("isAdmin", isAdmin(user(r)));
        if (is(r, "GET", "/api/ai/api-key") || is(r, "POST", "/api/get-api-key")) return apiKey(r);
        if (is(r, "POST", "/api/ai/report")) return aiProxy(r);
        if (is(r, "GET", "/api/upgrade/check")) {
            // the newest release in "appVersions" (empty unless test code fills it), if newer than the caller's
            Map<String, Object> latest = S.t("appVersions").stream()
                    .max(java.util.Comparator.comparingLong(v -> num(v, "versionCode", 0))).orElse(null);
            if (latest == null || num(latest, "versionCode", 0) <= num(r.p, "versionCode", 0)) return m("hasUpgrade", false);
            Map<String, Object> out = new LinkedHashMap<>(latest);
            out.put("hasUpgrade", true);
            return out;
        }
        Object billing = r.path.startsWith("/api/billing/") ? billing(r) : null;
        return billing != null ? billing : ops.rest(r);
    }

    // ==================== users, tokens and sign-in ====================

    private void resolveUser(Req r, boolean allowUserIdHeader) {
        String auth = header(r, "Authorization");
        if (auth.startsWith("Bearer ") && auth.length() > 7) {
            Map<String, Object> tok = S.find("tokens", "token", auth.substring(7).trim());
            if (tok != null && num(tok, "expiresAt", 0) > now()) r.user = S.find("users", "userId", tok.get("userId"));
            else r.expired = true;
            if (r.user != null || r.expired) return;
        }
        if (allowUserIdHeader) resolveByUserId(r, header(r, "X-User-Id"));
    }

    private void resolveByUserId(Req r, String userId) {
        if (userId != null && !userId.isEmpty()) r.user = S.find("users", "userId", userId);
    }

    /** The signed-in user, or 401 with the texts the app's token refresh looks for. */
    Map<String, Object> user(Req r) {
        if (r.user != null) return r.user;
        throw new ApiError(401, r.expired ? "登录已过期，请重新登录" : "未登录");
    }

    boolean isAdmin(Map<String, Object> u) {
        return adminWhitelist.contains(str(u, "userId")) || adminWhitelist.contains(str(u, "phone"));
    }

    Map<String, Object> requireAdmin(Req r) {
        Map<String, Object> u = user(r);
        if (!isAdmin(u)) throw new ApiError(403, "无管理员权限");
        return u;
    }

    static Map<String, Object> userView(Map<String, Object> u) {
        return m("userId", u.get("userId"), "nickname", u.get("nickname"), "phone", u.get("phone"),
                "role", u.get("role"), "professionName", u.get("professionName"), "wechatOpenid", "",
                "memberLevel", u.get("memberLevel"), "sessionQuota", u.get("sessionQuota"),
                "deviceModel", u.get("deviceModel"), "deviceSN", u.get("deviceSN"));
    }

    private Object captcha() {
        captchas.values().removeIf(c -> num(c, "expiresAt", 0) < now());
        String token = newId("cap_");
        String text = digits(4);
        captchas.put(token, m("text", text, "expiresAt", now() + 5 * 60_000));
        return m("captchaToken", token, "captchaImage", "data:image/png;base64," + Base64.getEncoder().encodeToString(png(text)));
    }

    private static void checkPhone(String phone) {
        if (!phone.matches("1\\d{10}")) throw new ApiError(400, "手机号格式不正确");
    }

    private Object sendSms(Req r, boolean captchaRequired) {
        String phone = str(r.p, "phone");
        checkPhone(phone);
        String token = str(r.p, "captchaToken");
        if (captchaRequired || !token.isEmpty()) {
            Map<String, Object> c = captchas.remove(token);
            if (c == null || num(c, "expiresAt", 0) < now()) throw new ApiError(400, "图形验证码已过期，请刷新");
            if (!str(c, "text").equalsIgnoreCase(str(r.p, "captchaInput").trim())) throw new ApiError(400, "图形验证码错误");
        }
        Map<String, Object> prev = smsCodes.get(phone);
        if (prev != null && now() - num(prev, "sentAt", 0) < 60_000) throw new ApiError(429, "发送过于频繁，请稍后再试");
        String code = digits(6);
        smsCodes.put(phone, m("code", code, "sentAt", now(), "expiresAt", now() + 5 * 60_000, "attempts", 0L));
        lastSms.put(phone, code);
        return m("sent", true, "mode", "sms");
    }

    private Object verifySms(Req r) {
        String phone = str(r.p, "phone");
        checkPhone(phone);
        Map<String, Object> c = smsCodes.get(phone);
        if (c == null || num(c, "expiresAt", 0) < now()) throw new ApiError(400, "验证码已过期，请重新获取");
        c.put("attempts", num(c, "attempts", 0) + 1);
        if (num(c, "attempts", 0) > 5) {
            smsCodes.remove(phone);
            throw new ApiError(400, "验证码错误次数过多，请重新获取");
        }
        if (!str(c, "code").equals(str(r.p, "code").trim())) throw new ApiError(400, "验证码错误");
        smsCodes.remove(phone);
        // a login or register that follows within 10 minutes needs no second code
        verifiedPhones.put(phone, now() + 10 * 60_000);
        Map<String, Object> u = S.find("users", "phone", phone);
        if (u == null) return m("verified", true, "userId", "", "isNewUser", true);
        return signedIn(r, u, "sms");
    }

    private boolean takeVerified(String phone) {
        Long until = verifiedPhones.remove(phone);
        return until != null && until > now();
    }

    private Object login(Req r) {
        String phone = str(r.p, "phone");
        checkPhone(phone);
        Map<String, Object> u = S.find("users", "phone", phone);
        if (u == null) throw new ApiError(404, "用户不存在，请先注册");
        boolean knownDevice = list(u.get("devices")).stream().anyMatch(d -> eq(str(map(d), "deviceSN"), str(r.p, "deviceSN"))
                && !str(r.p, "deviceSN").isEmpty());
        if (!takeVerified(phone) && !knownDevice) throw new ApiError(401, "请先完成短信验证");
        return signedIn(r, u, "sms");
    }

    private Object register(Req r) {
        String phone = str(r.p, "phone");
        checkPhone(phone);
        if (!takeVerified(phone)) throw new ApiError(401, "请先完成短信验证");
        Map<String, Object> u = S.find("users", "phone", phone);
        if (u == null) {
            String nick = str(r.p, "nickname").isEmpty() ? "用户" + phone.substring(7) : str(r.p, "nickname");
            long quota = num(S.config.get("member"), "newSessionQuota", 3);
            u = S.insert("users", m("userId", newId("u_"), "phone", phone, "nickname", nick, "role", "professional",
                    "professionName", "", "memberLevel", "free", "sessionQuota", quota, "minutes", 0L,
                    "ttsSeconds", 0L, "loginCount", 0L, "createdAt", now(), "devices", new ArrayList<>()));
        }
        return signedIn(r, u, "register");
    }

    private Object deviceLogin(Req r) {
        String sn = str(r.p, "deviceSN");
        Map<String, Object> u = sn.isEmpty() ? null : S.t("users").stream()
                .filter(x -> list(x.get("devices")).stream().anyMatch(d -> eq(str(map(d), "deviceSN"), sn)))
                .findFirst().orElse(null);
        if (u == null) throw new ApiError(403, "设备未授权，请使用验证码登录", m("needVerify", true));
        return signedIn(r, u, "device");
    }

    /** Binds the device (at most login_security.maxDeviceCount), logs the login and issues a token. */
    private Object signedIn(Req r, Map<String, Object> u, String method) {
        String model = str(r.p, "deviceModel"), sn = str(r.p, "deviceSN");
        List<Object> devices = list(u.get("devices"));
        if (!sn.isEmpty()) {
            devices.removeIf(d -> eq(str(map(d), "deviceSN"), sn));
            devices.add(m("deviceModel", model, "deviceSN", sn, "lastLoginAt", now()));
            long max = Math.max(1, num(S.config.get("login_security"), "maxDeviceCount", 3));
            while (devices.size() > max) devices.remove(0);
            u.put("devices", devices);
            u.put("deviceModel", model);
            u.put("deviceSN", sn);
        }
        u.put("lastLoginAt", now());
        u.put("loginCount", num(u, "loginCount", 0) + 1);
        S.insert("loginLogs", m("id", newId("ll_"), "userId", u.get("userId"), "loginMethod", method,
                "deviceModel", model, "deviceSN", sn, "osVersion", "", "appVersion", header(r, "X-Client-Version"),
                "ipAddress", "127.0.0.1", "createdAt", now()));
        String token = newId("t_") + newId("");
        S.insert("tokens", m("token", token, "userId", u.get("userId"), "expiresAt", now() + TOKEN_TTL));
        S.t("tokens").removeIf(t -> num(t, "expiresAt", 0) < now());
        S.save();
        Map<String, Object> out = userView(u);
        out.put("token", token);
        out.put("verified", true);
        out.put("needVerify", false);
        return out;
    }

    static String header(Req r, String name) {
        String v = r.headers.getFirst(name);
        return v == null ? "" : v;
    }

    // ==================== admin config and AI ====================

    private Object initDefaults(Req r) {
        requireAdmin(r);
        S.resetConfig();
        S.save();
        return S.config;
    }

    private Object saveCategory(Req r, String category, Map<String, Object> values) {
        requireAdmin(r);
        if (category.isEmpty()) throw new ApiError(400, "缺少配置分类");
        // the quota and paywall switches keep their defaults here, so no setting passes those checks
        if (category.equals("member")) throw new ApiError(403, "会员配置保持默认值");
        S.config.computeIfAbsent(category, k -> new LinkedHashMap<>()).putAll(values);
        S.save();
        return S.config.get(category);
    }

    private Object apiKey(Req r) {
        user(r);
        return m("apiKey", str(S.config.get("ai_text"), "apiKey"));
    }

    /** The backend's AI proxy spends the platform's AI quota, which an unsubscribed user has none of. */
    private Object aiProxy(Req r) {
        Map<String, Object> u = user(r);
        ops.logApiCall(u, "platform", str(S.config.get("ai_text"), "chatModel"), "report", 0, false, "未订阅，AI 额度不足", "");
        throw new ApiError(402, "AI 额度不足，请购买套餐", m("needsPurchase", true));
    }

    // ==================== billing: always unpaid ====================

    private Object billing(Req r) {
        String path = r.path;
        if (is(r, "GET", "/api/billing/public-config")) {
            return m("paymentPageUrl", baseUrl() + "/pay/", "wechatPayEnabled", false, "alipayEnabled", false,
                    "promoBanner", "", "features", new ArrayList<>(), "plans", activePlans(), "resourcePacks", new ArrayList<>());
        }
        if (is(r, "GET", "/api/billing/features")) return m("features", S.t("features"), "list", S.t("features"));
        if (is(r, "GET", "/api/billing/promotions")) return m("promotions", S.t("promotions"), "list", S.t("promotions"));
        if (is(r, "GET", "/api/billing/asr-gift/campaigns")) return m("campaigns", new ArrayList<>(), "list", new ArrayList<>());
        if (is(r, "GET", "/api/billing/coupons")) {
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> c : S.t("coupons")) {
                Map<String, Object> v = new LinkedHashMap<>(c);
                v.put("remainingCount", num(c, "total_quota", 0) - num(c, "claimed_count", 0));
                v.put("userClaimed", r.user != null && !claims(str(r.user, "userId"), str(c, "id")).isEmpty());
                out.add(v);
            }
            return m("coupons", out, "list", out);
        }
        Map<String, Object> u = user(r);
        String uid = str(u, "userId");
        Map<String, Object> sub = paid.get(uid);
        if (is(r, "GET", "/api/billing/my-subscription")) {
            Map<String, Object> plan = sub == null ? null : S.find("plans", "id", sub.get("planId"));
            if (sub != null) return m("subscribed", true, "plan", m("id", sub.get("planId"), "features",
                    list(plan == null ? null : plan.get("features"))),
                    "quota", sub.get("quota"), "expiresAt", sub.get("expiresAt"));
            return m("subscribed", false, "plan", null, "quota", m(), "quotaRemaining", m(), "expiresAt", 0L);
        }
        if (is(r, "GET", "/api/billing/config")) return m("featureIds", new ArrayList<>(), "keySlots", m(), "rateLimiting", m());
        if (is(r, "POST", "/api/billing/record-usage")) {
            Map<String, Object> q = sub == null ? null : map(map(sub.get("quota")).get(str(r.p, "quotaType")));
            long amount = num(r.p, "amount", 0);
            if (q != null && num(q, "remaining", 0) >= amount) {
                q.put("remaining", num(q, "remaining", 0) - amount);
                S.insert("usageLogs", m("id", newId("ul_"), "userId", uid, "orgId", str(r.p, "orgId"), "feature", str(r.p, "featureId"),
                        "detail", "quotaType=" + str(r.p, "quotaType") + " amount=" + amount, "quotaType", str(r.p, "quotaType"),
                        "amount", amount, "billed", true, "createdAt", now()));
                S.save();
                return m("ok", true, "needsPurchase", false, "remaining", num(q, "remaining", 0), "reason", "");
            }
            if (q != null) return m("ok", false, "needsPurchase", true, "remaining", num(q, "remaining", 0), "reason", "配额不足，请购买资源包");
            S.insert("usageLogs", m("id", newId("ul_"), "userId", uid, "orgId", str(r.p, "orgId"), "feature", str(r.p, "featureId"),
                    "detail", "quotaType=" + str(r.p, "quotaType") + " amount=" + num(r.p, "amount", 0) + " 未订阅，已拒绝",
                    "createdAt", now()));
            S.save();
            return m("ok", false, "needsPurchase", true, "remaining", 0L, "reason", "未订阅，请购买套餐");
        }
        if (is(r, "POST", "/api/billing/subscribe") || is(r, "POST", "/api/billing/purchase-resource-pack")) {
            boolean pack = path.endsWith("resource-pack");
            String orderId = newId("ord_");
            S.insert("orders", m("id", orderId, "userId", uid, "kind", pack ? "pack" : "plan",
                    "itemId", str(r.p, pack ? "packId" : "planId"), "cycle", str(r.p, "cycle"), "orgId", str(r.p, "orgId"),
                    "couponCode", str(r.p, "couponCode"), "status", "pending", "createdAt", now()));
            S.save();
            String url = baseUrl() + "/pay/" + orderId;
            return m("needPayment", true, "paymentUrl", url, "paymentPageUrl", url, "orderId", orderId,
                    "order_id", orderId, "subscriptionId", orderId);
        }
        if (is(r, "POST", "/api/billing/confirm-order")) {
            Map<String, Object> o = S.find("orders", "id", str(r.p, "orderId"));
            if (o == null || !eq(o.get("userId"), uid)) throw new ApiError(404, "订单不存在");
            throw new ApiError(402, "订单未支付", m("ok", false));
        }
        if (is(r, "GET", "/api/billing/my-coupons")) {
            List<Map<String, Object>> mine = S.where("couponClaims", c -> eq(c.get("user_id"), uid));
            return m("coupons", mine, "list", mine);
        }
        if (is(r, "POST", "/api/billing/coupons/claim")) {
            Map<String, Object> c = S.find("coupons", "id", str(r.p, "couponId"));
            if (c == null) throw new ApiError(404, "优惠券不存在");
            if (claims(uid, str(c, "id")).size() >= num(c, "per_user_limit", 1)) throw new ApiError(400, "已领取过该优惠券");
            if (num(c, "claimed_count", 0) >= num(c, "total_quota", 0)) throw new ApiError(400, "优惠券已领完");
            c.put("claimed_count", num(c, "claimed_count", 0) + 1);
            String code = "CP" + digits(8);
            S.insert("couponClaims", m("claim_id", newId("cc_"), "user_id", uid, "coupon_id", c.get("id"), "coupon_name", c.get("name"),
                    "coupon_type", str(c, "coupon_type").isEmpty() ? "fixed" : c.get("coupon_type"), "value_cents", num(c, "value_cents", 0),
                    "claim_code", code, "status", "unused", "expires_at", str(c, "end_time"), "claimed_at", day(now()),
                    "applicable_plan_types", "all"));
            S.save();
            return m("claimCode", code, "couponName", c.get("name"));
        }
        if (is(r, "POST", "/api/billing/asr-gift/claim")) throw new ApiError(404, "活动不存在");
        if (is(r, "POST", "/api/billing/promotions/share")) throw new ApiError(404, "活动不存在");
        if (is(r, "GET", "/api/billing/notifications")) return m("notifications", new ArrayList<>(), "list", new ArrayList<>());
        if (is(r, "POST", "/api/billing/notifications/mark-read") || is(r, "POST", "/api/billing/notifications/mark-all-read")) {
            return m("ok", true);
        }
        if (is(r, "GET", "/api/billing/usage")) return ops.usageBill(r, u, sub);
        if (is(r, "GET", "/api/billing/auth/check-login")) return m("needVerification", false, "reason", "");
        if (is(r, "POST", "/api/billing/auth/update-login")) {
            u.put("lastLoginMethod", str(r.p, "loginMethod"));
            S.save();
            return m("ok", true);
        }
        if (is(r, "POST", "/api/billing/auth/logout")) {
            String auth = header(r, "Authorization");
            S.t("tokens").removeIf(t -> auth.equals("Bearer " + t.get("token")));
            S.save();
            return m("ok", true);
        }
        // quota grants (admin): kept on the user's record; billing still answers unpaid
        if (is(r, "POST", "/api/billing/admin/grant-quota")) {
            requireAdmin(r);
            long granted = 0;
            List<String> notFound = new ArrayList<>();
            for (Object phone : list(r.p.get("phones"))) {
                Map<String, Object> target = S.find("users", "phone", String.valueOf(phone));
                if (target == null) {
                    notFound.add(String.valueOf(phone));
                    continue;
                }
                Map<String, Object> grants = map(target.get("quotaGrants"));
                map(r.p.get("quota")).forEach((k, v) -> grants.put(k, num(grants, k, 0) + num(map(r.p.get("quota")), k, 0)));
                target.put("quotaGrants", grants);
                granted++;
            }
            S.save();
            return m("grantedCount", granted, "notFound", notFound);
        }
        // plan catalogue (admin)
        if (is(r, "GET", "/api/billing/admin/plans/list")) {
            requireAdmin(r);
            return m("list", S.t("plans"));
        }
        if (is(r, "POST", "/api/billing/admin/plans")) {
            requireAdmin(r);
            Map<String, Object> plan = new LinkedHashMap<>(r.p);
            String id = str(plan, "id").isEmpty() ? newId("plan_") : str(plan, "id");
            plan.put("id", id);
            // the member centre reads the plan's price map (yuan per cycle), the paywall its prices list (cents)
            Map<String, Object> price = m();
            for (Object o : list(plan.get("prices"))) price.put(str(map(o), "cycle"), num(map(o), "price_cents", 0) / 100);
            plan.put("price", price);
            S.t("plans").removeIf(p -> eq(p.get("id"), id));
            S.insert("plans", plan);
            S.save();
            return m("planId", id);
        }
        if (is(r, "POST", "/api/billing/admin/plans/{planId}/delete")) {
            requireAdmin(r);
            S.t("plans").removeIf(p -> eq(p.get("id"), str(r.p, "planId")));
            S.save();
            return m("ok", true);
        }
        if (is(r, "POST", "/api/billing/admin/plans/{planId}/org-bindings")) {
            requireAdmin(r);
            Map<String, Object> plan = S.find("plans", "id", str(r.p, "planId"));
            if (plan == null) throw new ApiError(404, "套餐不存在");
            List<Object> orgs = list(plan.get("orgIds"));
            String orgId = str(r.p, "orgId");
            // the app's plan screen sends add / remove
            String action = str(r.p, "action");
            if ((action.equals("bind") || action.equals("add")) && !orgs.contains(orgId)) orgs.add(orgId);
            if (action.equals("unbind") || action.equals("remove")) orgs.remove(orgId);
            plan.put("orgIds", orgs);
            S.save();
            return m("orgIds", orgs);
        }
        return null;
    }

    private List<Map<String, Object>> claims(String uid, String couponId) {
        return S.where("couponClaims", c -> eq(c.get("user_id"), uid) && eq(c.get("coupon_id"), couponId));
    }

    private List<Map<String, Object>> activePlans() {
        return S.where("plans", p -> !eq(p.get("status"), "inactive"));
    }

    private Object payPage(String orderId) {
        Map<String, Object> o = S.find("orders", "id", orderId);
        String text = o == null ? "请先在应用内选择套餐下单" : "订单 " + o.get("id") + " 待支付。本地替身后端没有支付服务，此订单不会完成支付。";
        return new Raw(200, "text/html; charset=utf-8",
                ("<!doctype html><html><head><meta charset=\"utf-8\"><title>支付</title></head><body><p>" + text
                        + "</p></body></html>").getBytes(StandardCharsets.UTF_8));
    }

    // ==================== outbound HTTP (used with the lock released) ====================

    static String httpText(String url, String method, String body, Map<String, String> headers) throws IOException {
        HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
        c.setConnectTimeout(10_000);
        c.setReadTimeout(30_000);
        c.setRequestMethod(method);
        headers.forEach(c::setRequestProperty);
        if (body != null) {
            c.setDoOutput(true);
            c.getOutputStream().write(body.getBytes(StandardCharsets.UTF_8));
        }
        int code = c.getResponseCode();
        InputStream in = code < 400 ? c.getInputStream() : c.getErrorStream();
        String text = in == null ? "" : new String(in.readAllBytes(), StandardCharsets.UTF_8);
        if (code >= 400) throw new IOException("HTTP " + code + ": " + text);
        return text;
    }

    // ==================== captcha image: a small PNG drawn from a 3x5 digit font ====================

    private static final String[] FONT = {"111101101101111", "010110010010111", "111001111100111", "111001111001111",
            "101101111001001", "111100111001111", "111100111101111", "111001001001001", "111101111101111", "111101111001111"};

    static byte[] png(String text) {
        int scale = 6, w = 24 * text.length() + 16, h = 48;
        byte[][] px = new byte[h][w];
        for (byte[] row : px) java.util.Arrays.fill(row, (byte) 235);
        for (int i = 0; i < 120; i++) px[RANDOM.nextInt(h)][RANDOM.nextInt(w)] = (byte) (80 + RANDOM.nextInt(120));
        for (int k = 0; k < text.length(); k++) {
            String g = FONT[text.charAt(k) - '0'];
            int ox = 8 + k * 24 + RANDOM.nextInt(4), oy = 6 + RANDOM.nextInt(8);
            for (int y = 0; y < 5; y++) for (int x = 0; x < 3; x++) {
                if (g.charAt(y * 3 + x) != '1') continue;
                for (int dy = 0; dy < scale; dy++) for (int dx = 0; dx < scale; dx++) {
                    int yy = oy + y * scale + dy, xx = ox + x * scale + dx;
                    if (yy < h && xx < w) px[yy][xx] = (byte) 30;
                }
            }
        }
        ByteArrayOutputStream raw = new ByteArrayOutputStream();
        for (byte[] row : px) {
            raw.write(0);
            raw.write(row, 0, row.length);
        }
        Deflater d = new Deflater();
        d.setInput(raw.toByteArray());
        d.finish();
        ByteArrayOutputStream z = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        while (!d.finished()) z.write(buf, 0, d.deflate(buf));
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.writeBytes(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
        chunk(out, "IHDR", new byte[]{0, 0, (byte) (w >> 8), (byte) w, 0, 0, (byte) (h >> 8), (byte) h, 8, 0, 0, 0, 0});
        chunk(out, "IDAT", z.toByteArray());
        chunk(out, "IEND", new byte[0]);
        return out.toByteArray();
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) {
        byte[] t = type.getBytes(StandardCharsets.US_ASCII);
        out.writeBytes(java.nio.ByteBuffer.allocate(4).putInt(data.length).array());
        out.writeBytes(t);
        out.writeBytes(data);
        CRC32 crc = new CRC32();
        crc.update(t);
        crc.update(data);
        out.writeBytes(java.nio.ByteBuffer.allocate(4).putInt((int) crc.getValue()).array());
    }
}
