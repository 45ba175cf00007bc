/*
 * Stand-in for the app's version server (part of the fleet server stand-in, under /app/):
 * GET app/piebridge/version answers the data file's "upgrade" entry (the release) with the download's URL, size and
 * MD5, and an update when the release is newer than the version that the app sends; GET app/download/<name>.apk serves a small APK (a zip built here), whole or from a
 * "Range: bytes=N-" offset. "fail" answers the check with success=false; "corrupt" serves bytes
 * that do not match the MD5 given.
 */
package fleet;

import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import app.upgrade2.ApkInstaller;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;
import java.util.List;
import java.util.Random;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Supplier;
import java.util.zip.CRC32;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

final class UpgradeServer {

    private final Supplier<JsonObject> upgrade;
    private final Supplier<String> baseUrl;
    /** Range requests seen (the resume offsets), for reading back. */
    final List<Long> ranges = new CopyOnWriteArrayList<>();

    UpgradeServer(Supplier<JsonObject> upgrade, Supplier<String> baseUrl) {
        this.upgrade = upgrade;
        this.baseUrl = baseUrl;
    }

    void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        JsonObject info = upgrade.get();
        String name = "iov-" + info.get("newVersionName").getAsString() + ".apk";
        byte[] apk = apk(info.get("newVersionName").getAsString());
        if (path.equals("/app/piebridge/version")) {
            JsonObject reply = new JsonObject();
            boolean fail = info.has("fail") && info.get("fail").getAsBoolean();
            reply.addProperty("success", !fail);
            reply.addProperty("code", fail ? 1 : 0);
            reply.addProperty("msg", fail ? "服务暂不可用" : "");
            if (!fail) {
                JsonObject data = new JsonObject();
                for (String key : new String[]{"upgradeStrategy", "newVersionCode", "newVersionName", "upgradeCopy"}) {
                    data.add(key, info.get(key));
                }
                // an update only for an app older than the release
                String query = exchange.getRequestURI().getQuery();
                String version = query == null ? "" : query.replaceAll("^(.*&)?version=([^&]*).*$|.*", "$2");
                data.addProperty("needUpgrade", ApkInstaller.compareVersion(info.get("newVersionName").getAsString(), version) > 0);
                data.addProperty("downloadUrl", baseUrl.get() + "app/download/" + name);
                data.addProperty("newMd5", md5(apk));
                data.addProperty("newSize", apk.length);
                data.addProperty("refreshUrl", "");
                reply.add("data", data);
            }
            send(exchange, 200, reply.toString().getBytes(StandardCharsets.UTF_8), "application/json; charset=utf-8");
        } else if (path.equals("/app/download/" + name)) {
            if (info.has("corrupt") && info.get("corrupt").getAsBoolean()) {
                apk = apk.clone();
                apk[apk.length - 1] ^= 1;
            }
            String range = exchange.getRequestHeaders().getFirst("Range");
            if (range != null && range.matches("bytes=\\d+-")) {
                int from = Integer.parseInt(range.substring(6, range.length() - 1));
                ranges.add((long) from);
                byte[] rest = Arrays.copyOfRange(apk, Math.min(from, apk.length), apk.length);
                exchange.getResponseHeaders().set("Content-Range", "bytes " + from + "-" + (apk.length - 1) + "/" + apk.length);
                send(exchange, 206, rest, "application/vnd.android.package-archive");
            } else {
                send(exchange, 200, apk, "application/vnd.android.package-archive");
            }
        } else {
            send(exchange, 404, new byte[0], "text/plain");
        }
    }

    private static void send(HttpExchange exchange, int status, byte[] body, String type) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    /** A small APK: a zip with a manifest naming the version, large enough to arrive in several reads. */
    static byte[] apk(String versionName) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
            ZipEntry manifest = new ZipEntry("AndroidManifest.xml");
            manifest.setTime(0);
            zip.putNextEntry(manifest);
            zip.write(("<manifest package=\"com.lanvitor.app.iov\" android:versionName=\"" + versionName + "\" />").getBytes(StandardCharsets.UTF_8));
            ZipEntry classes = new ZipEntry("classes.dex");
            classes.setTime(0);
            classes.setMethod(ZipEntry.STORED);
            byte[] dex = new byte[64 * 1024];
            new Random(versionName.hashCode()).nextBytes(dex);
            CRC32 crc = new CRC32();
            crc.update(dex);
            classes.setSize(dex.length);
            classes.setCrc(crc.getValue());
            zip.putNextEntry(classes);
            zip.write(dex);
        }
        return bytes.toByteArray();
    }

    static String md5(byte[] bytes) {
        try {
            return String.format("%032x", new BigInteger(1, MessageDigest.getInstance("MD5").digest(bytes)));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
