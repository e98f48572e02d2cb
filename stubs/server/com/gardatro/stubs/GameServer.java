// A stand-in for the game's user and pay server (/Ucapi/..., /Pay/...), run in-process on 127.0.0.1
// by the tests and the example. It is not part of the SDK.
package com.gardatro.stubs;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.Executors;

public class GameServer {
    private static GameServer running;

    static class User {
        String uid, uname, password, mobile = "", token, vphone;
        int flag, balance, trial;
    }

    private final HttpServer http;
    private volatile String signKey;
    private final Map<String, User> users = new HashMap<>();   // by name
    private final Map<String, User> tokens = new HashMap<>();  // login token -> user
    private final Map<String, User> vtokens = new HashMap<>(); // verified-code token -> user
    private final Map<String, String> codes = new HashMap<>(); // phone or name -> last SMS code
    private final Map<String, String> failures = new HashMap<>();
    private final Random random = new Random();
    private int nextUid = 10001, nextOrder = 1;

    /** Starts the server once per class loader (later calls return it, with this signKey) and points the SDK at it. */
    public static synchronized GameServer start(String signKey) {
        if (running == null) running = new GameServer();
        running.signKey = signKey;
        System.setProperty("gardatro.ucApiBaseUrl", running.baseUrl() + "Ucapi/");
        System.setProperty("gardatro.payApiBaseUrl", running.baseUrl() + "Pay/");
        return running;
    }

