package com.yy.mobile.liveapi.user;

import android.support.v4.app.DialogFragment;

import com.yy.mobile.liveapi.user.personalinfocard.PersonalInfoCardBuilder;
import com.yy.mobile.ylink.bridge.coreapi.BaseApi;

/**
 * Builds the personal info card's UI; the app hands it in.
 */
public abstract class PersonalInfoCardShowApi extends BaseApi {

    /**
     * Fetched through CoreApiManager.getApi, which yields null when the app registered none.
     */
    public abstract DialogFragment getPersonalInfoCard(PersonalInfoCardBuilder builder);
}
