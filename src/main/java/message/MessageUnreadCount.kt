package message

/**
 * The unread count carried by MessageEvent.
 */
class MessageUnreadCount(var count: String)
