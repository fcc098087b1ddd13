/*
 * Keeps one configuration loader per package name, creating an AGConnectServicesConfigImpl the
 * first time a package is asked for and returning that same object on every later call. Subclasses
 * read settings from a stream through load and answer key lookups through getString.
 */
package app.config4;

import android.content.Context;

import com.huawei.agconnect.config.impl.AGConnectServicesConfigImpl;

import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

public abstract class ConfigLoader {

    public static final Map<String, ConfigLoader> instances = new HashMap<>();
    public static final Object lock = new Object();

    /**
     * Falls back to the context passed in when getApplicationContext returns null.
     */
    public static ConfigLoader getInstance(Context context) {
        Context applicationContext = context.getApplicationContext();
        if (applicationContext != null) {
            context = applicationContext;
        }
        // The lookup and insert run under one lock, so concurrent callers for the same package
        // share one instance.
        synchronized (lock) {
            ConfigLoader loader = instances.get(context.getPackageName());
            if (loader == null) {
                loader = new AGConnectServicesConfigImpl(context);
                instances.put(context.getPackageName(), loader);
            }
            return loader;
        }
    }

    public abstract void load(InputStream inputStream);

    public abstract String getString(String key);
}
