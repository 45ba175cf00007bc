/*
 * Stand-in for the fleet server (a server that commands other machines is not rebuilt here): a
 * plain HTTP server on a loopback port that answers every endpoint the app's ApiService declares,
 * in the reply shape the app reads ({success, code, msg, data}). Its data comes from the file
 * stubs/data/fleet.json (accounts, departments, devices, tracks, alarms, commands, fences, places);
 * every reply is computed from the request and that data, and the app's writes (login, logout,
 * passwords, follows, deletes, transfers, commands, fences, feedback) change it in memory.
 * Times in the data are "seconds ago", so the devices' states stay the same whenever it runs.
 */
package fleet;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Function;

public final class FleetServer {

    public static final int SUCCESS = 200;
    public static final int LOGIN_EXPIRED = 10001;
    public static final int FAILURE = 500;
    /** Seconds after which a sent command is reported as delivered. */
    public static final long COMMAND_DELIVERY_SECONDS = 5;

    private JsonObject data;
    private final Map<String, JsonObject> sessions = new ConcurrentHashMap<>();
    private final Map<String, String> smsCodes = new ConcurrentHashMap<>();
    private final Map<String, Function<Request, JsonElement>> routes = new HashMap<>();
    public final List<JsonObject> feedbacks = new ArrayList<>();
    public final List<JsonObject> locationFeedbacks = new ArrayList<>();
    private final Random random = new Random();
    private HttpServer http;
    private long nextId = 100000;

    public FleetServer() {
        reset();
        routes();
    }

    /** Back to the data file's state: all writes and sessions are dropped. */
    public synchronized void reset() {
        sessions.clear();
        smsCodes.clear();
        feedbacks.clear();
        locationFeedbacks.clear();
        InputStream in = FleetServer.class.getClassLoader().getResourceAsStream("fleet.json");
        if (in == null) {
            throw new IllegalStateException("fleet.json is not on the classpath");
        }
        data = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        long now = System.currentTimeMillis();
        // "ago" (seconds) becomes an absolute time once, when the server starts
        for (JsonElement e : data.getAsJsonArray("alarms")) {
            stamp(e.getAsJsonObject(), now);
        }
        for (JsonElement e : data.getAsJsonArray("commands")) {
            stamp(e.getAsJsonObject(), now);
        }
        for (Map.Entry<String, JsonElement> e : data.getAsJsonObject("tracks").entrySet()) {
            for (JsonElement p : e.getValue().getAsJsonArray()) {
                stamp(p.getAsJsonObject(), now);
            }
        }
        for (JsonElement e : data.getAsJsonArray("devices")) {
            JsonObject d = e.getAsJsonObject();
            for (String key : new String[]{"gps", "heartbeat", "trip"}) {
                JsonElement ago = d.get(key + "Ago");
                d.addProperty(key + "Time", ago == null || ago.isJsonNull() ? 0 : now - ago.getAsLong() * 1000);
            }
        }
    }

    private static void stamp(JsonObject o, long now) {
        if (o.has("day")) {
            // "day" days from today, at the time of day "at" (for data that must fall on one day)
            java.util.Calendar day = java.util.Calendar.getInstance();
            day.setTimeInMillis(now);
            day.add(java.util.Calendar.DAY_OF_YEAR, o.get("day").getAsInt());
            o.addProperty("time", time(format(day.getTimeInMillis()).substring(0, 10) + " " + o.get("at").getAsString()));
        } else {
            o.addProperty("time", now - o.get("ago").getAsLong() * 1000);
        }
    }

