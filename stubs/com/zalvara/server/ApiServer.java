/*
 * Stand-in for the app's back end (the vendor's server, not rebuilt), on MockWebServer. It speaks
 * the wire format of com.zalvara.api:
 * - POST /udid (device report, plain) hands out a udid; POST /exchange carries the client's AES
 *   key, RSA-encrypted with this server's own public key (its key pair is made at start);
 * - every other request carries the udid header and a {"data", "sign"} envelope: data is the
 *   Base64 of the AES ciphertext of the request's fields and sign the hex of the same bytes;
 * - answers are the HttpResponse envelope {"status", "msg", "data"}, data being the Base64 of the
 *   AES ciphertext of {"status", "res", "list"}, which BaseApiClient decodes; uploads (multipart) get
 *   {"status", "msg", "url"} in plain text, and the file is served back at that URL.
 * Statuses: 334 when no key is known for the udid, 203 when the envelope or the key cannot be read,
 * 201 for a token this server did not issue, 404 for an id that is not stored, 400 with a message
 * for a wrong verification code or password and for a save with missing or empty fields.
 * It keeps in memory what is saved under each resource. A path's resource is the one the data file
 * (data.json beside this file) names it under (the publish form, the map, the searches, the
 * detail and the owner's lists all read "machine"), else the path without its action words
 * (user/address-add and user/address-list share user/address). Its action: the data file's, else
 * a path whose last word lists lists, else a save or delete word saves or deletes, else it reads.
 * Saves add a record (with an id, its key field, ownerId the saver, createAt and the data file's
 * defaults) or update the one whose id is sent, and answer the record (a field sent as a JSON
 * array's text, such as the publish form's images, is kept as that list); deletes remove the record
 * whose id is sent, or those holding the fields sent; reads answer the record whose id is sent,
 * else the page (newest first) of the records that hold the fields sent (text containing the text
 * sent, a keyword in any text, what was made before a createAt sent, and what the data file's
 * where names, such as the user's own), with the last one's fields beside the list. A record
 * naming another by its key (a favourite's or contact's mid) reads with that record's fields;
 * isOwner tells whether the user asking saved it, and the saver's nickname and avatar come with
 * it (with an authorization, those of the user who holds the phone authorized). call/bind (a
 * machine's mid) and call/again (a contact's id as rid) record a contact and
 * answer the other side's phone as relationNum. The data file also holds what the back office and
 * other users made, loaded at start.
 * oss-sts hands out object-store credentials for an hour; the app's object store (the setting
 * tgj.oss.endpoint) is this server too: PUT keeps an object under its decoded key, GET serves it
 * back, DELETE removes it.
 * supplier/machine/bind-terminal and untie-terminal bind a terminal code to a machine and untie it;
 * supplier/machine/video answers the machine's vehicle terminal at the address the setting
 * tgj.video.ip names (the terminal stand-in on this machine, 127.0.0.1, unless set), on the ports
 * the code names (8900 data, 8901 streams), with the Ezviz camera (hkNo) that the data file's
 * record of the bound terminal names; supplier/machine/hkToken issues the user's Ezviz token.
 * The data file's terminals also say when their machines work each day and the route they drive:
 * machine/history-track, supplier/machine/week-working-hours and month-working-hours answer the
 * bound terminal's track and work time for the times sent (reports).
 * Accounts: logins (user/login, user/register, user/bind-phone) issue a token and uid for the
 * phone, making the user if the phone is new; a password login with another password than the
 * phone's is refused (400, 密码错误); user/check-phone knows the phones of the users;
 * user/verify-code takes only the code the SMSSDK stand-in sent to that phone (the SMS service's
 * answer); user/third-party-auth knows a WeChat or QQ account once user/bind-phone bound it;
 * user/update-* and user/save-name change the user that user/get-info answers (a password only
 * when the old one sent is the user's: else 400, 密码错误); user/disable removes the user.
 * Saving a machine or a supplier's settle-in makes the user an owner (isOwner 1) with the
 * back office's rights over the assets that the data file's defaults for user/owner name.
 * app/static answers the data file's static settings with its brands and machine types, isUpdate 1
 * when they are newer than the updateAt sent. performance/crane-jib-calculator works out a crane
 * jib over an obstacle (craneJib). A child order (childOrder) answers its documents as its dataFile
 * and whether it has a statement; its documents' uploads and the entry, enable and exit steps add
 * to them and move its status on, as do the quality-inspection reports (test-report);
 * supplier/order/main-detail answers a lease order with its child orders as they stand;
 * supplier/order/handle confirms a lease order (in service), and a machine's order on to its entry.
 * supplier/order/billing-confirm gives a submitted settlement (mainSettleBillingId) the voucher,
 * total and bills sent, or makes a new submitted one of the order holding the picked pending bills,
 * which leave the order's pending ones (billing-wait-confirm, status 0).
 * enquiry/sheet-depart sends an inquiry's truck row on its way with its checklist photos' keys
 * (transport), in transit (status 2), and enquiry/sheet-unload marks it unloaded (3).
 * supplier/machine/list (and machine/distribution, the map's tabs 1 to 3) answers the tab sent
 * (type): the user's machines published, working (the bound terminal's hours hold the time now),
 * offline, under review, with the phones authorized (isAuth, authUserCount), bound and not bound,
 * and those others authorized to the user's phone, each with its minutes worked today (time);
 * supplier/machine/detail answers whether the machine works now (isWork) and its time today, and
 * such a machine as authorized to the user (isAuth 1), with who authorized it and when.
 * app/submit-inventory-change moves an asset of a stock-take's check record to its checked ones,
 * with its result; app/get-receive-payments answers a project's collections (those saved by
 * supplier/order/project-collector-add for it), and app/get-collection-settlements each project's
 * receivables worked out from its settlements and those collections, as project/settle/settle-list
 * works out a project's receivable settlements' paid total and balance. A project's machines are
 * added from the owner's ledger machines not in it, and entered, started, stopped, exited and
 * deleted (project/machine/*), each step moving the machine's status.
 * supplier/ledger/machine-asset-excel and other-asset-excel make a sheet, a web page in the object
 * store, of a ledger machine's assets or of the assets on no machine, one row each, and answer its
 * address (excelUrl).
 * The owner's office: supplier/daily/list answers the saved daily reports by day (the user's own,
 * or those sent to recipientId); supplier/attendance/get, app/get-attendance and attendance/time
 * answer a day's punches with the time now, attendance/month-time the days of a month with
 * punches; supplier/invoice/upload-invoice-recognize reads the QR code of each uploaded invoice
 * image and supplier/invoice/submit keeps each invoice under a new identification code, which
 * supplier/invoice/marker marks by id; project/settle/settle-chart sums the chosen projects'
 * statistics over the months between the dates sent;
 * supplier/transfer/done-truck-receive and done-truck-loading receive or load a ride of a
 * transfer unit, each step kept in the ride's operation log (transfer-operator-log,
 * app/get-transfer-history) with who took it and when, and supplier/transfer/assets-list (and
 * app/get-asset-list) answers the unit's assets with their stock, app/get-machine-assets their
 * types or statuses; app/get-select-info-list answers the places the transfers start from or end at;
 * supplier/check/end ends a stock-take (check status 1) and sets each checked asset's ledger record
 * to what was counted (count, status, machine); contract/update-workflow approves or
 * rejects a contract, as a workflow step, and moves it from the approver's pending tab
 * (workflowStatus 1) to those handled (2);
 * app/get-device-verify-status asks for an SMS code (isValidation 1) when a user punches from
 * another device than the first one it punched from.
 * supplier/attendance/device answers the calling device and that punch device; is-change answers
 * 205 on the punch device, 207 while the device's request to become it waits, else 200, and
 * change keeps that request.
 * app/get-home-page answers the data file's banners (their images at their addresses) and quick
 * links with the news held; each report of a home menu's view or a banner's click
 * (supplier/click/click-statistic, supplier/advertising/click-statistic) is saved as a record;
 * app/get-machine-owner-alt an owner's header (nickname, avatar, createAt, machineTotal); the
 * map's app/get-nearby-machines the type sent's machines near the point sent, get-machines-nearby
 * those whose ids are sent, with their distance, and get-area-machines a type's count by province. The
 * data file's records take its defaults too. A lessor's settle-in (supplier/enter, approved at
 * once: status 2) makes get-info answer supplier 2 and supplierAdmin 1, as a lessee's
 * certification (lessee/save, approved at once) makes it answer leasee 2 (the approved lessee
 * gets an enterprise code, by which lessee/check-code answers it), and a lessor logs in
 * on the web by its QR code (user/scan-code-login: status 1 scanned, then 2 confirmed or 3
 * cancelled by the one who scanned it). A like or comment on another's post gives that user a
 * circle message (circle/msg); circle/list counts the user's messages not yet read (msgCount),
 * and the message list, once answered, has read them; app/get-circle answers a message's post,
 * or 334 once it is deleted; a deleted comment's or reply's messages read del 1 and count no more.
 * circle/filter keeps the posts of the type sent within the distance sent (km) of the point sent.
 * The circle's posts come with the machine linked (mid) as machine alone
 * (none of its fields, such as its place, as the post's own), a machine
 * answering its type's name (secondTypeName) as its type, and with their comments, each with its replies
 * (a reply is a new comment under the one it answers; a deleted comment with replies stays, del 1,
 * and counts no more), the counts of comments and likes, whether
 * the user asking likes them and remove 1 on the user's own posts and comments.
 * The data file also holds users (the machines' owners), the files of the object store
 * (contracts, the honour help image, the latest release's apk), which a record naming one by its
 * key answers at its address, and the latest release: app/check-version offers it (isUpdate 1)
 * when it is newer than the version sent. supplier/order/quantity counts the lease orders by status.
 * app/get-order-projects answers the projects (id, name) of the user's lease orders, whose orgId
 * supplier/order/list and supplier/order/quantity keep the orders of (-1: all projects).
 * A new business order (business/order-add) gets its number (YW, the year, a count) and first status;
 * its details (business/order-detail) list its name, project type and address as project rows (info).
 * A new inquiry (enquiry/sheet-add) gets its number too (XJ, the year, a count).
 * An enterprise whose admin saved its account (supplier/enter/bank-info-save) answers bankInfo 1 in its info (0 before);
 * supplier/enter/bank-info-detail answers the account of the asking user's enterprise only.
 * A settled-in enterprise has an invite code (its info's code, with its join page's link):
 * supplier/employee/check-invite-code answers the enterprise of a code, supplier/employee/join
 * makes the user its staff, pending, and gives its admin a join request among the notices
 * (notice/sys-list answers those to all and the user's own), which app/notice-execute agrees to
 * (action 1) or refuses (2); the staff list is the admin and the staff who joined, and the back
 * office's roles (user/role) are given to a staff member (user/edit-role, app/get-user-roles).
 */
package com.zalvara.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.google.gson.ToNumberPolicy;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalTime;
import java.time.ZoneId;
import java.time.temporal.ChronoUnit;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.PrivateKey;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okio.Buffer;

public class ApiServer extends Dispatcher {

    private static final List<String> WRITE = Arrays.asList("add", "save", "publish", "submit", "update",
            "edit", "create", "modify", "bind", "post", "send", "done", "confirm", "join", "execute",
            "praise", "reply", "register", "change", "feedback", "depart", "unload", "handle", "enable",
            "exit", "entrance", "start", "end", "validation");
    private static final List<String> DELETE = Arrays.asList("delete", "del", "remove", "cancel", "untie", "quit", "disable");
    private static final List<String> LIST = Arrays.asList("list", "page", "search", "filter", "records", "tree");
    private static final List<String> OTHER = Arrays.asList("detail", "details", "info", "get", "query", "my");
    /** Saving to these makes the user an owner: a published machine, a supplier's settle-in. */
    private static final List<String> OWNERS = Arrays.asList("machine", "supplier/enter");
    /** Job 32: the fields of a business order's form that its details list as project rows, with their labels. */
    private static final String[][] BUSINESS_ORDER_INFO = {{"name", "项目名称"}, {"itemType", "项目类型"}, {"address", "项目地址"}};
    private static final List<String> PAGING = Arrays.asList("pageNo", "pageSize", "currentPage", "page", "pageNumber", "size");
    private static final List<String> KEYWORDS = Arrays.asList("keyword", "searchKey", "s");

    private final MockWebServer server = new MockWebServer();
    private final PrivateKey privateKey;
    private final String publicKey;
    private final Gson gson = new GsonBuilder().setObjectToNumberStrategy(ToNumberPolicy.LONG_OR_DOUBLE).create();
    private final Map<String, String> aesKeys = new ConcurrentHashMap<>();
    private final Map<String, String> tokens = new ConcurrentHashMap<>();
    private final Map<String, Map<String, Object>> users = new ConcurrentHashMap<>();
    private final Map<String, byte[]> objects = new ConcurrentHashMap<>();
    /** plat:authorID of a third-party account, to the uid of the user whose phone it was bound to. */
    private final Map<String, String> bindings = new ConcurrentHashMap<>();
    private final Map<String, List<Map<String, Object>>> records = new ConcurrentHashMap<>();
    private int nextId = 1;
    /** The udid of the device whose request is being answered. */
    private String device;
    /** Each device's User-Agent, by its udid: "(brand model version os)". */
    private final Map<String, String> agents = new ConcurrentHashMap<>();
    /**
     * The data file: the resources' paths, keys, where and any values, actions, groups and
     * defaults, and the records the back office made.
     */
    private final JsonObject data;

    public ApiServer() throws Exception {
        KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
        generator.initialize(1024);
        KeyPair keyPair = generator.generateKeyPair();
        privateKey = keyPair.getPrivate();
        publicKey = Base64.getEncoder().encodeToString(keyPair.getPublic().getEncoded());
        data = JsonParser.parseString(new String(Files.readAllBytes(Paths.get(DATA)), StandardCharsets.UTF_8)).getAsJsonObject();
        for (Map.Entry<String, JsonElement> resource : data.getAsJsonObject("records").entrySet()) {
            List<Map<String, Object>> stored = records.computeIfAbsent(resource.getKey(), k -> new ArrayList<>());
            for (JsonElement record : resource.getValue().getAsJsonArray()) {
                Map<String, Object> fields = new LinkedHashMap<>();
                record.getAsJsonObject().entrySet()
                        .forEach(field -> fields.put(field.getKey(), gson.fromJson(field.getValue(), Object.class)));
                fields.putIfAbsent("id", "r" + nextId++);
                fields.putIfAbsent(keyOf(resource.getKey()), fields.get("id"));
                section("defaults", resource.getKey()).entrySet()
                        .forEach(field -> fields.putIfAbsent(field.getKey(), gson.fromJson(field.getValue(), Object.class)));
                stored.add(fields);
            }
        }
        // The users that the back office and other users made (the machines' owners).
        for (JsonElement known : data.getAsJsonArray("users")) {
            Map<String, Object> fields = new LinkedHashMap<>();
            known.getAsJsonObject().entrySet().forEach(field -> fields.put(field.getKey(), gson.fromJson(field.getValue(), Object.class)));
            users.put(text(fields.get("uid")), fields);
        }
        // The files the back office keeps in the object store (contracts, images, releases), by their keys.
        for (Map.Entry<String, JsonElement> file : data.getAsJsonObject("files").entrySet()) {
            objects.put(file.getKey(), Files.readAllBytes(Paths.get(DATA).resolveSibling(file.getValue().getAsString())));
        }
        server.setDispatcher(this);
        server.start();
    }

    /** The data file, from the project's top folder (where the build and the start run). */
    static final String DATA = "stubs/com/zalvara/server/data.json";

    private static ApiServer running;

    /**
     * Starts a server, once, and points the app's settings at it: the API base URL, the upload
     * host, the server's public key and the object store; and the terminal's address at this
     * machine, unless it is set. Call before ApiClient is first used. Where the settings
     * already point the app at a server (one started from another class loader, as Robolectric's
     * sandboxes load this class again), that one is kept and nothing is started.
     */
    public static synchronized ApiServer startForApp() throws Exception {
        if (running == null && System.getProperty("tgj.api.url") == null) {
            running = new ApiServer();
            System.setProperty("tgj.api.url", running.url());
            System.setProperty("tgj.upload.url", running.url());
            System.setProperty("tgj.rsa.public.key", running.publicKey);
            System.setProperty("tgj.oss.endpoint", running.url().replaceFirst("/$", ""));
            if (System.getProperty("tgj.video.ip") == null) {
                System.setProperty("tgj.video.ip", "127.0.0.1");
            }
        }
        return running;
    }

    public String url() {
        return server.url("/").toString();
    }

    @Override
    public synchronized MockResponse dispatch(RecordedRequest request) {
        String path = request.getPath().replaceFirst("^/", "").replaceFirst("\\?.*$", "");
        if (!"POST".equals(request.getMethod())) {
            // An object's key decoded, as the app names it when it asks for the object by key.
            return object(request.getMethod(), String.join("/", request.getRequestUrl().pathSegments()), request.getBody().readByteArray());
        }
        String contentType = request.getHeader("Content-Type");
        byte[] bytes = request.getBody().readByteArray();
        String body = new String(bytes, StandardCharsets.UTF_8);
        if (path.equals("udid")) {
            JsonObject res = new JsonObject();
            res.addProperty("udid", UUID.randomUUID().toString().replace("-", ""));
            JsonObject envelope = envelope(200, "ok");
            envelope.add("res", res);
            return json(envelope);
        }
        if (contentType != null && contentType.startsWith("multipart/")) {
            // The uploaded file (the first part), served back at the URL answered.
            String raw = new String(bytes, StandardCharsets.ISO_8859_1);
            String boundary = "--" + contentType.replaceFirst(".*boundary=", "");
            int start = raw.indexOf("\r\n\r\n", raw.indexOf(boundary)) + 4;
            String name = "files/" + UUID.randomUUID() + raw.replaceFirst("(?s).*?filename=\"[^\"]*?(\\.\\w+)?\".*", "$1");
            objects.put(name, raw.substring(start, raw.indexOf("\r\n" + boundary, start)).getBytes(StandardCharsets.ISO_8859_1));
            JsonObject upload = envelope(200, "ok");
            upload.addProperty("url", url() + name);
            return json(upload);
        }
        String udid = request.getHeader("udid");
        JsonObject requestEnvelope;
        try {
            requestEnvelope = JsonParser.parseString(body).getAsJsonObject();
        } catch (RuntimeException e) {
            return json(envelope(203, "bad request body"));
        }
        String data = string(requestEnvelope.get("data"));
        if (path.equals("exchange")) {
            try {
                String keyJson = new String(rsaDecrypt(Base64.getDecoder().decode(data)), StandardCharsets.UTF_8);
                aesKeys.put(udid, JsonParser.parseString(keyJson).getAsJsonObject().get("key").getAsString());
                return json(envelope(200, "ok"));
            } catch (Exception e) {
                return json(envelope(203, "bad key"));
            }
        }
        String aesKey = udid == null ? null : aesKeys.get(udid);
        if (aesKey == null) {
            return json(envelope(334, "key expired"));
        }
        Map<String, Object> params = new LinkedHashMap<>();
        if (data != null) {
            try {
                JsonObject fields = JsonParser.parseString(aesDecrypt(data, aesKey)).getAsJsonObject();
                for (Map.Entry<String, JsonElement> entry : fields.entrySet()) {
                    params.put(entry.getKey(), gson.fromJson(entry.getValue(), Object.class));
                }
            } catch (Exception e) {
                return json(envelope(203, "bad fields"));
            }
        }
        String token = params.get("token") == null ? "" : params.get("token").toString();
        if (!token.isEmpty() && !tokens.containsKey(token)) {
            return json(envelope(201, "login expired"));
        }
        JsonObject answer = envelope(200, "ok");
        device = udid;
        agents.put(udid, String.valueOf(request.getHeader("User-Agent")));
        int status = handle(path, params, answer);
        if (status == 200 && (path.equals("circle/praise") || path.equals("circle/reply-comment"))) {
            circleMessage(params, answer.getAsJsonObject("res"));
        }
        if (status != 200) {
            return json(envelope(status, status == 400 || status == 205 || status == 207 ? answer.get("msg").getAsString()
                    : status == 404 ? "not found" : status == 201 ? "login expired" : "bad fields"));
        }
        JsonObject response = envelope(200, answer.get("msg").getAsString());
        try {
            response.addProperty("data", aesEncrypt(answer.toString(), aesKey));
        } catch (Exception e) {
            return json(envelope(500, e.toString()));
        }
        return json(response);
    }

