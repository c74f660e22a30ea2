// A stand-in for the app's server: the task paths of WorkOrderApi (/employee/task/...) (see StubServer).
package stubserver;

import static stubserver.StubServer.*;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.time.YearMonth;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Tasks are kept as seed "tasks": creator, "handlers" (each with its own state, remark and fileList), "copyIds",
 * "records". Task states as the screens read them: 1 not started, 2 processing, 3 finished, 4 overdue, 8 closed.
 * roleType of the caller: 1 creator, 2 handler, 3 copied.
 */
public class TaskRoutes implements StubServer.Routes {
    StubServer s;

    @Override
    public void register(StubServer s) {
        this.s = s;
        s.post("/employee/task/list", r -> {
            String me = r.uid(), type = r.s("type") == null ? "1001" : r.s("type"), state = r.s("state");
            JsonArray mine = filter(s.list("tasks"), t -> OrderRoutes.blank(str(t, "parentTaskNo")) && role(t, me) > 0 && (type.equals("1001") || type.equals("1002") && role(t, me) == 1
                    || type.equals("1003") && handler(t, me) != null || type.equals("1004") && role(t, me) == 3));
            int[] counts = new int[5];
            for (JsonElement e : mine) { int st = e.getAsJsonObject().get("state").getAsInt(); if (st >= 1 && st <= 4) counts[st]++; }
            JsonArray hit = filter(mine, t -> state == null || state.isEmpty() || state.equals(str(t, "state")));
            return taskPage(hit, me, r.i("pageNo", 1), r.i("pageSize", 10), counts);
        });
        s.post("/employee/task/taskCalendarList", r -> {
            String me = r.uid(), nos = r.arr("taskNoList").toString();
            return taskPage(filter(s.list("tasks"), t -> nos.contains("\"" + str(t, "taskNo") + "\"")), me, r.i("pageNo", 1), r.i("pageSize", 20), new int[5]);
        });
        s.post("/employee/task/V1.5.7/detail", r -> {
            JsonObject t = task(r.s("taskNo"));
            return t == null ? fail("任务不存在") : detail(t, r.uid());
        });
        s.post("/employee/task/V1.5.7/add", r -> {
            String me = r.uid();
            if (OrderRoutes.blank(r.s("content")) || r.arr("handlerIds").size() == 0) return fail("请填写任务内容和执行人");
            JsonObject t = newTask(r.json, me, "");
            for (JsonElement sub : r.arr("subtaskList")) newTask(sub.getAsJsonObject(), me, str(t, "taskNo"));
            return obj("taskNo", str(t, "taskNo"));
        });
        s.post("/employee/task/handlerTop", r -> {
            String me = r.uid(), skip = r.arr("selectedUserIds").toString();
            Map<String, Integer> n = new LinkedHashMap<>();
            for (JsonElement e : s.list("tasks"))
                if (me.equals(str(e.getAsJsonObject(), "createUserId")))
                    for (JsonElement h : e.getAsJsonObject().getAsJsonArray("handlers")) n.merge(str(h.getAsJsonObject(), "userId"), 1, Integer::sum);
            JsonArray out = new JsonArray();
            n.entrySet().stream().sorted((a, b) -> b.getValue() - a.getValue()).filter(x -> !skip.contains(x.getKey()))
                    .forEach(x -> out.add(executor(x.getKey(), 0)));
            return out;
        });
        s.post("/employee/task/finish", r -> {
            JsonObject t = task(r.s("taskNo"));
            String me = r.uid();
            JsonObject h = t == null ? null : handler(t, me);
            if (h == null || h.get("state").getAsInt() == 3 || t.get("state").getAsInt() == 8) return fail("当前状态不可完成");
            h.addProperty("finishTime", now());
            h.addProperty("remark", r.s("remark"));
            h.add("fileList", r.arr("fileList"));
            h.addProperty("state", 3); // last: a test polling the state then finds the rest written
            record(t, me, 3, r.s("remark"));
            boolean all = true;
            for (JsonElement x : t.getAsJsonArray("handlers")) all &= x.getAsJsonObject().get("state").getAsInt() == 3;
            if (all) t.addProperty("state", 3);
            return "任务已完成";
        });
        s.post("/employee/task/close", r -> {
            JsonObject t = task(r.s("taskNo"));
            String me = r.uid();
            if (t == null || !me.equals(str(t, "createUserId")) || t.get("state").getAsInt() == 8) return fail("当前状态不可关闭");
            t.addProperty("state", 8);
            record(t, me, 8, "");
            return "任务已关闭";
        });
        s.post("/employee/task/handler/update", r -> {
            String sub = r.s("sunTaskNo");
            JsonObject t = task(OrderRoutes.blank(sub) ? r.s("taskNo") : sub);
            if (t == null || !r.uid().equals(str(t, "createUserId"))) return fail("无权修改执行人");
            JsonArray hs = new JsonArray();
            for (JsonElement id : r.arr("handlerIds")) {
                JsonObject old = handler(t, id.getAsString());
                hs.add(old != null ? old : handlerEntry(id.getAsString(), t.get("state").getAsInt()));
            }
            t.add("handlers", hs);
            record(t, r.uid(), t.get("state").getAsInt(), "执行人已更新");
            return obj("taskNo", str(t, "taskNo"));
        });
        s.post("/employee/task/remindCompletion", r -> {
            JsonObject t = task(r.s("taskNo"));
            JsonArray out = new JsonArray();
            if (t == null) return out;
            for (JsonElement e : t.getAsJsonArray("handlers")) {
                JsonObject h = e.getAsJsonObject(), u = s.userById(str(h, "userId"));
                if (h.get("state").getAsInt() != 3 && u != null && (OrderRoutes.blank(r.s("name")) || str(u, "fullName").contains(r.s("name"))))
                    out.add(obj("id", Integer.parseInt(str(u, "id")), "fullName", str(u, "fullName"), "userNo", str(u, "userNo"), "departmentId", 0,
                            "departmentName", str(u, "department"), "professionId", 0, "professionName", str(u, "profession"), "isSelect", false));
            }
            return out;
        });
        s.post("/employee/task/remindUserComplete", r -> {
            JsonObject t = task(r.s("taskNo"));
            if (t == null || !r.uid().equals(str(t, "createUserId")) || r.arr("userids").size() == 0) return fail("提醒失败");
            for (JsonElement id : r.arr("userids")) {
                JsonObject h = handler(t, id.getAsString());
                if (h != null) h.addProperty("remindCount", h.has("remindCount") ? h.get("remindCount").getAsInt() + 1 : 1);
            }
            return "提醒成功";
        });
        s.post("/employee/task/file/list", r -> {
            JsonObject t = task(r.s("taskNo"));
            JsonArray out = new JsonArray();
            if (t == null) return out;
            for (JsonElement e : t.getAsJsonArray("handlers")) {
                JsonObject h = e.getAsJsonObject();
                if (h.getAsJsonArray("fileList").size() == 0 || !OrderRoutes.blank(r.s("handlerId")) && !r.s("handlerId").equals(str(h, "userId"))) continue;
                JsonArray files = new JsonArray();
                for (JsonElement f : h.getAsJsonArray("fileList")) {
                    JsonObject a = f.getAsJsonObject().deepCopy();
                    a.addProperty("count", visitors(str(t, "taskNo"), str(a, "groupId")));
                    a.addProperty("view", visited(str(t, "taskNo"), str(a, "groupId"), r.uid()) ? 1 : 0);
                    a.addProperty("taskCreateDate", str(t, "createDate"));
                    files.add(a);
                }
                out.add(obj("taskNo", str(t, "taskNo"), "taskCreateDate", str(t, "createDate"), "fileCreateDate", str(h, "finishTime"), "fileList", files));
            }
            return out;
        });
        s.post("/employee/task/fileRecord/add", r -> {
            s.list("fileVisits").add(obj("taskNo", r.s("taskNo"), "groupId", r.s("groupId"), "userId", r.uid(), "date", now()));
            return null;
        });
        s.post("/employee/task/fileRecord/list", r -> {
            Map<String, JsonArray> byDay = new LinkedHashMap<>();
            JsonArray v = s.list("fileVisits");
            for (int i = v.size() - 1; i >= 0; i--) {
                JsonObject x = v.get(i).getAsJsonObject();
                if (!str(x, "taskNo").equals(r.s("taskNo")) || !str(x, "groupId").equals(String.valueOf(r.i("groupId", 0)))) continue;
                JsonObject u = s.userById(str(x, "userId"));
                String day = str(x, "date").substring(0, 10);
                byDay.computeIfAbsent(day, k -> new JsonArray()).add(obj("userName", str(u, "fullName"), "headIcon", str(u, "headIcon"),
                        "lastTime", str(x, "date"), "lastDate", str(x, "date")));
            }
            JsonArray out = new JsonArray();
            // a day's lastDate is its latest visit ("yyyy-MM-dd HH:mm:ss", newest first)
            byDay.forEach((d, l) -> out.add(obj("lastDate", str(l.get(0).getAsJsonObject(), "lastTime"), "visitorVOList", l)));
            return out;
        });
        s.post("/employee/task/historicalCompletion", r -> {
            // months from startDate to endDate ("yyyy-MM"); listData holds, for each day of a month, that day's tasks
            YearMonth from = YearMonth.parse(r.s("startDate").substring(0, 7)), to = YearMonth.parse(r.s("endDate").substring(0, 7));
            JsonArray out = new JsonArray();
            for (YearMonth m = from; !m.isAfter(to); m = m.plusMonths(1)) {
                JsonArray days = new JsonArray();
                for (int d = 1; d <= m.lengthOfMonth(); d++) {
                    String day = m.atDay(d).toString();
                    days.add(filter(s.list("tasks"), t -> (str(t, "taskNo").equals(r.s("taskNo")) || str(t, "parentTaskNo").equals(r.s("taskNo")))
                            && str(t, "beginTime").startsWith(day)));
                }
                JsonArray states = new JsonArray();
                for (JsonElement day : days) {
                    JsonArray l = new JsonArray();
                    for (JsonElement t : day.getAsJsonArray()) l.add(obj("state", t.getAsJsonObject().get("state"), "taskNo", str(t.getAsJsonObject(), "taskNo")));
                    states.add(l);
                }
                out.add(obj("month", m.toString(), "listData", states));
            }
            return out;
        });
    }

