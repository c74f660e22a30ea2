// A stand-in for the app's server: sign-in, user, settings, upload and app-update paths (see StubServer).
package stubserver;

import static stubserver.StubServer.*;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import java.math.BigInteger;
import java.security.MessageDigest;

/**
 * Paths the tree names (login/verify, getEncryptedStringByApp, userInfo/getUserInfo, getUserAuthAppList,
 * phoneModelRecord/update, file/getSignInfo, file/deleteFileByUrl) and the ones whose interfaces are missing,
 * named here for them:
 * POST /employee/login/sendCode {mobileNum} → LoginCodeBean; POST /employee/login/doAuth {authType "sms"|"pwd",
 * mobileNum, smsCode | loginName, password} → DoauthCodeBean; POST /employee/login/getUserName {encryptedString}
 * → EncryptedBean; POST /employee/login/getUserId {jwt} → UserInfoBean; POST /employee/login/logout {jwt};
 * POST /employee/userInfo/updateVoice {jwt, voice}; POST /employee/userInfo/saveUserHeadIcon {jwt, headIcon};
 * GET /employee/feedback/typeList; POST /employee/feedback/submit {contact, detail, imageUrls, longinName, typeId};
 * POST /employee/appVersion/list {appType, pageNo, pageSize} → ImprintBean; POST /employee/appVersion/checkUpdate
 * {appType, currentVersionName} → CheckUpdateResults (the package is GET updateUrl); GET /h5/... the tiles' web pages.
 */
