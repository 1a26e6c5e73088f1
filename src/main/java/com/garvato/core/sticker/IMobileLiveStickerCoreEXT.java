/*
 * Defines the sticker operations for mobile live: querying sticker lists by tab, applying a
 * sticker with completion, error and progress callbacks, and tracking which stickers are loaded.
 * It also exposes emotion sticker groups, an SDK adjust value and per-sticker progress by id.
 */
package com.garvato.core.sticker;

import com.yy.mobile.http.ProgressListener;
import com.yy.mobile.http.ResponseErrorListener;
import com.yy.mobile.http.ResponseListener;
import com.garvato.core.mobilelive.StickerInfo;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.List;

/**
 * api for mobilelive sticker
 *
 */

public interface IMobileLiveStickerCoreEXT {

    /**
     * loadType is an int tagged with StickerTab, so callers pass tab constants rather than the
     * sticker itself.
     */
    List<StickerInfo> getStickerData(@StickerTab int loadType, int subType);

    void useFaceStickerFile(StickerInfo sticker);

    boolean getIsUsingFaceSticker();

    //移除当前用户已加载贴纸
    void  reset();

    /**
     * 加载贴纸
     * @param sticker
     * @param onListList 加载完成回调
     * @param onError 加载超时或失败回调
     * @param onProgres 加载进度
     */
    void applySticker(StickerInfo sticker, ResponseListener onListList, ResponseErrorListener onError, ProgressListener onProgres);

    //添加贴纸到已加载列表
    void putCurrentSticker(StickerInfo data);

    //移除当前用户已加载贴纸中的指定贴纸
    boolean removeSticker(StickerInfo data);

    /**
     * Looks up the loaded sticker for one tab, which suggests at most one current sticker per tab
     * in implementations.
     */
    StickerInfo getCurrentSticker(@StickerTab int tab);

    boolean removeCurrentSticker(@StickerTab int tab);

    void clearAllSticker();

    boolean isCurrentUsingSticker(StickerInfo data);

    /**
     * SOURCE retention means the annotation is dropped at compile time and only marks int tab
     * parameters for tools.
     */
    @Retention(RetentionPolicy.SOURCE)
    @interface StickerTab {}

    List<EmotionStickerGroup> getEmotionStickerGroups();

    float getSdkStickerAdjustVal();


    /**
     * 获取单个贴纸的进度
     */
    int getStickersProgress(int id);


}