    JsonObject task(String taskNo) { return find(s.list("tasks"), "taskNo", taskNo); }

    /** 1 creator, 2 handler, 3 copied, 0 none */
    int role(JsonObject t, String me) {
        if (me.equals(str(t, "createUserId"))) return 1;
        if (handler(t, me) != null) return 2;
        return t.getAsJsonArray("copyIds").toString().contains("\"" + me + "\"") ? 3 : 0;
    }

    static JsonObject handler(JsonObject t, String userId) { return find(t.getAsJsonArray("handlers"), "userId", userId); }

    private JsonObject handlerEntry(String userId, int state) {
        return obj("userId", userId, "state", state, "finishTime", "", "groupId", 0, "remark", "", "fileList", new JsonArray());
    }

    private JsonObject newTask(JsonObject in, String me, String parent) {
        int id = s.nextId();
        String begin = str(in, "beginTime") == null ? now() : str(in, "beginTime");
        int state = begin.compareTo(now()) > 0 ? 1 : 2;
        JsonArray hs = new JsonArray(), copy = new JsonArray();
        for (JsonElement h : in.has("handlerIds") ? in.getAsJsonArray("handlerIds") : new JsonArray()) hs.add(handlerEntry(String.valueOf(h.getAsInt()), state));
        for (JsonElement c : in.has("copyIds") ? in.getAsJsonArray("copyIds") : new JsonArray()) copy.add(String.valueOf(c.getAsInt()));
        JsonObject t = obj("id", id, "taskNo", "T" + System.currentTimeMillis() % 100000000 + id, "type", in.has("type") ? in.get("type").getAsInt() : 2,
                "content", str(in, "content"), "state", state, "createUserId", me, "createDate", now(), "beginTime", begin, "endTime", str(in, "endTime"),
                "remark", "", "pictureFile", OrderRoutes.join(in.has("pictureFile") ? in.getAsJsonArray("pictureFile") : new JsonArray()),
                "videoFile", OrderRoutes.join(in.has("videoFile") ? in.getAsJsonArray("videoFile") : new JsonArray()), "files", "", "parentTaskNo", parent,
                "periodType", in.has("periodType") ? in.get("periodType").getAsInt() : 0, "copyIds", copy, "handlers", hs, "records", new JsonArray());
        for (String k : new String[]{"periodTime", "periodEndTime", "periodWeek", "periodEndWeek", "periodDay", "periodEndDay", "periodMonth", "periodEndMonth", "alwaysAllowCompletion"})
            if (in.has(k)) t.add(k, in.get(k));
        record(t, me, 1, "");
        s.list("tasks").add(t);
        return t;
    }

