/*
 * Checks how NecklaceView places registered beads, using the fixture's activity, server and
 * callback log. The tests cover ordering by config, a viewless bead dropping out, lookup and
 * unregistering through the activity's proxy, the proxy being gone after destroy, and orientation
 * handling.
 */
package com.yy.mobile.liveapi.necklace;

import static java.util.Arrays.asList;
import static org.junit.Assert.*;

import android.widget.LinearLayout;

import com.garvato.liveapi.LocalServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class NecklaceTest extends NecklaceFixture {

    @Test
    public void registeredBeadsShowInConfigOrder() throws Exception {
        register("a", "b");
        assertEquals(2, bar.getChildCount());
        // b (order 1) sits before a (order 2), so lower order values come first.
        assertSame(beads.get("b").view, bar.getChildAt(0));
        assertSame(beads.get("a").view, bar.getChildAt(1));
        // Relayout entries are dropped so that only the visibility callbacks are compared.
        log.removeIf(s -> s.endsWith("~"));
        // The visibility callbacks come in registration order, and both report index 0.
        assertEquals(asList("a+0", "b+0"), log);
    }

    @Test
    public void viewlessBeadDropsOutAndOthersRelayout() throws Exception {
        register("a", "n");
        // n's hide is reported later on the main thread, so the test waits for "n-0".
        LocalServer.idleMainUntil(() -> log.contains("n-0"));
        assertEquals(1, bar.getChildCount());
        // After n hides, a receives a relayout callback last, and only a's view stays in the bar.
        assertEquals(asList("n-0", "a~"), log.subList(log.size() - 2, log.size()));
    }

    @Test
    public void getBeadUnregisterAndDestroyedOwner() throws Exception {
        register("a");
        Necklace.ViewModelProxy proxy = Necklace.of(activity);
        assertSame(beads.get("a"), proxy.getBead(new BeadsId("a")));
        proxy.unregister();
        assertEquals(0, bar.getChildCount());
        assertNull(proxy.getBead(new BeadsId("a")));
        controller.destroy();
        // Once the activity is destroyed, of() returns null for it.
        assertNull(Necklace.of(activity));
    }

    @Test
    public void orientationTurnsRowAndReachesDecorations() throws Exception {
        register("a");
        bar.onOrientationChanged(true);
        assertEquals(LinearLayout.VERTICAL, bar.getOrientation());
        assertTrue(log.contains("a^"));
    }
}
