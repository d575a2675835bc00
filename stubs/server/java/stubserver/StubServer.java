// Stand-in for the app's backend: the trolley-web interface and the apk-server version file
// (https://www.cartfleet.example/) and the app-web upload endpoints (https://www.app-server.example/).
// Written from the app's own calls; it works on the data in stubs/server/backend.json.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

/**
 * Backend stand-in: HTTPS on port 443 for both names, data from
 * the file named by stub.data (default stubs/server/backend.json), read again from {@link #data}
 * on every request. Replies are {code, msg, result[, total]} as ParadigmModelInfo parses them.
 */
public class StubServer {
    private static final String INTF = "/trolley-web/android/intf/";
    private static final String UPLOAD = "/app-web/android/intf/";
    private static final List<String> UPLOADS =
            Arrays.asList("saveDeviceRead", "saveInventoryRead", "saveIdentityCheck", "saveFixDevice");
    private static final List<String> INTF_NAMES = Arrays.asList("register", "login", "getDeviceListByUserId",
            "getProPartsList", "getErroTypeList", "getRepairTypeList", "getDataVersion", "getRepairHistory");
    private static final Pattern NAME = Pattern.compile("(?i)content-disposition:[^\r\n]*?\\bname=\"([^\"]*)\"");

    /** backend.json as parsed; tests may change it */
    public final JsonObject data;
    /** user_id -> imei of its last login */
    public final Map<String, String> terminals = new ConcurrentHashMap<>();
    /** upload endpoint name -> lists received, in order */
    public final Map<String, List<JsonElement>> uploads = new ConcurrentHashMap<>();
    /** FixInfoBean records received by saveFixDevice, newest last */
    public final List<JsonObject> repairs = new CopyOnWriteArrayList<>();

    private final HttpsServer https;
    private final ExecutorService executor = Executors.newSingleThreadExecutor(r -> {
        Thread t = new Thread(r, "stub-server");
        t.setDaemon(true);
        return t;
    });

    private StubServer() throws Exception {
        String file = System.getProperty("stub.data", "stubs/server/backend.json");
        data = JsonParser.parseString(new String(Files.readAllBytes(Paths.get(file)), StandardCharsets.UTF_8))
                .getAsJsonObject();
        InetAddress host = InetAddress.getLoopbackAddress();
        https = HttpsServer.create(new InetSocketAddress(host, 443), 0);
        https.setHttpsConfigurator(new HttpsConfigurator(sslContext()));
        https.createContext("/", this::handle);
        https.setExecutor(executor);
    }

    public static StubServer start() throws Exception {
        StubServer server = new StubServer();
        server.https.start();
        return server;
    }

    public void stop() {
        https.stop(0);
        executor.shutdownNow();
    }

