package app.events.index;

import z9.k_2;

/**
 * Describes subscriber metadata for the class that getSubscriberClass returns.
 */
public interface SubscriberInfo {
    Class<?> getSubscriberClass();

    k_2[] getSubscriberMethods();

    SubscriberInfo getSuperSubscriberInfo();

    boolean shouldCheckSuperclass();
}
