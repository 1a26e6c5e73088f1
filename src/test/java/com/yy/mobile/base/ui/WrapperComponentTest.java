/*
 * Checks that a fragment component and its popup dialog variant run their setup hooks in a fixed
 * order once attached, and that both static factories store the given item in the arguments
 * bundle. Each test subclass appends to one shared log: "var," from variable setup, then whether
 * the text view from the inflated layout was found, then "listener". Every test reads that log
 * after driving the fragment into an activity built fresh for it.
 */
package com.yy.mobile.base.ui;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class WrapperComponentTest {
    /**
     * Static so the hook methods of the nested subclasses can write to it; the instance
     * initializer below empties it, and because JUnit makes a new test instance per method, each
     * test starts from an empty log.
     */
    static final StringBuilder seen = new StringBuilder();
    { seen.setLength(0); }
    /**
     * The platform layout simple_list_item_1 is a TextView with the id text1, so a non-null
     * findView result shows the layout was inflated before initViewAndData ran.
     */
    static final int TEXT = android.R.id.text1, LAYOUT = android.R.layout.simple_list_item_1;

    public static class Comp extends WrapperComponent {
        public int getLayout() { return LAYOUT; }
        public void initVariable(Bundle b) { seen.append("var,"); }
        public void initViewAndData() { seen.append(findView(TEXT) != null).append(','); }
        public void initListener() { seen.append("listener"); }
    }

    public static class Popup extends WrapperPopupComponent {
        public int getLayout() { return LAYOUT; }
        public void initVariable(Bundle b) { seen.append("var,"); }
        public void initViewAndData() { seen.append(findView(TEXT) != null).append(','); }
        public void initListener() { seen.append("listener"); }
    }

    /**
     * A field initializer, so each test gets its own started activity and fragment manager.
     */
    private final FragmentManager fm =
            Robolectric.buildActivity(FragmentActivity.class).setup().get().getSupportFragmentManager();

    @Test
    public void componentRunsItsStepsInOrder() {
        // commitNow runs the transaction synchronously, so all three hooks have run before the
        // assertion.
        fm.beginTransaction().add(android.R.id.content, new Comp()).commitNow();
        assertEquals("var,true,listener", seen.toString());
    }

    @Test
    public void popupShownAsDialogRunsItsStepsInOrder() {
        Popup popup = new Popup();
        popup.show(fm, "p");
        // show() commits asynchronously; draining the main looper lets the dialog fragment attach,
        // run its hooks and show its dialog.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("var,true,listener", seen.toString());
        assertTrue(popup.getDialog().isShowing());
    }

    @Test
    public void newInstancePutsTheItemUnderArgItem() {
        Intent p = new Intent();
        // The item may be a String or an Intent; assertSame shows the very same Intent instance
        // comes back under "arg_item".
        assertEquals("s", WrapperComponent.newInstance(Comp.class, "s").getArguments().get("arg_item"));
        assertSame(p, WrapperComponent.newInstance(Comp.class, p).getArguments().get("arg_item"));
        assertEquals("s", WrapperPopupComponent.newInstance(Popup.class, "s").getArguments().get("arg_item"));
        assertSame(p, WrapperPopupComponent.newInstance(Popup.class, p).getArguments().get("arg_item"));
    }
}
