// A stand-in for the app's server: the work-order paths of WorkOrderApi (/employee/order/..., fastReply) (see StubServer).
package stubserver;

import static stubserver.StubServer.*;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Orders are kept as seed "orders" (ids of type, priority, catalog, creator, handler, and "records", the
 * handling history); replies join the names in. States as the screens read them: 1 pending, 2 processing,
 * 4 transferred, 8 dispatched, 5 resolved, 9/10 rejected, 6 closed, 0 withdrawn; 12 is the receiver's record that
 * follows a record handing the order on (4, 8, 9).
 */
public class OrderRoutes implements StubServer.Routes {
    StubServer s;

    @Override
    public void register(StubServer s) {
        this.s = s;
        s.post("/employee/order/V1.5.7/getOrderList", r -> {
            String me = r.uid();
            int kind = r.i("orderListType", 0); // the tab: 0 all, 1001 wait-I-handle, 1002 I-started, 1003 I-joined, 1004 history
            JsonArray hit = new JsonArray();
            Map<String, Integer> counts = new LinkedHashMap<>();
            for (JsonElement e : s.list("orders")) {
                JsonObject o = e.getAsJsonObject();
                boolean mine = me.equals(str(o, "createUserId")), handling = me.equals(str(o, "handlerId")), done = in(o, 0, 5, 6);
                boolean joined = o.getAsJsonArray("records").toString().contains("\"handlerId\":" + me);
                if (!(mine || joined)) continue;
                if (kind == 1001 && !(handling && !in(o, 0, 5, 6, 10)) || kind == 1002 && !mine || kind == 1003 && !(joined && !mine)
                        || kind == 1004 && !done) continue;
                if (!has(r.arr("orderStates"), o.get("state")) || !has(r.arr("orderPriorities"), o.get("priorityId"))
                        || !has(r.arr("orderTypes"), o.get("typeId"))) continue;
                if (!like(r.s("createUser"), name(str(o, "createUserId"))) || !like(r.s("handler"), name(str(o, "handlerId")))
                        || !like(r.s("transferUser"), name(str(o, "transferUser"))) || !has(r.arr("orderEvaluateStates"), o.get("orderEvaluate"))) continue;
                String day = str(o, "createDate");
                if (!blank(r.s("beginTime")) && day.compareTo(time(r.s("beginTime"))) < 0 || !blank(r.s("endTime")) && day.compareTo(time(r.s("endTime"))) > 0) continue;
                hit.add(listItem(o, me));
                String state = stateName(o.get("state").getAsInt());
                counts.merge(state, 1, Integer::sum);
            }
            JsonObject p = page(hit, r.i("pageNo", 1), r.i("pageSize", 10));
            JsonArray cc = new JsonArray();
            counts.forEach((k, v) -> cc.add(obj("conditionName", k, "count", v)));
            return obj("orderListVOS", p.get("records"), "orderConditionCountVOS", cc, "total", p.get("total"), "size", p.get("size"),
                    "current", p.get("current"), "orders", new JsonArray(), "searchCount", true, "pages", p.get("pages"));
        });
        s.post("/employee/order/V1.5.7/getOrderDetail", r -> {
            JsonObject o = order(r);
            return o == null ? fail("工单不存在") : detail(o, r.uid());
        });
        s.get("/employee/order/filterList", r -> {
            JsonArray types = new JsonArray(), prios = new JsonArray();
            for (JsonElement e : s.list("orderTypes")) types.add(obj("id", e.getAsJsonObject().get("id"), "propertyName", str(e.getAsJsonObject(), "name"), "isCheck", false));
            for (JsonElement e : s.list("priorities")) prios.add(obj("id", e.getAsJsonObject().get("id"), "propertyName", str(e.getAsJsonObject(), "name"), "isCheck", false));
            return obj("orderTypeList", types, "orderStateList", s.list("orderStates"), "orderPriorityList", prios, "orderEvaluateList", s.list("evaluateStates"));
        });
        s.get("/employee/order/priority/getOrderPriorityList", r -> s.list("priorities"));
        s.get("/employee/order/type/getOrderTypeList", r -> s.list("orderTypes"));
        s.post("/employee/order/priority/getOrderPriorityById", r -> {
            JsonObject p = find(s.list("priorities"), "id", r.s("id")); // the callers send a type's priorityId
            return p == null ? fail("优先级不存在") : obj("icon", 0, "id", p.get("id"), "name", str(p, "name"), "state", str(p, "state"));
        });
        s.post("/employee/fastReply/getFastReplyList", r -> filter(s.list("fastReplies"), q -> r.s("type") == null || r.s("type").equals(str(q, "type"))));
        s.post("/employee/order/addOrder", r -> {
            String me = r.uid();
            if (blank(r.s("content")) || blank(r.s("type"))) return fail("请填写工单内容");
            if (!blank(r.s("orderNo"))) return change(r, true, new int[]{1}, 1, o -> {
                // an edit (the creator's, while still pending) rewrites the order it came from
                for (String k : new String[]{"topic", "content", "belongCompany"}) o.addProperty(k, r.s(k));
                o.addProperty("typeId", r.i("type", 0));
                o.addProperty("priorityId", r.i("priorityId", 0));
                o.addProperty("serviceCatalogId", r.i("serviceCatalogId", 0));
                o.addProperty("pictureFile", join(r.arr("pictureFile")));
                o.addProperty("videoFile", join(r.arr("videoFile")));
            });
            JsonObject cat = find(s.list("catalog"), "id", r.s("serviceCatalogId"));
            JsonObject group = cat == null ? null : find(s.list("groups"), "id", str(root(cat), "groupId"));
            String leader = group == null ? null : leader(group);
            int id = s.nextId();
            JsonObject o = obj("id", id, "orderNo", "WO" + System.currentTimeMillis() % 100000000 + id, "topic", r.s("topic"), "content", r.s("content"),
                    "typeId", r.i("type", 0), "priorityId", r.i("priorityId", 0), "serviceCatalogId", r.i("serviceCatalogId", 0),
                    "pictureFile", join(r.arr("pictureFile")), "videoFile", join(r.arr("videoFile")), "files", "", "state", 1, "createUserId", me,
                    "createDate", now(), "belongCompany", r.s("belongCompany"), "handlerGroupId", group == null ? 0 : group.get("id").getAsInt(),
                    "handlerId", leader == null ? 0 : Integer.parseInt(leader), "orderEvaluate", "0", "transferUser", "", "records", new JsonArray());
            record(o, 1, me, r.s("content"), r);
            s.list("orders").add(o);
            return obj("orderNo", str(o, "orderNo"));
        });
        s.post("/employee/order/orderClose", r -> change(r, true, new int[]{5, 10}, 6, o -> o.addProperty("orderEvaluate", "1")));
        s.post("/employee/order/orderBackout", r -> change(r, true, new int[]{1, 2, 4}, 0, null));
        s.post("/employee/order/orderReminder", r -> {
            JsonObject o = order(r);
            if (o == null) return fail("工单不存在");
            if (!r.uid().equals(str(o, "createUserId")) || in(o, 0, 5, 6)) return fail("当前状态不可提醒");
            o.addProperty("reminders", o.has("reminders") ? o.get("reminders").getAsInt() + 1 : 1);
            return obj("reminders", o.get("reminders"));
        });
        s.post("/employee/order/orderReject", r -> {
            JsonObject o = order(r);
            if (o == null) return fail("工单不存在");
            String me = r.uid();
            if (me.equals(str(o, "createUserId")) && in(o, 5)) return change(r, true, new int[]{5}, 9, null);
            return change(r, false, new int[]{1, 2, 4, 8, 9}, 10, x -> {});
        });
        s.post("/employee/order/orderAllot", r -> change(r, false, new int[]{1, 2, 4, 8, 9}, 8, o -> {
            o.addProperty("handlerGroupId", r.i("groupId", 0));
            o.addProperty("handlerId", r.i("handlerId", 0));
        }));
        s.post("/employee/order/orderPassOn", r -> {
            JsonObject o = order(r);
            if (o == null) return fail("工单不存在");
            boolean transfer = r.s("handlerId") != null;
            return change(r, false, new int[]{1, 2, 4, 8, 9}, transfer ? 4 : o.get("state").getAsInt(), x -> {
                if (r.s("orderType") != null) x.addProperty("typeId", r.i("orderType", 0));
                if (r.s("priorityId") != null) x.addProperty("priorityId", r.i("priorityId", 0));
                if (r.s("serviceCatalogId") != null) x.addProperty("serviceCatalogId", r.i("serviceCatalogId", 0));
                if (r.s("handlerGroupId") != null) x.addProperty("handlerGroupId", r.i("handlerGroupId", 0));
                if (transfer) {
                    x.addProperty("transferUser", r.uid());
                    x.addProperty("handlerId", r.i("handlerId", 0));
                }
            });
        });
        s.post("/employee/order/backOutPassOn", r -> {
            JsonObject o = order(r);
            if (o == null) return fail("工单不存在");
            if (!in(o, 4) || !r.uid().equals(str(o, "transferUser"))) return fail("当前状态不可撤回转交");
            return change(r, false, new int[]{4}, 2, x -> {
                x.addProperty("handlerId", Integer.parseInt(r.uid()));
                x.addProperty("transferUser", "");
            }, true);
        });
        s.post("/employee/order/addOrderFeedback", r -> blank(r.s("detail")) ? fail("请填写处理结果") : change(r, false, new int[]{1, 2, 4, 8, 9}, 5, null));
        s.post("/employee/order/evaluate/add", r -> {
            JsonObject o = order(r);
            if (o == null) return fail("工单不存在");
            if (!r.uid().equals(str(o, "createUserId")) || !in(o, 6) || !"1".equals(str(o, "orderEvaluate"))) return fail("当前状态不可评价");
            JsonObject ev = obj("id", s.nextId(), "orderNo", str(o, "orderNo"), "title", r.s("title"), "content", r.s("content"),
                    "completionScore", r.i("completionScore", 0), "completionTimeScore", r.i("completionTimeScore", 0),
                    "responseSpeedScore", r.i("responseSpeedScore", 0), "pictureFile", join(r.arr("pictureFile")),
                    "videoFile", r.json.has("videoFile") && r.json.get("videoFile").isJsonArray() ? join(r.arr("videoFile")) : r.s("videoFile"));
            s.list("evaluations").add(ev);
            o.addProperty("orderEvaluate", "2");
            return ev;
        });
        s.get("/employee/order/evaluate/detail", r -> {
            JsonObject ev = find(s.list("evaluations"), "orderNo", r.s("orderNo"));
            return ev == null ? fail("暂无评价") : ev;
        });
    }

