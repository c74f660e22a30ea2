/*
 * Looks up the subscriber description held for a given subscriber class.
 */
package app.events.index;

public interface SubscriberInfoIndex {
    SubscriberInfo getSubscriberInfo(Class<?> subscriberClass);
}
