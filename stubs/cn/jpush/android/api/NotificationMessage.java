// Stand-in for JPush (cn.jiguang, not served): a notification the receiver is given, with its extras as JSON text.
package cn.jpush.android.api;

public class NotificationMessage {
    public String notificationExtras;

    @Override
    public String toString() {
        return "NotificationMessage{notificationExtras='" + notificationExtras + "'}";
    }
}