    interface Edit { void apply(JsonObject o); }

    private Object change(StubServer.Req r, boolean byCreator, int[] from, int to, Edit edit) {
        return change(r, byCreator, from, to, edit, false);
    }

    /** moves an order the caller may act on from one of the states in from to state to, and records it */
    private Object change(StubServer.Req r, boolean byCreator, int[] from, int to, Edit edit, boolean anyone) {
        JsonObject o = order(r);
        if (o == null) return fail("工单不存在");
        String me = r.uid();
        boolean may = anyone || (byCreator ? me.equals(str(o, "createUserId")) : me.equals(str(o, "handlerId")) || isLeader(me, str(o, "handlerGroupId")));
        if (!may || !in(o, from)) return fail("当前状态不可操作");
        o.addProperty("state", to);
        if (edit != null) edit.apply(o);
        record(o, to, me, r.s("detail"), r);
        return obj("orderNo", str(o, "orderNo"), "state", to);
    }

    private void record(JsonObject o, int state, String by, String detail, StubServer.Req r) {
        JsonArray recs = o.getAsJsonArray("records");
        recs.add(obj("id", s.nextId(), "state", state, "createUser", by, "createDate", now(), "detail", detail,
                "handlerGroupId", o.get("handlerGroupId"), "handlerId", o.get("handlerId"),
                "pictureFile", join(r.arr("pictureFile")), "videoFile", join(r.arr("videoFile"))));
        // a record that hands the order on is followed by the receiver's (state 12, shown folded): the detail screens read its handler
        if (List.of(4, 8, 9, 15, 18, 20).contains(state))
            recs.add(obj("id", s.nextId(), "state", 12, "createUser", str(o, "handlerId"), "createDate", now(), "detail", "",
                    "handlerGroupId", o.get("handlerGroupId"), "handlerId", o.get("handlerId"), "pictureFile", "", "videoFile", ""));
    }

