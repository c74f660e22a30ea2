// A stand-in for the sign-in service (/epass-api/api/...): accepts the seeded users (seed/users.json, seed/epass.json), refuses others.
package stubserver;

import static stubserver.StubServer.GSON;
import static stubserver.StubServer.find;
import static stubserver.StubServer.obj;
import static stubserver.StubServer.str;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Base64;
import java.util.Map;
import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * Replies {code,message,body,status} ("success"/"fail"); a body sent as {encryptedData} (AES-128/ECB, key = the
 * seed's encryptKey, zero-padded to 16 bytes) is answered the same way. The "encode" header must be the operator,
 * timestamp and randomstr headers encrypted with the seed's authKey. State: gestures, faces, voices, devices,
 * epsessions ("id:loginName") and the QR logins of seed "epassQr"; jwts are the StubServer's sign-ins.
 */
public final class EpassRoutes implements StubServer.Routes {
    private StubServer s;

    static final class Refused extends Exception {
        final String code;
        Refused(String code, String message) { super(message); this.code = code; }
    }

    @Override
    public void register(StubServer s) {
        this.s = s;
        s.post("/epass-api/api/*", this::serve);
    }

    private Object serve(StubServer.Req r) throws Exception {
        JsonObject cfg = s.db.getAsJsonObject("epass");
        String cipher = r.s("encryptedData") != null ? r.s("encryptedData") : r.s("u");
        boolean enc = cipher != null;
        String code = "0", message = "操作成功", status = "success";
        Object body;
        try {
            String plain = enc ? aes(Cipher.DECRYPT_MODE, cipher, str(cfg, "encryptKey")) : null;
            if (enc && plain == null) throw new Refused("decrypt.error", "解密失败");
            JsonObject in = enc ? JsonParser.parseString(plain).getAsJsonObject() : r.json;
            String expect = header(r.headers, "operator") + header(r.headers, "timestamp") + header(r.headers, "randomstr");
            if (!expect.equals(aes(Cipher.DECRYPT_MODE, String.valueOf(r.headers.getFirst("encode")), str(cfg, "authKey"))))
                throw new Refused("apiSecurity.encode.invalid", "encode 校验失败");
            String p = r.path.substring("/epass-api/api/".length());
            body = p.equals("auth/doauth") ? doAuth(in, cfg) : p.equals("auth/commonAuth") ? common(in) : account(p, in, r);
        } catch (Refused e) {
            code = e.code; message = e.getMessage(); status = "fail"; body = null;
        }
        JsonObject o = obj("code", code, "message", message, "status", status);
        o.add("body", GSON.toJsonTree(body));
        String text = GSON.toJson(o);
        if (enc) text = GSON.toJson(obj("encryptedData", aes(Cipher.ENCRYPT_MODE, text, str(cfg, "encryptKey"))));
        return StubServer.raw(200, "application/json", text);
    }

    private static String header(com.sun.net.httpserver.Headers h, String k) { return String.valueOf(h.getFirst(k)); }

    // ---- sign-in

    private JsonObject doAuth(JsonObject in, JsonObject cfg) throws Refused {
        if (!String.valueOf(str(cfg, "appId")).equals(str(in, "appId")))
            throw new Refused("apiSecurity.sessionControl.appId.notExist", "应用不存在");
        String type = str(in, "authType"), session = str(in, "epsessionId");
        JsonObject para = in.getAsJsonObject("authPara");
        if ("sms".equals(type) && empty(str(para, "smsCode"))) {
            JsonObject u = user(para);
            String sid = "es" + s.nextId() + ":" + str(u, "username");
            s.map("epassSessions").addProperty(sid, str(u, "id"));
            return obj("epsessionId", sid, "nextAuthType", "sms", "authList", "sms", "authedList", "");
        }
        if ("qr".equals(type)) {
            JsonObject qr = s.map("epassQr");
            if (!qr.has(str(para, "qrNum")) || !str(qr, str(para, "qrNum")).isEmpty()) throw new Refused("qr.invalid", "二维码已失效");
            qr.addProperty(str(para, "qrNum"), str(user(para), "id"));
            return obj("nextAuthType", "none", "authList", "qr", "authedList", "qr");
        }
        JsonObject u = check(type, para, session);
        if (session != null && s.map("epassSessions").has(session)) s.map("epassSessions").remove(session);
        String otp = Base64.getEncoder().encodeToString(("otp-" + str(u, "id") + "-" + s.nextId()).getBytes(StandardCharsets.UTF_8));
        return obj("jwt", s.issueJwt(u), "epsessionId", "", "nextAuthType", "none", "optkey", otp, "authList", type, "authedList", type);
    }

    private Object common(JsonObject in) throws Refused {
        check(str(in, "authType"), in.getAsJsonObject("authPara"), null);
        return new JsonObject();
    }

    /** the user the factor proves, or Refused */
    private JsonObject check(String type, JsonObject para, String session) throws Refused {
        if (session != null && session.contains(":") && para.get("loginName") == null) para.addProperty("loginName", session.substring(session.indexOf(':') + 1));
        JsonObject u = user(para);
        String id = str(u, "id");
        boolean ok;
        switch (String.valueOf(type)) {
            case "pwd": ok = str(u, "password").equals(str(para, "password")); break;
            case "sms": ok = str(u, "smsCode").equals(str(para, "smsCode")); break;
            case "gesture": ok = str(para, "modelId") != null && str(para, "modelId").equals(str(s.map("epassGesture"), id)); break;
            case "face": ok = held("epassFace", id, str(para, "faceData")); break;
            case "voice": ok = held("epassVoice", id, str(para, "voiceData")); break;
            case "fr": ok = true; break;
            default: throw new Refused("dispatchcentre.authType.dismatch", "不支持的认证方式");
        }
        if (!ok) throw new Refused("auth.verify.fail", "认证失败");
        return u;
    }

    private boolean held(String key, String id, String data) {
        JsonElement a = s.map(key).get(id);
        return data != null && a != null && a.getAsJsonArray().contains(GSON.toJsonTree(data));
    }

    /** the seeded user a parameter names (userInfo.userId/loginName, loginName, mobileNum) */
    private JsonObject user(JsonObject para) throws Refused {
        JsonObject info = para.has("userInfo") && para.get("userInfo").isJsonObject() ? para.getAsJsonObject("userInfo") : new JsonObject();
        for (String k : new String[]{str(info, "userId"), str(info, "loginName"), str(para, "loginName"), str(para, "mobileNum")}) {
            if (empty(k)) continue;
            for (String f : new String[]{"id", "username", "mobile"}) {
                JsonObject u = find(s.list("users"), f, k);
                if (u != null) return u;
            }
        }
        throw new Refused("user.not.exist", "用户不存在");
    }

    // ---- account calls (/v3/...)

    private Object account(String p, JsonObject in, StubServer.Req r) throws Refused {
        switch (p) {
            case "login/sendSMS":
                if (!s.map("epassSessions").has(String.valueOf(str(in, "epsessionId")))) throw new Refused("dispatchcentre.epsession.not.exist", "会话不存在");
                userBy("mobile", str(in, "mobile"));
                return new JsonObject();
            case "v3/user/sendVerificationCode": userBy("mobile", str(in, "phone")); return new JsonObject();
            case "v3/user/userPwdUpdateByVerificationCode": {
                JsonObject u = userBy("mobile", str(in, "phone"));
                if (!str(u, "smsCode").equals(str(in, "verificationCode"))) throw new Refused("verificationCode.error", "验证码错误");
                u.addProperty("password", str(in, "newPassword"));
                return new JsonObject();
            }
            default:
        }
        String jwt = r.headers.getFirst("jwt");
        String id = jwt == null ? null : s.sessions.get(jwt);
        if (id == null) throw new Refused("apiSecurity.sessionControl.jwtOrToken.invalid", "jwt 无效");
        JsonObject u = s.userById(id);
        JsonObject gestures = s.map("epassGesture");
        switch (p) {
            case "v3/user/authinfo/viewStatus":
                return obj("voice", s.map("epassVoice").has(id), "face", s.map("epassFace").has(id), "gesture", gestures.has(id),
                        "otp", false, "qq", false, "weChat", false);
            case "v3/user/userInfo":
                return obj("userId", id, "loginName", str(u, "username"), "fullName", str(u, "fullName"), "mobile", str(u, "mobile"), "email", str(u, "email"));
            case "v3/getUserName": {
                String owner = s.sessions.get(str(s.map("encrypted"), str(in, "encryptedString")));
                if (owner == null) throw new Refused("encryptedString.invalid", "加密串无效");
                return str(s.userById(owner), "username");
            }
            case "v3/user/authinfo/saveGesturePassword":
                if (gestures.has(id)) throw new Refused("gesture.exist", "已经含有手势密码");
                gestures.addProperty(id, str(in, "gestureData"));
                return new JsonObject();
            case "v3/user/authinfo/removeGesturePassword":
            case "v3/user/authinfo/updateGesturePassword":
                if (!String.valueOf(str(in, "gestureData")).equals(str(gestures, id))) throw new Refused("gesture.not.match", "手势密码不一致");
                if (p.contains("remove")) gestures.remove(id); else gestures.addProperty(id, str(in, "newGestureData"));
                return new JsonObject();
            case "v3/user/userPwdUpdate":
                if (!str(u, "password").equals(str(in, "oldPassword"))) throw new Refused("user.password.error", "原密码错误");
                u.addProperty("password", str(in, "newPassword"));
                return new JsonObject();
            case "v3/userInfo/faceInfoAdd":
            case "v3/userInfo/voiceInfoAdd": {
                JsonArray data = new JsonArray();
                for (JsonElement e : in.getAsJsonArray("datas")) data.add(e.getAsJsonObject().get("data"));
                s.map(p.contains("face") ? "epassFace" : "epassVoice").add(id, data);
                return new JsonObject();
            }
            case "v3/userInfo/faceInfoDelete":
            case "v3/userInfo/voiceInfoDelete":
                s.map(p.contains("face") ? "epassFace" : "epassVoice").remove(id);
                return new JsonObject();
            case "v3/outDevice/list":
                return obj("data", StubServer.filter(s.list("epassDevices"), d -> id.equals(str(d, "userId"))));
            case "v3/outDevice/update":
            case "v3/outDevice/delete": {
                JsonObject d = find(s.list("epassDevices"), "id", str(in, "id"));
                if (d == null || !id.equals(str(d, "userId"))) throw new Refused("device.not.exist", "设备不存在");
                if (p.endsWith("update")) d.addProperty("remarks", str(in, "remarks")); else s.list("epassDevices").remove(d);
                return new JsonObject();
            }
            case "v3/session/viewTokenDetail": {
                JsonArray list = new JsonArray();
                for (Map.Entry<String, String> e : s.sessions.entrySet())
                    if (id.equals(e.getValue())) list.add(obj("tokenKey", eptoken(e.getKey()), "current", e.getKey().equals(jwt)));
                return obj("sessionList", list);
            }
            case "v3/session/logOffSession":
                boolean gone = s.sessions.entrySet().removeIf(e -> id.equals(e.getValue()) && eptoken(e.getKey()).equals(str(in, "tokenKey")));
                return obj("result", gone);
            default:
                throw new Refused("404", "no route " + p);
        }
    }

    private JsonObject userBy(String field, String value) throws Refused {
        JsonObject u = find(s.list("users"), field, value);
        if (u == null) throw new Refused("user.not.exist", "用户不存在");
        return u;
    }

    private static String eptoken(String jwt) {
        String payload = new String(Base64.getUrlDecoder().decode(jwt.split("\\.")[1]), StandardCharsets.UTF_8);
        return str(JsonParser.parseString(payload).getAsJsonObject(), "eptoken");
    }

    private static boolean empty(String v) { return v == null || v.isEmpty(); }

    /** AES-128/ECB/PKCS5, Base64 text, key = UTF-8 key bytes zero-padded to 16 (the SDK's AesCrypto) */
    static String aes(int mode, String text, String key) {
        try {
            Cipher c = Cipher.getInstance("AES/ECB/PKCS5Padding");
            c.init(mode, new SecretKeySpec(Arrays.copyOf(String.valueOf(key).getBytes(StandardCharsets.UTF_8), 16), "AES"));
            if (mode == Cipher.ENCRYPT_MODE) return Base64.getEncoder().encodeToString(c.doFinal(text.getBytes(StandardCharsets.UTF_8)));
            return new String(c.doFinal(Base64.getDecoder().decode(text)), StandardCharsets.UTF_8);
        } catch (Exception e) {
            return null;
        }
    }
}
