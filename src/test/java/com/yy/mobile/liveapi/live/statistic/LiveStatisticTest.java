/*
 * Checks that the channel statistic helper adds three base properties taken from the channel link
 * core to each report before passing it to the statistics core. setUp registers both cores in
 * CoreFactory; the statistics stub records uid, event id, label and the properties as one string
 * in sent.
 */
package com.yy.mobile.liveapi.live.statistic;

import static org.junit.Assert.assertEquals;

import com.garvato.core.CoreFactory;
import com.garvato.core.channel.ChannelInfo;
import com.garvato.core.channel.IChannelLinkCore;
import com.garvato.core.statistic.IHiidoStatisticCore;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class LiveStatisticTest {
    String sent;

    @Before
    public void setUp() {
        // The TreeMap sorts keys, so the recorded string is stable whatever the helper's map
        // order.
        CoreFactory.registerCore(IHiidoStatisticCore.class, (uid, id, label, p) -> sent = uid + id + label + new java.util.TreeMap<>(p));
        CoreFactory.registerCore(IChannelLinkCore.class, new IChannelLinkCore() {
            public long getCurrentTopMicId() { return 7; }
            public ChannelInfo getCurrentChannelInfo() {
                ChannelInfo c = new ChannelInfo();
                c.topSid = 88;
                return c;
            }
            public String getTemplateId() { return "tpl"; }
            public String getBusinessId() { return null; }
        });
    }

    @Test
    public void sendsChannelBaseProperties() {
        LiveStatistic.liveChannelBaseProperty(1, "e", "l");
        // key1 is the channel's topSid (88), key2 the template id, key3 the current top mic id
        // (7).
        assertEquals("1el{key1=88, key2=tpl, key3=7}", sent);
    }

    @Test
    public void baseKeysOverwriteCallersMap() {
        Map<String, String> m = new HashMap<>();
        m.put("key1", "x");
        m.put("k", "v");
        LiveStatistic.liveChannelBaseProperty(1, "e", "l", m);
        // The caller's key1 "x" is replaced by 88, while the caller's own key "k" is kept.
        assertEquals("1el{k=v, key1=88, key2=tpl, key3=7}", sent);
    }

    @Test
    public void defaultsWithoutLinkCore() throws Exception {
        // Removes the link core from CoreFactory's private map by reflection, so the helper finds
        // no channel link core.
        Field f = CoreFactory.class.getDeclaredField("CORES");
        f.setAccessible(true);
        ((Map<?, ?>) f.get(null)).remove(IChannelLinkCore.class);
        LiveStatistic.liveChannelBaseProperty(1, "e", "l");
        // Without the core, the numeric keys fall back to 0 and the template id to an empty
        // string.
        assertEquals("1el{key1=0, key2=, key3=0}", sent);
    }
}