    JsonObject order(StubServer.Req r) { return find(s.list("orders"), "orderNo", r.s("orderNo")); }

    private JsonObject listItem(JsonObject o, String me) {
        return obj("id", o.get("id"), "orderNo", str(o, "orderNo"), "topic", str(o, "topic"), "content", str(o, "content"),
                "type", nameOf("orderTypes", str(o, "typeId")), "priority", nameOf("priorities", str(o, "priorityId")), "priorityId", o.get("priorityId"),
                "catalogId", o.get("serviceCatalogId"), "catalogName", nameOf("catalog", str(o, "serviceCatalogId")), "state", o.get("state"),
                "createUser", name(str(o, "createUserId")), "createUserId", str(o, "createUserId"), "createUserDepartment", dept(str(o, "createUserId")),
                "createDate", str(o, "createDate"), "handler", name(str(o, "handlerId")), "handlerId", o.get("handlerId"), "handlerTime", 0,
                "lastRecordTime", lastRecord(o).get("createDate").getAsString(), "pictureFile", str(o, "pictureFile"), "videoFile", str(o, "videoFile"),
                "files", str(o, "files"), "belongCompany", str(o, "belongCompany"), "company", str(o, "belongCompany"), "endDate", in(o, 0, 5, 6) ? lastRecord(o).get("createDate").getAsString() : now(),
                "canReminder", me.equals(str(o, "createUserId")) && !in(o, 0, 5, 6) ? 1 : 0, "transferUser", name(str(o, "transferUser")),
                "transferDate", "", "isShowEvaluate", in(o, 6) ? 1 : 0, "orderEvaluate", str(o, "orderEvaluate"));
    }

