/*
 * Callback for starting and stopping a foreground notification identified by an id.
 */
package service.callback;

import service.notification.NotificationInfo;

public interface ForegroundCallback {
    void startForeground(String id, NotificationInfo notificationInfo);
    void stopForeground(String id);
}
