package com.yy.mobile.liveapi.basechannel;

import android.util.SparseArray;

import com.garvato.core.basechannel.MessageBase;

/**
 *<p>
 * 私聊 鉴权
 *  */
public class OneChatAuth extends MessageBase {

    /**
     * 聊天对象
     */
    public long to = 0;

    /**
     * 授权结果
     */
    public int reason = 0;

    /**
     * 附属属性
     * */
    public SparseArray<byte[]> props = new SparseArray<byte[]>();

}