    /**
     * The object store: a PUT keeps the object under its path (bucket and key), a GET serves it
     * back (the signature and expiry in the query are not checked), a DELETE removes it.
     */
    private MockResponse object(String method, String path, byte[] body) {
        if (method.equals("PUT")) {
            objects.put(path, body);
            return new MockResponse().setHeader("ETag", "\"" + Integer.toHexString(Arrays.hashCode(body)) + "\"");
        }
        if (method.equals("DELETE")) {
            objects.remove(path);
            return new MockResponse().setResponseCode(204);
        }
        byte[] stored = objects.get(path);
        return stored == null ? new MockResponse().setResponseCode(404) : new MockResponse().setBody(new Buffer().write(stored));
    }

    /**
     * Job 78, the ledger's asset export: a sheet of the ledger machine's assets (mid), or of the
     * assets on no machine, one row each, made from the store as asked and kept in the object
     * store as a web page, which the app's sheet screen (a web view) opens at the excelUrl answered.
     */
    private int assetSheet(String path, Map<String, Object> params, JsonObject answer) {
        String mid = path.endsWith("/machine-asset-excel") ? text(params.get("mid")) : "";
        Map<String, Object> machine = mid.isEmpty() ? null : byId(mid);
        if (!mid.isEmpty() && machine == null) {
            return 404;
        }
        String title = machine == null ? "其他资产" : text(machine.get("machineNo")) + " " + text(machine.get("machineName"));
        String[][] columns = {{"assetName", "资产名称"}, {"assetNo", "资产编号"}, {"assetType", "类型"}, {"assetStatus", "状态"},
                {"assetCount", "数量"}, {"assetStandard", "规格"}, {"brand", "品牌"}, {"assetSource", "来源"}, {"assetAddress", "所在地"}};
        StringBuilder sheet = new StringBuilder("<!DOCTYPE html><html><head><meta charset=\"utf-8\">")
                .append("<meta name=\"viewport\" content=\"width=device-width\"><title>").append(cell(title))
                .append("</title></head><body><table border=\"1\" cellspacing=\"0\" cellpadding=\"4\"><tr><th>序号</th>");
        for (String[] column : columns) {
            sheet.append("<th>").append(column[1]).append("</th>");
        }
        int row = 0;
        for (Map<String, Object> asset : records.getOrDefault("supplier/ledger/other-asset", new ArrayList<>())) {
            if (text(asset.get("mid")).equals(mid)) {
                sheet.append("</tr><tr><td>").append(++row).append("</td>");
                for (String[] column : columns) {
                    sheet.append("<td>").append(cell(text(asset.get(column[0])))).append("</td>");
                }
            }
        }
        String key = "files/assets-" + (mid.isEmpty() ? "other" : mid) + ".html";
        objects.put(key, sheet.append("</tr></table></body></html>").toString().getBytes(StandardCharsets.UTF_8));
        JsonObject link = new JsonObject();
        link.addProperty("excelUrl", url() + key);
        answer.add("res", link);
        return 200;
    }

    /** A sheet cell's text, with the characters that HTML reads as markup written as entities. */
    private static String cell(String value) {
        return value.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }

    /**
     * Fills answer with res and list for the request and returns its status.
     */
    private int handle(String path, Map<String, Object> params, JsonObject answer) {
        String uid = params.get("uid") != null ? params.get("uid").toString() : tokens.get(String.valueOf(params.get("token")));
        Map<String, Object> user = uid == null ? null : users.get(uid);
        String phone = params.get("phone") == null ? null : params.get("phone").toString();
        String binding = params.get("plat") + ":" + params.get("authorID");
        switch (path) {
            case "user/check-phone":
                JsonObject state = new JsonObject();
                state.addProperty("isRegister", userByPhone(phone) == null ? 0 : 1);
                answer.add("res", state);
                return 200;
            case "user/verify-code":
                // The code the SMSSDK stand-in sent to the phone, as Mob's service would confirm it.
                String sent = System.getProperty("smssdk.sent." + params.get("zone") + phone);
                if (sent == null || !sent.equals(params.get("verificationCode"))) {
                    answer.addProperty("msg", "验证码错误");
                    return 400;
                }
                answer.add("res", envelope(200, "ok"));
                return 200;
            case "user/third-party-auth":
                if (!bindings.containsKey(binding)) {
                    JsonObject unbound = new JsonObject();
                    unbound.addProperty("thirdStatus", 1);
                    answer.add("res", unbound);
                    return 200;
                }
                return logIn(users.get(bindings.get(binding)), answer);
            case "user/login":
            case "user/register":
            case "user/bind-phone":
                Map<String, Object> known = userByPhone(phone);
                if (known == null) {
                    known = new LinkedHashMap<>();
                    known.put("uid", "u" + nextId++);
                    known.put("phone", phone);
                    known.put("createAt", System.currentTimeMillis());
                    users.put(known.get("uid").toString(), known);
                }
                if (path.equals("user/login") && params.get("password") != null && known.get("password") != null
                        && !known.get("password").equals(params.get("password"))) {
                    answer.addProperty("msg", "密码错误");
                    return 400;
                }
                if (path.equals("user/bind-phone")) {
                    bindings.put(binding, known.get("uid").toString());
                } else if (params.get("password") != null) {
                    known.put("password", params.get("password"));
                }
                return logIn(known, answer);
            case "user/reset-password":
                user = userByPhone(phone);
                if (user == null) {
                    return 404;
                }
                user.put("password", params.get("newPassword"));
                answer.add("res", envelope(200, "ok"));
                return 200;
            case "user/update-password":
            case "user/update-phone":
            case "user/update-info":
            case "user/save-name":
                if (user == null) {
                    return 201;
                }
                // Job 10: the new password replaces the old one only when the old one sent is the user's.
                if (path.equals("user/update-password") && user.get("password") != null && !user.get("password").equals(params.get("password"))) {
                    answer.addProperty("msg", "密码错误");
                    return 400;
                }
                for (Map.Entry<String, Object> field : params.entrySet()) {
                    if (!field.getKey().equals("token") && !field.getKey().equals("uid")
                            && !(path.equals("user/update-password") && field.getKey().equals("password"))) {
                        user.put(field.getKey().equals("newPassword") ? "password" : field.getKey(), field.getValue());
                    }
                }
                answer.add("res", gson.toJsonTree(user));
                return 200;
            case "user/get-info":
                if (user == null) {
                    return 201;
                }
                JsonObject info = settledIn(uid, gson.toJsonTree(user).getAsJsonObject());
                // The Me tab's favourite count: the machines the user keeps in favourites.
                info.addProperty("favoriteCount", records.getOrDefault("user/favorites", new ArrayList<>()).stream()
                        .filter(one -> uid.equals(one.get("ownerId"))).count());
                // The Me tab's honour (商户荣誉): the goodwill and vip of the user's honour record,
                // as user/get-score answers it.
                filter(records.getOrDefault("user/score", new ArrayList<>()), new LinkedHashMap<>(), uid, "user/get-score").stream()
                        .reduce((first, last) -> last).ifPresent(honour -> {
                            info.add("goodwill", gson.toJsonTree(honour.get("goodwill")));
                            info.add("vip", gson.toJsonTree(honour.get("vip")));
                        });
                answer.add("res", info);
                return 200;
            case "user/scan-code-login":
                return user == null ? 201 : scanLogin(uid, params, answer);
            case "user/disable":
                users.remove(uid);
                tokens.values().removeIf(uid::equals);
                bindings.values().removeIf(uid::equals);
                answer.add("res", envelope(200, "ok"));
                return 200;
            case "supplier/machine/list":
            case "machine/distribution":
                return user == null ? 201 : machineTabs(uid, text(user.get("phone")), params, answer);
            case "supplier/machine/price-info":
                // Job 67: the machine's rents (its prices), which the rent dialog lists.
                Map<String, Object> priced = byId(text(params.get("mid")));
                if (priced == null) {
                    return 404;
                }
                JsonObject rents = new JsonObject();
                rents.addProperty("mid", text(params.get("mid")));
                rents.add("list", gson.toJsonTree(priced.getOrDefault("prices", new ArrayList<>())));
                answer.add("res", rents);
                return 200;
            case "supplier/machine/price-save":
                return reprice(byId(text(params.get("mid"))), listOrValue(params.get("prices")), answer);
            case "supplier/machine/bind-terminal":
            case "supplier/machine/untie-terminal":
            case "supplier/machine/video":
                Map<String, Object> machine = byId(text(params.get("mid")));
                if (machine == null) {
                    return 404;
                }
                if (!path.endsWith("video")) {
                    boolean bind = path.endsWith("bind-terminal");
                    machine.put("bind", bind ? params.get("code") : "");
                    machine.put("isBind", bind ? 1 : 2);
                    answer.add("res", view(machine, uid));
                    return 200;
                }
                // The machine's vehicle terminal: its data and stream ports (the code's) at the
                // address of the setting tgj.video.ip, with two cameras.
                JsonObject terminal = new JsonObject();
                String ip = System.getProperty("tgj.video.ip", "203.0.113.10");
                terminal.addProperty("dataIp", ip);
                terminal.addProperty("dataPort", 8900);
                terminal.addProperty("videoIp", ip);
                terminal.addProperty("videoPort", 8901);
                terminal.addProperty("terminalNo", text(machine.get(text(machine.get("bind")).isEmpty() ? "mid" : "bind")));
                terminal.addProperty("plate", text(machine.get("name")));
                terminal.addProperty("key", text(params.get("token")));
                terminal.addProperty("account", user == null ? "" : text(user.get("phone")));
                terminal.addProperty("type", "GF-1078");
                terminal.addProperty("status", 2);
                terminal.add("camera", gson.toJsonTree(Arrays.asList(1, 2)));
                // The Ezviz camera fitted with the terminal, as the data file's terminal names it.
                Map<String, Object> fitted = terminalOf(machine);
                if (fitted != null && fitted.get("hkNo") != null) {
                    terminal.addProperty("hkNo", text(fitted.get("hkNo")));
                    terminal.addProperty("isHKVideo", 1);
                }
                answer.add("res", terminal);
                return 200;
            case "supplier/machine/hkToken":
                // The user's Ezviz access token, issued once.
                if (user == null) {
                    return 201;
                }
                JsonObject hk = new JsonObject();
                hk.addProperty("hktoken", text(user.computeIfAbsent("hktoken", k -> "at." + UUID.randomUUID().toString().replace("-", ""))));
                answer.add("res", hk);
                return 200;
            case "machine/history-track":
            case "supplier/machine/week-working-hours":
            case "supplier/machine/month-working-hours":
                Map<String, Object> worked = byId(text(params.get("mid")));
                if (worked == null || !text(params.get("startAt")).matches("[0-9]+")) {
                    return worked == null ? 404 : incomplete(answer);
                }
                return reports(path, terminalOf(worked), Long.parseLong(text(params.get("startAt"))),
                        millis(params.get("endAt")), answer);
            case "oss-sts":
                // Temporary object-store credentials for an hour, as the STS service hands out.
                JsonObject sts = new JsonObject();
                sts.addProperty("StatusCode", "200");
                sts.addProperty("AccessKeyId", "STS." + UUID.randomUUID().toString().replace("-", ""));
                sts.addProperty("AccessKeySecret", UUID.randomUUID().toString().replace("-", ""));
                sts.addProperty("SecurityToken", UUID.randomUUID().toString().replace("-", ""));
                sts.addProperty("Expiration", Instant.now().plusSeconds(3600).truncatedTo(ChronoUnit.SECONDS).toString());
                answer.add("res", sts);
                return 200;
            case "app/static":
                // The back office's static settings with its brands and machine types; isUpdate 1
                // when the copy the app holds (its updateAt) is older.
                Map<String, Object> settings = records.get("app/static").get(0);
                JsonObject staticInfo = gson.toJsonTree(settings).getAsJsonObject();
                staticInfo.add("brands", gson.toJsonTree(records.get("machine/brand")));
                staticInfo.add("machineTypes", gson.toJsonTree(records.get("machine/achieve")));
                staticInfo.addProperty("isUpdate", millis(settings.get("updateAt")) > millis(params.get("updateAt")) ? 1 : 0);
                answer.add("res", staticInfo);
                return 200;
            case "app/check-version":
                // Jobs 2 and 100: the back office's latest release, an update (isUpdate 1) when it is
                // newer than the version the app sends.
                Map<String, Object> release = records.get("app/check-version").get(0);
                JsonObject offer = view(release, uid);
                offer.addProperty("isUpdate", millis(release.get("version")) > millis(params.get("versionName")) ? 1 : 0);
                answer.add("res", offer);
                return 200;
            case "performance/crane-jib-calculator":
                return craneJib(params, answer);
            case "app/get-home-page":
                return homePage(answer);
            case "app/get-machine-owner-alt":
                return machineOwner(text(params.get("phone")), answer);
            case "circle/praise":
                return praise(params, uid, answer);
            case "circle/reply-comment":
                return comment(params, uid, answer);
            case "circle/reply-comment-del":
                return commentDel(params, answer);
            case "app/get-nearby-machines":
            case "app/get-machines-nearby":
            case "app/get-area-machines":
                return mapMachines(path, params, uid, answer);
            case "app/get-order-info":
            case "supplier/order/upload-data":
            case "supplier/order/entrance":
            case "supplier/order/machine-enable":
            case "supplier/order/machine-exit":
            case "supplier/order/test-report":
                return childOrder(path, params, uid, answer);
            case "supplier/order/detail":
                // Read for a transport order and for a machine's lease order (the cancelled order's
                // page, job 43): the child order whose id is sent answers as app/get-order-info does.
                if (records.getOrDefault("child-order", new ArrayList<>()).contains(byId(text(params.get("orderId"))))) {
                    return childOrder(path, params, uid, answer);
                }
                break;
            case "supplier/order/main-detail":
                return mainOrder(params, uid, answer);
            case "supplier/order/billing-confirm":
                return settleBills(params, uid, answer);
            case "supplier/order/handle":
                // The lease order confirmed: in service (status 2), as the order lists' tabs read it;
                // a machine's order that waited to be confirmed (10) waits for its entry (11).
                Map<String, Object> confirmed = byId(text(params.get("mainOrderId")));
                if (confirmed == null) {
                    return 404;
                }
                confirmed.put("mainStatus", 2L);
                confirmed.put("status", 2L);
                if (text(confirmed.get("childStatus")).equals("10")) {
                    confirmed.put("childStatus", 11L);
                }
                answer.add("res", view(confirmed, uid));
                return 200;
            case "enquiry/sheet-depart":
            case "enquiry/sheet-unload":
                // Job 45: an inquiry's truck row (its id) departs with its checklist photos' keys
                // (transport), in transit (status 2), then is unloaded (3).
                for (Map<String, Object> sheet : records.getOrDefault("enquiry/sheet", new ArrayList<>())) {
                    for (Object row : (List<?>) sheet.getOrDefault("truckOrderList", new ArrayList<>())) {
                        @SuppressWarnings("unchecked") Map<String, Object> truck = (Map<String, Object>) row;
                        if (text(truck.get("id")).equals(text(params.get("id")))) {
                            if (path.endsWith("depart")) {
                                truck.put("transport", params.get("transport"));
                            }
                            truck.put("status", path.endsWith("depart") ? 2L : 3L);
                            answer.add("res", envelope(200, "ok"));
                            return 200;
                        }
                    }
                }
                return 404;
            case "app/get-order-projects":
                // Job 36: the projects of the lease orders that supplier/order/list answers the user,
                // each once, to pick one of them in the list's filter.
                Map<String, JsonObject> orderProjects = new LinkedHashMap<>();
                for (Map<String, Object> order : filter(records.getOrDefault("order", new ArrayList<>()), new LinkedHashMap<>(), uid, "supplier/order/list")) {
                    JsonObject project = new JsonObject();
                    project.addProperty("id", text(order.get("orgId")));
                    project.addProperty("name", text(order.get("projectName")));
                    orderProjects.putIfAbsent(text(order.get("orgId")), project);
                }
                JsonArray projectList = new JsonArray();
                orderProjects.values().forEach(projectList::add);
                answer.add("list", projectList);
                return 200;
            case "supplier/order/quantity":
                // Job 36: the lease orders (of the project sent as orgId) counted by status, the
                // list's tabs: 1 to confirm, 2 in service, 3 finished, 4 cancelled.
                Map<String, Object> orderFields = new LinkedHashMap<>(params);
                orderFields.remove("token");
                orderFields.remove("uid");
                long[] counts = new long[5];
                filter(records.getOrDefault("order", new ArrayList<>()), orderFields, uid, path)
                        .forEach(order -> counts[(int) Math.min(4, millis(order.get("status")))]++);
                JsonObject quantity = new JsonObject();
                quantity.addProperty("create", counts[1]);
                quantity.addProperty("performance", counts[2]);
                quantity.addProperty("finished", counts[3]);
                quantity.addProperty("cancel", counts[4]);
                answer.add("res", quantity);
                return 200;
            case "supplier/invoice/upload-invoice-recognize":
                return recognizeInvoices(params, answer);
            case "supplier/invoice/submit":
                return submitInvoices(uid, user, params, answer);
            case "supplier/invoice/marker":
                return markInvoices(params, answer);
            case "project/settle/settle-chart":
                return settleChart(params, answer);
            case "supplier/daily/init":
                JsonObject init = new JsonObject();
                init.addProperty("serverTime", System.currentTimeMillis());
                answer.add("res", init);
                return 200;
            case "supplier/daily/list":
                return dailyReports(uid, params, answer);
            case "supplier/attendance/get":
            case "app/get-attendance":
            case "supplier/attendance/time":
            case "supplier/attendance/month-time":
                return attendance(path, uid, params, answer);
            case "supplier/transfer/done-truck-receive":
            case "supplier/transfer/done-truck-loading":
                return ride(path, uid, params, answer);
            case "supplier/transfer/assets-list":
            case "app/get-asset-list":
                // Jobs 82 and 85: the assets of the transfer unit sent (unitId; the midway's asset
                // picker sends it as assetName), with their stock, to load.
                Map<String, Object> transferUnit = byId(text(params.getOrDefault("unitId", params.get("assetName"))));
                if (transferUnit == null) {
                    return 404;
                }
                JsonObject unitAssets = new JsonObject();
                unitAssets.add("list", gson.toJsonTree(transferUnit.getOrDefault("assetList", new ArrayList<>())));
                answer.add("res", unitAssets);
                answer.add("list", unitAssets.get("list"));
                return 200;
            case "app/get-machine-assets":
                // Job 85: the midway's asset picker asks for the asset types (ItemPosition 1) or
                // statuses (2) as app/get-asset-types answers them (its type).
                params.put("type", params.remove("ItemPosition"));
                return handle("app/get-asset-types", params, answer);
            case "supplier/transfer/transfer-operator-log":
            case "app/get-transfer-history":
                // Jobs 83 and 84: a ride's (rideId; the ride in transit sends it as id) operation log,
                // step by step; a ride with none has an empty one.
                String logged = text(params.getOrDefault("rideId", params.get("id")));
                JsonArray steps = new JsonArray();
                records.getOrDefault("supplier/transfer/transfer-operator-log", new ArrayList<>()).stream()
                        .filter(step -> logged.equals(text(step.get("rideId")))).forEach(step -> steps.add(view(step, uid)));
                answer.add("list", steps);
                return 200;
            case "app/get-select-info-list":
                // Job 80: the places the transfers start from (size 1) or end at (2), each once, for
                // the list's place filters.
                String end = text(params.get("size")).equals("2") ? "end" : "start";
                Map<String, JsonObject> places = new LinkedHashMap<>();
                for (Map<String, Object> transfer : records.getOrDefault("transfer", new ArrayList<>())) {
                    JsonObject place = new JsonObject();
                    place.addProperty("id", text(transfer.get(end + "AddressId")));
                    place.addProperty("baseName", text(transfer.get(end + "Address")));
                    places.putIfAbsent(text(transfer.get(end + "AddressId")), place);
                }
                JsonArray placeList = new JsonArray();
                places.values().forEach(placeList::add);
                answer.add("list", placeList);
                return 200;
            case "app/submit-inventory-change":
                return stockTake(params, answer);
            case "supplier/check/end":
                // Job 79: the stock-take (checkId) ended, check status 1, as the ended tab reads it;
                // what it counted goes into the ledger.
                Map<String, Object> ended = byId(text(params.get("checkId")));
                if (ended == null) {
                    return 404;
                }
                ended.put("checkStatus", 1L);
                counted(ended);
                answer.add("res", envelope(200, "ok"));
                return 200;
            case "app/get-receive-payments":
                return receipts(path, uid, params, answer);
            case "app/get-collection-settlements":
                return receivables(params, answer);
            case "project/settle/settle-list":
                // Job 88: a project's settlements, the receivable ones with what was paid and is left
                // to receive worked out from the collections saved for the project, as the receivables are.
                for (Map<String, Object> settle : records.getOrDefault("project/settle/settle", new ArrayList<>())) {
                    if (text(settle.get("moneyType")).equals("1")) {
                        double paid = collected(settle.get("projectId"));
                        settle.put("totalPayFee", paid);
                        settle.put("residueSettleFee", amount(settle.get("totalSettleFee")) - paid);
                    }
                }
                break;
            case "project/machine/select-machine-list":
            case "project/machine/save-machine":
            case "project/machine/machine-entrance":
            case "project/machine/machine-start":
            case "project/machine/machine-stop":
            case "project/machine/machine-exit":
            case "project/machine/machine-delete":
                return projectMachines(path, uid, params, answer);
            case "supplier/ledger/machine-asset-excel":
            case "supplier/ledger/other-asset-excel":
                return assetSheet(path, params, answer);
            case "contract/update-workflow":
                return approve(user, params, answer);
            case "app/get-device-verify-status":
                // Job 12: the user's usual punch device is the first one it punches from; on
                // another, a punch asks for an SMS code first (isValidation 1).
                if (user == null) {
                    return 201;
                }
                JsonObject verify = new JsonObject();
                verify.addProperty("isValidation", device.equals(user.computeIfAbsent("punchDevice", k -> device)) ? 0 : 1);
                answer.add("res", verify);
                return 200;
            case "app/get-circle":
                // Job 63: a circle message's post (id); one its writer deleted answers 334, which the
                // app reads on a circle path as content deleted.
                Map<String, Object> messagePost = records.getOrDefault("circle", new ArrayList<>()).stream()
                        .filter(one -> text(params.get("id")).equals(one.get("id"))).findFirst().orElse(null);
                if (messagePost == null) {
                    return 334;
                }
                answer.add("res", view(messagePost, uid));
                return 200;
            case "supplier/attendance/device":
            case "supplier/attendance/is-change":
            case "supplier/attendance/change":
                return user == null ? 201 : punchDevice(path, user, params, answer);
            case "lessee/check-code":
                // Job 49: the lessee whose enterprise code is sent; for a code that none holds, nothing.
                records.getOrDefault("lessee", new ArrayList<>()).stream().filter(one -> text(params.get("code")).equals(one.get("code")))
                        .findFirst().ifPresent(one -> answer.add("res", view(one, uid)));
                return 200;
            // Jobs 51 and 52: a settled-in enterprise's invite code, joining it by the code, the join
            // request's notice to its admin, its staff and their roles.
            case "supplier/enter/info":
                inviteCodes();
                if (records.getOrDefault("supplier/employee", new ArrayList<>()).stream()
                        .noneMatch(one -> text(uid).equals(one.get("uid")) && text(one.get("status")).equals("1"))) {
                    break;
                }
                return staff(path, params, uid, answer);
            case "supplier/employee/check-invite-code":
            case "supplier/employee/join":
            case "app/notice-execute":
            case "notice/sys-list":
            case "notice/unread":
            case "supplier/employee/list":
            case "app/get-user-roles":
            case "user/edit-role":
            case "app/quit-company":
                return staff(path, params, tokens.get(text(params.get("token"))), answer);
            case "user/logout":
                tokens.remove(String.valueOf(params.get("token")));
                answer.add("res", envelope(200, "ok"));
                return 200;
            default:
                break;
        }
        String resource = resourceOf(path);
        String action = actionOf(path);
        List<Map<String, Object>> stored = records.computeIfAbsent(resource, k -> new ArrayList<>());
        Map<String, Object> fields = new LinkedHashMap<>(params);
        fields.remove("token");
        fields.remove("uid");
        Map<String, Object> match = null;
        for (Map<String, Object> record : stored) {
            if (fields.containsValue(record.get("id"))) {
                match = record;
            }
        }
        if (action.equals("save")) {
            // A save with no field filled, or an authorization with no phone (job 70), is refused.
            if (fields.values().stream().allMatch(value -> text(value).isEmpty())
                    || path.equals("supplier/machine/auth-user-add") && text(fields.get("phone")).isEmpty()) {
                return incomplete(answer);
            }
            if (path.startsWith("call/")) {
                return call(path, uid, fields, match, answer);
            }
            if (match == null) {
                match = newRecord(resource, uid);
                stored.add(match);
                if (resource.equals("business/order")) {
                    // Job 32: a new business order's number, as the back office numbers the data
                    // file's orders (a prefix, the year, a count); its first status is its default.
                    match.put("no", String.format(Locale.ROOT, "YW-%d-%03d", LocalDate.now().getYear(), stored.size()));
                }
                if (resource.equals("enquiry/sheet")) {
                    // Job 45: a new inquiry's number, as the back office numbers the data file's
                    // inquiries (XJ, the year, a count).
                    match.put("no", String.format(Locale.ROOT, "XJ-%d-%03d", LocalDate.now().getYear(), stored.size()));
                }
            }
            for (Map.Entry<String, Object> field : fields.entrySet()) {
                if (!field.getKey().equals("id")) {
                    match.put(field.getKey(), listOrValue(field.getValue()));
                }
            }
            if (resource.equals("supplier/enter/bank")) {
                // Job 50: the account is the saver's enterprise's (supplierId), which has a saved account
                // (bankInfo 1), as its info answers it.
                match.put("supplierId", companyOf(uid));
                records.getOrDefault("supplier/enter", new ArrayList<>()).stream().filter(one -> text(uid).equals(one.get("ownerId")))
                        .forEach(one -> one.put("bankInfo", 1L));
            }
            if (resource.equals("lessee") && text(match.get("status")).equals("2") && text(match.get("code")).isEmpty()) {
                // Job 49: an approved lessee's enterprise code, by which others certify as its lessees.
                match.put("code", newCode(stored));
            }
            if (user != null && OWNERS.contains(resource)) {
                // An owner holds the back office's rights over the assets (the data file's user/owner).
                for (Map.Entry<String, JsonElement> right : section("defaults", "user/owner").entrySet()) {
                    user.put(right.getKey(), right.getValue().getAsInt());
                }
            }
            JsonObject saved = view(match, uid);
            if (!saved.has("status")) {
                saved.addProperty("status", 200);
            }
            answer.add("res", saved);
            return 200;
        }
        List<Map<String, Object>> found = match != null ? new ArrayList<>(Arrays.asList(match)) : filter(stored, fields, uid, path);
        if (action.equals("delete")) {
            // The record with the id sent, or those (the user's, where the data file says so) holding the fields sent.
            boolean held = fields.keySet().stream().anyMatch(name -> stored.stream().anyMatch(record -> record.containsKey(name)));
            if (match != null || held) {
                stored.removeAll(found);
            }
            answer.add("res", envelope(200, "ok"));
            return 200;
        }
        if (action.equals("detail") && match != null) {
            JsonObject detail = view(match, uid);
            if (path.equals("supplier/machine/detail")) {
                // Jobs 68 and 75: another's machine authorized to the user's phone (isAuth 1), with who
                // authorized it and when; the owner's own is not (0), and keeps its management rows.
                JsonObject toMe = user == null || uid.equals(match.get("ownerId")) ? null : authorizedTo(match, text(user.get("phone")));
                detail.addProperty("isAuth", toMe != null ? 1 : 0);
                // Job 72: the card of the distribution map reads the machine working and its time today.
                detail.addProperty("isWork", working(match, System.currentTimeMillis()) ? 1 : 0);
                detail.addProperty("time", workedToday(match, System.currentTimeMillis()));
                if (toMe != null) {
                    toMe.entrySet().forEach(field -> detail.add(field.getKey(), field.getValue()));
                }
            }
            if (resource.equals("business/order")) {
                // Job 32: the order's project rows (info), each field filled on its form under its label.
                JsonArray info = new JsonArray();
                for (String[] field : BUSINESS_ORDER_INFO) {
                    if (!text(match.get(field[0])).isEmpty()) {
                        JsonObject row = new JsonObject();
                        row.addProperty("label", field[1]);
                        row.addProperty("value", text(match.get(field[0])));
                        info.add(row);
                    }
                }
                detail.add("info", info);
            }
            answer.add("res", detail);
            return 200;
        }
        // An empty id, such as a push's without one (job 98), names no stored record either.
        if (action.equals("detail") && (found.isEmpty() && fields.keySet().stream().anyMatch(ApiServer::isIdField)
                || fields.containsKey("id") && text(fields.get("id")).isEmpty())) {
            return 404;
        }
        // Newest first, as feeds page back from the last one shown.
        found.sort(Comparator.comparingLong(record -> -millis(record.get("createAt"))));
        JsonArray list = new JsonArray();
        for (Map<String, Object> record : page(group(found, path), fields)) {
            // The precise find's machines (job 23) and the favourites (job 34, at their machine's
            // place) come with their distance from the point sent.
            list.add(path.equals("app/search-list-by-map") || path.equals("user/favorites")
                    ? withDistance(view(record, uid), joined(record), fields) : view(record, uid));
        }
        // A page of the records, with the last record's fields beside it for callers that read one
        // object; BaseList reads the list beside res.
        JsonObject page = found.isEmpty() ? new JsonObject() : view(found.get(found.size() - 1), uid);
        page.add("list", list);
        if (!page.has("records")) {
            page.add("records", list);
        }
        page.addProperty("total", found.size());
        page.addProperty("pageNo", number(fields));
        page.addProperty("pages", Math.max(1, (found.size() + size(fields) - 1) / size(fields)));
        if (resource.equals("circle/msg")) {
            // Job 63: the message list, once answered, has read the user's circle messages.
            found.forEach(message -> message.putIfAbsent("readAt", System.currentTimeMillis()));
        } else if (path.equals("circle/list")) {
            // Job 63: the feed counts the user's circle messages not yet read (msgCount), but for
            // those of a deleted comment or reply.
            page.addProperty("msgCount", records.getOrDefault("circle/msg", new ArrayList<>()).stream()
                    .filter(message -> text(uid).equals(message.get("ownerId")) && !message.containsKey("readAt")
                            && !(text(message.get("del")).equals("1") && !text(message.get("type")).equals("1"))).count());
        } else if (path.equals("supplier/enter/info") && !found.isEmpty()) {
            // Jobs 50 and 52: the admin's enterprise counts its members as its staff list answers
            // them: the admin and the staff who joined.
            page.addProperty("employeeCount", 1 + records.getOrDefault("supplier/employee", new ArrayList<>()).stream()
                    .filter(one -> text(found.get(found.size() - 1).get("id")).equals(text(one.get("supplierId")))
                            && !text(one.get("status")).equals("0")).count());
        }
        answer.add("res", page);
        answer.add("list", list);
        return 200;
    }

    /**
     * A saved field sent as a JSON array's text (the publish form's images and videos, job 31):
     * that list, as the app reads it back; any other value as sent.
     */
    private Object listOrValue(Object value) {
        try {
            return value instanceof String && ((String) value).startsWith("[") ? gson.getAdapter(List.class).fromJson((String) value) : value;
        } catch (IOException | RuntimeException e) {
            return value;
        }
    }

    /**
     * Job 67: the rents sent (type, price, rate, and the id of one the machine has) change the
     * machine's rent of that id, else of that type, or are added to its rents, which price-info,
     * its rows and its detail answer.
     */
    @SuppressWarnings("unchecked")
    private int reprice(Map<String, Object> machine, Object sent, JsonObject answer) {
        if (machine == null) {
            return 404;
        }
        if (!(sent instanceof List)) {
            return incomplete(answer);
        }
        List<Map<String, Object>> rents = new ArrayList<>((List<Map<String, Object>>) machine.getOrDefault("prices", new ArrayList<>()));
        for (Map<String, Object> rent : (List<Map<String, Object>>) sent) {
            String key = rent.get("id") != null ? "id" : "type";
            Map<String, Object> kept = rents.stream().filter(one -> text(rent.get(key)).equals(text(one.get(key)))).findFirst().orElse(null);
            if (kept == null) {
                rents.add(kept = new LinkedHashMap<>());
            }
            kept.putAll(rent);
        }
        machine.put("prices", rents);
        answer.add("res", envelope(200, "ok"));
        return 200;
    }

    /**
     * A request with missing, empty or unusable fields (job 31): refused with a message that the
     * app shows (400), as 203 would make it exchange its key again and resend without end.
     */
    private static int incomplete(JsonObject answer) {
        answer.addProperty("msg", "请填写完整信息");
        return 400;
    }

    /**
     * The resource a path reads or writes: as the data file's paths name it, else the path without
     * its action words.
     */
    private String resourceOf(String path) {
        for (Map.Entry<String, JsonElement> resource : data.getAsJsonObject("paths").entrySet()) {
            if (resource.getValue().getAsJsonArray().contains(new JsonPrimitive(path))) {
                return resource.getKey();
            }
        }
        List<String> words = new ArrayList<>(Arrays.asList(path.split("/")));
        String last = words.remove(words.size() - 1);
        List<String> nouns = new ArrayList<>();
        for (String word : last.split("[-_]")) {
            if (!WRITE.contains(word) && !DELETE.contains(word) && !LIST.contains(word) && !OTHER.contains(word)) {
                nouns.add(word);
            }
        }
        if (!nouns.isEmpty()) {
            words.add(String.join("-", nouns));
        }
        return String.join("/", words);
    }

    /**
     * save, delete, list or detail: as the data file's actions name it; else a last word that
     * lists lists, then the first save or delete word decides, and the rest read.
     */
    private String actionOf(String path) {
        if (data.getAsJsonObject("actions").has(path)) {
            return data.getAsJsonObject("actions").get(path).getAsString();
        }
        String[] words = path.substring(path.lastIndexOf('/') + 1).split("[-_]");
        if (LIST.contains(words[words.length - 1])) {
            return "list";
        }
        for (String word : words) {
            if (WRITE.contains(word)) {
                return "save";
            }
            if (DELETE.contains(word)) {
                return "delete";
            }
        }
        return "detail";
    }

    private Map<String, Object> newRecord(String resource, String uid) {
        Map<String, Object> record = new LinkedHashMap<>();
        String id = "r" + nextId++;
        record.put("id", id);
        record.put(keyOf(resource), id);
        record.put("ownerId", uid);
        record.put("createAt", System.currentTimeMillis());
        // What a new record of the resource starts with (a new manager's stage name, a machine's
        // empty photo and parameter lists), until the fields sent replace it.
        section("defaults", resource).entrySet().forEach(field -> record.put(field.getKey(), gson.fromJson(field.getValue(), Object.class)));
        return record;
    }

    /**
     * The field under which the app names a resource's id: as the data file's keys say, else the
     * resource's last word + Id.
     */
    private String keyOf(String resource) {
        JsonElement key = data.getAsJsonObject("keys").get(resource);
        return key != null ? key.getAsString() : resource.replaceAll(".*/", "").replaceAll("-.*", "") + "Id";
    }