    private static SSLContext sslContext() throws Exception {
        String file = System.getProperty("stub.keystore", "target/stub-keystore.jks");
        char[] password = "changeit".toCharArray();
        KeyStore keyStore = KeyStore.getInstance("JKS");
        try (InputStream in = new FileInputStream(file)) {
            keyStore.load(in, password);
        }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(keyStore, password);
        SSLContext context = SSLContext.getInstance("TLS");
        context.init(kmf.getKeyManagers(), null, null);
        return context;
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            byte[] body = exchange.getRequestBody().readAllBytes();
            String path = exchange.getRequestURI().getPath();
            JsonObject reply;
            int status = 200;
            try {
                synchronized (data) {
                    reply = route(path, exchange.getRequestHeaders().getFirst("Content-Type"), body);
                }
                if (reply == null) {
                    status = 404;
                    reply = reply(404, "接口不存在", null);
                }
            } catch (RuntimeException e) {
                e.printStackTrace();
                status = 500;
                reply = reply(500, "服务器错误", null);
            }
            byte[] out = reply.toString().getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            exchange.sendResponseHeaders(status, out.length);
            exchange.getResponseBody().write(out);
        } finally {
            exchange.close();
        }
    }

    /**
     * Returns the reply for a request, or null when nothing answers at that path.
     */
    private JsonObject route(String path, String contentType, byte[] body) {
        if (path.equals("/apk-server/apk_version.json")) {
            return reply(200, "成功", data.get("apk"));
        }
        boolean upload = path.startsWith(UPLOAD);
        String name = upload ? path.substring(UPLOAD.length()) : path.startsWith(INTF) ? path.substring(INTF.length()) : "";
        if (upload ? !UPLOADS.contains(name) : !INTF_NAMES.contains(name)) {
            return null;
        }
        JsonObject params = upload ? multipart(contentType, body) : json(body);
        if (name.equals("register")) {
            return contains(data.getAsJsonArray("reg_codes"), str(params, "reg_code"))
                    ? reply(200, "注册成功", new JsonObject()) : reply(401, "注册码无效", null);
        }
        if (name.equals("login")) {
            return login(params);
        }
        String userId = str(params, "user_id");
        String imei = userId == null ? null : terminals.get(userId);
        if (imei != null && !imei.equals(String.valueOf(str(params, "imei")))) {
            return reply(747, "账号已在其他设备登录", null);
        }
        if (upload) {
            return upload(name, params);
        }
        switch (name) {
            case "getDeviceListByUserId":
                return page(devices(userId), params);
            case "getProPartsList":
                return reply(200, "成功", data.get("parts"));
            case "getErroTypeList":
                return reply(200, "成功", data.get("fault_types"));
            case "getRepairTypeList":
                return reply(200, "成功", data.get("repair_types"));
            case "getDataVersion":
                JsonObject version = new JsonObject();
                version.add("handsetName", data.get("handsetName"));
                version.add("parts_time", data.get("parts_time"));
                return reply(200, "成功", version);
            default: // getRepairHistory
                List<JsonElement> history = new ArrayList<>();
                for (JsonObject repair : repairs) {
                    if (String.valueOf(str(params, "pro_no")).equals(str(repair, "pro_no"))) {
                        history.add(0, repair);
                    }
                }
                return page(history, params);
        }
    }

    private JsonObject login(JsonObject params) {
        for (JsonElement e : data.getAsJsonArray("users")) {
            JsonObject user = e.getAsJsonObject();
            if (str(user, "user_name").equals(str(params, "user_name"))
                    && str(user, "user_pwd").equals(str(params, "user_pwd"))) {
                terminals.put(str(user, "user_id"), String.valueOf(str(params, "imei")));
                JsonObject result = new JsonObject();
                result.addProperty("user_id", str(user, "user_id"));
                return reply(200, "登录成功", result);
            }
        }
        return reply(402, "用户名或密码错误", null);
    }

    /**
     * The user's trolleys as DeviceInfoBean rows; an unknown user has none.
     */
    private List<JsonElement> devices(String userId) {
        List<JsonElement> rows = new ArrayList<>();
        for (JsonElement e : data.getAsJsonArray("users")) {
            JsonObject user = e.getAsJsonObject();
            if (!str(user, "user_id").equals(userId)) {
                continue;
            }
            for (JsonElement label : user.getAsJsonArray("trolleys")) {
                JsonObject row = new JsonObject();
                row.addProperty("user_id", userId);
                row.add("pro_no", label);
                row.add("pro_name", user.get("pro_name"));
                row.add("pro_type", user.get("pro_type"));
                row.add("pro_time", user.get("pro_time"));
                row.addProperty("pro_num", 1);
                row.addProperty("num", 1);
                rows.add(row);
            }
        }
        return rows;
    }

    /**
     * One page (pageIndex from 1, pageSize) of the list, with the list's size as total.
     */
    private static JsonObject page(List<JsonElement> all, JsonObject params) {
        int index = params.has("pageIndex") ? params.get("pageIndex").getAsInt() : 1;
        int size = params.has("pageSize") ? params.get("pageSize").getAsInt() : 20;
        JsonArray rows = new JsonArray();
        for (int i = Math.max(0, (index - 1) * size); i < Math.min(all.size(), index * size); i++) {
            rows.add(all.get(i));
        }
        JsonObject reply = reply(200, "成功", rows);
        reply.addProperty("total", all.size());
        return reply;
    }

    /**
     * Keeps the JSON list sent in the part "newfile".
     */
    private JsonObject upload(String name, JsonObject params) {
        JsonArray list;
        try {
            list = JsonParser.parseString(str(params, "newfile")).getAsJsonArray();
        } catch (RuntimeException e) {
            return reply(400, "上传文件无效", null);
        }
        uploads.computeIfAbsent(name, k -> new CopyOnWriteArrayList<>()).add(list);
        if (name.equals("saveFixDevice")) {
            for (JsonElement record : list) {
                if (record.isJsonObject()) {
                    repairs.add(record.getAsJsonObject());
                }
            }
        }
        JsonObject result = new JsonObject();
        result.addProperty("state", true);
        return reply(200, "上传成功", result);
    }

    private static JsonObject reply(int code, String msg, JsonElement result) {
        JsonObject reply = new JsonObject();
        reply.addProperty("code", code);
        reply.addProperty("msg", msg);
        if (result != null) {
            reply.add("result", result);
        }
        return reply;
    }

    private static JsonObject json(byte[] body) {
        try {
            JsonElement e = JsonParser.parseString(new String(body, StandardCharsets.UTF_8));
            return e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
        } catch (RuntimeException e) {
            return new JsonObject();
        }
    }

    /**
     * multipart/form-data parts as text properties by name (UTF-8).
     */
    private static JsonObject multipart(String contentType, byte[] body) {
        JsonObject parts = new JsonObject();
        Matcher m = Pattern.compile("boundary=\"?([^\";]+)").matcher(contentType == null ? "" : contentType);
        if (!m.find()) {
            return parts;
        }
        String text = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : text.split(Pattern.quote("--" + m.group(1)))) {
            int split = part.indexOf("\r\n\r\n");
            Matcher name = NAME.matcher(split < 0 ? "" : part.substring(0, split));
            if (!name.find()) {
                continue;
            }
            String value = part.substring(split + 4);
            if (value.endsWith("\r\n")) {
                value = value.substring(0, value.length() - 2);
            }
            parts.addProperty(name.group(1),
                    new String(value.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
        }
        return parts;
    }

    private static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? null : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    private static boolean contains(JsonArray array, String value) {
        for (JsonElement e : array) {
            if (e.getAsString().equals(value)) {
                return true;
            }
        }
        return false;
    }
}
