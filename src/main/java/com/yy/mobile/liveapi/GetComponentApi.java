/*
 * Abstract API whose implementations supply four Component instances: gift stream, gift
 * notify-all, act webview and marquee.
 */
package com.yy.mobile.liveapi;

import com.yy.mobile.ui.basicchanneltemplate.component.Component;
import com.yy.mobile.ylink.bridge.coreapi.BaseApi;

public abstract class GetComponentApi extends BaseApi {

    public abstract Component getGiftStreamComponent();
    public abstract Component getGiftNotifyAllComponent();
    public abstract Component getActWebviewComponent();
    public abstract Component getMarqueeComponent();
}
