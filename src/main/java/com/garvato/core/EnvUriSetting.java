package com.garvato.core;

/**
 * Which servers the app talks to; the app chooses, production by default.
 */
public enum EnvUriSetting {
    Product, Test;

    /**
     * Volatile, so a setting made on one thread is seen by all.
     */
    private static volatile EnvUriSetting current = Product;

    public static EnvUriSetting getUriSetting() {
        return current;
    }

    public static void setUriSetting(EnvUriSetting setting) {
        current = setting;
    }
}