    private void record(JsonObject t, String by, int state, String remark) {
        t.getAsJsonArray("records").add(obj("id", s.nextId(), "userId", by, "state", state, "remark", remark, "createDate", now()));
    }

    private int visitors(String taskNo, String groupId) {
        java.util.Set<String> who = new java.util.HashSet<>();
        for (JsonElement e : s.list("fileVisits"))
            if (taskNo.equals(str(e.getAsJsonObject(), "taskNo")) && groupId.equals(str(e.getAsJsonObject(), "groupId"))) who.add(str(e.getAsJsonObject(), "userId"));
        return who.size();
    }

    private boolean visited(String taskNo, String groupId, String me) {
        for (JsonElement e : s.list("fileVisits")) {
            JsonObject x = e.getAsJsonObject();
            if (taskNo.equals(str(x, "taskNo")) && groupId.equals(str(x, "groupId")) && me.equals(str(x, "userId"))) return true;
        }
        return false;
    }

    private JsonObject executor(String userId, int state) {
        JsonObject u = s.userById(userId);
        return obj("companyId", 1, "companyName", "Zenvonex", "departmentId", 0, "departmentName", str(u, "department"), "groupId", 0, "groupName", "",
                "professionId", 0, "professionName", str(u, "profession"), "userId", Integer.parseInt(userId), "userName", str(u, "fullName"),
                "headIcon", str(u, "headIcon"), "isSelected", false, "subTaskPosition", 0, "personState", state, "effective", 1);
    }