    JsonObject detail(JsonObject o, String me) {
        JsonArray recs = new JsonArray(), cats = new JsonArray();
        for (JsonElement e : o.getAsJsonArray("records")) {
            JsonObject rec = e.getAsJsonObject();
            String h = str(rec, "handlerId");
            recs.add(obj("id", rec.get("id"), "orderNo", str(o, "orderNo"), "state", rec.get("state"), "detail", str(rec, "detail"),
                    "createDate", str(rec, "createDate"), "createUser", str(rec, "createUser"), "createUserName", name(str(rec, "createUser")),
                    "handlerGroupId", rec.get("handlerGroupId"), "handlerGroupName", nameOf("groups", str(rec, "handlerGroupId")),
                    "handlerId", rec.get("handlerId"), "handlerName", name(h), "handlerPhone", str(s.userById(h), "mobile"),
                    "pictureFile", str(rec, "pictureFile"), "videoFile", str(rec, "videoFile"), "files", str(rec, "files"), "orderType", rec.get("state"),
                    "transferPerson", name(str(rec, "createUser")), "orderPriorityChange", new JsonArray(), "orderTypeChange", new JsonArray(),
                    "serviceCatalogChange", new JsonArray(), "updateDate", str(rec, "createDate"), "updateUser", str(rec, "createUser")));
        }
        for (JsonObject c = find(s.list("catalog"), "id", str(o, "serviceCatalogId")); c != null; c = find(s.list("catalog"), "id", str(c, "parentId")))
            cats.add(obj("id", c.get("id"), "name", str(c, "name"), "parentId", c.get("parentId"), "type", c.get("type")));
        JsonArray down = new JsonArray();
        for (int i = cats.size() - 1; i >= 0; i--) down.add(cats.get(i));
        String creator = str(o, "createUserId");
        JsonObject u = s.userById(creator);
        return obj("id", o.get("id"), "orderNo", str(o, "orderNo"), "topic", str(o, "topic"), "content", str(o, "content"),
                "type", nameOf("orderTypes", str(o, "typeId")), "typeId", o.get("typeId"), "serviceCatalogVOS", down,
                "priority", nameOf("priorities", str(o, "priorityId")), "priorityId", o.get("priorityId"), "pictureFile", str(o, "pictureFile"),
                "videoFile", str(o, "videoFile"), "files", str(o, "files"), "state", o.get("state"), "department", dept(creator),
                "createUser", name(creator), "createUserId", Integer.parseInt(creator), "createUserPhone", str(u, "mobile"), "email", str(u, "email"),
                "createDate", str(o, "createDate"), "updateUser", "", "updateDate", lastRecord(o).get("createDate").getAsString(), "orderRecords", recs,
                "canReminder", me.equals(creator) && !in(o, 0, 5, 6) ? 1 : 0, "isFirstHandler", o.getAsJsonArray("records").size() == 1 ? 1 : 0,
                "isLeader", isLeader(me, str(o, "handlerGroupId")) ? 1 : 0, "belongCompany", str(o, "belongCompany"), "company", str(o, "belongCompany"),
                "canEditor", me.equals(creator) && in(o, 1) ? 1 : 0, "canBackOutPassOn", in(o, 4) && me.equals(str(o, "transferUser")) ? 1 : 0,
                "lastRecordTime", lastRecord(o).get("createDate").getAsString(), "orderEvaluate", str(o, "orderEvaluate"));
    }