    /**
     * A contact: call/bind records the caller's request for a machine's owner, call/again repeats
     * one (rid); both answer the number of the other side (type 2: the caller's, else the owner's).
     */
    private int call(String path, String uid, Map<String, Object> fields, Map<String, Object> contact, JsonObject answer) {
        List<Map<String, Object>> stored = records.computeIfAbsent("contact", k -> new ArrayList<>());
        if (contact == null) {
            Map<String, Object> machine = byId(String.valueOf(fields.get("mid")));
            if (machine == null) {
                return 404;
            }
            contact = newRecord("contact", uid);
            contact.put("mid", machine.get("id"));
            contact.put("receiverId", machine.get("ownerId"));
            stored.add(contact);
        }
        contact.put("callAt", System.currentTimeMillis());
        boolean caller = "2".equals(text(fields.get("type")));
        Map<String, Object> other = users.get(String.valueOf(contact.get(caller ? "ownerId" : "receiverId")));
        JsonObject res = view(contact, uid);
        res.addProperty("relationNum", other != null ? text(other.get("phone")) : caller ? null : text(joined(contact).get("phone")));
        answer.add("res", res);
        return 200;
    }

    /**
     * A child order (orderId; id for app/get-order-info): app/get-order-info answers it with its
     * number (no), its documents' lists as its dataFile and existBill when it has a statement (rent bills);
     * upload-data adds the documents' URLs sent to its lists; entrance, machine-enable and
     * machine-exit add the URLs sent (urls) to the entry, enable and exit documents, keep the date
     * and the machine entered, and move the order on from the status that awaits that step (11 to
     * 20, 21 to 30, 30 to 31); test-report adds the inspection reports sent and moves 20 to 21.
     */
    private int childOrder(String path, Map<String, Object> params, String uid, JsonObject answer) {
        Map<String, Object> order = null;
        for (Map<String, Object> record : records.getOrDefault("child-order", new ArrayList<>())) {
            if (record.get("id").equals(params.get(path.endsWith("get-order-info") ? "id" : "orderId"))) {
                order = record;
            }
        }
        if (order == null) {
            return 404;
        }
        String step = path.substring(path.lastIndexOf('/') + 1);
        List<String> files = Arrays.asList("entranceUrl", "testReportUrl", "acceptanceReportUrl", "usePermitUrl",
                "additionalUrl", "machineEnableUrl", "machineExitUrl");
        String[][] steps = {{"entrance", "entranceUrl", "realityEntryDate", "realityEntryDate", "11", "20"},
                {"machine-enable", "machineEnableUrl", "enableDate", "leaseAt", "21", "30"},
                {"machine-exit", "machineExitUrl", "exitDate", "exitAt", "30", "31"}};
        for (String[] one : steps) {
            if (one[0].equals(step)) {
                params.put(one[1], params.get("urls"));
                if (params.get(one[2]) != null) {
                    order.put(one[3], millis(params.get(one[2])));
                    order.put("childStatus", text(order.get("childStatus")).equals(one[4]) ? Long.parseLong(one[5]) : order.get("childStatus"));
                }
            }
        }
        // Job 38: the quality-inspection reports (test-report) move an order in inspection (20) on
        // to waiting for its enable (21).
        if (step.equals("test-report") && text(order.get("childStatus")).equals("20")) {
            order.put("childStatus", 21L);
        }
        Map<String, Object> machine = params.get("mid") == null ? null : byId(text(params.get("mid")));
        if (machine != null) {
            order.put("mid", machine.get("id"));
            order.put("machineCode", machine.get("machineCode"));
            order.put("machineAlias", machine.get("alias"));
        }
        JsonObject dataFile = new JsonObject();
        for (String file : files) {
            List<Object> held = new ArrayList<>((List<?>) order.getOrDefault(file, new ArrayList<>()));
            Object sent = params.get(file);
            if (sent instanceof List) {
                held.addAll((List<?>) sent);
            } else if (sent != null) {
                held.add(sent);
            }
            order.put(file, held);
            dataFile.add(file, gson.toJsonTree(held));
        }
        JsonObject res = view(order, uid);
        res.add("dataFile", dataFile);
        res.addProperty("no", text(order.get("childOrderNo")));
        res.addProperty("existBill", !((List<?>) order.getOrDefault("rentList", new ArrayList<>())).isEmpty());
        answer.add("res", res);
        return 200;
    }

    /**
     * A lease order (orderId) with its child orders as they stand now (the ones the child-order
     * paths read and change), grouped by their first type as childOrderDetail, each under its
     * number (no).
     */
    private int mainOrder(Map<String, Object> params, String uid, JsonObject answer) {
        Map<String, Object> order = byId(text(params.get("orderId")));
        if (order == null) {
            return 404;
        }
        Map<String, JsonObject> groups = new LinkedHashMap<>();
        for (Map<String, Object> child : records.getOrDefault("child-order", new ArrayList<>())) {
            if (order.get("id").equals(child.get("mainOrderId"))) {
                JsonObject group = groups.computeIfAbsent(text(child.get("firstTypeName")), name -> new JsonObject());
                group.addProperty("firstTypeName", text(child.get("firstTypeName")));
                if (!group.has("list")) {
                    group.add("list", new JsonArray());
                }
                JsonObject row = view(child, uid);
                row.addProperty("no", text(child.get("childOrderNo")));
                group.getAsJsonArray("list").add(row);
                group.addProperty("count", group.getAsJsonArray("list").size());
            }
        }
        JsonObject res = view(order, uid);
        JsonArray detail = new JsonArray();
        groups.values().forEach(detail::add);
        res.add("childOrderDetail", detail);
        answer.add("res", res);
        return 200;
    }

    /**
     * Job 42: a settlement sent (supplier/order/billing-confirm). The submitted settlement of
     * mainSettleBillingId takes the voucher, 含税合计 (includeTaxTotalFee) and bills sent; without
     * it, a new submitted settlement of mainOrderId (status 1, numbered as the back office numbers
     * them) holds them, and they leave the order's pending bills (status 0): a rent bill by its id,
     * a machine's other costs by its child order, and a machine with none left.
     */
    @SuppressWarnings("unchecked")
    private int settleBills(Map<String, Object> params, String uid, JsonObject answer) {
        Object rents = listOrValue(params.get("orderBilling"));
        Object others = listOrValue(params.get("otherBilling"));
        if (!(rents instanceof List) || !(others instanceof List)) {
            return incomplete(answer);
        }
        List<Map<String, Object>> settlements = records.computeIfAbsent("settlement", k -> new ArrayList<>());
        Map<String, Object> settlement = byId(text(params.get("mainSettleBillingId")));
        if (settlement == null && params.containsKey("mainSettleBillingId")) {
            return 404;
        }
        if (settlement == null) {
            settlement = newRecord("settlement", uid);
            settlement.put("mainOrderId", params.get("mainOrderId"));
            settlement.put("no", String.format(Locale.ROOT, "JS-%d-%03d", LocalDate.now().getYear(),
                    1 + settlements.stream().filter(one -> one.containsKey("no")).count()));
            settlement.put("status", 1L);
            settlement.put("statusName", "待确认");
            List<String> pickedRents = new ArrayList<>();
            List<String> pickedOthers = new ArrayList<>();
            ((List<Map<String, Object>>) rents).forEach(rent -> pickedRents.add(text(rent.get("id"))));
            ((List<Map<String, Object>>) others).forEach(other -> pickedOthers.add(text(other.get("childOrderId"))));
            for (Map<String, Object> pending : settlements) {
                if (text(pending.get("status")).equals("0") && text(pending.get("mainOrderId")).equals(text(params.get("mainOrderId")))) {
                    ((List<Map<String, Object>>) pending.getOrDefault("rentList", new ArrayList<>())).removeIf(rent -> pickedRents.contains(text(rent.get("id"))));
                    if (pending.get("otherBilling") != null && pickedOthers.contains(text(((Map<String, Object>) pending.get("otherBilling")).get("childOrderId")))) {
                        pending.remove("otherBilling");
                    }
                }
            }
            settlements.removeIf(pending -> text(pending.get("status")).equals("0")
                    && ((List<?>) pending.getOrDefault("rentList", new ArrayList<>())).isEmpty() && pending.get("otherBilling") == null);
            settlements.add(settlement);
        }
        settlement.put("voucher", params.get("voucher"));
        settlement.put("includeTaxTotalFee", amount(params.get("includeTaxTotalFee")));
        settlement.put("rentList", rents);
        settlement.put("otherBilling", others);
        answer.add("res", envelope(200, "ok"));
        return 200;
    }

    /**
     * The machine's authorization to the phone (supplier/machine/auth-user): who made it
     * (authNickname, authPhone) and when (authAt); null when the machine is not authorized to it.
     */
    private JsonObject authorizedTo(Map<String, Object> machine, String phone) {
        Map<String, Object> toMe = records.getOrDefault("supplier/machine/auth-user", new ArrayList<>()).stream()
                .filter(one -> machine.get("id").equals(one.get("mid")) && text(phone).equals(text(one.get("phone")))).findFirst().orElse(null);
        if (toMe == null) {
            return null;
        }
        Map<String, Object> by = users.getOrDefault(text(toMe.get("ownerId")), new LinkedHashMap<>());
        JsonObject auth = new JsonObject();
        auth.addProperty("authNickname", text(by.getOrDefault("nickname", by.get("phone"))));
        auth.addProperty("authPhone", text(by.get("phone")));
        auth.addProperty("authAt", millis(toMe.get("createAt")));
        return auth;
    }

    /** The data file's terminal that is bound to the machine, null when none is. */
    private Map<String, Object> terminalOf(Map<String, Object> machine) {
        for (Map<String, Object> terminal : records.getOrDefault("terminal", new ArrayList<>())) {
            if (text(terminal.get("id")).equals(text(machine.get("bind")))) {
                return terminal;
            }
        }
        return null;
    }

    /**
     * Jobs 67, 72, 74 and 75: the machines of a tab (type), newest first, each with its minutes worked
     * today (time): the user's own published (1), working (2: its bound terminal works at this time
     * of day, isWork 1), offline (3: bound and not working) (the distribution map's tabs are 1 to 3),
     * under review or refused (4: checkStatus other than 1), all with their phones
     * authorized (5: isAuth 1 and authUserCount when any are, from supplier/machine/auth-user),
     * those others authorized to the user's phone (6, with who authorized them and when), bound
     * (7) and not bound (8); with the counts of tabs 1 to 4 as published, working, offline and
     * unchecked.
     */
    private int machineTabs(String uid, String phone, Map<String, Object> params, JsonObject answer) {
        long now = System.currentTimeMillis();
        int type = text(params.get("type")).matches("[1-8]") ? Integer.parseInt(text(params.get("type"))) : 1;
        List<Map<String, Object>> authorized = records.getOrDefault("supplier/machine/auth-user", new ArrayList<>());
        List<Map<String, Object>> machines = new ArrayList<>(records.getOrDefault("machine", new ArrayList<>()));
        machines.sort(Comparator.comparingLong(record -> -millis(record.get("createAt"))));
        int[] counts = new int[9];
        List<JsonObject> rows = new ArrayList<>();
        for (Map<String, Object> machine : machines) {
            List<Map<String, Object>> auths = new ArrayList<>();
            authorized.stream().filter(one -> machine.get("id").equals(one.get("mid"))).forEach(auths::add);
            JsonObject toMe = authorizedTo(machine, phone);
            boolean mine = uid.equals(machine.get("ownerId"));
            boolean bound = text(machine.get("isBind")).equals("1");
            boolean working = working(machine, now);
            boolean[] in = {false, mine, mine && working, mine && bound && !working, mine && !text(machine.get("checkStatus")).equals("1"),
                    mine, !mine && toMe != null, mine && bound, mine && !bound};
            for (int tab = 1; tab < in.length; tab++) {
                counts[tab] += in[tab] ? 1 : 0;
            }
            if (!in[type]) {
                continue;
            }
            JsonObject row = view(machine, uid);
            row.addProperty("isWork", working ? 1 : 0);
            row.addProperty("time", workedToday(machine, now));
            row.addProperty("isAuth", !auths.isEmpty() ? 1 : 0);
            row.addProperty("authUserCount", mine ? auths.size() : 0);
            if (toMe != null && !mine) {
                toMe.entrySet().forEach(field -> row.add(field.getKey(), field.getValue()));
            }
            rows.add(row);
        }
        JsonArray list = new JsonArray();
        page(rows, params).forEach(list::add);
        JsonObject res = new JsonObject();
        res.add("list", list);
        res.addProperty("total", rows.size());
        res.addProperty("pageNo", number(params));
        res.addProperty("pages", Math.max(1, (rows.size() + size(params) - 1) / size(params)));
        String[] names = {"published", "working", "offline", "unchecked"};
        for (int tab = 1; tab <= names.length; tab++) {
            res.addProperty(names[tab - 1], String.valueOf(counts[tab]));
        }
        answer.add("res", res);
        answer.add("list", list);
        return 200;
    }

    /** Whether the machine works now: bound to a terminal whose working hours hold the time now. */
    private boolean working(Map<String, Object> machine, long now) {
        Map<String, Object> terminal = terminalOf(machine);
        return text(machine.get("isBind")).equals("1") && terminal != null
                && at(date(now), terminal.get("workFrom")) <= now && now < at(date(now), terminal.get("workTo"));
    }

    /** Job 67: the minutes the machine's terminal reports it worked today, as week-working-hours reckons them. */
    private long workedToday(Map<String, Object> machine, long now) {
        return workDays(terminalOf(machine), at(date(now), "00:00"), now).getOrDefault(date(now), 0L);
    }

    /**
     * What the machine's terminal reported from startAt: each day its machine works from the
     * terminal's workFrom to workTo and drives its route, reaching the route's points at even
     * steps of that time. history-track answers the points reached up to endAt, week-working-hours
     * the minutes of each day worked since startAt (with yesterday's, and the week's and this
     * month's days and averages), month-working-hours those of startAt's month: its days, minutes,
     * daily average and the share of its days (up to today) worked.
     */
    private int reports(String path, Map<String, Object> terminal, long startAt, long endAt, JsonObject answer) {
        long now = System.currentTimeMillis();
        JsonObject res = new JsonObject();
        JsonArray list = new JsonArray();
        if (path.endsWith("history-track")) {
            List<?> route = terminal == null ? new ArrayList<>() : (List<?>) terminal.get("route");
            for (LocalDate day = date(startAt); terminal != null && !day.isAfter(date(Math.min(endAt, now))); day = day.plusDays(1)) {
                long from = at(day, terminal.get("workFrom"));
                for (int i = 0; i < route.size(); i++) {
                    long reached = from + i * (at(day, terminal.get("workTo")) - from) / Math.max(1, route.size() - 1);
                    if (reached >= startAt && reached <= Math.min(endAt, now)) {
                        list.add(gson.toJsonTree(route.get(i)));
                    }
                }
            }
            res.add("list", list);
            answer.add("res", res);
            answer.add("list", list);
            return 200;
        }
        LocalDate today = date(now);
        LocalDate first = path.contains("month") ? date(startAt).withDayOfMonth(1) : today.withDayOfMonth(1);
        long monthEnd = Math.min(now, at(first.plusMonths(1), "00:00") - 1);
        Map<LocalDate, Long> month = workDays(terminal, at(first, "00:00"), monthEnd);
        long all = month.values().stream().mapToLong(Long::longValue).sum();
        if (path.contains("month")) {
            res.addProperty("month", first.toString().substring(0, 7));
            res.addProperty("day", month.size());
            res.addProperty("all", all);
            res.addProperty("average", all / Math.max(1, month.size()));
            res.addProperty("operatRate", Math.round(100.0 * month.size() / date(monthEnd).getDayOfMonth()) + "%");
            answer.add("res", res);
            return 200;
        }
        Map<LocalDate, Long> week = workDays(terminal, startAt, now);
        week.forEach((day, minutes) -> {
            JsonObject row = new JsonObject();
            row.addProperty("date", day.toString());
            row.addProperty("time", minutes);
            list.add(row);
        });
        res.add("list", list);
        res.addProperty("month", today.getMonthValue());
        res.addProperty("monthDay", month.size());
        res.addProperty("monthAverage", all / Math.max(1, month.size()));
        res.addProperty("weekDay", week.size());
        res.addProperty("weekAverage", week.values().stream().mapToLong(Long::longValue).sum() / Math.max(1, week.size()));
        res.addProperty("yesterday", workDays(terminal, at(today.minusDays(1), "00:00"), now).getOrDefault(today.minusDays(1), 0L));
        answer.add("res", res);
        return 200;
    }

    /** The minutes worked on each day from one time to another, for the days worked. */
    private static Map<LocalDate, Long> workDays(Map<String, Object> terminal, long from, long to) {
        Map<LocalDate, Long> days = new LinkedHashMap<>();
        for (LocalDate day = date(from); terminal != null && !day.isAfter(date(to)); day = day.plusDays(1)) {
            long minutes = (Math.min(at(day, terminal.get("workTo")), to) - Math.max(at(day, terminal.get("workFrom")), from)) / 60000;
            if (minutes > 0) {
                days.put(day, minutes);
            }
        }
        return days;
    }

    private static LocalDate date(long millis) {
        return Instant.ofEpochMilli(millis).atZone(ZoneId.systemDefault()).toLocalDate();
    }

    /** The time of day (HH:mm) on the day, in milliseconds. */
    private static long at(LocalDate day, Object time) {
        return day.atTime(LocalTime.parse(text(time))).atZone(ZoneId.systemDefault()).toInstant().toEpochMilli();
    }

    /**
     * The user as get-info answers it: once the user has sent a lessor's settle-in
     * (supplier/enter), its status is the user's supplier status, and the user who settled the
     * company in is its admin (supplierAdmin 1); a lessee's certification (lessee/save) gives its
     * status as leasee.
     */
    private JsonObject settledIn(String uid, JsonObject info) {
        for (Map<String, Object> settleIn : records.getOrDefault("supplier/enter", new ArrayList<>())) {
            if (uid.equals(settleIn.get("ownerId"))) {
                info.addProperty("supplier", millis(settleIn.get("status")));
                info.addProperty("supplierAdmin", 1);
                info.addProperty("supplierId", text(settleIn.get("id")));
            }
        }
        // A lessee's certification (lessee/save), approved as the back office reviews it: leasee 2.
        for (Map<String, Object> lessee : records.getOrDefault("lessee", new ArrayList<>())) {
            if (uid.equals(lessee.get("ownerId"))) {
                info.addProperty("leasee", millis(lessee.get("status")));
                info.addProperty("leaseeName", text(lessee.get("name")));
            }
        }
        // A staff member who joined a settled-in enterprise (jobs 51, 52).
        for (Map<String, Object> joined : records.getOrDefault("supplier/employee", new ArrayList<>())) {
            if (uid.equals(joined.get("uid")) && text(joined.get("status")).equals("1") && !info.has("supplierAdmin")) {
                info.addProperty("supplier", 2);
                info.addProperty("supplierAdmin", 0);
                info.addProperty("supplierId", text(joined.get("supplierId")));
            }
        }
        return info;
    }