    private JsonObject recordRow(JsonObject t, int id, JsonObject u, int state, String remark, String date, int reminded) {
        return obj("id", id, "remark", remark, "state", state, "taskNo", str(t, "taskNo"), "updateDate", date, "userName", str(u, "fullName"),
                "editState", "", "remindCount", reminded, "userNo", str(u, "userNo"), "departmentId", 0, "departmentName", str(u, "department"),
                "userId", Integer.parseInt(str(u, "id")), "createDate", str(t, "createDate"));
    }

    private JsonArray handlerList(JsonObject t) {
        JsonArray out = new JsonArray();
        for (JsonElement e : t.getAsJsonArray("handlers")) {
            JsonObject h = e.getAsJsonObject(), u = s.userById(str(h, "userId"));
            out.add(obj("headIcon", str(u, "headIcon"), "taskNo", str(t, "taskNo"), "userId", str(h, "userId"), "userName", str(u, "fullName"),
                    "state", h.get("state"), "groupId", h.get("groupId"), "finishTime", str(h, "finishTime"), "effective", 1));
        }
        return out;
    }

    private JsonObject taskPage(JsonArray hit, String me, int pageNo, int pageSize, int[] counts) {
        JsonArray items = new JsonArray();
        for (JsonElement e : hit) items.add(listItem(e.getAsJsonObject(), me));
        JsonObject p = page(items, pageNo, pageSize);
        p.add("records", arrOf(obj("unStartCount", counts[1], "doingCount", counts[2], "finishCount", counts[3], "overdueCount", counts[4],
                "taskListVOs", p.get("records"))));
        return p;
    }

    private static JsonArray arrOf(JsonElement e) { JsonArray a = new JsonArray(); a.add(e); return a; }

    private JsonObject listItem(JsonObject t, String me) {
        JsonArray names = new JsonArray();
        int done = 0, n = t.getAsJsonArray("handlers").size();
        for (JsonElement e : t.getAsJsonArray("handlers")) {
            names.add(str(s.userById(str(e.getAsJsonObject(), "userId")), "fullName"));
            if (e.getAsJsonObject().get("state").getAsInt() == 3) done++;
        }
        JsonObject sub = find(s.list("tasks"), "parentTaskNo", str(t, "taskNo"));
        int role = role(t, me);
        return obj("id", t.get("id"), "taskNo", str(t, "taskNo"), "content", str(t, "content"), "createDate", str(t, "createDate"),
                "createUser", str(s.userById(str(t, "createUserId")), "fullName"), "endTime", str(t, "endTime"), "handler", names, "overdueTime", 0,
                "state", t.get("state"), "type", t.get("type"), "roleType", role, "unfinishCount", n - done,
                "finishPercent", n == 0 ? "0" : String.valueOf(done * 100 / n), "itemTypeTask", role == 2 ? 2 : 1,
                "subtaskVO", sub == null ? obj("taskNo", "", "content", "", "state", 0, "handlerList", new JsonArray(), "beginTime", "", "endTime", "")
                        : obj("taskNo", str(sub, "taskNo"), "content", str(sub, "content"), "state", sub.get("state"), "handlerList", new JsonArray(),
                        "beginTime", str(sub, "beginTime"), "endTime", str(sub, "endTime")));
    }

