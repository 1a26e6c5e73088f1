/*
 * Mutable holder of a top-level channel id, which stays zero until something sets it.
 */
package com.garvato.core.channel;

public class ChannelInfo {
    /**
     * 顶级频道 ID
     */
    public long topSid = 0;
}
