/*
 * Singleton plugin manager that finds its image-player and default plugins by name through
 * findPlugin.
 */
package app.plugin;

import com.app.model.net.RequestDataCallback;
import com.app.plugin.PluginB;

import java.util.List;

/**
 * 插件管理
 */
public class PluginManager extends app.plugin.loader.PluginManager {
        //默认图案
    private String defaultImage="default_image";
    /**
     * The instance is built when Holder is first loaded, and the JVM runs class initialization
     * once.
     */
    private static class Holder {
        private static PluginManager instance = new PluginManager();

        public static PluginManager getInstance() {
            return instance;
        }
    }

    public static PluginManager getInstance() {
        return Holder.getInstance();
    }


    @Override
    public synchronized List<PluginB> getConfigPlugins() {
       return  null;
    }
    public PluginB getIjkPlayer() {
        return findPlugin("ijkplayer");
    }

    /**
     * The callback is invoked at once on the calling thread with a null plugin.
     */
    public void getPluginAsync(RequestDataCallback<PluginB> requestDataCallback) {
        requestDataCallback.dataCallback(null);
    }

    /**
     * Looks up the plugin named by defaultImage.
     */
    public PluginB getDefaultPlugin() {
        return findPlugin(defaultImage);
    }

    /**
     * Returns true without using the callback.
     */
    public boolean isPluginReady(RequestDataCallback<PluginB> requestDataCallback) {
        return true;
    }

    public boolean isPluginAvailable(RequestDataCallback<PluginB> requestDataCallback) {
        return true;
    }
}
