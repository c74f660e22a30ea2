package com.zenvonex.libcommon.base;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.util.Log;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.launcher.ARouter;
import com.zenvonex.libcommon.util.ActivityStack;
import com.zenvonex.libcommon.util.PreferenceHelper;
import com.zenvonex.login.LoginApp;

import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import appconfig.AppSettings;
import appconfig.UrlConfigSelector;
import lifecycle.ApplicationLifecycle;

/**
 * The application: keeps the instance, sets up ARouter, restores the server environment chosen in
 * UrlSettingActivity and runs the modules' start-up hooks.
 */
public class BaseApp extends Application {

    public static BaseApp instance;

    private static final Map<String, Activity> activities = new LinkedHashMap<>();

    private final List<ApplicationLifecycle> modules = Arrays.<ApplicationLifecycle>asList(new LoginApp());

    public static BaseApp getInstance() {
        return instance;
    }

    /** Keeps an open screen under a key. */
    public static void addActivity(String key, Activity activity) {
        activities.put(key, activity);
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        for (ApplicationLifecycle module : modules) module.attachBaseContext(base);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        // the environment UrlSettingActivity saved, else the default one
        AppSettings.Companion.setURL_CONFIG(PreferenceHelper.INSTANCE.getInt(this, "staff_url_config", "url_config",
                AppSettings.Companion.getURL_CONFIG()));
        UrlConfigSelector.INSTANCE.setUrlConfig();
        initRouter();
        registerActivityLifecycleCallbacks(ActivityStack.INSTANCE);
        for (ApplicationLifecycle module : modules) module.onCreate(this);
    }

    @Override
    public void onTerminate() {
        for (ApplicationLifecycle module : modules) module.onTerminate(this);
        ARouter.getInstance().destroy();
        super.onTerminate();
    }

    /**
     * ARouter finds its route tables by scanning the APK's dex files, which a JVM host has not got;
     * the tables arouter-compiler generated (module "app") and arouter-api's own are registered
     * by name first, as ARouter's build plugin would do.
     */
    private void initRouter() {
        if (AppSettings.Companion.getDEBUG_OPEN()) {
            ARouter.openLog();
            ARouter.openDebug();
        }
        for (String table : new String[]{"Root$$arouterapi", "Providers$$arouterapi", "Root$$app", "Providers$$app",
                "Interceptors$$app"}) {
            try {
                String name = "com.alibaba.android.arouter.routes.ARouter$$" + table;
                Class.forName(name);
                Method register = LogisticsCenter.class.getDeclaredMethod("register", String.class);
                register.setAccessible(true);
                register.invoke(null, name);
            } catch (Exception e) {
                Log.i("BaseApp", "no route table " + table);
            }
        }
        ARouter.init(this);
    }

    /** The app icon's badge: one more unread news item. */
    public void setNewsBadgeNumber() {
        Context ctx = instance != null ? instance : this;
        int n = PreferenceHelper.INSTANCE.getInt(ctx, "staff_login", "news_badge_number", 0) + 1;
        PreferenceHelper.INSTANCE.putInt(ctx, "staff_login", "news_badge_number", n);
    }
}
