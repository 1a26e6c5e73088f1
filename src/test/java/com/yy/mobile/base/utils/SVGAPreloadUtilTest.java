/*
 * Checks the SVGA preload helper through what Glide reports. In the test environment each of
 * preload's remote loads fails and Glide logs "Load failed for <url>", so failed() turns the log
 * into the ordered list of URLs tried. reSchedule is run against a local server to show that loads
 * go one at a time and that a 404 does not stop the chain.
 */
package com.yy.mobile.base.utils;

import static org.junit.Assert.*;
import static org.robolectric.RuntimeEnvironment.getApplication;

import com.bumptech.glide.Glide;
import com.garvato.liveapi.LocalServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.*;

@RunWith(RobolectricTestRunner.class)
public class SVGAPreloadUtilTest {

    @Test
    public void preloadWalksItsSixteenUrls() throws Exception {
        SVGAPreloadUtil.preload(getApplication());
        // Failures are delivered on the main thread, so the main looper is drained until all
        // sixteen failure lines are logged.
        LocalServer.idleMainUntil(() -> failed().size() == 16);
        List<String> urls = failed();
        assertEquals("https://cdn-assets.example/assets/norsvga/logo-revenge-start.svga", urls.get(0));
        assertEquals("https://cdn-assets.example/assets/ranksvga2/succ_and_upgrade.svga", urls.get(15));
    }

    @Test
    public void reScheduleLoadsOneAtATimePastA404() throws Exception {
        LocalServer s = new LocalServer().route("/a", 200, "a").route("/b", 404, "").route("/c", 200, "c");
        try {
            SVGAPreloadUtil.INSTANCE.reSchedule(Glide.with(getApplication()), 0,
                    Arrays.asList(s.url("/a"), s.url("/b"), s.url("/c")));
            // The first loop waits up to about 5 s for any request, and the second gives another
            // second for a second one. The main looper is not drained here, so seeing only "/a"
            // shows the next load waits for the previous result to be delivered on the main
            // thread.
            for (int i = 0; i < 500 && s.requests.isEmpty(); i++) Thread.sleep(10);
            for (int i = 0; i < 100 && s.requests.size() < 2; i++) Thread.sleep(10);
            assertEquals(Arrays.asList("/a"), s.requests);
            // Draining the main looper delivers each result in turn, so the chain moves past the
            // 404 on "/b" and reaches "/c".
            LocalServer.idleMainUntil(() -> s.requests.contains("/c"));
            // Glide asks twice for a 404
            assertEquals(Arrays.asList("/a", "/b", "/c"), new ArrayList<>(new LinkedHashSet<>(s.requests)));
        } finally {
            // Done in finally so the server is stopped even when an assertion fails.
            s.stop();
        }
    }

    // loads that Glide logged as failed
    private static List<String> failed() {
        List<String> urls = new ArrayList<>();
        for (ShadowLog.LogItem i : ShadowLog.getLogsForTag("Glide")) {
            // For "Load failed for <url> ...", splitting on spaces gives "Load", "failed", "for"
            // and then the URL at index 3.
            if (i.msg.startsWith("Load failed for ")) urls.add(i.msg.split(" ")[3]);
        }
        return urls;
    }
}
