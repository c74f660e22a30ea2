// A stand-in for the app's server: cloud files (k6.FileApi) and the sales commission list (SalesListApi) (see StubServer).
package stubserver;

import static stubserver.StubServer.*;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * POST /employee/file/getFileList {pageNo, pageSize, search, tagId ("0" = all)} → FileListBean: seed "files" of the tag
 * whose name holds search, paged, grouped by day (the tags are /employee/userTag/getUserAllTag, tagSearchType "2", in NewsRoutes).
 * POST /employee/sales/list {beginDate, endDate ("yyyy-MM-01 00:00:00"), pageNo, pageSize} → CommissionListBean: the
 * caller's seed "sales" (month "yyyy-MM") in the month range, paged, grouped by year.
 */
public class CloudRoutes implements StubServer.Routes {
    @Override
    public void register(StubServer s) {
        s.post("/employee/file/getFileList", r -> {
            String tag = r.s("tagId"), q = r.s("search");
            JsonArray hit = filter(s.list("files"), f -> (tag == null || "0".equals(tag) || tag.equals(str(f, "tagId")))
                    && (OrderRoutes.blank(q) || str(f, "name").contains(q)));
            JsonObject p = page(hit, r.i("pageNo", 1), r.i("pageSize", 20));
            Map<String, JsonArray> byDay = new LinkedHashMap<>();
            for (JsonElement e : p.getAsJsonArray("records")) {
                JsonObject f = e.getAsJsonObject().deepCopy();
                f.remove("tagId");
                f.addProperty("createUser", "admin");
                f.addProperty("updateDate", str(f, "createDate"));
                f.addProperty("updateUser", "admin");
                byDay.computeIfAbsent(str(f, "createDate").substring(0, 10), k -> new JsonArray()).add(f);
            }
            JsonArray days = new JsonArray();
            byDay.forEach((d, fs) -> days.add(obj("date", d, "noticeFileDTOS", fs)));
            p.add("records", days);
            p.add("orders", new JsonArray());
            p.addProperty("searchCount", true);
            return p;
        });
        s.post("/employee/sales/list", r -> {
            String me = r.uid(), from = month(r.s("beginDate")), to = month(r.s("endDate"));
            JsonArray mine = filter(s.list("sales"), x -> me.equals(str(x, "userId")) && (from == null || str(x, "month").compareTo(from) >= 0)
                    && (to == null || str(x, "month").compareTo(to) <= 0));
            JsonObject p = page(mine, r.i("pageNo", 1), r.i("pageSize", 10));
            Map<String, JsonArray> byYear = new LinkedHashMap<>();
            for (JsonElement e : p.getAsJsonArray("records")) {
                JsonObject x = e.getAsJsonObject();
                byYear.computeIfAbsent(str(x, "month").substring(0, 4), k -> new JsonArray())
                        .add(obj("month", str(x, "month").substring(5), "area", str(x, "area"), "state", str(x, "state"), "isShow", false, "attributes", x.get("attributes")));
            }
            JsonArray years = new JsonArray();
            byYear.forEach((y, l) -> years.add(obj("year", y, "salesOrderListVOS", l)));
            p.add("records", years);
            return p;
        });
    }

    private static String month(String date) { return date == null || date.length() < 7 ? null : date.substring(0, 7); }
}
