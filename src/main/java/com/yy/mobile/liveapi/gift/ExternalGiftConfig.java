/*
 * Gift configuration holding one GiftConfigType, set at construction and final afterwards.
 */
package com.yy.mobile.liveapi.gift;

import com.garvato.core.gift.GiftConfigType;

/**
 * 礼物的参数配置
 */
public class ExternalGiftConfig {

    public final GiftConfigType type;

    public ExternalGiftConfig(GiftConfigType type) {
        this.type = type;
    }
}
