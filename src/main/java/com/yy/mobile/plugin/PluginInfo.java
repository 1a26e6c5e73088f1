/*
 * Immutable record of one plugin, fixed at construction. It holds the id that Plugins uses as its
 * registry key, whether the plugin may be active beside others, and its action map, stored as
 * given rather than copied.
 */
package com.yy.mobile.plugin;

import java.util.Map;

/**
 * What the app knows of one plugin.
 */
public class PluginInfo {

    /**
     * Whether the plugin may be active beside others.
     */
    public enum ActiveMode {
        SINGLE, MULTI
    }

    private final String id;
    private final ActiveMode activeMode;
    private final Map<String, String> pluginCenterActionMap;

    public PluginInfo(String id, ActiveMode activeMode, Map<String, String> pluginCenterActionMap) {
        this.id = id;
        this.activeMode = activeMode;
        this.pluginCenterActionMap = pluginCenterActionMap;
    }

    public String id() {
        return id;
    }

    public ActiveMode activeMode() {
        return activeMode;
    }

    public Map<String, String> pluginCenterActionMap() {
        return pluginCenterActionMap;
    }
}
