package com.yy.mobile.liveapi.basechannel;

import com.garvato.core.basechannel.MessageBase;

/**
 * 踢人通知
 *  */
public class SessKickoff extends MessageBase {

    /**
     *  踢人时间，以秒为单位
     */
    public int secs;

    /**
     *  踢人类型
     */
    public int kickType;

    /**
     * 被踢人 uid
     */
    public long uid = 0;

    /**
     * 踢人原因
     */
    public String reason;

    /**
     * 踢人管理员uid
     *
     *  */
    public long admin = 0;

    /**
     * 子频道
     *  */
    public long sid = 0;

    /**
     * 顶级频道
     */
    public long toCh = 0;
}
