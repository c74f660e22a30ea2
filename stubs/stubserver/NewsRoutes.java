// A stand-in for the app's server: the notice, comment, like and tag paths of NoticeService (see StubServer).
package stubserver;

import static stubserver.StubServer.*;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Notices are kept as seed "notices" (type "2" news/notice shown by tag, "3" order, "5" task, "4"/"6"/"7" links;
 * "userIds" who receive it; for order and task messages detail is "no$text"); per-user "reads", "deletedNotices",
 * "likes"; "comments". Tags: seed "tags", searchType "1" news, "2" cloud files.
 */
public class NewsRoutes implements StubServer.Routes {
    StubServer s;

    @Override
    public void register(StubServer s) {
        this.s = s;
        s.post("/employee/userTag/getUserAllTag", r -> {
            String kind = r.s("tagSearchType") == null ? "1" : r.s("tagSearchType");
            JsonArray out = new JsonArray();
            for (JsonElement e : filter(s.list("tags"), t -> kind.equals(str(t, "searchType")))) {
                JsonObject t = e.getAsJsonObject();
                out.add(obj("id", t.get("id"), "tagName", str(t, "tagName"), "parentId", t.get("parentId"), "attribute", "", "isOpen", "1", "pageNo", 1, "pageSize", 20));
            }
            return out;
        });
        s.post("/employee/notice/unReadCountByType", r -> {
            String me = r.uid(), type = r.s("noticeType");
            int n = 0;
            for (JsonObject x : mine(me)) if ((OrderRoutes.blank(type) || type.equals(str(x, "type"))) && !read(me, x)) n++;
            return obj("unReadTotal", n, "noticeType", type);
        });
        s.post("/employee/notice/lastNoticeList", r -> {
            String me = r.uid();
            Map<String, JsonObject> last = new LinkedHashMap<>();
            Map<String, Integer> unread = new LinkedHashMap<>();
            for (JsonObject x : mine(me)) {
                String t = str(x, "type");
                if (!last.containsKey(t) || str(last.get(t), "releaseDate").compareTo(str(x, "releaseDate")) < 0) last.put(t, x);
                unread.merge(t, read(me, x) ? 0 : 1, Integer::sum);
            }
            JsonArray out = new JsonArray();
            last.forEach((t, x) -> out.add(obj("type", t, "title", str(x, "title"), "detail", str(x, "detail"), "releaseDate", str(x, "releaseDate"), "unReadCount", unread.get(t))));
            return out;
        });
        s.post("/employee/notice/V1.5.7/getMsgList", r -> {
            String me = r.uid();
            JsonArray hit = new JsonArray();
            for (JsonObject x : newest(mine(me))) if (str(x, "type").equals(r.s("type"))) hit.add(record(x, me));
            return listPage(hit, r.i("pageNo", 1), r.i("pageSize", 20));
        });
        s.post("/employee/notice/list", r -> {
            String me = r.uid(), q = r.s("search"), tag = r.s("tagId");
            JsonArray hit = new JsonArray();
            for (JsonObject x : newest(mine(me)))
                if (x.get("tagId").getAsInt() > 0 && (OrderRoutes.blank(tag) || tag.equals(str(x, "tagId"))) && (OrderRoutes.blank(q) || str(x, "title").contains(q)))
                    hit.add(record(x, me));
            return listPage(hit, r.i("pageNo", 1), r.i("pageSize", 20));
        });
        s.post("/employee/notice/deleteNoticeByUserId", r -> {
            JsonObject x = notice(r.s("noticeId") != null ? r.s("noticeId") : r.s("id"));
            if (x == null) return fail("消息不存在");
            s.list("deletedNotices").add(obj("userId", r.uid(), "noticeId", str(x, "id")));
            return null;
        });
        s.post("/employee/notice/allRead", r -> {
            String me = r.uid(), type = r.s("type");
            for (JsonObject x : mine(me)) if ((OrderRoutes.blank(type) || type.equals(str(x, "type"))) && !read(me, x)) markRead(me, x);
            return null;
        });
        s.post("/employee/notice/insertReadInfo", r -> {
            JsonObject x = notice(r.s("id"));
            if (x == null) return fail("消息不存在");
            if (!read(r.uid(), x)) markRead(r.uid(), x);
            return null;
        });
        s.post("/employee/notice/details", r -> {
            String me = r.uid();
            JsonObject x = notice(r.s("id"));
            if (x == null || !x.getAsJsonArray("userIds").toString().contains("\"" + me + "\"")) return fail("无权查看");
            if (!read(me, x)) markRead(me, x);
            JsonArray names = new JsonArray(), urls = new JsonArray(), types = new JsonArray(), sizes = new JsonArray(), dl = new JsonArray(), sc = new JsonArray();
            for (JsonElement f : x.getAsJsonArray("files")) {
                JsonObject o = f.getAsJsonObject();
                names.add(str(o, "fileName")); urls.add(str(o, "fileUrl")); types.add(str(o, "fileType"));
                sizes.add(str(o, "fileSize")); dl.add(str(o, "isDownload")); sc.add(str(o, "isScreen"));
            }
            return obj("id", x.get("id"), "title", str(x, "title"), "detail", str(x, "detail"), "releaseDate", str(x, "releaseDate"), "state", str(x, "state"),
                    "readId", 1, "fileDetails", x.get("files"), "filesName", names, "filesUrl", urls, "filesType", types, "filesSize", sizes,
                    "isDownload", dl, "isScreen", sc, "departments", "", "professions", "", "receiveObject", "", "releaseUser", "admin", "users", "",
                    "viewNumbers", count("reads", str(x, "id")));
        });
        s.post("/employee/notice/approval/approvalCount", r -> {
            String me = r.uid(), topic = r.s("topicId");
            return obj("count", count("likes", topic), "state", liked(me, topic) != null ? "1" : "0");
        });
        s.post("/employee/notice/approval/updateApproval", r -> {
            String me = r.uid(), topic = r.s("topicId");
            JsonObject like = liked(me, topic);
            if (like != null) s.list("likes").remove(like);
            else s.list("likes").add(obj("userId", me, "noticeId", topic, "topicType", r.s("topicType")));
            return obj("count", count("likes", topic), "state", like == null ? "1" : "0");
        });
        s.post("/employee/notice/comment/getCommentList", r -> {
            JsonArray all = new JsonArray(), list = s.list("comments");
            for (int i = list.size() - 1; i >= 0; i--)
                if (str(list.get(i).getAsJsonObject(), "topicId").equals(r.s("topicId"))) all.add(list.get(i));
            JsonObject p = page(all, r.i("pageNo", 1), r.i("pageSize", 10));
            return obj("records", p.get("records"), "total", p.get("total"));
        });
        s.post("/employee/notice/comment/insertComment", r -> {
            if (OrderRoutes.blank(r.s("commentDetail")) || notice(r.s("topicId")) == null) return fail("评论失败");
            JsonObject c = r.json.deepCopy();
            c.remove("jwt");
            c.addProperty("topicId", r.i("topicId", 0));
            c.addProperty("topicType", r.i("topicType", 1));
            c.addProperty("fromUserId", Integer.parseInt(r.uid()));
            c.addProperty("toUserId", r.i("toUserId", 0));
            c.addProperty("createDate", now());
            s.list("comments").add(c);
            return c;
        });
        s.post("/employee/order/orderNoticCheck", r -> {
            String me = r.uid();
            JsonObject x = notice(r.s("noticeId"));
            if (x != null && !read(me, x)) markRead(me, x);
            JsonObject o = find(s.list("orders"), "orderNo", r.s("orderNo"));
            if (o == null) return fail("工单不存在");
            boolean open = !OrderRoutes.in(o, 0) && (me.equals(str(o, "createUserId")) || me.equals(str(o, "handlerId")) || OrderRoutes.in(o, 5, 6, 10));
            return obj("isReadable", open ? 1 : 0, "state", o.get("state"), "createUser", str(o, "createUserId"), "lastHandler", str(o, "handlerId"));
        });
        s.post("/employee/task/taskNoticCheck", r -> {
            String me = r.uid();
            JsonObject x = notice(r.s("noticeId"));
            if (x != null && !read(me, x)) markRead(me, x);
            JsonObject t = find(s.list("tasks"), "taskNo", r.s("taskNo"));
            if (t == null) return code(FAIL, "任务不存在", 0); // the app reads the result as a number
            if (me.equals(str(t, "createUserId"))) return 1;
            if (TaskRoutes.handler(t, me) != null) return 2;
            return t.getAsJsonArray("copyIds").toString().contains("\"" + me + "\"") ? 3 : 0;
        });
    }

