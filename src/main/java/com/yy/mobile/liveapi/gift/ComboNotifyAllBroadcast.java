/*
 * Gift broadcast for a channel-wide combo, adding a short channel number and combo count.
 */
package com.yy.mobile.liveapi.gift;

/**
 * 频道聊天礼物通知
 */
public class ComboNotifyAllBroadcast extends ExternalGiftBroadcast {

    /**
     * 当前频道 shortchannel
     */
    public int shortCh = 0;

    /**
     * 本次触发的连击数
     */
    public int comboNum = 0;

    public ComboNotifyAllBroadcast(){
        super();
        // Uses the extend map created by the superclass, storing the string "true".
        extend.put("IS_CHANNELNOTIFY", "true");
    }
}
