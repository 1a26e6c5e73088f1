package com.yy.mobile.liveapi.gift;

import java.util.HashMap;
import java.util.Map;

/**
 * 外部送礼通知
 *  */
public class ExternalGiftBroadcast {

    /**
     * 送礼人uid
     */
    public long fromId = 0;

    /**
     * 收礼id
     */
    public long toId = 0;

    /**
     * 收礼人
     */
    public String toName = "";

    /**
     * 送礼人 名字
     */
    public String fromName = "";

    /**
     * 送礼拓展字段
     */
    public Map<String, String> extend = new HashMap<String, String>();

    /**
     *  礼物类型
     */
    public int type = 0;

    /**
     * 礼物数量
     */
    public int num = 0;
}