    private GameServer() {
        try {
            http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
        http.createContext("/", this::handle);
        http.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "game-server");
            t.setDaemon(true);
            return t;
        }));
        // The dispatcher thread inherits daemon status from the thread that starts it.
        Thread starter = new Thread(http::start);
        starter.setDaemon(true);
        starter.start();
        try {
            starter.join();
        } catch (InterruptedException e) {
            throw new RuntimeException(e);
        }
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    public synchronized String smsCode(String target) {
        return codes.get(target);
    }

    /** The next request to that api (e.g. "logout") answers errno 1001 with errmsg. */
    public synchronized void failNext(String api, String errmsg) {
        failures.put(api, errmsg);
    }

    private void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        InputStream in = ex.getRequestBody();
        byte[] buf = new byte[4096];
        for (int n; (n = in.read(buf)) != -1; ) bytes.write(buf, 0, n);
        String answer;
        if ("GET".equals(ex.getRequestMethod())) {
            Map<String, Object> q = new LinkedHashMap<>();
            q.put("method", "GET");
            String raw = ex.getRequestURI().getRawQuery();
            for (String pair : raw == null ? new String[0] : raw.split("&")) {
                String[] kv = pair.split("=", 2);
                q.put(URLDecoder.decode(kv[0], "utf-8"), kv.length > 1 ? URLDecoder.decode(kv[1], "utf-8") : "");
            }
            answer = ok(q);
        } else {
            String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
            Map<String, String> p = parse(new String(bytes.toByteArray(), StandardCharsets.UTF_8),
                    type.substring(type.indexOf("boundary=") + 9));
            synchronized (this) {
                answer = answer(path, p);
            }
        }
        byte[] out = answer.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(200, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    /** Multipart fields in body order: each part's name="..." and the value after the blank line. */
    static Map<String, String> parse(String body, String boundary) {
        Map<String, String> p = new LinkedHashMap<>();
        for (String part : body.split("--" + java.util.regex.Pattern.quote(boundary))) {
            int n = part.indexOf("name=\""), v = part.indexOf("\r\n\r\n");
            if (n < 0 || v < 0) continue;
            String value = part.substring(v + 4);
            if (value.endsWith("\r\n")) value = value.substring(0, value.length() - 2);
            p.put(part.substring(n + 6, part.indexOf('"', n + 6)), value);
        }
        return p;
    }

    private boolean signOk(Map<String, String> p) throws UnsupportedEncodingException {
        List<String> names = new ArrayList<>(p.keySet());
        names.remove("sign");
        names.sort((a, b) -> String.CASE_INSENSITIVE_ORDER.compare(a, b) != 0
                ? String.CASE_INSENSITIVE_ORDER.compare(a, b) : a.compareTo(b));
        StringBuilder sb = new StringBuilder();
        for (String name : names) sb.append(sb.length() > 0 ? "&" : "").append(name).append('=').append(URLEncoder.encode(p.get(name), "utf-8"));
        return md5(sb + signKey).equalsIgnoreCase(p.get("sign"));
    }

    private String answer(String path, Map<String, String> p) throws UnsupportedEncodingException {
        String api = path.substring(path.lastIndexOf('/') + 1);
        if (failures.containsKey(api)) return err(1001, failures.remove(api));
        if (!signOk(p)) return err(1002, "签名错误");
        String uname = p.get("uname"), password = p.get("password"), code = p.get("smscode");
        User u = p.get("token") == null ? null : tokens.get(p.get("token"));
        boolean needsLogin = Arrays.asList("/Ucapi/checkLogin", "/Ucapi/logout", "/Ucapi/updatePwdByOld",
                "/Pay/getAccount", "/Pay/payInit", "/Pay/createOrder").contains(path);
        if (needsLogin && u == null) return err(1003, "登录已失效,请重新登录");
        switch (path) {
            case "/Ucapi/getUserLimit":
                return ok(map("username", map("length", "6,20", "msg", "用户名长度为6-20位"),
                        "password", map("length", "6,20", "msg", "密码长度为6-20位")));
            case "/Ucapi/login":
                u = uname == null ? null : users.get(uname);
                if (u == null || u.password == null || !u.password.equalsIgnoreCase(password)) return err(1001, "用户名或密码错误");
                return ok(userData(login(u)));
            case "/Ucapi/visitor":
                u = new User();
                do u.uname = "ly" + String.format("%08d", random.nextInt(100000000)); while (users.containsKey(u.uname));
                u.trial = 1;
                return ok(userData(login(add(u))));
            case "/Ucapi/userReg":
                if (uname == null || uname.isEmpty() || users.containsKey(uname)) return err(1001, "用户名已存在");
                u = new User();
                u.uname = uname;
                u.password = password;
                u.mobile = p.get("mobile") == null ? "" : p.get("mobile");
                u.flag = u.mobile.isEmpty() ? 0 : 1;
                return ok(userData(login(add(u))));
            case "/Ucapi/checkLogin":
                return ok(userData(u));
            case "/Ucapi/logout":
                tokens.remove(u.token);
                u.token = null;
                return ok(map());
            case "/Ucapi/sendBindSms":
                if (p.get("mobile") == null || p.get("mobile").isEmpty()) return err(1001, "手机号码错误");
                sendCode(p.get("mobile"));
                return ok(map());
            case "/Ucapi/sendRestPwdSms":
                u = uname == null ? null : users.get(uname);
                if (u == null) return err(1001, "用户不存在");
                if (u.mobile.isEmpty()) return err(1001, "该账号未绑定手机");
                codes.put(uname, sendCode(u.mobile));
                return ok(map());
            case "/Ucapi/checkPhoneSms":
                u = uname == null ? null : users.get(uname);
                if (u == null || code == null || !code.equals(codes.get(uname))) return err(1001, "验证码错误");
                return ok(map("vtoken", vtoken(u, u.mobile)));
            case "/Ucapi/checkVisitorSms":
                u = p.get("vtoken") == null ? null : tokens.get(p.get("vtoken"));
                if (u == null) return err(1003, "登录已失效,请重新登录");
                if (code == null || !code.equals(codes.get(p.get("phone")))) return err(1001, "验证码错误");
                return ok(map("vtoken", vtoken(u, p.get("phone"))));
            case "/Ucapi/gameForgetPwd":
                u = p.get("token") == null ? null : vtokens.remove(p.get("token"));
                if (u == null) return err(1001, "验证已过期,请重新获取验证码");
                u.password = password;
                return ok(map());
            case "/Ucapi/bindPhone":
                String phone = p.get("phone");
                if (p.get("vtoken") != null) {
                    u = vtokens.get(p.get("vtoken"));
                    if (u == null) return err(1001, "验证已过期,请重新获取验证码");
                    phone = u.vphone;
                    if (uname == null || (users.containsKey(uname) && users.get(uname) != u)) return err(1001, "用户名已存在");
                }
                if (u == null) return err(1003, "登录已失效,请重新登录");
                if (code == null || phone == null || !code.equals(codes.get(phone))) return err(1001, "验证码错误");
                if (p.get("vtoken") != null) {
                    vtokens.remove(p.get("vtoken"));
                    users.remove(u.uname);
                    u.uname = uname;
                    u.password = password;
                    u.trial = 0;
                    add(u);
                }
                u.mobile = phone;
                u.flag = 1;
                return ok(userData(u));
            case "/Ucapi/updatePwdByOld":
                if (u.password == null || !u.password.equalsIgnoreCase(p.get("oldpwd"))) return err(1001, "原密码错误");
                u.password = p.get("newpwd");
                return ok(map());
            case "/Pay/getAccount":
                return ok(map("balance", u.balance));
            case "/Pay/payInit":
                return ok(map("payChannels", Arrays.asList(
                        map("name", "支付宝", "payChannel", "zfb", "childChannel", "zfb", "status", true),
                        map("name", "现在支付", "payChannel", "nowPay", "childChannel", "weixin", "status", true))));
            case "/Pay/createOrder":
                String orderId = "GT" + System.currentTimeMillis() + nextOrder++;
                String payParam = "orderId=" + enc(orderId) + "&amount=" + enc(p.get("amount"))
                        + "&channel=" + enc(p.get("payChannel")) + "&gameOrderId=" + enc(p.get("orderId"));
                return ok(map("orderId", orderId, "payParam", payParam));
            default:
                return err(1004, "接口不存在");
        }
    }

    private User add(User u) {
        if (u.uid == null) u.uid = String.valueOf(nextUid++);
        users.put(u.uname, u);
        return u;
    }

    private User login(User u) {
        if (u.token != null) tokens.remove(u.token);
        u.token = Long.toHexString(random.nextLong()) + Long.toHexString(random.nextLong());
        tokens.put(u.token, u);
        return u;
    }

    private String vtoken(User u, String phone) {
        String vt = "v" + Long.toHexString(random.nextLong());
        u.vphone = phone;
        vtokens.put(vt, u);
        return vt;
    }

    private String sendCode(String target) {
        String code = String.format("%06d", random.nextInt(1000000));
        codes.put(target, code);
        System.out.println("[sms] to " + target + ": " + code);
        return code;
    }

    private static Map<String, Object> userData(User u) {
        return map("uid", u.uid, "uname", u.uname, "mobile", u.mobile, "token", u.token,
                "flag", u.flag, "balance", u.balance, "is_trial", u.trial);
    }

    private static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    private static String ok(Map<String, Object> data) {
        return json(map("errno", 1000, "data", data));
    }

    private static String err(int errno, String msg) {
        return json(map("errno", errno, "errmsg", msg));
    }

    private static String enc(String s) throws UnsupportedEncodingException {
        return URLEncoder.encode(s == null ? "" : s, "utf-8");
    }

    static String md5(String s) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8))) sb.append(String.format("%02x", b));
            return sb.toString();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    private static String json(Object o) {
        StringBuilder sb = new StringBuilder();
        if (o instanceof Map) {
            for (Map.Entry<?, ?> e : ((Map<?, ?>) o).entrySet())
                sb.append(sb.length() > 0 ? "," : "").append(json(e.getKey())).append(':').append(json(e.getValue()));
            return "{" + sb + "}";
        }
        if (o instanceof List) {
            for (Object e : (List<?>) o) sb.append(sb.length() > 0 ? "," : "").append(json(e));
            return "[" + sb + "]";
        }
        if (o instanceof Number || o instanceof Boolean) return String.valueOf(o);
        if (o == null) return "\"\"";
        for (char c : o.toString().toCharArray()) {
            if (c == '"' || c == '\\') sb.append('\\').append(c);
            else if (c < 0x20) sb.append(String.format("\\u%04x", (int) c));
            else sb.append(c);
        }
        return "\"" + sb + "\"";
    }
}
