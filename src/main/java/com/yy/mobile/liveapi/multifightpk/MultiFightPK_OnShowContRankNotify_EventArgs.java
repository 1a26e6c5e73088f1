/*
 * Event payload that pairs a rank type with a user id, both set by the constructor.
 */
package com.yy.mobile.liveapi.multifightpk;

public class MultiFightPK_OnShowContRankNotify_EventArgs {
    public int rankType;
    public long uid;

    public MultiFightPK_OnShowContRankNotify_EventArgs(int rankType, long uid) {
        this.rankType = rankType;
        this.uid = uid;
    }
}
