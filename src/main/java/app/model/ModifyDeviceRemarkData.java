/*
 * Request body for changing the remark on a device identified by id. It can be created empty and
 * filled through setters, or created with both values at once.
 */
package app.model;

//  设备管理-修改设备备注
public class ModifyDeviceRemarkData {
    /**
     * id : id
     * remarks : remarks
     */

    public String id;
    public String remarks;

    public ModifyDeviceRemarkData() {
    }

    public ModifyDeviceRemarkData(String id, String remarks) {
        this.id = id;
        this.remarks = remarks;
    }

    public String getId() {
        return id;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    @Override
    public String toString() {
        // id is printed without quotes while remarks is quoted, so an id of abc shows as id=abc
        // next to remarks='...'.
        return "ModifyDeviceRemarkData{" +
                "id=" + id +
                ", remarks='" + remarks + '\'' +
                '}';
    }
}
