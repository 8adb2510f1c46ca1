// Stand-in for the app's backend, which cannot be had here: a small working server on 127.0.0.1
// (the JDK's com.sun.net.httpserver) implementing the API that the app calls, with real state:
// accounts, SMS codes (kept and logged, never sent), tokens, quotas, albums and photos kept as files
// and served back by URL, and retouching that computes tone-adjusted results from each uploaded
// picture, ready one by one. Own code, written from the app's calls. Used by the tests and the start.
package standin;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import javax.imageio.ImageIO;

public class BackendStandIn {
    /** The retouching templates: a name, a copywriting text, and a tone change per RGB channel. */
    static final String[] TEMPLATES = {"明亮", "暖阳", "清冷", "浓郁", "黑白", "柔和"};
    static final String[] COPYWRITING = {"阳光正好，微风不燥", "把温暖留在照片里", "清清爽爽的一天", "色彩是生活的态度", "简单也是一种美", "温柔地记录当下"};

    public static class Account {
        public String phone, passwordMd5, nickname = "", avatarUrl = "";
        public int pictureTotal = 3, pictureUsed, vipLevel;
        public long storageSpace = 20L << 20, storageUsed;
        final List<Album> albums = new ArrayList<>();
        final List<Photo> recent = new ArrayList<>();
        public final List<String> actions = new ArrayList<>();
    }

    static class Album {
        String id, name, createdAt;
        final List<Photo> photos = new ArrayList<>();
    }

    static class Photo {
        String id, name, url, createdAt;
        long size, readyAt;
    }

    static class Retouch {
        final List<Photo> results = new ArrayList<>();
    }

    public static class Order {
        public final String prepayId;
        public final int productId;
        public boolean paid;
        final Account account;

        Order(String prepayId, int productId, Account account) {
            this.prepayId = prepayId;
            this.productId = productId;
            this.account = account;
        }
    }

    private final Map<String, Account> accounts = new ConcurrentHashMap<>();
    private final Map<String, Account> tokens = new ConcurrentHashMap<>();
    private final Map<String, String> smsCodes = new ConcurrentHashMap<>();
    private final Map<String, Retouch> retouches = new ConcurrentHashMap<>();
    private final Map<String, Order> orders = new ConcurrentHashMap<>();
    private final Gson gson = new Gson();
    private final Random random = new Random();
    private final Path files;
    private final HttpServer server;
    /** How long each retouching result takes to be ready, in ms. */
    public long readyDelay = 300;

    public BackendStandIn() throws IOException {
        files = Files.createTempDirectory("standin");
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.setExecutor(Executors.newFixedThreadPool(4));
        server.createContext("/", this::handle);
        server.start();
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    /** The last SMS code sent to the phone for the sms_type, or null. */
    public String smsCode(String phone, int smsType) {
        return smsCodes.get(phone + "/" + smsType);
    }

    public Account account(String phone) {
        return accounts.get(phone);
    }

    public List<Order> orders() {
        return new ArrayList<>(orders.values());
    }

    /** Marks an order paid (what WeChat Pay's notification would do) and adds what it bought. */
    public void markPaid(String prepayId) {
        Order order = orders.get(prepayId);
        Map<String, Object> pack = packages().get(order.productId - 1);
        int amount = (Integer) pack.get("quantity") + (Integer) pack.get("quantity_gifts");
        if (!order.paid && (Integer) pack.get("package_type") == 1) {
            order.account.pictureTotal += amount;
        } else if (!order.paid) {
            order.account.storageSpace += (long) amount << 30;
        }
        order.paid = true;
    }

    private void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        try {
            if (path.startsWith("/files/")) {
                Path file = files.resolve(path.substring(7));
                byte[] data = path.endsWith(".zip") ? zipAlbum(path.substring(7, path.length() - 4)) : Files.readAllBytes(file);
                ex.sendResponseHeaders(200, data.length);
                ex.getResponseBody().write(data);
                ex.close();
                return;
            }
            Map<String, String> query = query(ex.getRequestURI().getRawQuery());
            byte[] body = ex.getRequestBody().readAllBytes();
            String type = ex.getRequestHeaders().getFirst("Content-Type");
            Map<String, byte[]> parts = type != null && type.startsWith("multipart/") ? multipart(body, type) : null;
            JsonObject json = parts == null && body.length > 0 ? new JsonParser().parse(new String(body, StandardCharsets.UTF_8)).getAsJsonObject() : new JsonObject();
            Object reply = route(path, query, json, parts, ex.getRequestHeaders().getFirst("token"));
            respond(ex, reply instanceof Reply ? (Reply) reply : new Reply(200, "成功", reply));
        } catch (Exception e) {
            e.printStackTrace();
            respond(ex, new Reply(500, e.toString(), null));
        }
    }