    /** Starts on a free loopback port; returns the base URL the app uses. */
    public String start() throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        http.createContext("/", this::handle);
        http.createContext("/app/", upgradeServer::handle);
        http.start();
        return baseUrl();
    }

    /** The version server's answer (data file "upgrade"): tests may change it. */
    public JsonObject upgrade() {
        return data.getAsJsonObject("upgrade");
    }

    /** The resume offsets of the APK downloads' Range requests. */
    public List<Long> downloadRanges() {
        return upgradeServer.ranges;
    }

    final UpgradeServer upgradeServer = new UpgradeServer(this::upgrade, this::baseUrl);

    public String baseUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    public void stop() {
        if (http != null) {
            http.stop(0);
        }
    }

    /** The last SMS code sent to a phone (the stand-in's outbox). */
    public String lastSmsCode(String phone) {
        return smsCodes.get(phone);
    }

    public JsonObject account(String account) {
        for (JsonElement e : data.getAsJsonArray("accounts")) {
            if (e.getAsJsonObject().get("account").getAsString().equals(account)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    public JsonObject device(String imei) {
        for (JsonElement e : data.getAsJsonArray("devices")) {
            if (e.getAsJsonObject().get("imei").getAsString().equals(imei)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    public JsonArray alarms() {
        return data.getAsJsonArray("alarms");
    }

    public JsonArray commands() {
        return data.getAsJsonArray("commands");
    }

    public JsonObject fence(String imei) {
        for (JsonElement e : data.getAsJsonArray("fences")) {
            if (e.getAsJsonObject().get("imei").getAsString().equals(imei)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    // ---------------------------------------------------------------- transport

    static final class Request {
        final String path;
        final Map<String, String> form;
        JsonObject user;

        Request(String path, Map<String, String> form) {
            this.path = path;
            this.form = form;
        }

        String get(String key) {
            return form.get(key);
        }

        int getInt(String key, int def) {
            String v = form.get(key);
            return v == null || v.isEmpty() ? def : Integer.parseInt(v);
        }

        double getDouble(String key) {
            return Double.parseDouble(form.get(key));
        }
    }

    static final class Failure extends RuntimeException {
        final int code;

        Failure(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    private void handle(HttpExchange exchange) throws IOException {
        JsonObject reply = new JsonObject();
        int status = 200;
        try {
            if (!"POST".equals(exchange.getRequestMethod())) {
                throw new Failure(-405, "method not allowed");
            }
            String path = exchange.getRequestURI().getPath().replaceFirst("^/+", "");
            Function<Request, JsonElement> route = routes.get(path);
            if (route == null) {
                status = 404;
                throw new Failure(404, "not found: " + path);
            }
            Request request = new Request(path, parseForm(exchange.getRequestBody()));
            if (path.startsWith("api/")) {
                String token = exchange.getRequestHeaders().getFirst("token");
                request.user = token == null ? null : sessions.get(token);
                if (request.user == null) {
                    throw new Failure(LOGIN_EXPIRED, "登录已过期，请重新登录");
                }
            }
            JsonElement result;
            synchronized (this) {
                result = route.apply(request);
            }
            reply.addProperty("success", true);
            reply.addProperty("code", SUCCESS);
            reply.addProperty("msg", "成功");
            reply.add("data", result);
        } catch (Failure f) {
            reply.addProperty("success", false);
            reply.addProperty("code", f.code);
            reply.addProperty("msg", f.getMessage());
            reply.add("data", JsonNull.INSTANCE);
        } catch (RuntimeException e) {
            status = 500;
            reply.addProperty("success", false);
            reply.addProperty("code", FAILURE);
            reply.addProperty("msg", "服务器错误: " + e);
        }
        byte[] body = new Gson().toJson(reply).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private static Map<String, String> parseForm(InputStream in) throws IOException {
        ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        byte[] chunk = new byte[4096];
        for (int n; (n = in.read(chunk)) > 0; ) {
            buffer.write(chunk, 0, n);
        }
        Map<String, String> form = new LinkedHashMap<>();
        String body = buffer.toString("UTF-8");
        for (String pair : body.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
            String value = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8");
            form.put(key, value);
        }
        return form;
    }

    // ---------------------------------------------------------------- helpers

    static JsonObject obj(Object... keyValues) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < keyValues.length; i += 2) {
            Object v = keyValues[i + 1];
            String k = (String) keyValues[i];
            if (v == null) {
                o.add(k, JsonNull.INSTANCE);
            } else if (v instanceof JsonElement) {
                o.add(k, (JsonElement) v);
            } else if (v instanceof Number) {
                o.addProperty(k, (Number) v);
            } else if (v instanceof Boolean) {
                o.addProperty(k, (Boolean) v);
            } else {
                o.addProperty(k, v.toString());
            }
        }
        return o;
    }

    static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    static long time(String text) {
        try {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).parse(text).getTime();
        } catch (ParseException | NullPointerException e) {
            throw new Failure(FAILURE, "时间格式错误: " + text);
        }
    }

    static String format(long time) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(time);
    }

    private JsonObject department(long id) {
        for (JsonElement e : data.getAsJsonArray("departments")) {
            if (e.getAsJsonObject().get("departmentId").getAsLong() == id) {
                return e.getAsJsonObject();
            }
        }
        throw new Failure(FAILURE, "部门不存在");
    }

    private List<JsonObject> children(long id) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : data.getAsJsonArray("departments")) {
            if (e.getAsJsonObject().get("parentId").getAsLong() == id) {
                list.add(e.getAsJsonObject());
            }
        }
        return list;
    }

    /** A department and all departments below it. */
    private boolean inSubtree(long departmentId, long rootId) {
        for (long id = departmentId; id != 0; id = department(id).get("parentId").getAsLong()) {
            if (id == rootId) {
                return true;
            }
        }
        return false;
    }

    /** The devices the user may see: those of the user's department and below. */
    private List<JsonObject> visibleDevices(JsonObject user) {
        long root = user.get("departmentId").getAsLong();
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : data.getAsJsonArray("devices")) {
            if (inSubtree(e.getAsJsonObject().get("departmentId").getAsLong(), root)) {
                list.add(e.getAsJsonObject());
            }
        }
        return list;
    }

    private JsonObject visibleDevice(JsonObject user, String imei) {
        JsonObject device = device(imei);
        if (device == null || !visibleDevices(user).contains(device)) {
            throw new Failure(FAILURE, "设备不存在");
        }
        return device;
    }

    private int deviceCount(long departmentId) {
        int count = 0;
        for (JsonElement e : data.getAsJsonArray("devices")) {
            if (inSubtree(e.getAsJsonObject().get("departmentId").getAsLong(), departmentId)) {
                count++;
            }
        }
        return count;
    }

    /** 0 all, 1 online, 2 offline, 3 unused; by the same time rule the app applies. */
    static int statusType(JsonObject device, long now) {
        long gps = device.get("gpsTime").getAsLong();
        long heartbeat = device.get("heartbeatTime").getAsLong();
        if (gps == 0 && heartbeat == 0) {
            return 3;
        }
        return Math.min(now - gps, now - heartbeat) > 25 * 60 * 1000 ? 2 : 1;
    }

    private List<JsonObject> filterByType(List<JsonObject> devices, int type) {
        long now = System.currentTimeMillis();
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject d : devices) {
            if (type == 0 || statusType(d, now) == type) {
                list.add(d);
            }
        }
        return list;
    }

    JsonObject deviceDto(JsonObject d) {
        long now = System.currentTimeMillis();
        JsonObject o = obj("imei", str(d, "imei"), "lat", d.get("lat"), "lon", d.get("lon"), "altitude", 0,
                "heading", d.get("heading"), "speed", d.get("speed"), "plateNumber", str(d, "plateNumber"),
                "vin", str(d, "vin"), "locationType", d.get("locationType"), "lastPower", d.get("lastPower"),
                "miniWireLess", d.get("miniWireLess"), "ownerName", str(d, "ownerName"),
                "gpsTimeStamp", d.get("gpsTime"), "heartbeatTimeStamp", d.get("heartbeatTime"),
                "tripTimeStamp", d.get("tripTime"), "serverTimeStamp", now);
        JsonObject alarm = latestAlarm(str(d, "imei"));
        if (alarm != null) {
            o.add("triggerTimeStamp", alarm.get("time"));
            o.addProperty("alarmTypeName", alarmTypeName(alarm.get("alarmTypeId").getAsInt()));
        }
        return o;
    }

    private JsonArray deviceDtos(List<JsonObject> devices) {
        JsonArray array = new JsonArray();
        for (JsonObject d : devices) {
            array.add(deviceDto(d));
        }
        return array;
    }

    static JsonObject page(List<? extends JsonElement> items, int pageSize, int pageNumber) {
        int total = items.size();
        int totalPage = pageSize <= 0 ? 1 : (total + pageSize - 1) / pageSize;
        int from = Math.min(total, Math.max(0, (pageNumber - 1) * pageSize));
        int to = Math.min(total, from + pageSize);
        JsonArray array = new JsonArray();
        for (JsonElement e : items.subList(from, to)) {
            array.add(e);
        }
        return obj("currentIndex", pageNumber, "nextIndex", Math.min(pageNumber + 1, Math.max(1, totalPage)),
                "preIndex", Math.max(1, pageNumber - 1), "pageSize", pageSize, "totalNumber", total,
                "totalPage", totalPage, "hasNext", pageNumber < totalPage, "items", array, "extra", new JsonObject());
    }

    private String alarmTypeName(int typeId) {
        for (JsonElement e : data.getAsJsonArray("alarmTypes")) {
            if (e.getAsJsonObject().get("alarmTypeId").getAsInt() == typeId) {
                return str(e.getAsJsonObject(), "alarmTypeName");
            }
        }
        return "未知报警";
    }

    private JsonObject latestAlarm(String imei) {
        JsonObject latest = null;
        for (JsonElement e : alarms()) {
            JsonObject a = e.getAsJsonObject();
            if (str(a, "imei").equals(imei) && (latest == null || a.get("time").getAsLong() > latest.get("time").getAsLong())) {
                latest = a;
            }
        }
        return latest;
    }

    private List<JsonObject> visibleAlarms(JsonObject user) {
        List<JsonObject> devices = visibleDevices(user);
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : alarms()) {
            JsonObject a = e.getAsJsonObject();
            if (devices.contains(device(str(a, "imei")))) {
                list.add(a);
            }
        }
        list.sort(Comparator.comparingLong((JsonObject a) -> a.get("time").getAsLong()).reversed());
        return list;
    }

    private JsonObject alarmDto(JsonObject a) {
        JsonObject d = device(str(a, "imei"));
        JsonObject o = obj("alarmId", a.get("alarmId"), "alarmStatus", 1, "alarmTypeId", a.get("alarmTypeId"),
                "alarmTypeName", alarmTypeName(a.get("alarmTypeId").getAsInt()), "imei", str(a, "imei"),
                "plateNumber", str(d, "plateNumber"), "vin", str(d, "vin"), "readStatus", a.get("readStatus"),
                "alarmLat", a.get("lat"), "alarmLon", a.get("lon"), "alarmAddress", address(a.get("lat").getAsDouble(), a.get("lon").getAsDouble()),
                "locationType", d.get("locationType"), "wire", d.get("lastPower").getAsInt() < 0 ? 1 : 0,
                "gpsTimeStamp", a.get("time"), "triggerTimeStamp", a.get("time"), "serverTimeStamp", System.currentTimeMillis());
        if (a.has("fence")) {
            JsonObject f = a.getAsJsonObject("fence");
            o.add("circleObj", obj("center", obj("x", f.get("lon"), "y", f.get("lat")), "radius", f.get("radius")));
        }
        return o;
    }

    private JsonObject alarm(long id) {
        for (JsonElement e : alarms()) {
            if (e.getAsJsonObject().get("alarmId").getAsLong() == id) {
                return e.getAsJsonObject();
            }
        }
        throw new Failure(FAILURE, "报警不存在");
    }

    private static List<Long> ids(String csv) {
        List<Long> list = new ArrayList<>();
        if (csv != null) {
            for (String s : csv.split(",")) {
                if (!s.trim().isEmpty()) {
                    list.add(Long.parseLong(s.trim()));
                }
            }
        }
        return list;
    }

    /** The nearest named place, by planar distance. */
    private JsonObject nearestPlace(double lat, double lon) {
        JsonObject best = null;
        double bestDistance = Double.MAX_VALUE;
        for (JsonElement e : data.getAsJsonArray("places")) {
            JsonObject p = e.getAsJsonObject();
            double dLat = p.get("lat").getAsDouble() - lat;
            double dLon = (p.get("lon").getAsDouble() - lon) * Math.cos(Math.toRadians(lat));
            double distance = dLat * dLat + dLon * dLon;
            if (distance < bestDistance) {
                bestDistance = distance;
                best = p;
            }
        }
        return best;
    }

    private String address(double lat, double lon) {
        // Addresses here come from the data file's places list, not from a geocoding service. The
        // nearest entry's province, city, district and street are joined and "附近" is appended, so
        // a point far from every place still gets the nearest one's text.
        JsonObject p = nearestPlace(lat, lon);
        return str(p, "province") + str(p, "city") + str(p, "district") + str(p, "street") + "附近";
    }

    private List<JsonObject> track(String imei, long start, long end) {
        List<JsonObject> list = new ArrayList<>();
        JsonElement points = data.getAsJsonObject("tracks").get(imei);
        if (points != null) {
            for (JsonElement e : points.getAsJsonArray()) {
                long t = e.getAsJsonObject().get("time").getAsLong();
                if (t >= start && t <= end) {
                    list.add(e.getAsJsonObject());
                }
            }
        }
        list.sort(Comparator.comparingLong(p -> p.get("time").getAsLong()));
        return list;
    }

    private JsonObject departmentTree(long id) {
        JsonObject d = department(id);
        JsonArray children = new JsonArray();
        for (JsonObject child : children(id)) {
            children.add(departmentTree(child.get("departmentId").getAsLong()));
        }
        return obj("departmentId", String.valueOf(id), "departmentName", str(d, "departmentName"), "departmentType", 1,
                "deviceNumber", deviceCount(id), "status", 1, "childDepartments", children);
    }

    private JsonObject transferTree(long id) {
        JsonObject d = department(id);
        JsonArray children = new JsonArray();
        for (JsonObject child : children(id)) {
            children.add(transferTree(child.get("departmentId").getAsLong()));
        }
        return obj("departmentId", String.valueOf(id), "departmentName", str(d, "departmentName"),
                "deviceNumber", deviceCount(id), "childs", children);
    }

    /** Cars are the devices grouped by VIN, in the given departments (and below). */
    private List<JsonObject> cars(JsonObject user, List<Long> departmentIds, String keyword) {
        Map<String, JsonObject> byVin = new LinkedHashMap<>();
        for (JsonObject d : visibleDevices(user)) {
            boolean inDepartments = departmentIds.isEmpty();
            for (long id : departmentIds) {
                inDepartments |= d.get("departmentId").getAsLong() == id;
            }
            String vin = str(d, "vin");
            boolean matches = keyword == null || keyword.isEmpty() || vin.contains(keyword) || str(d, "plateNumber").contains(keyword);
            if (!inDepartments || !matches) {
                continue;
            }
            JsonObject car = byVin.get(vin);
            if (car == null) {
                car = obj("carId", d.get("carId"), "plateNumber", str(d, "plateNumber").isEmpty() ? null : str(d, "plateNumber"),
                        "vin", vin, "deviceNumber", 0);
                byVin.put(vin, car);
            }
            car.addProperty("deviceNumber", car.get("deviceNumber").getAsInt() + 1);
        }
        return new ArrayList<>(byVin.values());
    }

    private JsonObject commandDto(JsonObject c) {
        long created = c.get("time").getAsLong();
        int statusCode = c.get("statusCode").getAsInt();
        // a sent command is delivered after a while
        if (statusCode == 4 && System.currentTimeMillis() - created >= COMMAND_DELIVERY_SECONDS * 1000) {
            statusCode = 2;
            c.addProperty("statusCode", 2);
        }
        int type = c.get("type").getAsInt();
        String params = str(c, "params");
        String typeDesc = type == 202 ? "定时回传 " + params + " 分钟" : type == 203 ? "按距离回传" : type == 206 ? "追踪模式" : "查询位置";
        return obj("id", c.get("id"), "imei", str(c, "imei"), "type", type, "typeDesc", typeDesc,
                "mode", type == 202 ? 1 : 2, "modeName", type == 202 ? "定时模式" : "其他模式",
                "status", statusCode == 2 ? "发送成功" : statusCode == 4 ? "发送中" : "发送失败", "statusCode", statusCode,
                "displayName", str(c, "operator"), "createTime", format(created), "updateTime", format(created),
                "createTimeStamp", created, "updateTimeStamp", created);
    }

    private JsonObject fenceDto(JsonObject f) {
        if (f == null) {
            return obj("circleFence", null);
        }
        return obj("circleFence", obj("id", f.has("id") ? f.get("id") : new JsonPrimitive(0), "name", str(f, "name"),
                "imei", str(f, "imei"), "phone", str(f, "phone"), "createTime", format(System.currentTimeMillis()),
                "type", 1, "alarmType", f.get("alarmType"), "fenceAddress", address(f.get("lat").getAsDouble(), f.get("lon").getAsDouble()),
                "circleObj", obj("center", obj("x", f.get("lon"), "y", f.get("lat")), "radius", f.get("radius"))));
    }

    private JsonObject login(JsonObject account) {
        String token = UUID.randomUUID().toString();
        sessions.put(token, account);
        return obj("token", token, "user", userDto(account));
    }

    private JsonObject userDto(JsonObject account) {
        long departmentId = account.get("departmentId").getAsLong();
        return obj("userId", str(account, "userId"), "displayName", str(account, "displayName"), "userPhone", str(account, "account"),
                "departmentId", departmentId, "departmentName", str(department(departmentId), "departmentName"));
    }

    private JsonObject registered(String phone) {
        JsonObject account = phone == null ? null : account(phone);
        if (account == null) {
            throw new Failure(FAILURE, "该手机号未注册");
        }
        return account;
    }

    private void checkSmsCode(String phone, String code) {
        if (code == null || !code.equals(smsCodes.get(phone))) {
            throw new Failure(FAILURE, "验证码错误");
        }
    }

    private static JsonArray array(List<? extends JsonElement> items) {
        JsonArray array = new JsonArray();
        for (JsonElement e : items) {
            array.add(e);
        }
        return array;
    }

    // ---------------------------------------------------------------- endpoints

    private void routes() {
        routes.put("login.json", r -> {
            JsonObject account = account(r.get("userAccount"));
            if (account == null || !str(account, "password").equals(r.get("password"))) {
                throw new Failure(FAILURE, "账号或密码错误");
            }
            return login(account);
        });
        routes.put("getCode.json", r -> {
            registered(r.get("userName"));
            // Nothing is sent to the phone here. The six-digit code (nextInt gives 0 to 999999, so
            // 42 becomes "000042") is only kept in smsCodes. A later getCode for the same phone
            // replaces it, codeLogin and updateUserPassword remove it once used, and checkCode
            // leaves it in place.
            String code = String.format(Locale.US, "%06d", random.nextInt(1000000));
            smsCodes.put(r.get("userName"), code);
            return new JsonPrimitive("验证码已发送");
        });
        routes.put("codeLogin.json", r -> {
            JsonObject account = registered(r.get("userName"));
            checkSmsCode(r.get("userName"), r.get("code"));
            smsCodes.remove(r.get("userName"));
            return login(account);
        });
        routes.put("checkCode.json", r -> {
            registered(r.get("userName"));
            checkSmsCode(r.get("userName"), r.get("code"));
            return new JsonPrimitive(true);
        });
        routes.put("updateUserPassword.json", r -> {
            JsonObject account = registered(r.get("userName"));
            checkSmsCode(r.get("userName"), r.get("code"));
            smsCodes.remove(r.get("userName"));
            account.addProperty("password", r.get("newPassword"));
            return new JsonPrimitive("密码已重置");
        });
        routes.put("api/updateUserPasswordByOldPassword.json", r -> {
            if (!str(r.user, "password").equals(r.get("oldPassword"))) {
                throw new Failure(FAILURE, "原密码错误");
            }
            r.user.addProperty("password", r.get("newPassword"));
            return new JsonPrimitive(true);
        });
        routes.put("api/getUserInfo.json", r -> userDto(r.user));
        routes.put("api/loginOut.json", r -> {
            sessions.values().removeIf(user -> user == r.user);
            return new JsonPrimitive(true);
        });
        routes.put("api/alarm/queryCountInfo.json", r -> {
            List<Long> typeIds = ids(r.get("alarmTypeIds"));
            List<JsonObject> alarms = visibleAlarms(r.user);
            JsonArray counts = new JsonArray();
            for (JsonElement e : data.getAsJsonArray("alarmTypes")) {
                int typeId = e.getAsJsonObject().get("alarmTypeId").getAsInt();
                if (!typeIds.isEmpty() && !typeIds.contains((long) typeId)) {
                    continue;
                }
                int total = 0, unread = 0;
                long latest = 0;
                for (JsonObject a : alarms) {
                    if (a.get("alarmTypeId").getAsInt() == typeId) {
                        total++;
                        unread += a.get("readStatus").getAsInt() == 1 ? 1 : 0;
                        latest = Math.max(latest, a.get("time").getAsLong());
                    }
                }
                counts.add(obj("alarmTypeId", typeId, "alarmTypeName", alarmTypeName(typeId), "alarmMsgTotal", total,
                        "alarmMsgUnreadTotal", unread, "lastestTriggerTime", latest));
            }
            return counts;
        });
        routes.put("api/alarm/getAppMultiByDepartmentId.json", r -> {
            List<Long> typeIds = ids(r.get("types"));
            List<JsonObject> items = new ArrayList<>();
            for (JsonObject a : visibleAlarms(r.user)) {
                if (typeIds.isEmpty() || typeIds.contains(a.get("alarmTypeId").getAsLong())) {
                    items.add(alarmDto(a));
                }
            }
            return page(items, r.getInt("pageSize", 20), r.getInt("pageNumber", 1));
        });
        routes.put("api/alarm/queryAlarmHistory.json", r -> {
            String keyword = r.get("keyWord");
            List<Long> typeIds = ids(r.get("alarmTypeIds"));
            List<JsonObject> items = new ArrayList<>();
            for (JsonObject a : visibleAlarms(r.user)) {
                JsonObject d = device(str(a, "imei"));
                boolean matches = keyword == null || keyword.equals(str(d, "vin")) || keyword.equals(str(d, "imei"));
                if (matches && (typeIds.isEmpty() || typeIds.contains(a.get("alarmTypeId").getAsLong()))) {
                    items.add(alarmDto(a));
                }
            }
            int num = r.getInt("num", 0);
            return array(num > 0 && items.size() > num ? items.subList(0, num) : items);
        });
        routes.put("api/alarm/queryById.json", r -> {
            // viewing an alarm marks it read
            JsonObject a = alarm(Long.parseLong(r.get("id")));
            visibleDevice(r.user, str(a, "imei"));
            a.addProperty("readStatus", 2);
            return alarmDto(a);
        });
        routes.put("api/alarm/delete.json", r -> {
            JsonObject a = alarm(Long.parseLong(r.get("alarmIds")));
            visibleDevice(r.user, str(a, "imei"));
            alarms().remove(a);
            return new JsonPrimitive(true);
        });
        routes.put("api/alarm/getTypeList.json", r -> {
            JsonArray types = new JsonArray();
            for (JsonElement e : data.getAsJsonArray("alarmTypes")) {
                types.add(obj("alarmTypeId", e.getAsJsonObject().get("alarmTypeId"), "alarmTypeName", str(e.getAsJsonObject(), "alarmTypeName"), "status", "1"));
            }
            return types;
        });
        routes.put("api/queryDevicesByImei.json", r -> {
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject d : visibleDevices(r.user)) {
                if (str(d, "imei").equals(r.get("imei"))) {
                    list.add(d);
                }
            }
            return deviceDtos(list);
        });
        routes.put("api/queryDevicesByVin.json", r -> {
            // the map sends an IMEI here: it stands for that device's car
            JsonObject byImei = device(r.get("vin"));
            String vin = byImei != null ? str(byImei, "vin") : r.get("vin");
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject d : visibleDevices(r.user)) {
                if (str(d, "vin").equals(vin)) {
                    list.add(d);
                }
            }
            return deviceDtos(list);
        });
        routes.put("api/queryPageDevicesByDepartment.json", r -> {
            long departmentId = Long.parseLong(r.get("departmentId"));
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject d : visibleDevices(r.user)) {
                if (inSubtree(d.get("departmentId").getAsLong(), departmentId)) {
                    list.add(d);
                }
            }
            List<JsonObject> dtos = new ArrayList<>();
            for (JsonObject d : filterByType(list, r.getInt("type", 0))) {
                dtos.add(deviceDto(d));
            }
            return obj("page", page(dtos, r.getInt("pageSize", 30), r.getInt("pageNumber", 1)));
        });
        routes.put("api/queryPageWatchList.json", r -> {
            List<JsonObject> dtos = new ArrayList<>();
            for (JsonObject d : filterByType(watched(r.user), r.getInt("type", 0))) {
                dtos.add(deviceDto(d));
            }
            return obj("page", page(dtos, r.getInt("pageSize", 30), r.getInt("pageNumber", 1)));
        });
        routes.put("api/queryWatchList.json", r -> deviceDtos(filterByType(watched(r.user), r.getInt("type", 0))));
        routes.put("api/watchDeviceByImei.json", r -> {
            visibleDevice(r.user, r.get("imei"));
            JsonArray watch = r.user.getAsJsonArray("watch");
            if (!watch.contains(new JsonPrimitive(r.get("imei")))) {
                watch.add(r.get("imei"));
            }
            return new JsonPrimitive(true);
        });
        routes.put("api/unwatchDeviceByImei.json", r -> {
            r.user.getAsJsonArray("watch").remove(new JsonPrimitive(r.get("imei")));
            return new JsonPrimitive(true);
        });
        routes.put("api/getWatchDeviceStatus.json", r -> obj("watch", r.user.getAsJsonArray("watch").contains(new JsonPrimitive(r.get("imei")))));
        routes.put("api/addDeviceRemark.json", r -> {
            visibleDevice(r.user, r.get("imei")).addProperty("remark", r.get("remark"));
            return new JsonPrimitive(true);
        });
        routes.put("api/searchDevice.json", r -> {
            String keyword = r.get("keyWord") == null ? "" : r.get("keyWord").trim().toUpperCase(Locale.ROOT);
            String departmentId = r.get("departmentId");
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject d : visibleDevices(r.user)) {
                boolean matches = !keyword.isEmpty() && (str(d, "plateNumber").toUpperCase(Locale.ROOT).contains(keyword)
                        || str(d, "imei").contains(keyword) || str(d, "vin").toUpperCase(Locale.ROOT).contains(keyword));
                if (matches && (departmentId == null || inSubtree(d.get("departmentId").getAsLong(), Long.parseLong(departmentId)))) {
                    list.add(d);
                }
            }
            return deviceDtos(list);
        });
        routes.put("api/queryDepartments.json", r -> {
            long root = r.user.get("departmentId").getAsLong();
            long id = r.get("departmentId") == null ? root : Long.parseLong(r.get("departmentId"));
            if (!inSubtree(id, root)) {
                throw new Failure(FAILURE, "部门不存在");
            }
            return departmentTree(id);
        });
        routes.put("api/queryDepartmentsForTransfer.json", r -> transferTree(r.user.get("departmentId").getAsLong()));
        routes.put("api/queryAppDepartmentsLikeName.json", r -> {
            JsonArray result = new JsonArray();
            long root = r.user.get("departmentId").getAsLong();
            for (JsonElement e : data.getAsJsonArray("departments")) {
                JsonObject d = e.getAsJsonObject();
                long id = d.get("departmentId").getAsLong();
                long parent = d.get("parentId").getAsLong();
                if (inSubtree(id, root) && str(d, "departmentName").contains(r.get("departmentName") == null ? "" : r.get("departmentName"))) {
                    result.add(obj("departmentId", id, "departmentName", str(d, "departmentName"), "departmentParent", parent,
                            "parentDepartmentName", parent == 0 ? "" : str(department(parent), "departmentName")));
                }
            }
            return result;
        });
        routes.put("api/getCarBydepartmentIds.json", r -> page(cars(r.user, ids(r.get("departmentIds")), null),
                r.getInt("pageSize", 20), r.getInt("pageIndex", 1)));
        routes.put("api/queryCarForTransfer.json", r -> array(cars(r.user, ids(r.get("departmentIds")), r.get("keyWord"))));
        routes.put("api/transferCars.json", r -> {
            long target = Long.parseLong(r.get("targetDepId"));
            if (!inSubtree(target, r.user.get("departmentId").getAsLong())) {
                throw new Failure(FAILURE, "目标部门不存在");
            }
            List<String> vins = new ArrayList<>();
            for (String vin : (r.get("vins") == null ? "" : r.get("vins")).split(",")) {
                if (!vin.trim().isEmpty()) {
                    vins.add(vin.trim());
                }
            }
            // whole departments (with the departments below them) and single cars
            List<Long> departments = ids(r.get("depIds"));
            int moved = 0;
            for (JsonObject d : visibleDevices(r.user)) {
                boolean inDepartment = false;
                for (long id : departments) {
                    inDepartment |= inSubtree(d.get("departmentId").getAsLong(), id);
                }
                if (inDepartment || vins.contains(str(d, "vin"))) {
                    d.addProperty("departmentId", target);
                    moved++;
                }
            }
            return obj("successNum", moved, "targerDepId", target);
        });
        routes.put("api/queryDeviceLocation.json", r -> deviceDto(visibleDevice(r.user, r.get("imei"))));
        routes.put("api/queryDeviceListByRange.json", r -> {
            double north = r.getDouble("northEastLat"), east = r.getDouble("northEastLon");
            double south = r.getDouble("southWestLat"), west = r.getDouble("southWestLon");
            boolean locatedOnly = r.getInt("filterLimit", 0) == 1;
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject d : visibleDevices(r.user)) {
                double lat = d.get("lat").getAsDouble(), lon = d.get("lon").getAsDouble();
                boolean located = d.get("gpsTime").getAsLong() != 0;
                if (lat <= north && lat >= south && lon <= east && lon >= west && (located || !locatedOnly)) {
                    list.add(d);
                }
            }
            return deviceDtos(list);
        });
        routes.put("api/getDeiveDetail.json", r -> {
            JsonObject d = visibleDevice(r.user, r.get("imei"));
            String created = str(d, "createTime");
            return obj("imei", str(d, "imei"), "id", d.get("carId"), "carId", d.get("carId"), "createTime", created,
                    "deviceModel", str(d, "model").endsWith("W1") ? 1 : 2, "remark", str(d, "remark"),
                    "isActive", d.get("gpsTime").getAsLong() == 0 && d.get("heartbeatTime").getAsLong() == 0 ? 0 : 1,
                    "simNumber", str(d, "simNumber"), "departmentName", str(department(d.get("departmentId").getAsLong()), "departmentName"),
                    "model", obj("id", 1, "model", str(d, "model"), "type", str(d, "model").endsWith("W1") ? 1 : 2,
                            "protocol", "JT808", "prefix", "86", "length", 15, "detail", str(d, "model"), "createTime", created, "updateTime", created),
                    "car", obj("carId", d.get("carId"), "carType", str(d, "carType"), "color", str(d, "color"), "createTime", created,
                            "ownerName", str(d, "ownerName"), "ownerPhone", str(d, "ownerPhone"), "plateNumber", str(d, "plateNumber"),
                            "status", 1, "updateTime", created, "vin", str(d, "vin")));
        });
        routes.put("api/getShareToken.json", r -> {
            visibleDevice(r.user, r.get("imei"));
            // The share token is random hex followed by "." and the hour span plus "h" (for
            // example "….2h" when hourSpan is 2). It is neither stored nor read back by any route
            // here.
            return obj("shareToken", UUID.randomUUID().toString().replace("-", "") + "." + r.getInt("hourSpan", 1) + "h");
        });
        routes.put("api/queryDeviceRoute.json", r -> {
            visibleDevice(r.user, r.get("imei"));
            JsonArray result = new JsonArray();
            for (JsonObject p : track(r.get("imei"), time(r.get("startTime")), time(r.get("endTime")))) {
                result.add(obj("heading", p.get("heading"), "speed", p.get("speed"), "gpsTimeStamp", p.get("time"), "lat", p.get("lat"), "lon", p.get("lon")));
            }
            return result;
        });
        routes.put("api/queryDeviceRouteSlice.json", r -> {
            visibleDevice(r.user, r.get("imei"));
            JsonArray result = new JsonArray();
            for (JsonObject p : track(r.get("imei"), time(r.get("startTime")), time(r.get("endTime")))) {
                result.add(obj("h", p.get("heading"), "s", p.get("speed"), "gt", p.get("time"), "lat", p.get("lat"), "lon", p.get("lon")));
            }
            return result;
        });
        routes.put("api/queryDeviceRouteTime.json", r -> {
            visibleDevice(r.user, r.get("imei"));
            List<JsonObject> points = track(r.get("imei"), 0, Long.MAX_VALUE);
            long last = points.isEmpty() ? 0 : points.get(points.size() - 1).get("time").getAsLong();
            // the day of the latest point: its date and the stamp of its midnight
            String day = last == 0 ? null : format(last).substring(0, 10);
            return obj("gpsStamp", last == 0 ? 0 : time(day + " 00:00:00"), "gpsDate", day);
        });
        routes.put("api/queryAccurateCarBack.json", r -> {
            JsonObject d = visibleDevice(r.user, r.get("imei"));
            List<JsonObject> points = track(r.get("imei"), 0, Long.MAX_VALUE);
            int num = r.getInt("num", 10);
            JsonArray result = new JsonArray();
            for (int i = points.size() - 1; i >= 0 && result.size() < num; i--) {
                JsonObject p = points.get(i);
                result.add(obj("h", p.get("heading"), "s", p.get("speed"), "gt", p.get("time"), "lat", p.get("lat"), "lon", p.get("lon"), "lt", d.get("locationType")));
            }
            return result;
        });
        routes.put("api/stopPoint/queryList.json", r -> {
            visibleDevice(r.user, r.get("imei"));
            // stops (speed 0) of the range, grouped by place (about 100 m)
            Map<String, List<JsonObject>> groups = new LinkedHashMap<>();
            for (JsonObject p : track(r.get("imei"), time(r.get("startTime")), time(r.get("endTime")))) {
                if (p.get("speed").getAsDouble() == 0) {
                    String key = Math.round(p.get("lat").getAsDouble() * 1000) + "," + Math.round(p.get("lon").getAsDouble() * 1000);
                    groups.computeIfAbsent(key, k -> new ArrayList<>()).add(p);
                }
            }
            JsonArray result = new JsonArray();
            for (List<JsonObject> stops : groups.values()) {
                JsonObject last = stops.get(stops.size() - 1);
                result.add(obj("lat", last.get("lat"), "lon", last.get("lon"), "stopNum", stops.size(), "range", 100,
                        "regularStopTime", format(last.get("time").getAsLong()).substring(11, 16),
                        "regularStopDate", format(last.get("time").getAsLong()).substring(0, 10)));
            }
            return result;
        });
        routes.put("api/queryGpsLocationDetail.json", r -> {
            double lat = r.getDouble("lat"), lon = r.getDouble("lon");
            JsonObject p = nearestPlace(lat, lon);
            return obj("location", lat + "," + lon, "formattedAddress", address(lat, lon), "provinceName", str(p, "province"),
                    "cityName", str(p, "city"), "district", str(p, "district"), "streetName", str(p, "street"));
        });
        routes.put("api/findCar/opinion.json", r -> {
            JsonObject d = visibleDevice(r.user, r.get("imei"));
            JsonArray items = new JsonArray();
            boolean wired = d.get("lastPower").getAsInt() < 0;
            String[] locateNames = {"未知", "GPS定位", "WiFi定位", "基站定位", "基站定位"};
            int locationType = d.get("locationType").getAsInt();
            if (d.get("gpsTime").getAsLong() != 0) {
                items.add(obj("lat", d.get("lat"), "lon", d.get("lon"), "address", address(d.get("lat").getAsDouble(), d.get("lon").getAsDouble()),
                        "deviceType", wired ? 1 : 2, "deviceTypeName", wired ? "有线" : "无线",
                        "locationType", locationType, "locationTypeName", locateNames[Math.min(4, Math.max(0, locationType))],
                        "order", 1, "pointType", 1, "pointTypeName", "最后定位点"));
                List<JsonObject> points = track(str(d, "imei"), 0, Long.MAX_VALUE);
                for (int i = points.size() - 1; i >= 0; i--) {
                    JsonObject p = points.get(i);
                    if (p.get("speed").getAsDouble() == 0) {
                        items.add(obj("lat", p.get("lat"), "lon", p.get("lon"), "address", address(p.get("lat").getAsDouble(), p.get("lon").getAsDouble()),
                                "deviceType", wired ? 1 : 2, "deviceTypeName", wired ? "有线" : "无线",
                                "locationType", 1, "locationTypeName", locateNames[1], "order", 2, "pointType", 2, "pointTypeName", "最近停留点"));
                        break;
                    }
                }
            }
            return obj("vin", str(d, "vin"), "items", items);
        });
        routes.put("api/cmdInfo/queryLatest.json", r -> {
            JsonObject d = visibleDevice(r.user, r.get("imei"));
            List<JsonObject> list = new ArrayList<>();
            for (JsonElement e : commands()) {
                if (str(e.getAsJsonObject(), "imei").equals(r.get("imei"))) {
                    list.add(commandDto(e.getAsJsonObject()));
                }
            }
            list.sort(Comparator.comparingLong((JsonObject c) -> c.get("createTimeStamp").getAsLong()).reversed());
            return obj("device", deviceDto(d), "cmdInfos", array(list));
        });
        routes.put("api/cmdInfo/checkType.json", r -> {
            JsonObject d = visibleDevice(r.user, r.get("imei"));
            JsonElement types = data.getAsJsonObject("commandTypes").get(str(d, "model"));
            return obj("cmdTypes", types == null ? new JsonArray() : types);
        });
        routes.put("api/cmdInfo/addCmdInfo.json", r -> {
            JsonObject d = visibleDevice(r.user, r.get("imei"));
            int type = r.getInt("type", 0);
            JsonElement types = data.getAsJsonObject("commandTypes").get(str(d, "model"));
            if (types == null || !types.getAsJsonArray().contains(new JsonPrimitive(type))) {
                throw new Failure(FAILURE, "设备不支持该指令");
            }
            if (type == 202) {
                int minutes = r.getInt("params", 0);
                if (minutes < 1 || minutes > 999) {
                    throw new Failure(FAILURE, "时间间隔须为 1-999 分钟");
                }
            }
            commands().add(obj("id", ++nextId, "imei", r.get("imei"), "type", type, "params", r.get("params"),
                    "time", System.currentTimeMillis(), "statusCode", 4, "operator", str(r.user, "displayName")));
            return new JsonPrimitive(true);
        });
        routes.put("api/cmdInfo/getDetail.json", r -> {
            for (JsonElement e : commands()) {
                if (e.getAsJsonObject().get("id").getAsLong() == Long.parseLong(r.get("cmdInfoId"))) {
                    visibleDevice(r.user, str(e.getAsJsonObject(), "imei"));
                    return commandDto(e.getAsJsonObject());
                }
            }
            throw new Failure(FAILURE, "指令不存在");
        });
        routes.put("api/queryFenceByImei.json", r -> {
            visibleDevice(r.user, r.get("imei"));
            return fenceDto(fence(r.get("imei")));
        });
        routes.put("api/delFence.json", r -> {
            visibleDevice(r.user, r.get("imei"));
            data.getAsJsonArray("fences").remove(fence(r.get("imei")));
            return new JsonPrimitive(true);
        });
        Function<Request, JsonElement> saveFence = r -> {
            JsonObject d = visibleDevice(r.user, r.get("imei"));
            // polygon: "lng,lat;radius"
            String[] parts = r.get("polygon").split(";");
            String[] center = parts[0].split(",");
            JsonObject f = fence(r.get("imei"));
            if (f == null) {
                f = obj("imei", r.get("imei"), "id", ++nextId, "name", str(d, "plateNumber") + "围栏");
                data.getAsJsonArray("fences").add(f);
            }
            f.addProperty("lon", Double.parseDouble(center[0]));
            f.addProperty("lat", Double.parseDouble(center[1]));
            f.addProperty("radius", Double.parseDouble(parts[1]));
            f.addProperty("phone", r.get("phone"));
            f.addProperty("alarmType", r.getInt("alarmType", 3));
            return fenceDto(f);
        };
        routes.put("api/addCircleFence.json", saveFence);
        routes.put("api/updateCircleFence.json", saveFence);
        routes.put("api/submitLocationFeedback.json", r -> {
            visibleDevice(r.user, r.get("fbImei"));
            // The whole form, whatever its keys, is kept as one JSON object in the public
            // locationFeedbacks list, in memory only; reset() clears it.
            locationFeedbacks.add(new Gson().toJsonTree(r.form).getAsJsonObject());
            return new JsonPrimitive(true);
        });
        routes.put("api/submitFeedback.json", r -> {
            if (r.get("content") == null || r.get("content").trim().isEmpty()) {
                throw new Failure(FAILURE, "请填写反馈内容");
            }
            // Feedback is only appended to the public feedbacks list in memory, for a caller of
            // this class to read; reset() drops it.
            feedbacks.add(obj("userId", str(r.user, "userId"), "content", r.get("content"), "contactInfo", r.get("contactInfo")));
            return new JsonPrimitive(true);
        });
    }

    private List<JsonObject> watched(JsonObject user) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement imei : user.getAsJsonArray("watch")) {
            JsonObject d = device(imei.getAsString());
            if (d != null && visibleDevices(user).contains(d)) {
                list.add(d);
            }
        }
        return list;
    }

    /** Runs the server until the process is ended; prints its base URL. */
    public static void main(String[] args) throws Exception {
        FleetServer server = new FleetServer();
        System.out.println(server.start());
        Thread.currentThread().join();
    }
}
