package com.garvato.core;

/**
 * Config URLs; the app may point them elsewhere.
 */
public class UriProvider {

    /**
     * Public and non-final, so the app or a test may replace it.
     */
    public static String NECKLACE_CONFIG = "https://config.example/necklace/beads";

    public static String OPPO_BEADS_CONFIG = "https://config.example/necklace/heytap/beads";
}