    /** Job 50: the user's enterprise (its supplierId), as its admin or staff; null for none. */
    private String companyOf(String uid) {
        JsonElement company = settledIn(uid, new JsonObject()).get("supplierId");
        return company == null ? null : company.getAsString();
    }

    /** Gives each settled-in enterprise (supplier/enter) its invite code and the join page's link. */
    private void inviteCodes() {
        for (Map<String, Object> enterprise : records.getOrDefault("supplier/enter", new ArrayList<>())) {
            if (!enterprise.containsKey("code")) {
                enterprise.put("code", newCode(records.get("supplier/enter")));
                enterprise.put("link", url() + "h5/join-enterprise?supplierId=" + enterprise.get("id"));
            }
        }
    }

    /** A new code of six capitals and digits (an invite or enterprise code) that none of the records holds. */
    private static String newCode(List<Map<String, Object>> holders) {
        while (true) {
            StringBuilder code = new StringBuilder();
            for (int i = 0; i < 6; i++) {
                code.append("ABCDEFGHJKLMNPQRSTUVWXYZ23456789".charAt((int) (Math.random() * 32)));
            }
            if (holders.stream().noneMatch(other -> code.toString().equals(other.get("code")))) {
                return code.toString();
            }
        }
    }

    /**
     * Jobs 51 and 52, for the user asking (self, by the token): check-invite-code answers the
     * enterprise whose invite code is sent (code), with its join page's link; join (supplierId)
     * asks to join it: the user is its staff, pending, and its admin gets a notice (notice/sys,
     * receiverId) with the actions to refuse (2) and agree (1), which notice-execute carries out
     * (by that admin only). sys-list answers the notices to all and to the user, which opens them,
     * and notice/unread tells whether one is not opened yet (unread). The staff list is
     * the admin (admin 1) and the staff who joined the admin's enterprise (for a user who settled
     * none in, the data file's staff, who name no enterprise); get-user-roles answers
     * the back office's roles (user/role) with currentRole 1 for those the staff member (uid) holds,
     * edit-role gives a staff member (controlUid) the roles sent (roleIds). A staff member who
     * joined reads the company's info (supplier/enter/info) with the roles given, and leaves it
     * (app/quit-company).
     */
    private int staff(String path, Map<String, Object> params, String self, JsonObject answer) {
        inviteCodes();
        Map<String, Object> user = users.get(text(self));
        List<Map<String, Object>> enterprises = records.getOrDefault("supplier/enter", new ArrayList<>());
        List<Map<String, Object>> staff = records.computeIfAbsent("supplier/employee", k -> new ArrayList<>());
        List<Map<String, Object>> notices = records.computeIfAbsent("notice/sys", k -> new ArrayList<>());
        Map<String, Object> own = enterprises.stream().filter(one -> text(self).equals(one.get("ownerId"))).findFirst().orElse(null);
        String key = path.equals("supplier/employee/join") ? "supplierId" : "code";
        Map<String, Object> named = enterprises.stream().filter(one -> !text(params.get(key)).isEmpty()
                && text(params.get(key)).equals(text(one.get(key.equals("code") ? "code" : "id")))).findFirst().orElse(null);
        String enterpriseId = own == null ? "" : text(own.get("id"));
        Map<String, Object> member = staff.stream().filter(one -> enterpriseId.equals(text(one.get("supplierId")))
                && text(params.get(path.equals("user/edit-role") ? "controlUid" : "uid")).equals(one.get("uid"))).findFirst().orElse(null);
        JsonObject res = envelope(200, "ok");
        JsonArray list = new JsonArray();
        if (user == null) {
            return 201;
        }
        switch (path) {
            case "supplier/employee/check-invite-code":
                if (named == null) {
                    answer.addProperty("msg", "企业邀请码有误，请重新输入");
                    return 400;
                }
                res = view(named, self);
                break;
            case "supplier/employee/join":
                if (named == null) {
                    return 404;
                }
                Map<String, Object> joiner = staff.stream().filter(one -> named.get("id").equals(one.get("supplierId"))
                        && self.equals(one.get("uid"))).findFirst().orElseGet(() -> newRecord("supplier/employee", self));
                String name = text(user.get("name")).isEmpty() ? text(user.get("phone")) : text(user.get("name"));
                joiner.putAll(Map.of("uid", self, "employeeId", self, "supplierId", named.get("id"), "name", name,
                        "phone", text(user.get("phone")), "avatar", text(user.get("avatar")), "admin", 0, "status", 0));
                if (!staff.contains(joiner)) {
                    staff.add(joiner);
                }
                Map<String, Object> notice = newRecord("notice/sys", self);
                notice.put("receiverId", named.get("ownerId"));
                notice.put("type", 3);
                notice.put("title", "加入企业申请");
                notice.put("content", name + "（" + text(user.get("phone")) + "）申请加入" + text(named.get("company")));
                notice.put("actions", Arrays.asList(Map.of("action", 2, "text", "拒绝", "color", "#999999", "params", Map.of("joinId", joiner.get("id"))),
                        Map.of("action", 1, "text", "同意", "color", "#FFAE05", "params", Map.of("joinId", joiner.get("id")))));
                notices.add(notice);
                break;
            case "app/notice-execute":
                Map<?, ?> sent = params.get("params") instanceof Map ? (Map<?, ?>) params.get("params") : new LinkedHashMap<>();
                Map<String, Object> asked = staff.stream().filter(one -> own != null && enterpriseId.equals(text(one.get("supplierId")))
                        && text(sent.get("joinId")).equals(one.get("id"))).findFirst().orElse(null);
                if (asked == null || !text(params.get("action")).matches("[12]")) {
                    return asked == null ? 404 : incomplete(answer);
                }
                boolean agreed = text(params.get("action")).equals("1");
                if (agreed) {
                    asked.put("status", 1);
                } else {
                    staff.remove(asked);
                }
                for (Map<String, Object> one : notices) {
                    if (text(one.get("actions")).contains("joinId=" + asked.get("id") + "}")) {
                        one.put("actions", null);
                        one.put("content", text(one.get("content")) + (agreed ? "，已同意" : "，已拒绝"));
                    }
                }
                break;
            case "supplier/enter/info":
                // A staff member's company: its info as the admin's, with the roles given.
                Map<String, Object> joined = staff.stream().filter(one -> self.equals(one.get("uid"))
                        && text(one.get("status")).equals("1")).findFirst().get();
                res = view(byId(text(joined.get("supplierId"))), self);
                List<String> names = new ArrayList<>();
                records.getOrDefault("user/role", new ArrayList<>()).stream().filter(role -> ((List<?>) joined
                        .getOrDefault("roleIds", new ArrayList<>())).contains(role.get("roleId"))).forEach(role -> names.add(text(role.get("roleName"))));
                res.addProperty("role", String.join("、", names));
                break;
            case "app/quit-company":
                staff.removeIf(one -> self.equals(one.get("uid")) && text(params.get("id")).equals(text(one.get("supplierId"))));
                break;
            case "notice/sys-list":
            case "notice/unread":
                List<Map<String, Object>> found = new ArrayList<>();
                notices.stream().filter(one -> one.get("receiverId") == null || self.equals(one.get("receiverId"))).forEach(found::add);
                // Jobs 15 and 27: the notices a list showed the user are opened; unread while one is not.
                List<Object> opened = (List<Object>) user.computeIfAbsent("openedNotices", k -> new ArrayList<>());
                if (path.equals("notice/unread")) {
                    res.addProperty("unread", found.stream().anyMatch(one -> !opened.contains(one.get("id"))));
                    break;
                }
                found.sort(Comparator.comparingLong(one -> -millis(one.get("createAt"))));
                for (Map<String, Object> one : page(found, params)) {
                    list.add(view(one, self));
                    if (!opened.contains(one.get("id"))) {
                        opened.add(one.get("id"));
                    }
                }
                res.addProperty("pages", Math.max(1, (found.size() + size(params) - 1) / size(params)));
                break;
            case "supplier/employee/list":
                if (own != null) {
                    list.add(gson.toJsonTree(Map.of("uid", self, "name", text(user.get("name")), "phone", text(user.get("phone")),
                            "avatar", text(user.get("avatar")), "admin", 1)));
                }
                staff.stream().filter(one -> enterpriseId.equals(text(one.get("supplierId"))) && !text(one.get("status")).equals("0"))
                        .forEach(one -> list.add(view(one, self)));
                break;
            case "app/get-user-roles":
            case "user/edit-role":
                if (member == null) {
                    return 404;
                }
                if (path.equals("user/edit-role")) {
                    member.put("roleIds", params.get("roleIds") instanceof List ? params.get("roleIds") : Arrays.asList(text(params.get("roleIds"))));
                    break;
                }
                for (Map<String, Object> role : records.getOrDefault("user/role", new ArrayList<>())) {
                    JsonObject one = view(role, self);
                    one.addProperty("supplierId", enterpriseId);
                    one.addProperty("currentRole", ((List<?>) member.getOrDefault("roleIds", new ArrayList<>())).contains(role.get("roleId")) ? 1 : 0);
                    list.add(one);
                }
                break;
            default:
                break;
        }
        res.add("list", list);
        answer.add("res", res);
        answer.add("list", list);
        return 200;
    }

    /**
     * A login on the web through the QR code it shows (clientId): a settled-in lessor's admin scans
     * it (status 1), then confirms (2) or cancels (3) it, and the web login is that user's. Only
     * the user who scanned a code confirms or cancels it.
     */
    private int scanLogin(String uid, Map<String, Object> params, JsonObject answer) {
        String code = text(params.get("clientId"));
        String status = text(params.get("status"));
        JsonObject lessor = settledIn(uid, new JsonObject());
        if (!lessor.has("supplier") || lessor.get("supplier").getAsInt() != 2) {
            answer.addProperty("msg", "请完成出租方入驻");
            return 400;
        }
        List<Map<String, Object>> logins = records.computeIfAbsent("user/scan-code-login", k -> new ArrayList<>());
        Map<String, Object> login = logins.stream().filter(one -> code.equals(one.get("id"))).findFirst().orElse(null);
        if (code.isEmpty() || !status.matches("[123]")
                || !status.equals("1") && (login == null || !uid.equals(login.get("ownerId")) || !"1".equals(login.get("status")))) {
            answer.addProperty("msg", "二维码已失效");
            return 400;
        }
        if (login == null) {
            login = new LinkedHashMap<>();
            login.put("id", code);
            logins.add(login);
        }
        login.put("ownerId", uid);
        login.put("status", status);
        answer.add("res", gson.toJsonTree(login));
        return 200;
    }

    /**
     * A like (circle/praise) or a comment (circle/reply-comment) that the user saved gives the
     * one it reaches a message (circle/msg, read by circle/msg-list and
     * app/get-circle-message-page): the post's owner, or for a reply (a commentId sent) the
     * replied comment's writer, unless that is the user. Its type is 1 like (del 1 when it is
     * taken back), 2 comment, 3 reply; the sender's nickname and avatar come with it, and the post
     * as its thumb: its first image, its video's thumb (thumbType 2), else its text (thumbType 4).
     */
    private void circleMessage(Map<String, Object> params, JsonObject saved) {
        String uid = params.get("uid") != null ? text(params.get("uid")) : tokens.get(text(params.get("token")));
        Map<String, Object> post = byId(text(params.get("circleId")));
        boolean like = params.containsKey("praise");
        Map<String, Object> replied = like ? null : byId(text(params.get("commentId")));
        Map<String, Object> reached = replied != null ? replied : post;
        if (post == null || uid == null || reached.get("ownerId") == null || uid.equals(reached.get("ownerId"))) {
            return;
        }
        Map<String, Object> sender = users.getOrDefault(uid, new LinkedHashMap<>());
        Map<String, Object> message = newRecord("circle/msg", text(reached.get("ownerId")));
        message.put("senderId", uid);
        message.put("nickname", text(sender.getOrDefault("nickname", sender.get("phone"))));
        message.put("avatar", text(sender.get("avatar")));
        message.put("circleId", post.get("id"));
        message.put("type", like ? 1 : replied != null ? 3 : 2);
        message.put("del", like && text(params.get("praise")).equals("0") ? 1 : 0);
        message.put("commentId", like ? null : string(saved.get("id")));
        message.put("parentId", replied == null ? null : replied.get("id"));
        message.put("content", params.get("content"));
        Object images = post.getOrDefault("images", post.get("images_"));
        Object image = images instanceof List && !((List<?>) images).isEmpty() ? ((List<?>) images).get(0) : images;
        boolean video = !text(post.get("videoThumb")).isEmpty();
        message.put("thumbType", video ? 2 : text(image).isEmpty() ? 4 : 1);
        message.put("thumb", video ? post.get("videoThumb") : text(image).isEmpty() ? post.get("content") : image);
        records.computeIfAbsent("circle/msg", k -> new ArrayList<>()).add(message);
    }

    /**
     * A post as the feeds and its detail read it (jobs 58, 59, 61, 62): its comments
     * (circle/comment) in the order written, each with its replies (list), and the count of both;
     * its likes (circle/praise): their count, the likers' avatars and whether the user asking likes
     * it (praise 1); remove 1 when it is the user's own.
     */
    private void circle(Map<String, Object> post, String uid) {
        List<Map<String, Object>> said = new ArrayList<>();
        records.getOrDefault("circle/comment", new ArrayList<>()).stream()
                .filter(one -> text(post.get("id")).equals(text(one.get("circleId")))).forEach(said::add);
        List<Map<String, Object>> comments = new ArrayList<>();
        for (Map<String, Object> one : said) {
            if (one.get("parentId") == null) {
                Map<String, Object> comment = remark(one, post, uid);
                List<Map<String, Object>> replies = new ArrayList<>();
                said.stream().filter(reply -> one.get("id").equals(reply.get("parentId"))).forEach(reply -> replies.add(remark(reply, post, uid)));
                comment.put("list", replies);
                if (!replies.isEmpty() || !text(one.get("del")).equals("1")) {
                    comments.add(comment);
                }
            }
        }
        List<String> likers = new ArrayList<>();
        records.getOrDefault("circle/praise", new ArrayList<>()).stream().filter(like -> text(post.get("id")).equals(like.get("circleId")))
                .forEach(like -> likers.add(text(like.get("ownerId"))));
        List<String> avatars = new ArrayList<>();
        likers.forEach(liker -> avatars.add(text(users.getOrDefault(liker, new LinkedHashMap<>()).get("avatar"))));
        post.put("comments", comments);
        post.put("commentCount", said.stream().filter(one -> !text(one.get("del")).equals("1")).count());
        post.put("praiseCount", likers.size());
        post.put("praiseUsers", avatars);
        post.put("praise", likers.contains(text(uid)) ? 1 : 0);
        post.put("remove", text(uid).equals(text(post.get("ownerId"))) ? 1 : 0);
        // The machine linked to the post (its mid), as the post's card shows it.
        Map<String, Object> machine = byId(text(post.get("mid")));
        if (machine != null) {
            post.put("machine", view(machine, uid));
        }
    }

    /**
     * A comment or reply as a post shows it: its writer's nickname (else phone) and avatar, author 1
     * when the post's owner wrote it, remove 1 when the user asking did.
     */
    private Map<String, Object> remark(Map<String, Object> said, Map<String, Object> post, String uid) {
        Map<String, Object> comment = new LinkedHashMap<>(said);
        Map<String, Object> writer = users.getOrDefault(text(said.get("ownerId")), new LinkedHashMap<>());
        comment.put("nickname", text(writer.getOrDefault("nickname", writer.get("phone"))));
        comment.put("avatar", text(writer.get("avatar")));
        comment.put("author", text(said.get("ownerId")).equals(text(post.get("ownerId"))) ? 1 : 0);
        comment.put("remove", text(said.get("ownerId")).equals(text(uid)) ? 1 : 0);
        return comment;
    }

    /** A like (praise 1) of the post sent (circleId) by the user asking, or its taking back (0). */
    private int praise(Map<String, Object> params, String uid, JsonObject answer) {
        Map<String, Object> post = byId(text(params.get("circleId")));
        if (post == null || uid == null) {
            return post == null ? 404 : 201;
        }
        List<Map<String, Object>> likes = records.computeIfAbsent("circle/praise", k -> new ArrayList<>());
        likes.removeIf(like -> uid.equals(like.get("ownerId")) && post.get("id").equals(like.get("circleId")));
        if (text(params.get("praise")).equals("1")) {
            Map<String, Object> like = newRecord("circle/praise", uid);
            like.put("circleId", post.get("id"));
            likes.add(like);
        }
        answer.add("res", envelope(200, "ok"));
        return 200;
    }

    /**
     * A comment on the post sent (circleId), or, with a commentId, a reply: a new record under the
     * comment it answers (the thread's first comment, for a reply to a reply, whose writer it
     * names as replyNickname).
     */
    private int comment(Map<String, Object> params, String uid, JsonObject answer) {
        Map<String, Object> post = byId(text(params.get("circleId")));
        Map<String, Object> replied = text(params.get("commentId")).isEmpty() ? null : byId(text(params.get("commentId")));
        if (post == null || replied == null && !text(params.get("commentId")).isEmpty()) {
            return 404;
        }
        Map<String, Object> comment = newRecord("circle/comment", uid);
        comment.put("circleId", post.get("id"));
        comment.put("content", params.get("content"));
        if (replied != null) {
            comment.put("commentId", replied.get("id"));
            comment.put("parentId", replied.get("parentId") != null ? replied.get("parentId") : replied.get("id"));
            if (replied.get("parentId") != null) {
                comment.put("replyNickname", remark(replied, post, uid).get("nickname"));
            }
        }
        records.computeIfAbsent("circle/comment", k -> new ArrayList<>()).add(comment);
        JsonObject saved = gson.toJsonTree(remark(comment, post, uid)).getAsJsonObject();
        saved.addProperty("status", 200);
        answer.add("res", saved);
        return 200;
    }

