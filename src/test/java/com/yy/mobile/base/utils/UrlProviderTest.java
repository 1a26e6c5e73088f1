/*
 * Checks that the four treasure chest URLs switch hosts with the global environment setting, test
 * versus production. urls() joins the getters' results with spaces so one assertion covers all
 * four.
 */
package com.yy.mobile.base.utils;

import static org.junit.Assert.*;
import static com.garvato.core.EnvUriSetting.*;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class UrlProviderTest {

    /**
     * The setting is static state, so it is put back to production after each test to keep it from
     * leaking into other tests.
     */
    @After
    public void reset() { setUriSetting(Product); }

    @Test
    public void urlsFollowTheSetting() {
        setUriSetting(Test);
        assertEquals("https://test-activity.example/act/181201/init? "
                + "https://test-activity.example/material/mat_boxsetting/44 "
                + "https://test-activity.example/act/181201/do_roll? "
                + "https://h5-test.example/treasure_chest_sy201903/index.html", urls());
        setUriSetting(Product);
        assertEquals("https://activity.example/act/181201/init? "
                + "https://activity.example/material/mat_boxseting/44 "
                + "https://activity.example/act/181201/do_roll? "
                + "https://h5.example/treasure_chest_sy201903/index.html", urls());
    }

    private static String urls() {
        UrlProvider p = UrlProvider.INSTANCE;
        // The join order is init, pre-init, do-roll, H5 dialog; the expected strings follow that
        // order, and the pre-init getter yields the material URL.
        return String.join(" ", p.getTreasureChestInitUrl(), p.getTreasureChestPreInitUrl(),
                p.getTreasureChestDoroll(), p.getTreasureChestH5Dialog());
    }
}
