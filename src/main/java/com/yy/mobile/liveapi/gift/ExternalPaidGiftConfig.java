/*
 * Paid-gift configuration adding a category tab, a price and a big-gift flag; the constructor
 * fixes the type to GiftConfigType.PaidGift.
 */
package com.yy.mobile.liveapi.gift;

import com.garvato.core.gift.GiftConfigType;

/**
 * 付费礼物的参数配置
 */

public class ExternalPaidGiftConfig extends ExternalGiftConfig {

    /**
     * 当前GiftId所属的分类id(即属于哪个tabId)
     */
    public Integer categoryId;
    /**
     * Boxed, so categoryId and price stay null until assigned.
     */
    public Integer price;
    public boolean isBig = false;

    public ExternalPaidGiftConfig() {
        super(GiftConfigType.PaidGift);
    }
}
