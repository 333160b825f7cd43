/*
 * Stands in for the base SDK's HTTP servers (APK update check, plugin check, device-info, app-active
 * and user-event uploads, file downloads), which can't be had here. Loopback only, on the port of the
 * setting base_server_port (res/values/base.xml). It speaks the SDK's protocol with the project's own
 * CryptUtil and ZipUtil: a request with "Encryption: TRUE" is decrypted and one with
 * "Accept-Encoding: deflate" inflated, and the reply is deflated and encrypted the same way and
 * carries "Service: EXAMPLE_SERVER" and Content-Length. It keeps what it received and prints each
 * request as "BASE-HTTP <- path body". Files under /files/: the latest APK (findys.apk, a tiny zip
 * made at run time, version base_server_apk_ver, its MD5 and size in the update reply) and a tiny
 * placeholder PNG, one solid colour, for any *.png name.
 */
package com.ixtanix.base.server;

import android.content.Context;

import com.ixtanix.base.utils.ByteArrayUtil;
import com.ixtanix.base.utils.CryptUtil;
import com.ixtanix.base.utils.ZipUtil;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.security.MessageDigest;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executors;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import javax.imageio.ImageIO;

import org.json.JSONArray;
import org.json.JSONObject;

public final class BaseHttpServer {
    /** Every request received, "path body" (body decrypted and inflated). */
    public static final List<String> RECEIVED = new CopyOnWriteArrayList<>();
    private static HttpServer server;
    private static int port;
    private static int apkVer;
    private static byte[] apk;
    private static byte[] png;

    /** Starts the server once per JVM; later calls do nothing. */
    public static synchronized void startOnce(Context context) {
        if (server != null) {
            return;
        }
        try {
            start(context);
        } catch (IOException e) {
            throw new java.io.UncheckedIOException(e);
        }
    }

    private static void start(Context context) throws IOException {
        port = context.getResources().getInteger(context.getResources().getIdentifier("base_server_port", "integer", context.getPackageName()));
        publishApk(context.getResources().getInteger(context.getResources().getIdentifier("base_server_apk_ver", "integer", context.getPackageName())));
        BufferedImage image = new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB);
        for (int i = 0; i < 64; i++) {
            image.setRGB(i % 8, i / 8, 0xE0A040); // one solid colour that shows on the pages' dark backgrounds
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        png = out.toByteArray();
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 16);
        server.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "base-http");
            t.setDaemon(true);
            return t;
        }));
        server.createContext("/", BaseHttpServer::handle);
        server.start();
    }

    public static String url(String path) {
        return "http://127.0.0.1:" + port + path;
    }

    /** Makes version ver the latest APK: a new small zip whose bytes (so MD5) differ per version. */
    public static synchronized void publishApk(int ver) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(out)) {
            zip.putNextEntry(new ZipEntry("assets/version.txt"));
            zip.write(("versionCode=" + ver + "\n").getBytes("UTF-8"));
        }
        apk = out.toByteArray();
        apkVer = ver;
    }

    public static synchronized byte[] apk() {
        return apk;
    }

    private static void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        try {
            if (path.startsWith("/files/")) {
                RECEIVED.add(path);
                System.out.println("BASE-HTTP <- " + ex.getRequestMethod() + " " + path);
                byte[] file = path.equals("/files/findys.apk") ? apk() : path.endsWith(".png") ? png : null;
                send(ex, file == null ? 404 : 200, file, false, false, false);
                return;
            }
            boolean encrypted = "TRUE".equals(ex.getRequestHeaders().getFirst("Encryption"));
            boolean zipped = "deflate".equals(ex.getRequestHeaders().getFirst("Accept-Encoding"));
            byte[] body = ex.getRequestBody().readAllBytes();
            if (encrypted) {
                body = CryptUtil.httpDecrypt(body);
            }
            if (zipped) {
                body = ZipUtil.decompress(body);
            }
            String text = new String(body, "UTF-8");
            RECEIVED.add(path + " " + text);
            System.out.println("BASE-HTTP <- " + path + " " + text);
            String p = path.startsWith("/bak/") ? path.substring(4) : path;
            String reply;
            if (p.equals("/apk/update")) {
                new JSONObject(text).getInt("ver");
                reply = apkReply().toString();
            } else if (p.equals("/plugin/update")) {
                JSONObject q = new JSONObject(text);
                // No plugin is published here: the one asked for has no newer version.
                reply = new JSONObject().put("savePath", "").put("updateUrl", "").put("plgName", q.getString("plgName"))
                        .put("isNew", false).put("plgVer", q.getLong("plgVer")).toString();
            } else if (p.equals("/upload/device") || p.equals("/upload/active")) {
                new JSONObject(text);
                reply = "{\"result\":\"ok\"}";
            } else if (p.equals("/upload/event")) {
                new JSONArray(text);
                reply = "{\"result\":\"ok\"}";
            } else {
                send(ex, 404, null, false, false, false);
                return;
            }
            send(ex, 200, reply.getBytes("UTF-8"), encrypted, zipped, true);
        } catch (Exception e) {
            System.out.println("BASE-HTTP bad request " + path + ": " + e);
            send(ex, 400, null, false, false, false);
        }
    }

    private static synchronized JSONObject apkReply() throws Exception {
        return new JSONObject().put("note", "version " + apkVer).put("ver", apkVer).put("url", url("/files/findys.apk"))
                .put("restart", false).put("size", apk.length)
                .put("md5", ByteArrayUtil.bytesToHexString(MessageDigest.getInstance("MD5").digest(apk)));
    }

    private static void send(HttpExchange ex, int code, byte[] body, boolean encrypt, boolean zip, boolean service) throws IOException {
        if (body != null && zip) {
            body = ZipUtil.compress(body);
            ex.getResponseHeaders().set("Accept-Encoding", "deflate");
        }
        if (body != null && encrypt) {
            body = CryptUtil.httpEncrypt(body);
            ex.getResponseHeaders().set("Encryption", "TRUE");
        }
        if (service) {
            ex.getResponseHeaders().set("Service", "EXAMPLE_SERVER");
        }
        ex.sendResponseHeaders(code, body == null ? -1 : body.length);
        try (OutputStream out = ex.getResponseBody()) {
            if (body != null) {
                out.write(body);
            }
        }
    }
}