    static class Reply {
        final int code;
        final String msg;
        final Object data;

        Reply(int code, String msg, Object data) {
            this.code = code;
            this.msg = msg;
            this.data = data;
        }
    }

    private Object route(String path, Map<String, String> query, JsonObject in, Map<String, byte[]> parts, String token) throws Exception {
        switch (path) {
            case "/request_sms": {
                String phone = str(in, "phone_number");
                if (!phone.matches("1[3-9]\\d{9}")) return new Reply(400, "手机号错误", null);
                String code = String.format("%06d", random.nextInt(1000000));
                smsCodes.put(phone + "/" + str(in, "sms_type"), code);
                System.out.println("[stand-in] SMS code for " + phone + " (sms_type " + str(in, "sms_type") + "): " + code);
                return null;
            }
            case "/login": {
                String phone = str(in, "login_type").equals("1") ? str(in, "phone_number") : str(in, "username");
                Account account = accounts.get(phone);
                if (str(in, "login_type").equals("1")) {
                    if (!useCode(phone, 1, str(in, "auth_code"))) return new Reply(400, "验证码错误", null);
                    if (account == null) accounts.put(phone, account = newAccount(phone, null));
                } else if (account == null || account.passwordMd5 == null || !account.passwordMd5.equals(str(in, "password"))) {
                    return new Reply(400, "账号或密码错误", null);
                }
                String newToken = UUID.randomUUID().toString();
                tokens.put(newToken, account);
                return map("token", newToken);
            }
            case "/register": {
                String phone = str(in, "phone_number");
                if (accounts.containsKey(phone)) return new Reply(400, "该手机号已注册", null);
                if (!str(in, "password").equals(str(in, "password_confirm"))) return new Reply(400, "两次密码不一致", null);
                if (!useCode(phone, 0, str(in, "auth_code"))) return new Reply(400, "验证码错误", null);
                accounts.put(phone, newAccount(phone, str(in, "password")));
                return null;
            }
        }
        Account me = token == null ? null : tokens.get(token);
        if (me == null) return new Reply(2, "登录失效", null);
        synchronized (me) {
            return route(me, path, query, in, parts);
        }
    }

