/*
 * Checks the gift tip popup anchored over a bead icon. showTip registers bead "a", builds a tip
 * whose anchor comes from a supplier of that bead's view, shows it and drains the main looper;
 * popup() then reads the latest PopupWindow from Robolectric. The tests cover content and
 * placement, the 3-second auto-dismiss, and the cases where no tip appears: landscape, a cleared
 * screen, and a stopped activity.
 */
package com.yy.mobile.liveapi.necklace;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.garvato.core.CoreFactory;
import com.garvato.core.uicore.ITouchCore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class GiftTipTest extends NecklaceFixture {

    GiftTip showTip() throws Exception {
        register("a");
        GiftTip tip = new GiftTip(beads.get("a"), activity, () -> beads.get("a").view);
        tip.show("text");
        ShadowLooper.idleMainLooper();
        return tip;
    }

    static PopupWindow popup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    @Test
    public void showsTextWithArrowOverIconFor3s() throws Exception {
        showTip();
        ViewGroup content = (ViewGroup) popup().getContentView();
        assertEquals("text", ((TextView) content.getChildAt(0)).getText().toString());
        assertTrue(content.getChildAt(1) instanceof ImageView);
        Rect icon = new Rect();
        beads.get("a").view.getGlobalVisibleRect(icon);
        View root = content.getRootView();
        // The window's y plus the root height equals the icon's top, so the tip's bottom edge
        // rests on the icon's top edge.
        assertEquals(icon.top, ((WindowManager.LayoutParams) root.getLayoutParams()).y + root.getHeight());
        // Still showing at 2900 ms and gone after another 100 ms, so it dismisses at 3000 ms.
        ShadowLooper.idleMainLooper(2900, TimeUnit.MILLISECONDS);
        assertTrue(popup().isShowing());
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        assertFalse(popup().isShowing());
    }

    @Test
    public void leavingPortraitDismissesAndLandscapeShowsNothing() throws Exception {
        GiftTip tip = showTip();
        assertTrue(popup().isShowing());
        // The qualifier change makes resources report landscape before the bar is told the
        // orientation changed.
        RuntimeEnvironment.setQualifiers("+land");
        bar.onOrientationChanged(true);
        assertFalse(popup().isShowing());
        // In landscape, show() displays nothing.
        tip.show("again");
        ShadowLooper.idleMainLooper();
        assertFalse(tip.isShowing());
        assertFalse(popup().isShowing());
    }

    @Test
    public void noTipWhileScreenClearedOrBarHidden() throws Exception {
        boolean[] cleared = {true};
        // A one-element array lets the lambda read a flag that the test changes later.
        CoreFactory.registerCore(ITouchCore.class, () -> cleared[0]);
        GiftTip tip = showTip();
        // Clearing the flag after show() does not bring the tip up, so the cleared check happens
        // only when show() is called.
        cleared[0] = false;
        assertFalse(tip.isShowing());
        // Once the activity is paused and stopped, show() displays nothing.
        controller.pause().stop();
        tip.show("hidden");
        ShadowLooper.idleMainLooper();
        assertFalse(tip.isShowing());
    }
}
