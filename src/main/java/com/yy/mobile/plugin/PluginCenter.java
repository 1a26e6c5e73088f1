package com.yy.mobile.plugin;

import java.util.Collections;
import java.util.Map;

public class PluginCenter {

    /**
     * The actions of a plugin that names none of its own: none.
     */
    public static Map<String, String> defaultActionMap() {
        // Immutable and shared; putting into it throws UnsupportedOperationException.
        return Collections.emptyMap();
    }
}
