/*
 * Enum singleton that holds one RxBus, named "plugin_pluginunionlive", returned by get().
 */
package com.yy.mobile.plugin.pluginunionlive;

import com.yy.mobile.RxBus;

public enum PluginBus {
    INSTANCE;

    private final RxBus mActualPluginBus = RxBus.create(0, "plugin_pluginunionlive");

    public RxBus get() {
        return mActualPluginBus;
    }
}