    /**
     * A comment or reply that its writer deleted (circle/reply-comment-del): a comment with replies
     * stays at its place with del 1 and without its words, its replies under it, as the post's
     * detail marks it; any other goes. Its circle messages read as deleted.
     */
    private int commentDel(Map<String, Object> params, JsonObject answer) {
        List<Map<String, Object>> said = records.computeIfAbsent("circle/comment", k -> new ArrayList<>());
        Map<String, Object> comment = said.stream().filter(one -> text(params.get("commentId")).equals(one.get("id"))).findFirst().orElse(null);
        if (comment != null && said.stream().anyMatch(reply -> comment.get("id").equals(reply.get("parentId")))) {
            comment.put("del", 1);
            comment.remove("content");
        } else {
            said.remove(comment);
        }
        // Job 63: its messages read as deleted (del 1).
        records.getOrDefault("circle/msg", new ArrayList<>()).stream()
                .filter(message -> text(params.get("commentId")).equals(text(message.get("commentId")))).forEach(message -> message.put("del", 1));
        answer.add("res", envelope(200, "ok"));
        return 200;
    }

    /**
     * A machine owner's header, for the owner's uid (or phone) sent in phone: the nickname (else
     * the phone), avatar, the time the owner joined and the number of machines the owner holds.
     */
    private int machineOwner(String ownerId, JsonObject answer) {
        Map<String, Object> owner = users.containsKey(ownerId) ? users.get(ownerId) : userByPhone(ownerId);
        if (owner == null) {
            return 404;
        }
        String uid = text(owner.get("uid"));
        JsonObject header = new JsonObject();
        header.addProperty("uid", uid);
        header.addProperty("nickname", text(owner.get("nickname")).isEmpty() ? text(owner.get("phone")) : text(owner.get("nickname")));
        header.addProperty("avatar", text(owner.get("avatar")));
        header.addProperty("createAt", text(owner.get("createAt")));
        header.addProperty("machineTotal", String.valueOf(records.getOrDefault("machine", new ArrayList<>()).stream()
                .filter(machine -> uid.equals(machine.get("ownerId"))).count()));
        answer.add("res", header);
        return 200;
    }

    /**
     * The map's machines (jobs 21, 23). get-nearby-machines: those of the type sent (the map's
     * tab) within reach of the point sent (200 km, as far as the map moves before it searches
     * again), nearest first;
     * get-machines-nearby: those whose ids are sent (machineTags), in that order; both with their
     * distance (km) from the point sent. get-area-machines: China with its provinces, each with
     * the count of the machines of the type sent there, at their mean position.
     */
    private int mapMachines(String path, Map<String, Object> params, String uid, JsonObject answer) {
        List<Map<String, Object>> machines = new ArrayList<>(records.getOrDefault("machine", new ArrayList<>()));
        JsonArray list = new JsonArray();
        if (path.endsWith("area-machines")) {
            Map<String, double[]> provinces = new LinkedHashMap<>();
            for (Map<String, Object> machine : machines) {
                if (ofType(machine, text(params.get("type"))) && !text(machine.get("province")).isEmpty() && !Double.isNaN(km(machine, 0, 0))) {
                    double[] sum = provinces.computeIfAbsent(text(machine.get("province")), name -> new double[3]);
                    sum[0] += degrees(machine.get("latitude"));
                    sum[1] += degrees(machine.get("longitude"));
                    sum[2]++;
                }
            }
            JsonObject china = new JsonObject();
            JsonArray children = new JsonArray();
            provinces.forEach((name, sum) -> {
                JsonObject province = new JsonObject();
                province.addProperty("name", name);
                province.addProperty("count", (int) sum[2]);
                province.addProperty("latitude", String.valueOf(sum[0] / sum[2]));
                province.addProperty("longitude", String.valueOf(sum[1] / sum[2]));
                children.add(province);
            });
            china.addProperty("name", "China");
            china.addProperty("count", provinces.values().stream().mapToInt(sum -> (int) sum[2]).sum());
            china.addProperty("latitude", "35.86");
            china.addProperty("longitude", "104.2");
            china.add("provinces", children);
            list.add(china);
        } else {
            double latitude = degrees(params.get("latitude"));
            double longitude = degrees(params.get("longitude"));
            if (path.endsWith("machines-nearby")) {
                List<?> ids = params.get("machineTags") instanceof List ? (List<?>) params.get("machineTags")
                        : Arrays.asList(text(params.get("machineTags")));
                machines.clear();
                ids.forEach(id -> machines.add(byId(text(id))));
                machines.removeIf(machine -> machine == null);
            } else {
                machines.removeIf(machine -> !(km(machine, latitude, longitude) <= 200) || !ofType(machine, text(params.get("type"))));
                machines.sort(Comparator.comparingDouble(machine -> km(machine, latitude, longitude)));
            }
            for (Map<String, Object> machine : machines) {
                list.add(withDistance(view(machine, uid), machine, params));
            }
        }
        JsonObject res = new JsonObject();
        res.add("list", list);
        answer.add("res", res);
        answer.add("list", list);
        return 200;
    }

    /** A machine's row with its distance (km) from the point sent, empty where either has no position. */
    private static JsonObject withDistance(JsonObject row, Map<String, Object> machine, Map<String, Object> params) {
        double distance = km(machine, degrees(params.get("latitude")), degrees(params.get("longitude")));
        row.addProperty("distance", Double.isNaN(distance) ? "" : String.format(Locale.ROOT, "%.2f", distance));
        return row;
    }

    /** Whether a machine is of a machine type (a second type's id): by its id, or by that type's name. */
    private boolean ofType(Map<String, Object> machine, String type) {
        if (!type.isEmpty() && type.equals(text(machine.get("secondTypeId")))) {
            return true;
        }
        for (Map<String, Object> parent : records.getOrDefault("machine/achieve", new ArrayList<>())) {
            for (Object child : (List<?>) parent.getOrDefault("children", new ArrayList<>())) {
                if (type.equals(text(((Map<?, ?>) child).get("id"))) && text(((Map<?, ?>) child).get("name")).equals(text(machine.get("secondTypeName")))) {
                    return true;
                }
            }
        }
        return false;
    }

    /** The great-circle distance in km from a point to a machine (or post), NaN where either has no position. */
    private static double km(Map<String, Object> machine, double latitude, double longitude) {
        double lat1 = Math.toRadians(latitude);
        double lat2 = Math.toRadians(degrees(machine.get("latitude")));
        double dLng = Math.toRadians(degrees(machine.get("longitude")) - longitude);
        double a = Math.pow(Math.sin((lat2 - lat1) / 2), 2) + Math.cos(lat1) * Math.cos(lat2) * Math.pow(Math.sin(dLng / 2), 2);
        return 2 * 6371 * Math.asin(Math.sqrt(a));
    }

    /** A latitude or longitude sent or held, NaN for what is not one. */
    private static double degrees(Object value) {
        return text(value).matches("-?[0-9]+(\\.[0-9]+)?") ? Double.parseDouble(text(value)) : Double.NaN;
    }

    /**
     * The home page: the back office's banners (advertising) and quick links, as the data file's
     * app/home-page holds them, with the news held (supplier/news), newest first.
     */
    private int homePage(JsonObject answer) {
        JsonObject home = gson.toJsonTree(records.get("app/home-page").get(0)).getAsJsonObject();
        // Job 15: a banner's image, a file of the object store named by its key, at its address.
        for (JsonElement banner : home.getAsJsonArray("advertising")) {
            String image = banner.getAsJsonObject().get("image").getAsString();
            banner.getAsJsonObject().addProperty("image", objects.containsKey(image) ? url() + image : image);
        }
        List<Map<String, Object>> news = new ArrayList<>(records.getOrDefault("supplier/news", new ArrayList<>()));
        news.sort(Comparator.comparingLong(record -> -millis(record.get("createAt"))));
        home.add("newsList", gson.toJsonTree(news));
        answer.add("res", home);
        return 200;
    }

    /**
     * The crane's jib over an obstacle, from the boom foot's height h1, the obstacle's height h2,
     * the level distance l1 from the boom foot to the obstacle's edge, the reach l2 beyond that
     * edge and the clearance l3 above it: the jib rises from the foot through the point l3 above
     * the edge and ends l2 beyond it. Answers its angle, its length and its head's height.
     */
    private int craneJib(Map<String, Object> params, JsonObject answer) {
        double[] value = new double[5];
        String[] names = {"h1", "h2", "l1", "l2", "l3"};
        for (int i = 0; i < names.length; i++) {
            if (!text(params.get(names[i])).matches("[0-9]+(\\.[0-9]+)?")) {
                return incomplete(answer);
            }
            value[i] = Double.parseDouble(text(params.get(names[i])));
        }
        if (value[2] == 0) {
            return incomplete(answer);
        }
        double slope = (value[1] + value[4] - value[0]) / value[2];
        double reach = value[2] + value[3];
        JsonObject jib = new JsonObject();
        jib.addProperty("angle", String.format(Locale.ROOT, "%.2f°", Math.toDegrees(Math.atan(slope))));
        jib.addProperty("armLength", String.format(Locale.ROOT, "%.2f米", reach * Math.sqrt(1 + slope * slope)));
        jib.addProperty("armHeight", String.format(Locale.ROOT, "%.2f米", value[0] + reach * slope));
        answer.add("res", jib);
        return 200;
    }

    /**
     * The daily reports saved (supplier/daily/save), newest first, grouped by their day: those sent
     * to recipientId where it is sent, else the user's own; each titled with its writer's name.
     */
    private int dailyReports(String uid, Map<String, Object> params, JsonObject answer) {
        List<Map<String, Object>> found = new ArrayList<>();
        for (Map<String, Object> report : records.getOrDefault("supplier/daily", new ArrayList<>())) {
            boolean sent = params.get("recipientId") != null;
            if (sent ? matches(report.get("recipients"), params.get("recipientId"), "recipientId") : text(report.get("ownerId")).equals(uid)) {
                found.add(report);
            }
        }
        found.sort(Comparator.comparingLong(report -> -millis(report.get("createAt"))));
        Map<String, List<Map<String, Object>>> days = new LinkedHashMap<>();
        for (Map<String, Object> report : page(found, params)) {
            long at = millis(report.get("reportAt")) > 0 ? millis(report.get("reportAt")) : millis(report.get("createAt"));
            Map<String, Object> writer = users.getOrDefault(text(report.get("ownerId")), new LinkedHashMap<>());
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("id", report.get("id"));
            row.put("title", text(writer.get("name")).isEmpty() ? writer.getOrDefault("nickname", writer.get("phone")) : writer.get("name"));
            row.put("finished", report.get("finished"));
            row.put("time", String.format(Locale.ROOT, "%tR", millis(report.get("createAt"))));
            days.computeIfAbsent(String.format(Locale.ROOT, "%tF", at), day -> new ArrayList<>()).add(row);
        }
        List<Map<String, Object>> list = new ArrayList<>();
        days.forEach((day, reports) -> list.add(new LinkedHashMap<>(Map.of("date", day, "list", reports))));
        JsonObject result = new JsonObject();
        result.add("list", gson.toJsonTree(list));
        result.addProperty("pages", Math.max(1, (found.size() + size(params) - 1) / size(params)));
        answer.add("res", result);
        return 200;
    }

    /**
     * The user's punches (supplier/attendance/save) on a day: today's (attendance/get), the day of
     * signTime or time sent, as {serverTime: now, records} with the punch type, time, place and
     * photo, status 1 (uploaded); month-time answers the days of the time's month with punches.
     */
    private int attendance(String path, String uid, Map<String, Object> params, JsonObject answer) {
        long sent = millis(params.containsKey("signTime") ? params.get("signTime") : params.get("time"));
        java.time.ZoneId zone = java.time.ZoneId.systemDefault();
        java.time.LocalDate day = Instant.ofEpochMilli(sent > 0 ? sent : System.currentTimeMillis()).atZone(zone).toLocalDate();
        List<Map<String, Object>> punches = new ArrayList<>();
        List<Long> days = new ArrayList<>();
        for (Map<String, Object> punch : records.getOrDefault("supplier/attendance", new ArrayList<>())) {
            java.time.LocalDate on = Instant.ofEpochMilli(millis(punch.get("time"))).atZone(zone).toLocalDate();
            long start = on.atStartOfDay(zone).toInstant().toEpochMilli();
            if (!text(punch.get("ownerId")).equals(uid)) {
                continue;
            }
            if (on.equals(day)) {
                Map<String, Object> record = new LinkedHashMap<>();
                for (String field : Arrays.asList("type", "time", "address", "lng", "lat", "imgUrl")) {
                    record.put(field, punch.get(field));
                }
                record.put("status", 1);
                punches.add(record);
            }
            if (on.withDayOfMonth(1).equals(day.withDayOfMonth(1)) && !days.contains(start)) {
                days.add(start);
            }
        }
        if (path.endsWith("month-time")) {
            Collections.sort(days);
            JsonObject result = new JsonObject();
            result.add("list", gson.toJsonTree(days));
            answer.add("res", result);
            answer.add("list", gson.toJsonTree(days));
            return 200;
        }
        punches.sort(Comparator.comparingLong(punch -> millis(punch.get("time"))));
        JsonObject result = new JsonObject();
        result.addProperty("serverTime", System.currentTimeMillis());
        result.add("records", gson.toJsonTree(punches));
        answer.add("res", result);
        return 200;
    }

    /**
     * Job 91: the device list's calling device (newDevice: its udid as the number, the model its
     * User-Agent names and the version sent) and the user's punch device (usedDevice, which
     * app/get-device-verify-status records); is-change answers 205 when the calling device is the
     * punch device, 207 while its request to become it waits for the admin, else 200; change keeps
     * that request.
     */
    private int punchDevice(String path, Map<String, Object> user, Map<String, Object> params, JsonObject answer) {
        Object punchDevice = user.get("punchDevice");
        if (path.endsWith("/device")) {
            JsonObject devices = new JsonObject();
            devices.add("newDevice", deviceOf(device, text(params.get("version"))));
            if (punchDevice != null) {
                devices.add("usedDevice", deviceOf(text(punchDevice), null));
            }
            answer.add("res", devices);
        } else if (path.endsWith("/change")) {
            user.put("changeDevice", device);
            answer.addProperty("msg", "通知已发出，请等待管理员确认");
        } else if (device.equals(punchDevice)) {
            answer.addProperty("msg", "当前设备已是常用打卡设备");
            return 205;
        } else if (device.equals(user.get("changeDevice"))) {
            answer.addProperty("msg", "通知已发出，请等待管理员确认");
            return 207;
        }
        return 200;
    }

    /** A device by its udid: its number, and the model and Android version (unless given) its User-Agent names. */
    private JsonObject deviceOf(String udid, String version) {
        String[] agent = agents.getOrDefault(udid, "").replaceAll("^\\(|\\)$", "").split(" ");
        JsonObject one = new JsonObject();
        one.addProperty("deviceNumber", udid);
        one.addProperty("model", agent.length > 3 ? String.join(" ", Arrays.copyOfRange(agent, 1, agent.length - 2)) : "");
        one.addProperty("version", version != null ? version : agent.length > 3 ? agent[agent.length - 2] : "");
        return one;
    }

    /**
     * A ride of a transfer unit (unitId, else the unit holding rideId) received (rideStatus 3) or loaded (rideStatus 2, a new
     * ride where no rideId is sent), in the unit's rideList, with the ride's own record, which its
     * detail reads, holding what was sent.
     */
    @SuppressWarnings("unchecked")
    private int ride(String path, String uid, Map<String, Object> params, JsonObject answer) {
        // The unit sent, else the one whose rideList holds the ride sent.
        Map<String, Object> unit = params.get("unitId") != null ? byId(text(params.get("unitId")))
                : records.getOrDefault("supplier/transfer/ride", new ArrayList<>()).stream()
                .filter(one -> one.get("rideList") instanceof List && ((List<?>) one.get("rideList")).stream()
                        .anyMatch(held -> text(((Map<?, ?>) held).get("rideId")).equals(text(params.get("rideId")))))
                .findFirst().orElse(null);
        if (unit == null) {
            return 404;
        }
        List<Map<String, Object>> rides = (List<Map<String, Object>>) unit.computeIfAbsent("rideList", k -> new ArrayList<>());
        Map<String, Object> ride = rides.stream().filter(one -> text(one.get("rideId")).equals(text(params.get("rideId"))))
                .findFirst().orElse(null);
        boolean receive = path.endsWith("receive");
        if (ride == null && receive) {
            return 404;
        }
        if (ride == null) {
            ride = new LinkedHashMap<>();
            ride.put("rideId", "r" + nextId++);
            ride.put("rideNo", text(unit.get("transferNo")).replace("DB", "T") + "-" + (rides.size() + 1));
            ride.put("hasMidwayRide", 0);
            rides.add(ride);
        }
        for (String field : Arrays.asList("frontLicenseNumber", "backLicenseNumber", "carContact", "carPhone")) {
            if (params.get(field) != null) {
                ride.put(field, params.get(field));
            }
        }
        if (params.get("assetList") instanceof List) {
            ride.put("loadedtransferCount", ((List<?>) params.get("assetList")).stream()
                    .mapToLong(asset -> millis(((Map<?, ?>) asset).get("loadedTransferCount"))).sum());
        }
        ride.put("rideStatus", receive ? 3 : 2);
        ride.put(receive ? "receiveTime" : "sendTime", String.format(Locale.ROOT, "%tF %<tR", System.currentTimeMillis()));
        // Jobs 83 and 84: the step in the ride's operation log, with who took it (nickname, else phone) and when.
        Map<String, Object> step = newRecord("supplier/transfer/transfer-operator-log", uid);
        Map<String, Object> operator = users.getOrDefault(text(uid), new LinkedHashMap<>());
        step.put("rideId", ride.get("rideId"));
        step.put("operater", operator.getOrDefault("nickname", operator.get("phone")));
        step.put("typeName", receive ? "确认收货" : "确认装车");
        step.put("operatorTime", ride.get(receive ? "receiveTime" : "sendTime"));
        records.computeIfAbsent("supplier/transfer/transfer-operator-log", k -> new ArrayList<>()).add(step);
        String rideId = text(ride.get("rideId"));
        List<Map<String, Object>> details = records.computeIfAbsent("supplier/transfer/ride", k -> new ArrayList<>());
        Map<String, Object> detail = details.stream().filter(one -> rideId.equals(one.get("id"))).findFirst().orElse(null);
        if (detail == null) {
            Map<String, Object> made = newRecord("supplier/transfer/ride", uid);
            made.put("id", ride.get("rideId"));
            unit.entrySet().stream().filter(field -> !field.getKey().endsWith("List") && !field.getKey().equals("id"))
                    .forEach(field -> made.putIfAbsent(field.getKey(), field.getValue()));
            details.add(made);
            detail = made;
        }
        for (Map.Entry<String, Object> field : params.entrySet()) {
            if (!field.getKey().equals("token") && !field.getKey().equals("uid") && field.getValue() != null) {
                detail.put(field.getKey(), field.getValue());
            }
        }
        detail.putAll(ride);
        JsonObject saved = view(detail, uid);
        saved.addProperty("status", 200);
        answer.add("res", saved);
        return 200;
    }

