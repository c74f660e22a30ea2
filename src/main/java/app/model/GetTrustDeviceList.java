/*
 * Request for a page of trusted devices, made of a query condition, a page size and a page number,
 * all held as strings. The only constructor sets all three, and setters can change them
 * afterwards.
 */
package app.model;

//获取受信任的设备列表
public class GetTrustDeviceList {
    /**
     * condition : {"param1":"value","param2":"value"}
     * pageSize : 10
     * page : 1
     */

    public String condition;//查询条件
    /**
     * Kept as text, not a number, so no range check happens here; a value such as "10" passes
     * through unchanged, and so would "abc".
     */
    public String pageSize;//每页的显示条数
    public String page;//查询结果指定页

    /**
     * Parameters run condition, pageSize, page; for example (cond, "10", "1") stores a page size
     * of 10 and page 1.
     */
    public GetTrustDeviceList(String condition, String pageSize, String page) {
        this.condition = condition;
        this.pageSize = pageSize;
        this.page = page;
    }

    public String getCondition() {
        return condition;
    }

    public String getPage() {
        return page;
    }

    public String getPageSize() {
        return pageSize;
    }

    public void setCondition(String condition) {
        this.condition = condition;
    }

    public void setPage(String page) {
        this.page = page;
    }

    public void setPageSize(String pageSize) {
        this.pageSize = pageSize;
    }

    @Override
    public String toString() {
        return "GetTrustDeviceList{" +
                "condition='" + condition + '\'' +
                ", pageSize='" + pageSize + '\'' +
                ", page='" + page + '\'' +
                '}';
    }
}
