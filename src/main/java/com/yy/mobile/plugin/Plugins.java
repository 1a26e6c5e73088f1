package com.yy.mobile.plugin;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The plugins the app registers, by plugin id.
 */
public class Plugins {

    private static final Map<String, PluginInfo> PLUGINS = new ConcurrentHashMap<>();

    public static void register(PluginInfo info) {
        // A later info with the same id replaces the earlier; a null id throws
        // NullPointerException.
        PLUGINS.put(info.id(), info);
    }

    /**
     * Null for an unknown id.
     */
    public static PluginInfo fromPluginId(String pluginId) {
        // Checked first, since ConcurrentHashMap.get throws on a null key.
        return pluginId == null ? null : PLUGINS.get(pluginId);
    }
}