    /**
     * Job 79: an asset of a stock-take (inventoryId, its check record) checked: it moves from the
     * record's unchecked assets (noCheckAsset) to its checked ones (doneCheckAsset) with its result
     * (checkResult 1 as it stands, 2 changed) and what was counted (the count, status, machine and
     * remark sent), and the record's counts follow.
     */
    @SuppressWarnings("unchecked")
    private int stockTake(Map<String, Object> params, JsonObject answer) {
        Map<String, Object> check = byId(text(params.get("inventoryId")));
        if (check == null) {
            return 404;
        }
        List<Map<String, Object>> unchecked = (List<Map<String, Object>>) check.computeIfAbsent("noCheckAsset", k -> new ArrayList<>());
        List<Map<String, Object>> checked = (List<Map<String, Object>>) check.computeIfAbsent("doneCheckAsset", k -> new ArrayList<>());
        List<Map<String, Object>> assets = new ArrayList<>(unchecked);
        assets.addAll(checked);
        Map<String, Object> asset = assets.stream().filter(one -> text(one.get("assetId")).equals(text(params.get("assetId"))))
                .findFirst().orElse(null);
        if (asset == null || !text(params.get("checkResult")).matches("[12]")) {
            return asset == null ? 404 : incomplete(answer);
        }
        unchecked.remove(asset);
        checked.remove(asset);
        checked.add(asset);
        asset.put("checkResult", Long.parseLong(text(params.get("checkResult"))));
        asset.put("checkAfterCount", millis(params.get("beforeCount")));
        asset.putIfAbsent("checkBeforeStatus", asset.get("assetStatus"));
        Map<String, Object> status = byId(text(params.get("status")));
        asset.put("checkAfterStatusId", params.get("status"));
        asset.put("checkAfterStatus", status == null ? asset.get("checkBeforeStatus") : status.get("name"));
        Map<String, Object> machine = byId(text(params.get("machineId")));
        if (machine != null) {
            asset.put("machineId", machine.get("id"));
            asset.put("machineNo", machine.get("machineNo"));
        }
        asset.put("remark", params.get("remark"));
        check.put("noCheckAssetCount", (long) unchecked.size());
        check.put("checkAssetCount", (long) checked.size());
        check.put("checkResultEqual", checked.stream().filter(one -> text(one.get("checkResult")).equals("1")).count());
        check.put("checkResultChange", checked.stream().filter(one -> text(one.get("checkResult")).equals("2")).count());
        answer.add("res", envelope(200, "ok"));
        return 200;
    }

    /**
     * Job 79: an ended stock-take's checked assets (doneCheckAsset) set their ledger records (the
     * asset of the same id): the count counted, the status picked (its name and colour) and the
     * machine picked (mid); the ledger's machines then count the assets on them (assetCount) and
     * the ledger those on no machine (otherCount).
     */
    @SuppressWarnings("unchecked")
    private void counted(Map<String, Object> check) {
        for (Map<String, Object> asset : (List<Map<String, Object>>) check.getOrDefault("doneCheckAsset", new ArrayList<>())) {
            Map<String, Object> ledger = byId(text(asset.get("assetId")));
            if (ledger == null) {
                continue;
            }
            ledger.put("assetCount", text(asset.get("checkAfterCount")));
            Map<String, Object> status = byId(text(asset.get("checkAfterStatusId")));
            if (status != null) {
                ledger.put("statusId", status.get("id"));
                ledger.put("assetStatus", status.get("name"));
                ledger.put("assetStatusColor", status.get("color"));
            }
            if (asset.containsKey("machineId")) {
                ledger.put("mid", text(asset.get("machineId")));
            }
        }
        List<Map<String, Object>> assets = records.getOrDefault("supplier/ledger/other-asset", new ArrayList<>());
        for (Map<String, Object> machine : records.getOrDefault("supplier/ledger/machine", new ArrayList<>())) {
            machine.put("assetCount", String.valueOf(assets.stream().filter(one -> text(one.get("mid")).equals(machine.get("id"))).count()));
        }
        records.getOrDefault("supplier/ledger/count", new ArrayList<>())
                .forEach(count -> count.put("otherCount", String.valueOf(assets.stream().filter(one -> text(one.get("mid")).isEmpty()).count())));
    }

    /**
     * Job 86: a project's payments received, the collections saved for it (orgId, sent as id),
     * newest first and paged, as {amount, count, detail: {list, pageNo, pages, total}}; a row is
     * dated by its payment time and names its payment type (payTypeName).
     */
    private int receipts(String path, String uid, Map<String, Object> params, JsonObject answer) {
        List<Map<String, Object>> found = new ArrayList<>();
        double amount = 0;
        for (Map<String, Object> payment : records.getOrDefault(resourceOf(path), new ArrayList<>())) {
            if (text(payment.get("orgId")).equals(text(params.get("id")))) {
                found.add(payment);
                amount += amount(payment.get("amount"));
            }
        }
        found.sort(Comparator.comparingLong(payment -> -millis(payment.get("payTime"))));
        JsonArray list = new JsonArray();
        for (Map<String, Object> payment : page(found, params)) {
            JsonObject row = view(payment, uid);
            row.addProperty("createAt", millis(payment.get("payTime")) > 0 ? millis(payment.get("payTime")) : millis(payment.get("createAt")));
            row.addProperty("payTypeName", text(payment.get("payType")));
            list.add(row);
        }
        JsonObject detail = new JsonObject();
        detail.add("list", list);
        detail.addProperty("pageNo", number(params));
        detail.addProperty("pages", Math.max(1, (found.size() + size(params) - 1) / size(params)));
        detail.addProperty("total", found.size());
        JsonObject res = new JsonObject();
        res.addProperty("amount", amount);
        res.addProperty("count", found.size());
        res.add("detail", detail);
        answer.add("res", res);
        return 200;
    }

    /**
     * Job 86: the receivables of each project (app/get-collection-settlements), paged: its
     * settlements' totals (project/settle/settle) as billed and invoiced, the collections saved
     * for it as paid, the balance and the share paid (progress, %); with the totals over all.
     */
    private int receivables(Map<String, Object> params, JsonObject answer) {
        List<JsonObject> rows = new ArrayList<>();
        double[] totals = new double[2];
        for (Map<String, Object> project : records.getOrDefault("project", new ArrayList<>())) {
            double[] sums = new double[4];
            for (Map<String, Object> settle : records.getOrDefault("project/settle/settle", new ArrayList<>())) {
                if (project.get("id").equals(settle.get("projectId"))) {
                    sums[0] += amount(settle.get("totalSettleFee"));
                    sums[1] += amount(settle.get("totalInvoiceFee"));
                    sums[3] += amount(settle.get("machineCount"));
                }
            }
            sums[2] = collected(project.get("id"));
            totals[0] += sums[0];
            totals[1] += sums[2];
            JsonObject row = new JsonObject();
            row.addProperty("projectId", text(project.get("id")));
            row.addProperty("projectName", text(project.get("projectName")));
            row.addProperty("machineNum", (long) sums[3]);
            row.addProperty("billAmount", sums[0]);
            row.addProperty("invoiceAmount", sums[1]);
            row.addProperty("payAmount", sums[2]);
            row.addProperty("balance", sums[0] - sums[2]);
            row.addProperty("progress", sums[0] > 0 ? Math.round(sums[2] * 100 / sums[0]) : 0);
            rows.add(row);
        }
        JsonObject detail = new JsonObject();
        JsonArray list = new JsonArray();
        page(rows, params).forEach(list::add);
        detail.add("list", list);
        detail.addProperty("pages", Math.max(1, (rows.size() + size(params) - 1) / size(params)));
        JsonObject res = new JsonObject();
        res.addProperty("billAmount", totals[0]);
        res.addProperty("payAmount", totals[1]);
        res.addProperty("receivableAmount", totals[0] - totals[1]);
        res.add("detail", detail);
        answer.add("res", res);
        return 200;
    }

    /** Jobs 86 and 88: what was paid for a project, the sum of the collections saved for it (orgId). */
    private double collected(Object project) {
        double paid = 0;
        for (Map<String, Object> payment : records.getOrDefault("collection", new ArrayList<>())) {
            paid += project.equals(payment.get("orgId")) ? amount(payment.get("amount")) : 0;
        }
        return paid;
    }

    /** Job 88: a project machine's status (1 to 5) as its name and colour. */
    private static final String[][] MACHINE_STATUS = {{}, {"在场", "rgba(30,136,229,1)"}, {"待进场", "rgba(251,140,0,1)"},
            {"停工", "rgba(229,57,53,1)"}, {"已进场", "rgba(67,160,71,1)"}, {"已退场", "rgba(117,117,117,1)"}};

    /**
     * Job 88, a project's machines: select-machine-list answers the machines of the owner's ledger
     * (supplier/ledger/machine) not yet in the project (by id or number), of the source sent (1
     * 自有, 2 外租) and holding the number sent (machineNo) in their number or name; save-machine
     * adds one of them with the rent type chosen (project/machine/rent-type), waiting for its
     * entry (2); machine-entrance, -start, -stop and -exit move the project machine sent (mid), on
     * the date sent, to entered (4), working (1), stopped (3) and gone (5); machine-delete takes
     * it out. The project's machineCount follows.
     */
    private int projectMachines(String path, String uid, Map<String, Object> params, JsonObject answer) {
        String project = text(params.get("projectId"));
        String sent = text(params.get("mid"));
        List<Map<String, Object>> held = records.computeIfAbsent("project/machine/machine", k -> new ArrayList<>());
        List<Map<String, Object>> outside = new ArrayList<>();
        for (Map<String, Object> ledger : records.getOrDefault("supplier/ledger/machine", new ArrayList<>())) {
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("mid", ledger.get("id"));
            Arrays.asList("machineNo", "machineName", "secondTypeName", "machineCode", "address").forEach(name -> row.put(name, ledger.get(name)));
            row.put("machineSource", text(ledger.get("machineSource")).equals("自有") ? 1L : 2L);
            row.put("machineSourceName", ledger.get("machineSource"));
            row.put("machineStatus", 1L);
            row.put("machineStatusName", ledger.get("restStatus"));
            row.put("machineStatusRGB", ledger.get("restStatusColor"));
            String source = text(params.get("machineSource"));
            String number = text(params.get("machineNo"));
            if (held.stream().noneMatch(one -> project.equals(one.get("projectId")) && (row.get("mid").equals(one.get("mid"))
                    || text(row.get("machineNo")).equals(one.get("machineNo"))))
                    && (source.isEmpty() || source.equals(text(row.get("machineSource"))))
                    && (text(row.get("machineNo")) + text(row.get("machineName"))).contains(number)) {
                outside.add(row);
            }
        }
        Map<String, Object> machine = held.stream().filter(one -> project.equals(one.get("projectId")) && sent.equals(one.get("id")))
                .findFirst().orElse(null);
        String step = path.substring(path.lastIndexOf('-') + 1);
        int status = Arrays.asList("", "start", "", "stop", "entrance", "exit").indexOf(step);
        if (path.endsWith("select-machine-list")) {
            JsonArray list = new JsonArray();
            outside.forEach(row -> list.add(gson.toJsonTree(row)));
            JsonObject res = new JsonObject();
            res.add("list", list);
            answer.add("res", res);
            answer.add("list", list);
            return 200;
        } else if (path.endsWith("save-machine")) {
            Map<String, Object> chosen = outside.stream().filter(row -> sent.equals(row.get("mid"))).findFirst().orElse(null);
            Map<String, Object> rent = records.getOrDefault("project/machine/rent-type", new ArrayList<>()).stream()
                    .filter(type -> text(type.get("id")).equals(text(params.get("rentType")))).findFirst().orElse(null);
            if (chosen == null || rent == null) {
                return incomplete(answer);
            }
            Map<String, Object> added = newRecord("project/machine/machine", uid);
            added.putAll(chosen);
            params.forEach((name, value) -> added.putIfAbsent(name, value));
            added.remove("token");
            added.remove("uid");
            added.put("rentTypeName", rent.get("name"));
            added.put("rentTypeRGB", rent.get("color"));
            added.put("isControls", 1L);
            held.add(added);
            machine = added;
            status = 2;
        } else if (machine == null || status >= 0 && text(params.get("time")).isEmpty()) {
            return machine == null ? 404 : incomplete(answer);
        } else if (status < 0) {
            held.remove(machine);
        } else {
            machine.put(step + "Time", params.get("time"));
            machine.put(step + "Url", params.get("url"));
        }
        if (status >= 0) {
            machine.put("machineStatus", (long) status);
            machine.put("machineStatusName", MACHINE_STATUS[status][0]);
            machine.put("machineStatusRGB", MACHINE_STATUS[status][1]);
        }
        for (Map<String, Object> one : records.getOrDefault("project", new ArrayList<>())) {
            if (project.equals(one.get("id"))) {
                one.put("machineCount", held.stream().filter(record -> project.equals(record.get("projectId"))).count());
            }
        }
        answer.add("res", envelope(200, "ok"));
        return 200;
    }

    /** A sum of money sent or held (a number, or text of one), 0 for what is not one. */
    private static double amount(Object value) {
        return text(value).matches("-?[0-9]+(\\.[0-9]+)?") ? Double.parseDouble(text(value)) : 0;
    }

    /**
     * A contract approved (checkResult 1) or rejected (2): a step of its workflow, which
     * contract/detail-workflow lists, by the user asking, and the contract's state.
     */
    private int approve(Map<String, Object> user, Map<String, Object> params, JsonObject answer) {
        Map<String, Object> contract = byId(text(params.get("contractId")));
        if (contract == null || !text(params.get("checkResult")).matches("[12]")) {
            return contract == null ? 404 : incomplete(answer);
        }
        boolean agreed = text(params.get("checkResult")).equals("1");
        Map<String, Object> step = newRecord("contract/workflow", user == null ? null : text(user.get("uid")));
        step.put("contractId", contract.get("id"));
        step.put("workFlowUidName", user == null ? "" : text(user.get("name")).isEmpty() ? user.getOrDefault("nickname", user.get("phone")) : user.get("name"));
        step.put("workFlow", "审批");
        step.put("checkResult", agreed ? "同意" : "拒绝");
        step.put("checkRemark", params.get("checkRemark"));
        step.put("attachmentUrl", params.get("attachmentUrl"));
        step.put("checkTime", String.format(Locale.ROOT, "%tF %<tR", System.currentTimeMillis()));
        step.put("approvalOperationType", agreed ? 2 : 3);
        records.computeIfAbsent("contract/workflow", k -> new ArrayList<>()).add(step);
        // Job 90: handled (2), out of the approver's pending tab (1) and among those handled.
        contract.put("workflowStatus", 2L);
        contract.put("state", agreed ? "已审批" : "已驳回");
        contract.put("stateName", contract.get("state"));
        contract.put("stateColor", agreed ? "rgba(67,160,71,1)" : "rgba(229,57,53,1)");
        JsonObject saved = view(step, null);
        saved.addProperty("status", 200);
        answer.add("res", saved);
        return 200;
    }

    /** The kinds of invoice by the type code that an invoice's QR code begins with. */
    private static final Map<String, String> INVOICE_TYPES = Map.of("01", "专票", "08", "专票（电子）",
            "31", "专票（数电）", "04", "普票", "10", "普票（电子）", "32", "普票（数电）");

    /**
     * Recognises uploaded invoice files (urls, the objects' keys or addresses) by the QR code that
     * each invoice carries: "01,type,code,number,amount,date,check code,..." as the tax office
     * prints it. A file without a readable code, or an invoice already held (the codes and numbers
     * sent) or already submitted, is answered among the errors with its reason.
     */
    private int recognizeInvoices(Map<String, Object> params, JsonObject answer) {
        List<Map<String, Object>> invoices = new ArrayList<>();
        List<Map<String, Object>> errors = new ArrayList<>();
        List<String> held = new ArrayList<>();
        List<?> codes = params.get("invoiceCodes") instanceof List ? (List<?>) params.get("invoiceCodes") : new ArrayList<>();
        List<?> numbers = params.get("invoiceNumbers") instanceof List ? (List<?>) params.get("invoiceNumbers") : new ArrayList<>();
        for (int i = 0; i < Math.min(codes.size(), numbers.size()); i++) {
            held.add(text(codes.get(i)) + "," + text(numbers.get(i)));
        }
        for (Map<String, Object> submitted : records.getOrDefault("invoice", new ArrayList<>())) {
            held.add(text(submitted.get("invoiceCode")) + "," + text(submitted.get("invoiceNumber")));
        }
        List<?> urls = params.get("urls") instanceof List ? (List<?>) params.get("urls") : Arrays.asList(text(params.get("urls")));
        for (Object url : urls) {
            String key = text(url).replaceFirst("^https?://[^/]+/", "").replaceFirst("\\?.*$", "");
            String name = key.substring(key.lastIndexOf('/') + 1);
            byte[] file = objects.entrySet().stream().filter(object -> object.getKey().equals(key) || object.getKey().endsWith("/" + key))
                    .map(Map.Entry::getValue).findFirst().orElse(null);
            String[] qr = file == null ? null : invoiceQr(file);
            Map<String, Object> error = new LinkedHashMap<>();
            error.put("errorFileName", name);
            if (qr == null || qr.length < 7 || !INVOICE_TYPES.containsKey(qr[1]) || !qr[4].matches("[0-9]+(\\.[0-9]+)?")) {
                error.put("errorReason", file == null ? "文件未上传" : "未识别到发票二维码");
                errors.add(error);
                continue;
            }
            if (held.contains(qr[2] + "," + qr[3])) {
                // The reason that InvoiceErrorDialog marks with its tip of the details.
                error.put("errorReason", "重复");
                error.put("repeatDetails", "发票号码" + qr[3] + "已识别或已提交");
                errors.add(error);
                continue;
            }
            held.add(qr[2] + "," + qr[3]);
            Map<String, Object> invoice = new LinkedHashMap<>();
            invoice.put("id", "r" + nextId++);
            invoice.put("invoiceType", INVOICE_TYPES.get(qr[1]));
            invoice.put("invoiceCode", qr[2]);
            invoice.put("invoiceNumber", qr[3]);
            invoice.put("amount", Double.parseDouble(qr[4]));
            // The QR code holds one amount, the total without tax (with it on a digital invoice).
            invoice.put("taxInclusiveTotalAmount", Double.parseDouble(qr[4]));
            invoice.put("issueDate", qr[5].replaceFirst("^(\\d{4})(\\d{2})(\\d{2})$", "$1-$2-$3"));
            invoice.put("invoiceCheckCode", qr[6]);
            invoice.put("urlAddress", text(url));
            invoice.put("content", String.join(",", qr));
            invoice.put("invoiceRemark", "");
            invoices.add(invoice);
        }
        JsonObject result = new JsonObject();
        result.add("invoices", gson.toJsonTree(invoices));
        result.add("errorFilesAndReason", gson.toJsonTree(errors));
        answer.add("res", result);
        return 200;
    }