    private static JsonObject lastRecord(JsonObject o) {
        JsonArray a = o.getAsJsonArray("records");
        return a.get(a.size() - 1).getAsJsonObject();
    }

    static boolean in(JsonObject o, int... states) {
        int st = o.get("state").getAsInt();
        for (int x : states) if (x == st) return true;
        return false;
    }

    private static boolean has(JsonArray wanted, JsonElement v) {
        if (wanted.size() == 0) return true;
        for (JsonElement w : wanted) if (w.getAsInt() == 999 || w.getAsInt() == v.getAsInt()) return true;
        return false;
    }

    private static boolean like(String want, String have) { return blank(want) || have != null && have.contains(want); }

    /** the filter's "y.M.d HH:mm:ss" as the stored "yyyy-MM-dd HH:mm:ss" */
    private static String time(String t) {
        try {
            return new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new java.text.SimpleDateFormat("y.M.d HH:mm:ss").parse(t));
        } catch (java.text.ParseException e) {
            return t;
        }
    }

    static boolean blank(String v) { return v == null || v.isBlank(); }

    static String join(JsonArray a) {
        StringBuilder b = new StringBuilder();
        for (JsonElement e : a) b.append(b.length() == 0 ? "" : ",").append(e.getAsString());
        return b.toString();
    }

    private String stateName(int state) {
        JsonObject st = find(s.list("orderStates"), "id", String.valueOf(state));
        return st == null ? String.valueOf(state) : str(st, "propertyName");
    }

    String name(String userId) { return str(s.userById(userId), "fullName"); }

    private String dept(String userId) { return str(s.userById(userId), "department"); }

    private String nameOf(String list, String id) { return str(find(s.list(list), "id", id), "name"); }

    private JsonObject root(JsonObject cat) {
        JsonObject p;
        while ((p = find(s.list("catalog"), "id", str(cat, "parentId"))) != null) cat = p;
        return cat;
    }

    static String leader(JsonObject group) {
        for (JsonElement m : group.getAsJsonArray("members"))
            if ("1".equals(str(m.getAsJsonObject(), "isLeader"))) return str(m.getAsJsonObject(), "userId");
        return null;
    }

    private boolean isLeader(String userId, String groupId) {
        JsonObject g = find(s.list("groups"), "id", groupId);
        return g != null && userId.equals(leader(g));
    }
}
