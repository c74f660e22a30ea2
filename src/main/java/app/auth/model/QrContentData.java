/*
 * Two-field holder for fixed QR-code content, built either empty or with both values. The fields
 * are public, the accessors are plain, and toString prints both values.
 */
package app.auth.model;

//描述：二维码固有内容数据
public class QrContentData {
    public String ac;
    public String cont;

    public QrContentData(String ac, String cont) {
        this.ac = ac;
        this.cont = cont;
    }

    public QrContentData() {
    }

    public String getAc() {
        return ac;
    }

    public String getCont() {
        return cont;
    }

    public void setAc(String ac) {
        this.ac = ac;
    }

    public void setCont(String cont) {
        this.cont = cont;
    }

    @Override
    public String toString() {
        return "QrContentData{" +
                "ac='" + ac + '\'' +
                ", cont='" + cont + '\'' +
                '}';
    }
}
