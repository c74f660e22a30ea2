/*
 * A singleton built eagerly, whose public context stays null until init runs. init keeps the
 * application context rather than the caller's own context.
 */
package app.api;

import android.content.Context;

/** Holds the application context SdkClient.init was given. */
public class ComponentInitializer {

    private static final ComponentInitializer INSTANCE = new ComponentInitializer();

    public Context context;

    public static ComponentInitializer getInstance() {
        return INSTANCE;
    }

    public void init(Context context) {
        this.context = context.getApplicationContext();
    }
}
