package com.garvato.core.channel;

import com.garvato.core.IBaseCore;

/**
 * The channel the user is in.
 */
public interface IChannelLinkCore extends IBaseCore {

    /**
     * Implemented by the app and fetched through CoreFactory or
     * ICoreManagerBase.getChannelLinkCore.
     */
    long getCurrentTopMicId();

    ChannelInfo getCurrentChannelInfo();

    String getTemplateId();

    String getBusinessId();
}
