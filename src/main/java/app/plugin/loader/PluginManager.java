/*
 * Orders plugins by configured priority and loads them one at a time. init matches each loaded
 * plugin to a subclass-supplied config entry by key, copies its priority, callbacks and library
 * name, sorts highest first and starts the first unfinished plugin; a type-0 callback starts the
 * next unfinished one. The plugins field is set by init and read by the other methods.
 */
package app.plugin.loader;

import com.app.model.CustomerCallback;
import com.app.plugin.PluginB;
import com.app.util.MLog;

import java.util.List;

public abstract class PluginManager implements CustomerCallback {

    public List<PluginB> plugins;

    /**
     * 排序
     */
    public final void sortByPriority() {
        //冒泡排序
        for (int i = 0; i < plugins.size() - 1; i++) {
            for (int j = 0; j < plugins.size() - 1 - i; j++) {
                // Swaps only when the left priority is lower, so the list ends in descending order
                // and equal priorities keep their relative order; priorities 1, 3, 2 become 3, 2,
                // 1.
                if (plugins.get(j).getPriority() < plugins.get(j + 1).getPriority()) {
                    PluginB temp = plugins.get(j + 1);
                    plugins.set(j + 1, plugins.get(j));
                    plugins.set(j, temp);
                }
            }
        }
    }

    @Override
    public void customerCallback(int type) {
        if (type == 0) {
            loadNextPlugin();
        }
    }

    public final void loadNextPlugin() {
        for (PluginB pluginB : plugins) {
            MLog.i("PluginManager", pluginB.key);
            if (!pluginB.isFinished()) {
                pluginB.load(null);
                break;
            }
        }
    }

    public void init(List<PluginB> loadPlugins) {
        // Stored before any check, so findPlugin works even when init returns early without
        // loading anything.
        this.plugins = loadPlugins;
        List<PluginB> configPlugins = getConfigPlugins();

        if (loadPlugins == null || configPlugins == null || configPlugins.size() == 0 || loadPlugins.size() == 0) {
            return;
        }
        // Sizes must match; a plugin whose key matches no entry keeps its own settings.
        if (loadPlugins.size() == configPlugins.size()) {
            for (PluginB pluginB : loadPlugins) {
                for (PluginB pluginBConfig : configPlugins) {
                    if (pluginB.key.equals(pluginBConfig.key)) {
                        pluginB.setPriority(pluginBConfig.getPriority());
                        pluginB.setPluginManagerCallback(this);
                        pluginB.setAfterLoadCallback(pluginBConfig.getAfterSoLoadCallback());
                        pluginB.setSoName(pluginBConfig.getSoName());
                    }
                }
            }
            sortByPriority();
            loadNextPlugin();
        } else {
            MLog.e("================插件没有配置");
        }
    }

    public PluginB findPlugin(String key) {
        if (plugins == null) return null;
        for (PluginB pluginB : plugins) {
            if (pluginB.key.equals(key)) return pluginB;
        }
        return null;
    }

    public abstract List<PluginB> getConfigPlugins();
}
