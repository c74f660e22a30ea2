/*
 * Request body for adding voiceprint data: a device fingerprint plus a list of AddVoiceDatasBean
 * entries, each pairing a data string with a content string. The public fields and the getter and
 * setter pairs touch the same state. Neither class declares a no-argument constructor, so values
 * are supplied when each object is created.
 */
package app.model;

import java.util.List;

//添加声纹
public class AddVoiceData {
    /**
     * deviceFingerprint : device_fingerprint_test
     * datas : [{"data":"raw voice data list","content":"voice content"}]
     */

    public String deviceFingerprint;
    /**
     * Held by reference as given by the constructor or setDatas; nothing here copies or checks it,
     * and a null list later prints as null.
     */
    public List<AddVoiceDatasBean> datas;

    public AddVoiceData(String deviceFingerprint, List<AddVoiceDatasBean> datas) {
        this.deviceFingerprint = deviceFingerprint;
        this.datas = datas;
    }

    public List<AddVoiceDatasBean> getDatas() {
        return datas;
    }

    public String getDeviceFingerprint() {
        return deviceFingerprint;
    }

    public void setDatas(List<AddVoiceDatasBean> datas) {
        this.datas = datas;
    }

    public void setDeviceFingerprint(String deviceFingerprint) {
        this.deviceFingerprint = deviceFingerprint;
    }

    @Override
    public String toString() {
        return "AddVoiceData{" +
                "deviceFingerprint='" + deviceFingerprint + '\'' +
                ", datas=" + datas +
                '}';
    }

    /**
     * One voice sample; data and content are separate strings, and the constructor takes data
     * first, then content.
     */
    public static class AddVoiceDatasBean {
        /**
         * data : raw voice data list
         * content : voice content
         */

        public String data;
        public String content;

        /**
         * Both parameters are strings, so a call that swaps data and content still compiles and
         * stores them under the wrong names.
         */
        public AddVoiceDatasBean(String data, String content) {
            this.data = data;
            this.content = content;
        }

        public String getContent() {
            return content;
        }

        public String getData() {
            return data;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setData(String data) {
            this.data = data;
        }

        @Override
        public String toString() {
            // Uses the same DatasBean label as the face bean, so log lines for the two kinds
            // differ only by the extra content field.
            return "DatasBean{" +
                    "data='" + data + '\'' +
                    ", content='" + content + '\'' +
                    '}';
        }
    }
}
