package com.yy.mobile.liveapi.gift;

/**
 * Combo 浮盖效果推送
 *  */
public class ComboFloatEffectsBroadcast extends ExternalGiftBroadcast {

    /**
     * 子频道 ID
     */
    public int subCh = 0;

    /**
     *  顶级频道 ID
     */
    public int topCh = 0;

    /**
     * 下一个目标连击次数
     *  */
    public int nextCombo = 0;

    /**
     * 当前连击次数。
     */
    public int nowCombo = 0;

    /**
     * 礼物效果等级
     */
    public int effectLv = 0;

    /**
     * 显示的特效
     */
    public int showEffect = 0;
}