public class UserRoutes implements StubServer.Routes {
    @Override
    public void register(StubServer s) {
        s.post("/employee/login/sendCode", r -> {
            JsonObject u = find(s.list("users"), "mobile", r.s("mobileNum") != null ? r.s("mobileNum") : r.s("mobile"));
            if (u == null) return fail("用户不存在");
            s.map("smsSent").addProperty(str(u, "mobile"), str(u, "smsCode"));
            return obj("code", OK, "message", "验证码已发送", "smsFirm", "stub");
        });
        s.post("/employee/login/doAuth", r -> {
            JsonObject u;
            if ("pwd".equals(r.s("authType"))) {
                u = find(s.list("users"), "username", r.s("loginName"));
                if (u == null || !str(u, "password").equals(r.s("password"))) return fail("用户名或密码错误");
            } else {
                String mobile = r.s("mobileNum") != null ? r.s("mobileNum") : r.s("mobile");
                u = find(s.list("users"), "mobile", mobile);
                if (u == null || mobile == null || !str(u, "smsCode").equals(str(s.map("smsSent"), mobile)) || !str(u, "smsCode").equals(r.s("smsCode")))
                    return fail("验证码错误");
            }
            String jwt = s.issueJwt(u);
            return obj("authConsumption", true, "authList", "", "authedList", r.s("authType"), "epsessionId", "",
                    "jwt", jwt, "lastauthResult", true, "nextAuthType", "", "username", str(u, "username"), "optkey", "");
        });
        s.post("/employee/login/verify", r -> {
            if (r.jwt() == null) throw new Invalid("未登录");
            return obj("userId", r.uid());
        });
        s.post("/employee/login/getEncryptedStringByApp", r -> {
            JsonObject u = r.user();
            String enc = "enc" + s.nextId() + str(u, "id");
            s.map("encrypted").addProperty(enc, s.sessions.containsKey(r.jwt()) ? r.jwt() : s.issueJwt(u));
            return obj("encryptedString", enc, "username", str(u, "username"), "jwt", str(s.map("encrypted"), enc));
        });
        s.post("/employee/login/getUserName", r -> {
            String enc = r.s("encryptedString"), jwt = str(s.map("encrypted"), enc);
            if (jwt == null || !s.sessions.containsKey(jwt)) throw new Invalid("登录已失效");
            return obj("encryptedString", enc, "username", str(s.userById(s.sessions.get(jwt)), "username"), "jwt", jwt);
        });
        s.post("/employee/login/getUserId", r -> {
            String id = r.uid();
            return obj("id", id, "result", obj("id", id), "data", obj("id", id));
        });
        s.post("/employee/userInfo/getUserInfo", r -> account(r.user(), r.jwt()));
        s.post("/employee/login/logout", r -> {
            r.user();
            s.sessions.remove(r.jwt());
            s.lastUserId = null;
            return obj("loginName", r.s("loginName"));
        });
        s.post("/employee/userInfo/updateVoice", r -> {
            r.user().addProperty("voice", r.s("voice"));
            return obj("voice", r.s("voice"));
        });
        s.post("/employee/userInfo/saveUserHeadIcon", r -> {
            r.user().addProperty("headIcon", r.s("headIcon"));
            return obj("headIcon", r.s("headIcon"));
        });
        s.post("/employee/login/getUserAuthAppList", r -> {
            String id = r.uid();
            JsonArray out = new JsonArray();
            for (var e : s.list("apps")) {
                JsonObject a = e.getAsJsonObject();
                if (a.getAsJsonArray("userIds").toString().contains("\"" + id + "\"")) {
                    JsonObject c = a.deepCopy();
                    c.remove("userIds");
                    out.add(c);
                }
            }
            return out;
        });
        s.post("/employee/phoneModelRecord/update", r -> {
            JsonObject rec = r.json.deepCopy();
            rec.addProperty("userId", r.uid());
            s.list("phoneRecords").add(rec);
            return rec;
        });
        s.post("/employee/file/getSignInfo", r -> obj("accessUrl", s.url() + "files", "dir", "upload/", "saveFile", "f" + s.nextId(),
                "host", s.url() + "upload", "policy", "stub-policy", "accessid", "stub", "signature", "stub-signature"));
        s.get("/employee/file/deleteFileByUrl", r -> {
            String url = r.s("fileUrl"), prefix = s.url() + "files/";
            if (url == null || !url.startsWith(prefix) || s.blobs.remove(url.substring(prefix.length())) == null) return fail("文件不存在");
            return null;
        });
        s.get("/employee/feedback/typeList", r -> s.list("feedbackTypes"));
        s.post("/employee/feedback/submit", r -> {
            if (r.s("detail") == null || r.s("detail").isBlank() || r.arr("typeId").size() == 0) return fail("请填写反馈内容");
            JsonObject f = r.json.deepCopy();
            f.addProperty("id", s.nextId());
            f.addProperty("userId", r.uid());
            f.addProperty("createDate", now());
            s.list("feedbacks").add(f);
            return f;
        });
        s.post("/employee/appVersion/list", r -> {
            JsonArray all = filter(s.list("appVersions"), v -> str(v, "appType").equals(r.s("appType") == null ? "Android" : r.s("appType")));
            JsonArray newest = new JsonArray();
            for (int i = all.size() - 1; i >= 0; i--) newest.add(all.get(i));
            return page(newest, r.i("pageNo", 1), r.i("pageSize", 10));
        });
        // the workbench tiles' web pages (h5Address): they call the app's bridge and show what it answers
        s.get("/h5/*", r -> raw(200, "text/html", "<html><body><h3>" + r.path.substring(4) + "</h3><pre id='out'></pre><script>"
                + "function JsBackParamMethod(p){document.getElementById('out').textContent+=JSON.stringify(p)+'\\n';}"
                + "if(window.ZenvonexStaff){ZenvonexStaff.GetEncryptedStringMethod();ZenvonexStaff.GetStatusBarHeightMethod();}"
                + "</script><button onclick='ZenvonexStaff.ScanMethod()'>Scan</button>"
                + "<button onclick='ZenvonexStaff.CloseWebViewMethod()'>Close</button></body></html>"));
        s.post("/employee/appVersion/checkUpdate", r -> {
            JsonArray all = s.list("appVersions");
            JsonObject v = all.get(all.size() - 1).getAsJsonObject().deepCopy();
            boolean newer = !str(v, "versionName").equals(r.s("currentVersionName"));
            v.addProperty("updateOpen", newer ? "1" : "0");
            String url = str(v, "updateUrl"), prefix = s.url() + "files/";
            byte[] apk = url.startsWith(prefix) ? s.blobs.get(url.substring(prefix.length())) : null;
            v.addProperty("appMd5", apk == null ? "" : String.format("%032x", new BigInteger(1, MessageDigest.getInstance("MD5").digest(apk))));
            return v;
        });
    }

    /** the user as the app's UserAccount */
    static JsonObject account(JsonObject u, String jwt) {
        return obj("id", str(u, "id"), "headIcon", str(u, "headIcon"), "userNo", str(u, "userNo"), "fullName", str(u, "fullName"),
                "email", str(u, "email"), "mobile", str(u, "mobile"), "gender", str(u, "gender"), "birthday", str(u, "birthday"),
                "profession", str(u, "profession"), "jwt", jwt, "encryptedString", null, "username", str(u, "username"), "voice", str(u, "voice"));
    }
}
