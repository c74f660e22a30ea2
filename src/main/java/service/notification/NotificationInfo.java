package service.notification;

/**
 * What a foreground service shows in its notification (passed to ForegroundCallback.startForeground).
 */
public class NotificationInfo {
}
