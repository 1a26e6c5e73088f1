package com.garvato.core;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Holds the cores that the app registers, one per interface.
 */
public class CoreFactory {

    /**
     * Concurrent, so cores may be registered and fetched from any thread.
     */
    private static final Map<Class<?>, IBaseCore> CORES = new ConcurrentHashMap<>();

    public static <T extends IBaseCore> void registerCore(Class<T> cls, T core) {
        // Registering again for the same class replaces the earlier core.
        CORES.put(cls, core);
    }

    /**
     * Null when the app registered no core for cls.
     */
    public static <T extends IBaseCore> T getCore(Class<T> cls) {
        return cls.cast(CORES.get(cls));
    }
}
