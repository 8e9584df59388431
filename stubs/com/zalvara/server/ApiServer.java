/*
 * Stand-in for the app's back end (the vendor's server, not rebuilt), on MockWebServer. It speaks
 * the wire format of com.zalvara.api:
 * - POST /udid (device report, plain) hands out a udid; POST /exchange carries the client's AES
 *   key, RSA-encrypted with this server's own public key (its key pair is made at start);
 * - every other request carries the udid header and a {"data", "sign"} envelope: data is the
 *   Base64 of the AES ciphertext of the request's fields and sign the hex of the same bytes;
 * - answers are the HttpResponse envelope {"status", "msg", "data"}, data being the Base64 of the
 *   AES ciphertext of {"status", "res", "list"}, which ApiClient2 decodes; uploads (multipart) get
 *   {"status", "msg", "url"} in plain text.
 * Statuses: 334 when no key is known for the udid, 203 when the fields cannot be read or a save
 * has no fields, 201 for a token this server did not issue, 404 for an id that is not stored.
 * It keeps in memory what is saved under each path's resource (the path without its action
 * words: user/address-add and user/address-list share user/address): saves add or update a
 * record, deletes remove it, lists answer all records and details the record with the given id.
 * Accounts: logins (user/login, user/register, user/bind-phone) issue a token and uid for the
 * phone, making the user if the phone is new; user/check-phone knows the phones of the users;
 * user/verify-code takes only the code the SMSSDK stand-in sent to that phone (the SMS service's
 * answer); user/third-party-auth knows a WeChat or QQ account once user/bind-phone bound it;
 * user/update-* and user/save-name change the user that user/get-info answers; user/disable removes
 * the user. Saving a machine or a supplier's settle-in makes the user an owner (isOwner 1).
 */
package com.zalvara.server;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.PrivateKey;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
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

public class ApiServer extends Dispatcher {

    private static final List<String> WRITE = Arrays.asList("add", "save", "publish", "submit", "update",
            "edit", "create", "modify", "bind", "post", "send", "done", "confirm", "join", "execute",
            "praise", "reply", "register", "change", "feedback", "depart", "unload", "handle", "enable",
            "exit", "entrance", "start", "end", "validation");
    private static final List<String> DELETE = Arrays.asList("delete", "del", "remove", "cancel", "untie", "quit", "disable");
    private static final List<String> LIST = Arrays.asList("list", "page", "search", "filter", "records", "tree");
    /** Saving to these makes the user an owner: a published machine, a supplier's settle-in. */
    private static final List<String> OWNERS = Arrays.asList("app/business-order", "supplier/enter");
    private static final List<String> OTHER = Arrays.asList("detail", "details", "info", "get", "query", "my");

    private final MockWebServer server = new MockWebServer();
    private final PrivateKey privateKey;
    private final String publicKey;
    private final Gson gson = new Gson();
    private final Map<String, String> aesKeys = new ConcurrentHashMap<>();
    private final Map<String, String> tokens = new ConcurrentHashMap<>();
    private final Map<String, Map<String, Object>> users = new ConcurrentHashMap<>();
    /** plat:authorID of a third-party account, to the uid of the user whose phone it was bound to. */
    private final Map<String, String> bindings = new ConcurrentHashMap<>();
    private final Map<String, List<Map<String, Object>>> records = new ConcurrentHashMap<>();
    private int nextId = 1;

    public ApiServer() throws Exception {
        KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
        generator.initialize(1024);
        KeyPair keyPair = generator.generateKeyPair();
        privateKey = keyPair.getPrivate();
        publicKey = Base64.getEncoder().encodeToString(keyPair.getPublic().getEncoded());
        server.setDispatcher(this);
        server.start();
    }

    private static ApiServer running;

    /**
     * Starts a server, once, and points the app's settings at it: the API base URL, the upload
     * host and the server's public key. Call before ApiClient is first used. Where the settings
     * already point the app at a server (one started from another class loader, as Robolectric's
     * sandboxes load this class again), that one is kept and nothing is started.
     */
    public static synchronized ApiServer startForApp() throws Exception {
        if (running == null && System.getProperty("tgj.api.url") == null) {
            running = new ApiServer();
            System.setProperty("tgj.api.url", running.url());
            System.setProperty("tgj.upload.url", running.url());
            System.setProperty("tgj.rsa.public.key", running.publicKey);
        }
        return running;
    }

    public String url() {
        return server.url("/").toString();
    }