    private JsonObject detail(JsonObject t, String me) {
        JsonArray copies = new JsonArray(), recs = new JsonArray(), subs = new JsonArray(), files = new JsonArray();
        for (JsonElement c : t.getAsJsonArray("copyIds")) {
            JsonObject u = s.userById(c.getAsString());
            copies.add(obj("headIcon", str(u, "headIcon"), "taskNo", str(t, "taskNo"), "userId", c.getAsString(), "userName", str(u, "fullName"),
                    "state", 0, "groupId", 0, "finishTime", ""));
        }
        // The record list as the detail screen reads it: the creation (state 0), then one row per handler with its state.
        JsonObject c = t.getAsJsonArray("records").get(0).getAsJsonObject(), cu = s.userById(str(c, "userId"));
        recs.add(recordRow(t, c.get("id").getAsInt(), cu, 0, str(c, "remark"), str(c, "createDate"), 0));
        for (JsonElement e : t.getAsJsonArray("handlers")) {
            JsonObject h = e.getAsJsonObject();
            String done = str(h, "finishTime");
            recs.add(recordRow(t, s.nextId(), s.userById(str(h, "userId")), h.get("state").getAsInt(), str(h, "remark"), OrderRoutes.blank(done) ? null : done,
                    h.has("remindCount") ? h.get("remindCount").getAsInt() : 0));
        }
        for (JsonElement e : filter(s.list("tasks"), x -> str(t, "taskNo").equals(str(x, "parentTaskNo")))) {
            JsonObject x = e.getAsJsonObject();
            boolean hasFile = false;
            for (JsonElement h : x.getAsJsonArray("handlers")) hasFile |= h.getAsJsonObject().getAsJsonArray("fileList").size() > 0;
            subs.add(obj("beginTime", str(x, "beginTime"), "content", str(x, "content"), "endTime", str(x, "endTime"), "handlerList", handlerList(x),
                    "state", x.get("state"), "taskNo", str(x, "taskNo"), "remark", str(x, "remark"), "overdueTime", 0, "haveFile", hasFile ? 1 : 0));
        }
        JsonArray fl = new JsonArray();
        String last = "";
        for (JsonElement e : t.getAsJsonArray("handlers")) {
            JsonObject h = e.getAsJsonObject();
            if (handler(t, me) != null && !me.equals(str(h, "userId"))) continue; // a handler sees its own attachments
            fl.addAll(h.getAsJsonArray("fileList"));
            if (h.getAsJsonArray("fileList").size() > 0) last = str(h, "finishTime");
        }
        if (fl.size() > 0) files.add(obj("taskNo", str(t, "taskNo"), "taskCreateDate", str(t, "createDate"), "fileCreateDate", last, "fileList", fl));
        JsonObject mine = handler(t, me);
        JsonObject out = obj("id", t.get("id"), "taskNo", str(t, "taskNo"), "type", t.get("type"), "content", str(t, "content"), "state", t.get("state"),
                "createDate", str(t, "createDate"), "createUser", str(s.userById(str(t, "createUserId")), "fullName"), "beginTime", str(t, "beginTime"),
                "endTime", str(t, "endTime"), "remark", mine == null ? str(t, "remark") : str(mine, "remark"),
                "canFinish", mine != null && mine.get("state").getAsInt() != 3 && t.get("state").getAsInt() != 8 ? "1" : "0",
                "completeTime", mine == null ? "" : str(mine, "finishTime"), "finishTime", mine == null ? "" : str(mine, "finishTime"),
                "carbonCopyList", copies, "handlerList", handlerList(t), "recordVOList", recs, "subtaskList", subs, "taskFileVOList", files,
                "parentTaskNo", str(t, "parentTaskNo"), "pictureFile", str(t, "pictureFile"), "videoFile", str(t, "videoFile"), "files", str(t, "files"),
                "departmentIds", new JsonArray(), "cronExpression", "", "periodType", t.get("periodType"));
        for (String k : new String[]{"periodTime", "periodEndTime", "periodWeek", "periodEndWeek", "periodDay", "periodEndDay", "periodMonth", "periodEndMonth"})
            if (t.has(k)) out.add(k, t.get(k));
        return out;
    }
}
