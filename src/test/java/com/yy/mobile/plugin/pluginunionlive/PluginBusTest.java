/*
 * Checks that the plugin bus singleton hands out one RxBus and that a subscriber registered for a
 * class receives only posted events of that class. Four events are posted, two with no subscriber,
 * and each observer must hold exactly its own event.
 */
package com.yy.mobile.plugin.pluginunionlive;

import static org.junit.Assert.assertSame;

import com.duowan.mobile.basemedia.swipe.SwipeDirection;
import com.duowan.mobile.entlive.events.IGiftClientExternal_onSendPaidGiftRsp_EventArgs;
import com.duowan.mobile.entlive.events.ITouchComponentClient_onScrollStart_EventArgs;
import com.yy.mobile.RxBus;
import com.yy.mobile.liveapi.revenue.WebViewLocationEventArgs;

import io.reactivex.observers.TestObserver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PluginBusTest {

    @Test
    public void subscribersGetOnlyTheirClassFromTheOneBus() {
        RxBus bus = PluginBus.INSTANCE.get();
        // Repeated get() returns the same bus, so all callers share one stream.
        assertSame(bus, PluginBus.INSTANCE.get());
        TestObserver<IGiftClientExternal_onSendPaidGiftRsp_EventArgs> gifts =
                bus.register(IGiftClientExternal_onSendPaidGiftRsp_EventArgs.class).test();
        TestObserver<WebViewLocationEventArgs> web = bus.register(WebViewLocationEventArgs.class).test();
        IGiftClientExternal_onSendPaidGiftRsp_EventArgs gift =
                new IGiftClientExternal_onSendPaidGiftRsp_EventArgs(0, 1, 2);
        WebViewLocationEventArgs loc = new WebViewLocationEventArgs(2, 30);
        bus.post(gift);
        bus.post(loc);
        // Neither the scroll event nor the plain string has a subscriber here, and neither reaches
        // the other observers.
        bus.post(new ITouchComponentClient_onScrollStart_EventArgs(SwipeDirection.DOWN));
        bus.post("other");
        // assertValuesOnly requires exactly these values with no error or completion.
        gifts.assertValuesOnly(gift);
        web.assertValuesOnly(loc);
    }
}
