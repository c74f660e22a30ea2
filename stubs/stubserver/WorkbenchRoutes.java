// A stand-in for the app's server: workbench paths: service catalog, companies, groups and people (see StubServer).
package stubserver;

import static stubserver.StubServer.*;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.util.LinkedHashMap;
import java.util.Map;

/** Paths of WorkOrderApi (cloud files and the sales list are in CloudRoutes). */
public class WorkbenchRoutes implements StubServer.Routes {
    StubServer s;

    @Override
    public void register(StubServer s) {
        this.s = s;
        s.post("/employee/service/catalog/getServiceCatalogListByParentId", r -> {
            int type = r.i("type", -1);
            JsonArray out = new JsonArray();
            for (JsonElement e : s.list("catalog")) {
                JsonObject c = e.getAsJsonObject();
                if (str(c, "parentId").equals(String.valueOf(r.i("parentId", 0))) && (type <= 0 || c.get("type").getAsInt() == type))
                    out.add(obj("id", c.get("id"), "name", str(c, "name"), "type", c.get("type"), "parentId", c.get("parentId"), "isSelect", false));
            }
            return out;
        });
        s.post("/employee/order/companySearch", r -> {
            String q = r.s("companyName") == null ? "" : r.s("companyName");
            JsonArray out = new JsonArray();
            for (JsonElement e : s.list("companies")) if (str(e.getAsJsonObject(), "name").contains(q)) out.add(str(e.getAsJsonObject(), "name"));
            return out;
        });
        s.post("/employee/order/addCompanySearchRecord", r -> {
            if (OrderRoutes.blank(r.s("companyName"))) return fail("公司名称为空");
            s.list("companySearches").add(obj("userId", r.uid(), "companyName", r.s("companyName"), "createDate", now()));
            return null;
        });
        s.get("/employee/order/topCompanySearchRecord", r -> {
            String me = r.uid();
            JsonArray mine = s.list("companySearches"), out = new JsonArray();
            for (int i = mine.size() - 1; i >= 0 && out.size() < 10; i--) {
                JsonObject c = mine.get(i).getAsJsonObject();
                if (me.equals(str(c, "userId")) && !out.contains(c.get("companyName"))) out.add(c.get("companyName"));
            }
            return out;
        });
        s.get("/employee/order/responsibleCompany", r -> {
            String me = r.uid();
            JsonArray out = new JsonArray();
            for (JsonElement e : s.list("companies"))
                if (e.getAsJsonObject().getAsJsonArray("responsible").toString().contains("\"" + me + "\"")) out.add(str(e.getAsJsonObject(), "name"));
            return out;
        });
        // groups and people: TransferJobBean pages (orders) and TaskExecutorGroup / TaskExecutor lists (tasks)
        s.post("/employee/service/group/getServiceGroupList", r -> {
            JsonArray out = new JsonArray();
            for (JsonObject g : groups(r.s("name"))) out.add(obj("id", g.get("id"), "name", str(g, "name"), "groupId", g.get("id"), "userId", 0, "isLeader", "", "userName", ""));
            return page(out, r.i("pageNo", 1), r.i("pageSize", 10));
        });
        s.post("/employee/service/personal/getServicePersonalList", r -> page(people(r.s("groupId"), null), r.i("pageNo", 1), r.i("pageSize", 10)));
        s.post("/employee/service/personal/searchServicePersonalList", r -> page(people(r.s("groupId"), r.s("userName")), r.i("pageNo", 1), r.i("pageSize", 10)));
        s.post("/employee/service/personal/getHistoryServicePersonalList", r -> {
            JsonObject o = find(s.list("orders"), "orderNo", r.s("orderNo"));
            JsonArray out = new JsonArray();
            Map<String, JsonObject> seen = new LinkedHashMap<>();
            if (o != null)
                for (JsonElement e : o.getAsJsonArray("records")) {
                    JsonObject rec = e.getAsJsonObject();
                    String h = str(rec, "handlerId");
                    if (s.userById(h) != null && !seen.containsKey(h)) {
                        JsonObject g = find(s.list("groups"), "id", str(rec, "handlerGroupId"));
                        seen.put(h, obj("groupId", rec.get("handlerGroupId"), "groupName", str(g, "name"), "userId", Integer.parseInt(h), "userName", str(s.userById(h), "fullName")));
                    }
                }
            seen.values().forEach(out::add);
            return out;
        });
        s.post("/employee/service/group/getServiceGroupInfoList", r -> groupInfos(null));
        s.post("/employee/service/group/serviceGroupSearch", r -> groupInfos(r.s("name") != null ? r.s("name") : r.s("groupName")));
        s.post("/employee/service/personal/servicePersonalSearch", r -> {
            String q = r.s("userName") != null ? r.s("userName") : r.s("name");
            JsonArray out = new JsonArray();
            for (JsonObject g : groups(null))
                for (JsonElement m : g.getAsJsonArray("members")) {
                    JsonObject ex = executor(g, str(m.getAsJsonObject(), "userId"));
                    if (OrderRoutes.blank(q) || str(ex, "userName").contains(q)) out.add(ex);
                }
            return out;
        });
    }

    private java.util.List<JsonObject> groups(String name) {
        java.util.List<JsonObject> out = new java.util.ArrayList<>();
        for (JsonElement e : s.list("groups"))
            if (OrderRoutes.blank(name) || str(e.getAsJsonObject(), "name").contains(name)) out.add(e.getAsJsonObject());
        return out;
    }

    private JsonArray people(String groupId, String name) {
        JsonArray out = new JsonArray();
        for (JsonObject g : groups(null)) {
            if (groupId != null && !groupId.isEmpty() && !groupId.equals(str(g, "id"))) continue;
            for (JsonElement m : g.getAsJsonArray("members")) {
                String id = str(m.getAsJsonObject(), "userId"), n = str(s.userById(id), "fullName");
                if (OrderRoutes.blank(name) || n.contains(name))
                    out.add(obj("id", Integer.parseInt(id), "userId", Integer.parseInt(id), "userName", n, "name", n, "groupId", g.get("id"),
                            "isLeader", str(m.getAsJsonObject(), "isLeader")));
            }
        }
        return out;
    }

    private JsonObject executor(JsonObject g, String userId) {
        JsonObject u = s.userById(userId);
        return obj("companyId", 1, "companyName", "Zenvonex", "departmentId", 0, "departmentName", str(u, "department"), "groupId", g.get("id"),
                "groupName", str(g, "name"), "professionId", 0, "professionName", str(u, "profession"), "userId", Integer.parseInt(userId),
                "userName", str(u, "fullName"), "headIcon", str(u, "headIcon"), "isSelected", false, "subTaskPosition", 0, "personState", 0, "effective", 1);
    }

    private JsonArray groupInfos(String name) {
        JsonArray out = new JsonArray();
        int i = 0;
        for (JsonObject g : groups(name)) {
            JsonArray ex = new JsonArray();
            for (JsonElement m : g.getAsJsonArray("members")) ex.add(executor(g, str(m.getAsJsonObject(), "userId")));
            out.add(obj("countServicePersonal", ex.size(), "groupId", g.get("id"), "groupName", str(g, "name"), "servicePersonalInfoVOList", ex,
                    "isSelected", false, "index", i++, "selectedCount", 0));
        }
        return out;
    }
}
