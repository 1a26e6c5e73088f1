/*
 * Holds the result of a public-screen text message in a sub-channel: the top and sub channel IDs,
 * the sender uid, a reason code and byte-array properties, on top of what MessageBase carries.
 */
package com.yy.mobile.liveapi.basechannel;

import android.util.SparseArray;

import com.garvato.core.basechannel.MessageBase;

/**
 * 子频道的公屏消息结果
 */
public class TextChatSvcResult extends MessageBase  {

    /**
     * 主频道 ID
     */
    public long topSid = 0;

    /**
     *  子频道 ID
     */
    public long sid = 0;

    /**
     *  用户 UID
     */
    public long uid = 0;

    /**
     * 消息原因
     */
    public int reason = 0;

    /**
     * 消息属性
     */
    public SparseArray<byte[]> props;

    @Override
    public String toString() {
        // The label sid prints topSid and ssid prints sid; props is left out of the text.
        return "TextChatSvcResult(sid = " + topSid + ", ssid = " + sid + ", uid = " + uid + ", reason = " + reason + ")";
    }
}
