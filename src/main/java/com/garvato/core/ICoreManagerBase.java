/*
 * Static shortcuts into CoreFactory's registry: each returns the core registered under its class,
 * or null when none is.
 */
package com.garvato.core;

import com.garvato.core.channel.IChannelLinkCore;

public class ICoreManagerBase {

    public static <T extends IBaseCore> T getCore(Class<T> cls) {
        return CoreFactory.getCore(cls);
    }

    public static IChannelLinkCore getChannelLinkCore() {
        return CoreFactory.getCore(IChannelLinkCore.class);
    }
}