    private Object route(Account me, String path, Map<String, String> query, JsonObject in, Map<String, byte[]> parts) throws Exception {
        long now = System.currentTimeMillis();
        switch (path) {
            case "/user_info":
                return map("avatar_url", me.avatarUrl, "nickname", me.nickname, "phone_number", me.phone, "picture_total", me.pictureTotal,
                        "picture_used", me.pictureUsed, "storage_space", me.storageSpace, "storage_used", me.storageUsed, "vip_level", me.vipLevel);
            case "/carousel":
                return map("carousel_list", List.of(url() + "files/" + banner("banner1.png", 0xff1e88e5), url() + "files/" + banner("banner2.png", 0xff43a047)));
            case "/watermark":
                return map("watermark", "修图 " + me.phone.substring(7));
            case "/image_compress":
                return map("compress_album", 80, "compress_retouching", 60);
            case "/recent_image": {
                List<Object> ready = new ArrayList<>();
                for (Photo p : me.recent) if (p.readyAt <= now) ready.add(map("image_id", p.id, "image_url", p.url));
                return map("image_url_list", ready, "image_num", me.recent.size());
            }
            case "/upload": {
                if (me.pictureUsed >= me.pictureTotal) return new Reply(1, "修图次数已用完", null);
                Photo original = store(parts.get("file"), "upload");
                Retouch retouch = new Retouch();
                BufferedImage image = ImageIO.read(files.resolve(original.name).toFile());
                for (int i = 0; i < TEMPLATES.length; i++) {
                    Photo result = save(tone(image, i), "result");
                    result.readyAt = now + (i + 1) * readyDelay;
                    retouch.results.add(result);
                }
                retouches.put(original.id, retouch);
                return map("image_ids", List.of(original.id));
            }
            case "/upload_album":
            case "/album_add_photo": {
                long size = 0;
                for (byte[] part : parts.values()) size += part.length;
                if (me.storageUsed + size > me.storageSpace) return new Reply(1, "存储空间不足", null);
                Album album;
                if (path.equals("/upload_album")) {
                    album = new Album();
                    album.id = String.valueOf(1000 + random.nextInt(9000));
                    album.createdAt = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(now));
                    album.name = "相册" + album.createdAt.substring(0, 10);
                    me.albums.add(album);
                } else {
                    album = album(me, query.get("album_id"));
                    if (album == null) return new Reply(400, "相册不存在", null);
                }
                for (byte[] part : parts.values()) {
                    Photo photo = store(part, "photo");
                    album.photos.add(photo);
                    me.storageUsed += photo.size;
                    Photo retouched = save(tone(ImageIO.read(files.resolve(photo.name).toFile()), 0), "recent");
                    retouched.readyAt = now + (me.recent.size() + 1) * readyDelay;
                    me.recent.add(retouched);
                }
                return null;
            }
            case "/album_list": {
                List<Object> list = new ArrayList<>();
                for (Album a : me.albums) list.add(map("album_id", a.id, "album_name", a.name, "created_at", a.createdAt));
                return map("album_list", list, "album_number", list.size());
            }
            case "/rename_album":
            case "/delete_album": {
                Album album = album(me, str(in, "album_id"));
                if (album == null) return new Reply(400, "相册不存在", null);
                if (path.equals("/rename_album")) {
                    album.name = str(in, "new_album_name");
                } else {
                    me.albums.remove(album);
                    for (Photo p : album.photos) me.storageUsed -= p.size;
                }
                return null;
            }
            case "/album_zip_url":
                return album(me, query.get("album_id")) == null ? new Reply(400, "相册不存在", null) : map("album_url", url() + "files/" + query.get("album_id") + ".zip");
            case "/album_photo_list": {
                Album album = album(me, query.get("album_id"));
                if (album == null) return new Reply(400, "相册不存在", null);
                List<Object> list = new ArrayList<>();
                for (Photo p : album.photos) list.add(map("create_time", p.createdAt, "file_size", p.size, "image_id", p.id, "image_name", p.name, "thumb_image", p.url, "image_url", p.url));
                return map("photo_info_list", list, "photo_num", list.size());
            }
            case "/album_photo_delete": {
                Album album = album(me, str(in, "album_id"));
                List<String> names = strings(in.get("image_name_list"));
                for (Photo p : new ArrayList<>(album.photos)) {
                    if (names.contains(p.name)) {
                        album.photos.remove(p);
                        me.storageUsed -= p.size;
                    }
                }
                return null;
            }
            case "/album_share": {
                List<String> images = strings(in.get("image_list"));
                Path page = files.resolve("share_" + UUID.randomUUID() + ".html");
                StringBuilder html = new StringBuilder("<html><body>");
                for (String image : images) html.append("<img src=\"").append(image).append("\"/>");
                Files.write(page, html.append("</body></html>").toString().getBytes(StandardCharsets.UTF_8));
                return map("photo_num", images.size(), "share_url", url() + "files/" + page.getFileName());
            }
            case "/retouching_progress": {
                Retouch retouch = retouches.get(query.get("image_id"));
                return retouch == null ? new Reply(400, "图片不存在", null) : map("total", retouch.results.size());
            }
            case "/photo_beauty_image": {
                Retouch retouch = retouches.get(query.get("image_id"));
                if (retouch == null) return new Reply(400, "图片不存在", null);
                int template = Integer.parseInt(query.getOrDefault("template_id", "0"));
                List<Object> list = new ArrayList<>();
                for (int i = 0; i < retouch.results.size(); i++) {
                    Photo p = retouch.results.get(i);
                    if (p.readyAt <= now && (template == 0 || template == i + 1)) {
                        list.add(map("copywriting_id", i + 1, "copywriting_content", COPYWRITING[i], "image_url", p.url, "template_id", i + 1));
                    }
                }
                return map("image", list, "image_type", query.getOrDefault("image_type", "0"));
            }
            case "/user_action": {
                if (str(in, "action").equals("3")) {
                    if (me.pictureUsed >= me.pictureTotal) return new Reply(1, "修图次数已用完", null);
                    me.pictureUsed++;
                }
                me.actions.add(str(in, "action") + "/" + str(in, "template_id") + "/" + str(in, "image_id"));
                return null;
            }
            case "/set_nickname":
                me.nickname = str(in, "nickname");
                return null;
            case "/modify_password":
                if (!str(in, "new_password").equals(str(in, "new_password_confirm"))) return new Reply(400, "两次密码不一致", null);
                if (!useCode(me.phone, 2, str(in, "auth_code"))) return new Reply(400, "验证码错误", null);
                me.passwordMd5 = str(in, "new_password");
                return null;
            case "/remove_account":
                if (!useCode(me.phone, 3, str(in, "auth_code"))) return new Reply(400, "验证码错误", null);
                accounts.remove(me.phone);
                tokens.values().removeIf(a -> a == me);
                return null;
            case "/rebind_phone_number": {
                String phone = str(in, "phone_number");
                if (accounts.containsKey(phone)) return new Reply(400, "该手机号已注册", null);
                if (!useCode(phone, 4, str(in, "auth_code"))) return new Reply(400, "验证码错误", null);
                accounts.remove(me.phone);
                me.phone = phone;
                accounts.put(phone, me);
                return null;
            }
            case "/package_list":
                return map("package_list", packages());
            case "/package_purchase": {
                int product = Integer.parseInt(str(in, "product_id"));
                if (product < 1 || product > packages().size()) return new Reply(400, "套餐不存在", null);
                Order order = new Order("wx" + UUID.randomUUID().toString().replace("-", ""), product, me);
                orders.put(order.prepayId, order);
                String nonce = UUID.randomUUID().toString().substring(0, 16);
                String timestamp = String.valueOf(now / 1000);
                // The sign is the MD5 of the prepay id, nonce and timestamp joined, with no
                // merchant key. A WeChat Pay app-payment sign covers the sorted request fields
                // together with the merchant key.
                return map("prepay_id", order.prepayId, "nonce_str", nonce, "timestamp", timestamp, "sign", md5(order.prepayId + nonce + timestamp));
            }
            default:
                return new Reply(404, "没有这个接口", null);
        }
    }

    private List<Map<String, Object>> packages() {
        List<Map<String, Object>> list = new ArrayList<>();
        list.add(map("product_id", 1, "package_type", 1, "price", "9.90", "quantity", 10, "quantity_gifts", 0));
        list.add(map("product_id", 2, "package_type", 1, "price", "39.90", "quantity", 50, "quantity_gifts", 10));
        list.add(map("product_id", 3, "package_type", 2, "price", "9.90", "quantity", 10, "quantity_gifts", 0));
        list.add(map("product_id", 4, "package_type", 2, "price", "29.90", "quantity", 50, "quantity_gifts", 10));
        return list;
    }

    private Account newAccount(String phone, String passwordMd5) {
        Account account = new Account();
        account.phone = phone;
        account.passwordMd5 = passwordMd5;
        return account;
    }

    private boolean useCode(String phone, int smsType, String code) {
        return !code.isEmpty() && smsCodes.remove(phone + "/" + smsType, code);
    }

    private static Album album(Account me, String id) {
        for (Album a : me.albums) if (a.id.equals(id)) return a;
        return null;
    }

    /** A picture the app sent, kept as a file and served back under /files/. */
    private Photo store(byte[] data, String prefix) throws IOException {
        Photo photo = new Photo();
        photo.id = UUID.randomUUID().toString().substring(0, 8);
        photo.name = prefix + "_" + photo.id + ".jpg";
        photo.size = data.length;
        photo.url = url() + "files/" + photo.name;
        photo.createdAt = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
        Files.write(files.resolve(photo.name), data);
        return photo;
    }

    private Photo save(BufferedImage image, String prefix) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return store(out.toByteArray(), prefix);
    }

    /** The picture with template i's tone change applied to every pixel. */
    static BufferedImage tone(BufferedImage in, int template) {
        BufferedImage out = new BufferedImage(in.getWidth(), in.getHeight(), BufferedImage.TYPE_INT_RGB);
        for (int y = 0; y < in.getHeight(); y++) {
            for (int x = 0; x < in.getWidth(); x++) {
                int rgb = in.getRGB(x, y), r = rgb >> 16 & 255, g = rgb >> 8 & 255, b = rgb & 255;
                switch (template) {
                    case 0: r += 30; g += 30; b += 30; break;
                    case 1: r += 35; b -= 25; break;
                    case 2: r -= 25; b += 35; break;
                    case 3: r = (r - 128) * 13 / 10 + 128; g = (g - 128) * 13 / 10 + 128; b = (b - 128) * 13 / 10 + 128; break;
                    case 4: r = g = b = (r * 30 + g * 59 + b * 11) / 100; break;
                    default: r = (r + 255) / 2; g = (g + 255) / 2; b = (b + 255) / 2; break;
                }
                out.setRGB(x, y, clamp(r) << 16 | clamp(g) << 8 | clamp(b));
            }
        }
        return out;
    }

    private static int clamp(int v) {
        return Math.max(0, Math.min(255, v));
    }

    private String banner(String name, int argb) throws IOException {
        if (!Files.exists(files.resolve(name))) {
            BufferedImage image = new BufferedImage(720, 320, BufferedImage.TYPE_INT_RGB);
            for (int y = 0; y < 320; y++) for (int x = 0; x < 720; x++) image.setRGB(x, y, argb);
            ImageIO.write(image, "png", files.resolve(name).toFile());
        }
        return name;
    }

    private byte[] zipAlbum(String albumId) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(out)) {
            for (Account account : accounts.values()) {
                Album album = album(account, albumId);
                if (album == null) continue;
                for (Photo p : album.photos) {
                    zip.putNextEntry(new ZipEntry(p.name));
                    zip.write(Files.readAllBytes(files.resolve(p.name)));
                    zip.closeEntry();
                }
            }
        }
        return out.toByteArray();
    }

    private void respond(HttpExchange ex, Reply reply) throws IOException {
        byte[] out = gson.toJson(reply).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(200, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    private static String str(JsonObject in, String key) {
        JsonElement e = in.get(key);
        if (e == null || e.isJsonNull()) return "";
        String s = e.getAsString();
        return s.endsWith(".0") ? s.substring(0, s.length() - 2) : s;
    }

    private static List<String> strings(JsonElement e) {
        List<String> list = new ArrayList<>();
        if (e != null && e.isJsonArray()) for (JsonElement item : e.getAsJsonArray()) list.add(item.getAsString());
        return list;
    }

    private static Map<String, Object> map(Object... keyValues) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < keyValues.length; i += 2) m.put((String) keyValues[i], keyValues[i + 1]);
        return m;
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> m = new LinkedHashMap<>();
        if (raw == null) return m;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) m.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8), URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
        return m;
    }

    /** The parts of a multipart/form-data body by their field name. */
    private static Map<String, byte[]> multipart(byte[] body, String contentType) {
        byte[] boundary = ("--" + contentType.substring(contentType.indexOf("boundary=") + 9)).getBytes(StandardCharsets.ISO_8859_1);
        Map<String, byte[]> parts = new LinkedHashMap<>();
        int start = indexOf(body, boundary, 0);
        while (start >= 0) {
            int headerStart = start + boundary.length + 2;
            int next = indexOf(body, boundary, headerStart);
            if (next < 0) break;
            int headerEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), headerStart);
            String headers = new String(body, headerStart, headerEnd - headerStart, StandardCharsets.UTF_8);
            String name = headers.replaceAll("(?s).*?[; ]name=\"([^\"]*)\".*", "$1");
            byte[] data = new byte[next - 2 - (headerEnd + 4)];
            System.arraycopy(body, headerEnd + 4, data, 0, data.length);
            parts.put(name, data);
            start = next;
        }
        return parts;
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = from; i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) if (data[i + j] != pattern[j]) continue outer;
            return i;
        }
        return -1;
    }

    private static String md5(String text) throws Exception {
        StringBuilder hex = new StringBuilder();
        for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8))) hex.append(String.format("%02x", b));
        return hex.toString();
    }
}
