/*
 * Request body for adding face data: one device fingerprint plus a list of AddFaceDatasBean
 * entries, each wrapping a single data string. The public fields and the getters and setters read
 * and write the same state. Neither class has a no-argument constructor, so each instance is built
 * with all of its values at once.
 */
package app.model;

import java.util.List;

//人脸添加
public class AddFaceData {
    /**
     * deviceFingerprint : device_fingerprint_test
     * datas : [{"data":"face data list"}]
     */

    public String deviceFingerprint;
    /**
     * Stored by reference exactly as passed, so later changes the caller makes to the list show
     * here and in toString; a null list is accepted.
     */
    public List<AddFaceDatasBean> datas;

    public AddFaceData(String deviceFingerprint, List<AddFaceDatasBean> datas) {
        this.deviceFingerprint = deviceFingerprint;
        this.datas = datas;
    }

    public List<AddFaceDatasBean> getDatas() {
        return datas;
    }

    public String getDeviceFingerprint() {
        return deviceFingerprint;
    }

    public void setDatas(List<AddFaceDatasBean> datas) {
        this.datas = datas;
    }

    public void setDeviceFingerprint(String deviceFingerprint) {
        this.deviceFingerprint = deviceFingerprint;
    }

    @Override
    public String toString() {
        // Each bean renders through its own toString as DatasBean{data='...'}, and a null list
        // prints as the word null.
        return "AddFaceData{" +
                "deviceFingerprint='" + deviceFingerprint + '\'' +
                ", datas=" + datas +
                '}';
    }

    /**
     * One face sample; being static, it can be created without an outer AddFaceData instance.
     */
    public static class AddFaceDatasBean {
        /**
         * data : face data list
         */


        public String data;

        public AddFaceDatasBean(String data) {
            this.data = data;
        }

        public String getData() {
            return data;
        }

        public void setData(String data) {
            this.data = data;
        }

        @Override
        public String toString() {
            return "DatasBean{" +
                    "data='" + data + '\'' +
                    '}';
        }
    }
}