    private JsonObject notice(String id) { return find(s.list("notices"), "id", id); }

    private java.util.List<JsonObject> mine(String me) {
        java.util.List<JsonObject> out = new java.util.ArrayList<>();
        for (JsonElement e : s.list("notices")) {
            JsonObject x = e.getAsJsonObject();
            if (x.getAsJsonArray("userIds").toString().contains("\"" + me + "\"") && filter(s.list("deletedNotices"),
                    d -> me.equals(str(d, "userId")) && str(x, "id").equals(str(d, "noticeId"))).size() == 0) out.add(x);
        }
        return out;
    }

    private static java.util.List<JsonObject> newest(java.util.List<JsonObject> l) {
        l.sort((a, b) -> str(b, "releaseDate").compareTo(str(a, "releaseDate")));
        return l;
    }

    private boolean read(String me, JsonObject x) {
        return filter(s.list("reads"), d -> me.equals(str(d, "userId")) && str(x, "id").equals(str(d, "noticeId"))).size() > 0;
    }

    private void markRead(String me, JsonObject x) { s.list("reads").add(obj("userId", me, "noticeId", str(x, "id"), "createDate", now())); }

    private int count(String list, String noticeId) { return filter(s.list(list), d -> str(d, "noticeId").equals(noticeId)).size(); }

    private JsonObject liked(String me, String topic) {
        JsonArray a = filter(s.list("likes"), d -> me.equals(str(d, "userId")) && str(d, "noticeId").equals(topic));
        return a.size() == 0 ? null : a.get(0).getAsJsonObject();
    }

    private JsonObject record(JsonObject x, String me) {
        return obj("id", x.get("id"), "title", str(x, "title"), "detail", str(x, "detail"), "releaseDate", str(x, "releaseDate"), "type", str(x, "type"),
                "state", str(x, "state"), "linkUrl", str(x, "linkUrl"), "readId", read(me, x) ? 1 : 0, "newsUnReadCount", 0, "stick", "0",
                "viewNumbers", count("reads", str(x, "id")), "endTime", "", "stickStart", "", "stickEnd", "", "releaseUser", "admin");
    }

    private static JsonObject listPage(JsonArray hit, int pageNo, int pageSize) {
        JsonObject p = page(hit, pageNo, pageSize);
        p.add("orders", new JsonArray());
        p.addProperty("searchCount", true);
        return p;
    }
}
