package com.yy.mobile.ylink.bridge;

import com.yy.mobile.ylink.bridge.coreapi.BaseApi;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Holds the APIs that the app registers, one per API class.
 */
public class CoreApiManager {

    private static final CoreApiManager INSTANCE = new CoreApiManager();

    /**
     * Concurrent, so APIs may be registered and looked up from any thread.
     */
    private final Map<Class<?>, BaseApi> apis = new ConcurrentHashMap<>();

    public static CoreApiManager getInstance() {
        return INSTANCE;
    }

    public <T extends BaseApi> void registerApi(Class<T> cls, T api) {
        // Registering again for the same class replaces the earlier API.
        apis.put(cls, api);
    }

    /**
     * Null when the app registered no API for cls.
     */
    public <T extends BaseApi> T getApi(Class<T> cls) {
        // Keyed by the exact class: an API registered under a subclass is not found under its
        // base.
        return cls.cast(apis.get(cls));
    }
}
