/*
 * Singleton that hands out a config object and its token. getConfig returns the in-memory result
 * when it has one. Otherwise, at most once an hour, it asks the loader for a stored config and
 * then fetches from the remote source, and if that still yields nothing it uses the loader's local
 * path. The loader and the remote source share the one ConfigStore built in the constructor.
 */
package app.dynamic.config;

import app.dynamic.config.core.ConfigListener;
import app.dynamic.config.core.ConfigLoader;
import app.dynamic.config.core.ConfigStore;
import app.dynamic.config.core.RemoteConfigSource;

import android.content.Context;

import com.baidu.b.e.a;

/**
 * 配置管理类
 */
public final class AppConfigManager {
    public final Context context;
    public static volatile AppConfigManager instance;
    public ConfigStore store;
    public ConfigLoader loader;
    public RemoteConfigSource remoteSource;

    public ConfigLoader.Config fallbackConfig;
    public ConfigLoader.Config cachedConfig;
    public long lastLoadTime = 0;

    public AppConfigManager(Context context) {
        // Only the application context is kept, so the long-lived singleton does not hold on to a
        // shorter-lived context passed in by a caller.
        this.context = context.getApplicationContext();
        this.store = new ConfigStore();
        a fileCache = new a(this.context);
        this.loader = new ConfigLoader(this.context, fileCache, store);
        this.remoteSource = new RemoteConfigSource(this.context, store);
    }

    /**
     * The null check and the creation both run under a lock on ConfigListener.class, so concurrent
     * first calls build one instance; on later calls the context argument is ignored.
     */
    public static AppConfigManager getInstance(Context context) {
        synchronized (ConfigListener.class) {
            if (instance == null) {
                instance = new AppConfigManager(context);
            }
            return instance;
        }
    }

    public final ConfigLoader.Config loadConfig(String url) {
        ConfigLoader.Config config = loader.getConfig();
        if (config == null) {
            config = loadFromRemote(url);
        }
        return config;
    }

    public final ConfigLoader.Config loadFromRemote(String url) {
        ConfigListener listener = remoteSource.fetch(url);
        if (listener != null) {
            return loader.load(listener);
        }
        return null;
    }

    public final ConfigLoader.Config reloadConfig() {
        try {
            return loadConfig(null);
        } catch (Throwable e) {
            throw e;
        }
    }

    public final ConfigLoader.Config loadFromLocal(String encryptedJson) {
        return loader.loadLocal(encryptedJson);
    }

    public final ConfigLoader.Config getConfig() {
        if (cachedConfig != null) {
            return cachedConfig;
        }

        // lastLoadTime starts at 0, so the first call always passes the one-hour (3600000 ms)
        // check. A null result still updates lastLoadTime, so for the next hour calls skip the
        // reload and go straight to the local path. abs() also triggers a reload if the clock
        // moves back by more than an hour.
        long now = System.currentTimeMillis();

        // 超过一小时重新加载
        if (Math.abs(now - lastLoadTime) > 3600000L) {
            cachedConfig = reloadConfig();
            lastLoadTime = now;
        }

        if (cachedConfig != null) {
            return cachedConfig;
        }

        if (fallbackConfig == null) {
            cachedConfig = loadFromLocal(null);
        }

        return cachedConfig;
    }

    public static String getCachedToken(Context context) {
        synchronized (AppConfigManager.class) {
            AppConfigManager manager = AppConfigManager.getInstance(context);
            ConfigLoader.Config config = manager.getConfig();
            return config.getToken();
        }
    }
}