    /** The fields of the QR code in an invoice image (PNG or JPEG), null when it holds none. */
    private static String[] invoiceQr(byte[] file) {
        try {
            java.awt.image.BufferedImage image = javax.imageio.ImageIO.read(new java.io.ByteArrayInputStream(file));
            if (image == null) {
                return null;
            }
            int[] pixels = image.getRGB(0, 0, image.getWidth(), image.getHeight(), null, 0, image.getWidth());
            com.google.zxing.BinaryBitmap bitmap = new com.google.zxing.BinaryBitmap(new com.google.zxing.common.HybridBinarizer(
                    new com.google.zxing.RGBLuminanceSource(image.getWidth(), image.getHeight(), pixels)));
            return new com.google.zxing.qrcode.QRCodeReader().decode(bitmap).getText().split(",", -1);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Submits recognised invoices under a new identification code (RC, the day, a number): each
     * invoice is kept as an invoice record of its own, unmarked, under that code, which my invoices
     * list and marking finds; its createAt is the date and time, in the form of the data file's
     * invoices' dates, which my invoices list newest first.
     */
    private int submitInvoices(String uid, Map<String, Object> user, Map<String, Object> params, JsonObject answer) {
        if (!(params.get("submitInvoices") instanceof List) || ((List<?>) params.get("submitInvoices")).isEmpty()) {
            return incomplete(answer);
        }
        List<?> submitted = (List<?>) params.get("submitInvoices");
        List<Map<String, Object>> stored = records.computeIfAbsent("invoice", k -> new ArrayList<>());
        String day = java.time.LocalDate.now().toString();
        String time = java.time.LocalDateTime.now().format(java.time.format.DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
        String code = String.format(Locale.ROOT, "RC%s%02d", day.replace("-", ""), stored.size() + 1);
        double total = 0;
        for (Object one : submitted) {
            Map<String, Object> record = newRecord("invoice", uid);
            ((Map<?, ?>) one).forEach((name, value) -> record.putIfAbsent(text(name), value));
            double amount = ((Number) ((Map<?, ?>) one).get("taxInclusiveTotalAmount")).doubleValue();
            total += amount;
            record.put("createAt", time);
            record.put("code", code);
            record.put("identificationCode", code);
            record.put("totalAmount", amount);
            record.put("invoiceCount", 1);
            record.put("isMarker", 0);
            record.put("status", 0);
            record.put("invoiceStatus", 1);
            record.put("submitter", user == null ? "" : text(user.getOrDefault("nickname", user.get("phone"))));
            record.put("submissionTime", day);
            stored.add(record);
        }
        JsonObject result = new JsonObject();
        result.addProperty("code", code);
        result.addProperty("count", String.valueOf(submitted.size()));
        result.addProperty("totalAmount", String.format(Locale.ROOT, "%.2f", total));
        answer.add("res", result);
        return 200;
    }

    /**
     * Marks the invoices whose ids are sent (supplier/invoice/marker): marked (isMarker 1), so my
     * invoices list them among the marked (status 1) and marking shows them so (invoiceStatus 2).
     */
    private int markInvoices(Map<String, Object> params, JsonObject answer) {
        List<?> ids = params.get("ids") instanceof List ? (List<?>) params.get("ids") : Arrays.asList(params.get("ids"));
        for (Map<String, Object> invoice : records.getOrDefault("invoice", new ArrayList<>())) {
            if (ids.stream().anyMatch(id -> text(id).equals(invoice.get("id")))) {
                invoice.put("isMarker", 1);
                invoice.put("status", 1);
                invoice.put("invoiceStatus", 2);
            }
        }
        answer.add("res", envelope(200, "ok"));
        return 200;
    }

    /**
     * The settlement statistics (project/settle/settle-chart) of the project sent, or of all
     * projects when none is: the counts of each project whose months (time, yyyy-MM) fall between
     * startDate and endDate are summed, with those months alone, each month's fees summed over the
     * projects, and the totals are those months' fees: settled to receive (inFee) and to pay
     * (outFee), invoiced and received (invoiceFee, payFee); with no month there, isValue is 0.
     */
    private int settleChart(Map<String, Object> params, JsonObject answer) {
        String project = text(params.get("projectId"));
        String from = text(params.get("startDate"));
        String to = text(params.get("endDate"));
        from = from.substring(0, Math.min(7, from.length()));
        to = to.isEmpty() ? "9999" : to.substring(0, Math.min(7, to.length()));
        Map<String, Object> sum = new LinkedHashMap<>();
        Map<String, Map<String, Map<String, Object>>> months = new LinkedHashMap<>();
        for (Map<String, Object> chart : records.getOrDefault("project/settle/settle-chart", new ArrayList<>())) {
            if (!project.isEmpty() && !project.equals(chart.get("projectId"))) {
                continue;
            }
            boolean inside = false;
            for (String list : Arrays.asList("paymentList", "collectionList")) {
                for (Object one : (List<?>) chart.getOrDefault(list, new ArrayList<>())) {
                    String time = text(((Map<?, ?>) one).get("time"));
                    if (time.compareTo(from) < 0 || time.compareTo(to) > 0) {
                        continue;
                    }
                    inside = true;
                    Map<String, Object> month = months.computeIfAbsent(list, k -> new java.util.TreeMap<>())
                            .computeIfAbsent(time, k -> new LinkedHashMap<>(Map.of("time", k)));
                    ((Map<?, ?>) one).forEach((name, fee) -> {
                        if (fee instanceof Number) {
                            month.merge(text(name), ((Number) fee).doubleValue(), (a, b) -> (Double) a + (Double) b);
                        }
                    });
                }
            }
            if (inside) {
                chart.forEach((name, value) -> {
                    if (value instanceof Number && !name.endsWith("Max") && !name.endsWith("Fee") && !name.equals("isValue")) {
                        sum.merge(name, ((Number) value).doubleValue(), (a, b) -> (Double) a + (Double) b);
                    }
                });
            }
        }
        sum.put("isValue", months.isEmpty() ? 0 : 1);
        String[][] totals = {{"inFee", "collectionList", "settleFee"}, {"outFee", "paymentList", "settleFee"},
                {"invoiceFee", "collectionList", "invoiceFee"}, {"payFee", "collectionList", "payFee"}};
        for (String[] total : totals) {
            sum.put(total[0], months.getOrDefault(total[1], new LinkedHashMap<>()).values().stream()
                    .mapToDouble(month -> (Double) month.getOrDefault(total[2], 0d)).sum());
        }
        for (String list : Arrays.asList("paymentList", "collectionList")) {
            List<Map<String, Object>> kept = new ArrayList<>(months.getOrDefault(list, new LinkedHashMap<>()).values());
            sum.put(list, kept);
            sum.put(list.replace("List", "Max"), kept.stream().flatMap(month -> month.values().stream())
                    .filter(fee -> fee instanceof Double).mapToDouble(fee -> (Double) fee).max().orElse(0));
        }
        answer.add("res", gson.toJsonTree(sum));
        return 200;
    }

    /**
     * The records that hold what the request sends: each field the records hold (ids equal, text
     * containing the text sent), a keyword in any text, text sent under a name that the data file's
     * within gives fields for in any of those fields (a transfer's name in its title, places or
     * number), what was made before a createAt sent, the circle's posts within the distance sent
     * (km) of the point sent, and
     * what the data file's where names for the path ($uid: the user asking, $supplierId: its
     * enterprise); location and paging
     * fields, and the data file's any values (a choice of all), choose no records.
     */
    private List<Map<String, Object>> filter(List<Map<String, Object>> stored, Map<String, Object> fields, String uid, String path) {
        List<Map<String, Object>> found = new ArrayList<>();
        JsonObject where = section("where", path);
        JsonObject any = section("any", path);
        JsonObject within = section("within", path);
        for (Map<String, Object> record : stored) {
            Map<String, Object> joined = joined(record);
            boolean keep = true;
            for (Map.Entry<String, JsonElement> field : where.entrySet()) {
                String wanted = field.getValue().getAsString().equals("$uid") ? uid : field.getValue().getAsString();
                if ("$supplierId".equals(wanted) && uid != null) {
                    wanted = companyOf(uid);
                }
                keep &= wanted != null && wanted.equals(text(joined.get(field.getKey())));
            }
            for (Map.Entry<String, Object> field : fields.entrySet()) {
                String sent = text(field.getValue());
                String name = field.getKey();
                if (sent.isEmpty() || PAGING.contains(name) || name.equals("longitude") || name.equals("latitude")
                        || any.has(name) && any.get(name).getAsString().equals(sent)) {
                    continue;
                }
                if (KEYWORDS.contains(name)) {
                    keep &= joined.values().stream().anyMatch(value -> text(value).contains(sent));
                } else if (within.has(name)) {
                    boolean inAny = false;
                    for (JsonElement in : within.getAsJsonArray(name)) {
                        inAny |= text(joined.get(in.getAsString())).contains(sent);
                    }
                    keep &= inAny;
                } else if (name.equals("distance") && path.equals("circle/filter")) {
                    // Job 64: the posts within the distance (km) of the point sent.
                    keep &= km(joined, degrees(fields.get("latitude")), degrees(fields.get("longitude"))) <= Double.parseDouble(sent);
                } else if (name.equals("createAt") && sent.matches("[0-9]+")) {
                    // A time sent with a feed is where the next page starts: what was made before it.
                    keep &= millis(joined.get(name)) < Long.parseLong(sent);
                } else if (stored.stream().anyMatch(other -> other.containsKey(name))) {
                    keep &= matches(joined.get(name), field.getValue(), name);
                }
            }
            if (keep) {
                found.add(record);
            }
        }
        return found;
    }

    /** What a section of the data file says for a path (or a resource), empty when nothing. */
    private JsonObject section(String name, String path) {
        JsonElement value = data.getAsJsonObject(name).get(path);
        return value == null ? new JsonObject() : value.getAsJsonObject();
    }

    private static boolean matches(Object held, Object sent, String name) {
        if (sent instanceof List) {
            return ((List<?>) sent).stream().anyMatch(one -> matches(held, one, name));
        }
        if (held instanceof List) {
            return ((List<?>) held).stream().anyMatch(one -> matches(one, sent, name));
        }
        String value = text(held);
        String wanted = text(sent);
        return value.equals(wanted) || !isIdField(name) && !wanted.matches("-?[0-9.]+") && value.contains(wanted);
    }

    private static boolean isIdField(String name) {
        return name.equals("id") || name.equals("mid") || name.endsWith("Id") || name.endsWith("ID");
    }

    /** The data file's groups: records counted per value of a field, at the first one's place. */
    private List<Map<String, Object>> group(List<Map<String, Object>> found, String path) {
        JsonElement by = data.getAsJsonObject("groups").get(path);
        if (by == null) {
            return found;
        }
        Map<String, Map<String, Object>> groups = new LinkedHashMap<>();
        for (Map<String, Object> record : found) {
            Map<String, Object> group = groups.computeIfAbsent(text(record.get(by.getAsString())), name -> {
                Map<String, Object> first = new LinkedHashMap<>();
                first.put("name", name);
                first.put("latitude", record.get("latitude"));
                first.put("longitude", record.get("longitude"));
                first.put("count", 0);
                return first;
            });
            group.put("count", (Integer) group.get("count") + 1);
        }
        return new ArrayList<>(groups.values());
    }

    private static <T> List<T> page(List<T> found, Map<String, Object> fields) {
        int from = Math.min(found.size(), (number(fields) - 1) * size(fields));
        return found.subList(from, Math.min(found.size(), from + size(fields)));
    }

    private static int number(Map<String, Object> fields) {
        for (String name : Arrays.asList("pageNo", "currentPage", "page", "pageNumber")) {
            if (text(fields.get(name)).matches("[0-9]+")) {
                return Math.max(1, Integer.parseInt(text(fields.get(name))));
            }
        }
        return 1;
    }

    private static int size(Map<String, Object> fields) {
        for (String name : Arrays.asList("pageSize", "size")) {
            if (text(fields.get(name)).matches("[0-9]+") && !text(fields.get(name)).equals("0")) {
                return Integer.parseInt(text(fields.get(name)));
            }
        }
        return Integer.MAX_VALUE / 2;
    }

    /**
     * A record joined with the records it names by their key (a contact's or favourite's machine),
     * its own fields first; a circle post keeps its own fields alone (its machine comes as machine).
     */
    private Map<String, Object> joined(Map<String, Object> record) {
        Map<String, Object> joined = new LinkedHashMap<>(record);
        if (records.getOrDefault("circle", new ArrayList<>()).stream().anyMatch(post -> post == record)) {
            return joined;
        }
        for (Map.Entry<String, JsonElement> key : data.getAsJsonObject("keys").entrySet()) {
            Object named = record.get(key.getValue().getAsString());
            if (named != null && !named.equals(record.get("id")) && byId(text(named)) != null) {
                byId(text(named)).forEach(joined::putIfAbsent);
            }
        }
        return joined;
    }

    /** A record as the app reads it: joined, with isOwner telling whether the user asking owns it. */
    private JsonObject view(Map<String, Object> record, String uid) {
        Map<String, Object> joined = joined(record);
        // A record's serverTime is the server's clock when it answers (the day the attendance and
        // the daily report open on).
        joined.computeIfPresent("serverTime", (name, value) -> System.currentTimeMillis());
        // A file of the object store that a record names by its key is answered at its address.
        joined.replaceAll((name, value) -> value instanceof String && objects.containsKey(value) ? url() + value : value);
        if (records.getOrDefault("circle", new ArrayList<>()).stream().anyMatch(post -> post == record)) {
            circle(joined, uid);
        }
        if (records.getOrDefault("machine", new ArrayList<>()).stream().anyMatch(machine -> machine == record)) {
            // A machine's type (the circle's machine rows read it before its name): its type's name.
            joined.putIfAbsent("type", text(joined.get("secondTypeName")));
        }
        if (joined.get("ownerId") != null) {
            joined.putIfAbsent("isOwner", joined.get("ownerId").equals(uid) ? 1 : 0);
            Map<String, Object> saver = users.getOrDefault(joined.get("ownerId").toString(), new LinkedHashMap<>());
            if (records.getOrDefault("supplier/machine/auth-user", new ArrayList<>()).stream().anyMatch(one -> one == record)) {
                // An authorization (job 70) is named after the user who holds the phone authorized, if any.
                Map<String, Object> holder = userByPhone(text(record.get("phone")));
                joined.putIfAbsent("nickname", holder == null ? "" : text(holder.get("nickname")));
                joined.putIfAbsent("avatar", holder == null ? "" : text(holder.get("avatar")));
            }
            joined.putIfAbsent("nickname", saver.getOrDefault("nickname", saver.get("phone")));
            joined.putIfAbsent("avatar", saver.get("avatar"));
            if (joined.containsKey("receiverId")) {
                // A contact names the other side: the machine's contact to the caller, else the caller.
                joined.put("contacts", joined.get("ownerId").equals(uid) ? joined.get("contact")
                        : saver.getOrDefault("nickname", saver.get("phone")));
            }
        }
        return gson.toJsonTree(joined).getAsJsonObject();
    }

    private Map<String, Object> byId(String id) {
        for (List<Map<String, Object>> stored : records.values()) {
            for (Map<String, Object> record : stored) {
                if (id.equals(record.get("id"))) {
                    return record;
                }
            }
        }
        return null;
    }

    /** A time in milliseconds (an invoice's date, with its time of day if it has one), 0 for what is not one. */
    private static long millis(Object value) {
        String text = text(value);
        if (text.matches("\\d{4}-\\d{2}-\\d{2}( \\d{2}:\\d{2}:\\d{2})?")) {
            return LocalDate.parse(text.substring(0, 10)).atTime(text.length() > 10 ? LocalTime.parse(text.substring(11)) : LocalTime.MIDNIGHT)
                    .atZone(ZoneId.systemDefault()).toInstant().toEpochMilli();
        }
        return text.matches("[0-9]+") ? Long.parseLong(text) : 0;
    }

    /** A value as text: numbers without a needless .0, null as "". */
    private static String text(Object value) {
        if (value instanceof Double && (Double) value == Math.rint((Double) value)) {
            return String.valueOf(((Double) value).longValue());
        }
        return value == null ? "" : value.toString();
    }

    /** Issues a token for the user and answers it with the uid, the user and thirdStatus 2 (known). */
    private int logIn(Map<String, Object> user, JsonObject answer) {
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, user.get("uid").toString());
        JsonObject res = new JsonObject();
        res.addProperty("token", token);
        res.addProperty("uid", user.get("uid").toString());
        res.addProperty("thirdStatus", 2);
        res.add("userInfo", gson.toJsonTree(user));
        answer.add("res", res);
        return 200;
    }

    private Map<String, Object> userByPhone(String phone) {
        for (Map<String, Object> known : users.values()) {
            if (phone != null && phone.equals(known.get("phone"))) {
                return known;
            }
        }
        return null;
    }

    private JsonObject envelope(int status, String msg) {
        JsonObject envelope = new JsonObject();
        envelope.addProperty("status", status);
        envelope.addProperty("msg", msg);
        return envelope;
    }

    private MockResponse json(JsonObject body) {
        return new MockResponse().setHeader("Content-Type", "application/json;charset=UTF-8").setBody(body.toString());
    }

    private static String string(JsonElement element) {
        return element == null || element.isJsonNull() ? null : element.getAsString();
    }

    private byte[] rsaDecrypt(byte[] cipherText) throws Exception {
        Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        cipher.init(Cipher.DECRYPT_MODE, privateKey);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (int offset = 0; offset < cipherText.length; offset += 128) {
            out.write(cipher.doFinal(cipherText, offset, Math.min(128, cipherText.length - offset)));
        }
        return out.toByteArray();
    }

    private static Cipher aes(int mode, String key) throws Exception {
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        byte[] keyBytes = key.getBytes(StandardCharsets.US_ASCII);
        cipher.init(mode, new SecretKeySpec(keyBytes, "AES"), new IvParameterSpec(keyBytes));
        return cipher;
    }

    private static String aesDecrypt(String data, String key) throws Exception {
        return new String(aes(Cipher.DECRYPT_MODE, key).doFinal(Base64.getMimeDecoder().decode(data)), StandardCharsets.UTF_8);
    }

    private static String aesEncrypt(String text, String key) throws Exception {
        return Base64.getEncoder().encodeToString(aes(Cipher.ENCRYPT_MODE, key).doFinal(text.getBytes(StandardCharsets.UTF_8)));
    }
}