    @Override
    public synchronized MockResponse dispatch(RecordedRequest request) {
        String path = request.getPath().replaceFirst("^/", "").replaceFirst("\\?.*$", "");
        String contentType = request.getHeader("Content-Type");
        String body = request.getBody().readUtf8();
        if (path.equals("udid")) {
            JsonObject res = new JsonObject();
            res.addProperty("udid", UUID.randomUUID().toString().replace("-", ""));
            JsonObject envelope = envelope(200, "ok");
            envelope.add("res", res);
            return json(envelope);
        }
        if (contentType != null && contentType.startsWith("multipart/")) {
            JsonObject upload = envelope(200, "ok");
            upload.addProperty("url", url() + "files/" + UUID.randomUUID() + ".jpg");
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
        int status = handle(path, params, answer);
        if (status != 200) {
            return json(envelope(status, status == 400 ? answer.get("msg").getAsString()
                    : status == 404 ? "not found" : status == 201 ? "login expired" : "bad fields"));
        }
        JsonObject response = envelope(200, "ok");
        try {
            response.addProperty("data", aesEncrypt(answer.toString(), aesKey));
        } catch (Exception e) {
            return json(envelope(500, e.toString()));
        }
        return json(response);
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
                    users.put(known.get("uid").toString(), known);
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
                for (Map.Entry<String, Object> field : params.entrySet()) {
                    if (!field.getKey().equals("token") && !field.getKey().equals("uid")) {
                        user.put(field.getKey().equals("newPassword") ? "password" : field.getKey(), field.getValue());
                    }
                }
                answer.add("res", gson.toJsonTree(user));
                return 200;
            case "user/get-info":
                if (user == null) {
                    return 201;
                }
                answer.add("res", gson.toJsonTree(user));
                return 200;
            case "user/disable":
                users.remove(uid);
                tokens.values().removeIf(uid::equals);
                bindings.values().removeIf(uid::equals);
                answer.add("res", envelope(200, "ok"));
                return 200;
            case "user/logout":
                tokens.remove(String.valueOf(params.get("token")));
                answer.add("res", envelope(200, "ok"));
                return 200;
            default:
                break;
        }
        String[] segments = path.split("/");
        List<String> nouns = new ArrayList<>();
        String action = "";
        for (String word : segments[segments.length - 1].split("[-_]")) {
            if (WRITE.contains(word) || DELETE.contains(word) || LIST.contains(word) || OTHER.contains(word)) {
                action = action.isEmpty() ? word : action;
            } else {
                nouns.add(word);
            }
        }
        String noun = String.join("-", nouns);
        String resource = String.join("/", Arrays.copyOf(segments, segments.length - 1)) + "/" + noun;
        List<Map<String, Object>> stored = records.computeIfAbsent(resource, k -> new ArrayList<>());
        Map<String, Object> fields = new LinkedHashMap<>(params);
        fields.remove("token");
        Map<String, Object> match = null;
        for (Map<String, Object> record : stored) {
            if (fields.containsValue(record.get("id"))) {
                match = record;
            }
        }
        if (WRITE.contains(action)) {
            fields.remove("uid");
            if (fields.isEmpty()) {
                return 203;
            }
            if (match == null) {
                match = new LinkedHashMap<>();
                String id = "r" + nextId++;
                match.put("id", id);
                if (!noun.isEmpty()) {
                    match.put(noun.split("-")[0] + "Id", id);
                }
                stored.add(match);
            }
            for (Map.Entry<String, Object> field : fields.entrySet()) {
                if (!field.getKey().equals("id")) {
                    match.put(field.getKey(), field.getValue());
                }
            }
            if (user != null && OWNERS.contains(resource)) {
                user.put("isOwner", 1);
            }
            JsonObject res = envelope(200, "ok");
            res.addProperty("id", match.get("id").toString());
            answer.add("res", res);
        } else if (DELETE.contains(action)) {
            stored.remove(match);
            answer.add("res", envelope(200, "ok"));
        } else if (LIST.contains(action) || match == null && !fields.containsKey("id") && !fields.containsKey("mid")) {
            // A list, or a detail without an id: the page of all records, with the last record's
            // fields beside it for callers that read one object.
            JsonObject page = stored.isEmpty() ? new JsonObject()
                    : gson.toJsonTree(stored.get(stored.size() - 1)).getAsJsonObject();
            page.add("list", gson.toJsonTree(stored));
            page.add("records", gson.toJsonTree(stored));
            page.addProperty("pages", 1);
            page.addProperty("pageNo", 1);
            page.addProperty("total", stored.size());
            answer.add("res", page);
        } else if (match == null) {
            return 404;
        } else {
            answer.add("res", gson.toJsonTree(match));
        }
        answer.add("list", gson.toJsonTree(stored));
        return 200;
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
