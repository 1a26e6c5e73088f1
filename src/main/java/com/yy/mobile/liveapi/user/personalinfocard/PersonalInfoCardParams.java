/*
 * Mutable settings for a personal info card: the user id and icon URL, display flags, and the
 * visibility of each native button named in OrignBtn. Fields start at Java defaults (0, null,
 * false) and the button map starts empty. Callers fill them through setters and read some back
 * through getters.
 */
package com.yy.mobile.liveapi.user.personalinfocard;

import java.util.HashMap;

/**
 * 个人信息卡的参数, set through PersonalInfoCardBuilder.
 */
public class PersonalInfoCardParams {

    /**
     * 个人信息卡的原生按钮
     */
    public enum OrignBtn {
        PRIVATECHAT, REPORT
    }

    private long uid;
    private String userHdid;
    private String userIconUrl;
    private boolean showAnchorOperateGuide;
    private boolean hasDimBehind;
    private boolean showTrasureLove;
    private boolean showContribution;
    private boolean replay;
    /**
     * Public field with no accessor, read and written directly.
     */
    public boolean showNobel;
    /**
     * A button without an entry has no explicit visibility. The map is held by reference, so after
     * setOrignBtnsVisibility, addViewVisibility writes into the caller's own HashMap.
     */
    private HashMap<OrignBtn, Boolean> orignBtnsVisibility = new HashMap<>();

    public long getUid() {
        return uid;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }

    public void setUserHdid(String userHdid) {
        this.userHdid = userHdid;
    }

    public String getUserIconUrl() {
        return userIconUrl;
    }

    public void setUserIconUrl(String userIconUrl) {
        this.userIconUrl = userIconUrl;
    }

    public boolean isShowAnchorOperateGuide() {
        return showAnchorOperateGuide;
    }

    public void setShowAnchorOperateGuide(boolean showAnchorOperateGuide) {
        this.showAnchorOperateGuide = showAnchorOperateGuide;
    }

    public boolean isHasDimBehind() {
        return hasDimBehind;
    }

    public void setHasDimBehind(boolean hasDimBehind) {
        this.hasDimBehind = hasDimBehind;
    }

    public void setShowTrasureLove(boolean showTrasureLove) {
        this.showTrasureLove = showTrasureLove;
    }

    public void setShowContribution(boolean showContribution) {
        this.showContribution = showContribution;
    }

    public boolean isReplay() {
        return replay;
    }

    public void setReplay(boolean replay) {
        this.replay = replay;
    }

    /**
     * Null keeps the current settings.
     */
    public void setOrignBtnsVisibility(HashMap<OrignBtn, Boolean> visibility) {
        if (visibility != null) {
            orignBtnsVisibility = visibility;
        }
    }

    public void addViewVisibility(OrignBtn btn, boolean show) {
        // A second call for the same button replaces the earlier value.
        orignBtnsVisibility.put(btn, show);
    }
}
