/*
 * Checks the PK scene config and the per-flavor bead config. Flavor selection reads the system
 * property "spdt.flavor" through Spdt.of, and tearDown clears that property so other tests see the
 * default flavor. The URL getters read fixed keys from extendInfo.
 */
package com.yy.mobile.liveapi.pk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.garvato.core.UriProvider;
import com.teldafen.mobile.spdt.Spdt;
import com.yy.mobile.liveapi.necklace.DefaultBeadsConfig;
import com.yy.mobile.liveapi.necklace.OPBeadsConfig;
import com.yy.mobile.liveapi.necklace.SpdtBeadsConfig;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SpdtConfigTest {

    @After
    public void tearDown() {
        System.clearProperty("spdt.flavor");
    }

    @Test
    public void giftIdsFallBackToTheFlavorDefault() {
        PkScenenConfig c = new PkScenenConfig();
        // Unset gift ids read 0, set values read back as given, and -1 reads 0 again under the
        // default flavor.
        assertEquals(0, c.getCfCrownGiftId());
        assertEquals(0, c.getCfEraserGiftId());
        c.setCfCrownGiftId(7);
        c.setCfEraserGiftId(8);
        assertEquals(7, c.getCfCrownGiftId());
        assertEquals(8, c.getCfEraserGiftId());
        c.setCfCrownGiftId(-1);
        c.setCfEraserGiftId(-1);
        assertEquals(0, c.getCfCrownGiftId());
        assertEquals(0, c.getCfEraserGiftId());
    }

    @Test
    public void beadsConfigUrlPerFlavor() {
        // The default flavor gives DefaultBeadsConfig with the standard necklace config URL.
        SpdtBeadsConfig config = Spdt.of(SpdtBeadsConfig.class);
        assertTrue(config instanceof DefaultBeadsConfig);
        assertEquals(UriProvider.NECKLACE_CONFIG, config.getConfigUrl());
        // Spdt.of reads the property when it is called, so the next lookup returns the other
        // implementation with its own URL.
        System.setProperty("spdt.flavor", "HEYTAP");
        config = Spdt.of(SpdtBeadsConfig.class);
        assertTrue(config instanceof OPBeadsConfig);
        assertEquals(UriProvider.OPPO_BEADS_CONFIG, config.getConfigUrl());
    }

    @Test
    public void urlsReadTheirKeysOrEmptyWithoutExtendInfo() {
        // Keys in getter order, for example getUrlCry reads "url_1", getUrlChiji reads "LCwinUrl"
        // and getUrlBandaid1 reads "url_4".
        List<String> keys = Arrays.asList("url_1", "url_2", "LCwinUrl", "url_3", "url_4", "url_5", "url_6",
                "MVPurl_100", "MVPurl_101", "MVPurl_102", "MVPurl_103");
        PkScenenConfig c = new PkScenenConfig();
        // With no extendInfo, each of the eleven getters returns an empty string.
        assertEquals(Collections.nCopies(11, ""), urls(c));
        Map<String, String> info = new HashMap<>();
        for (String k : keys) info.put(k, k);
        // Each key maps to its own name, so the list equals keys only if every getter reads its
        // own key.
        c.extendInfo = info;
        assertEquals(keys, urls(c));
    }

    private static List<String> urls(PkScenenConfig c) {
        return Arrays.asList(c.getUrlCry(), c.getUrlCrown(), c.getUrlChiji(), c.getUrlShenyou(),
                c.getUrlBandaid1(), c.getUrlBandaid2(), c.getUrlBandaid3(),
                c.getMVPurl_100(), c.getMVPurl_101(), c.getMVPurl_102(), c.getMVPurl_103());
    }
}
