/*
 * Runs the necklace library end to end under Robolectric, printing results rather than asserting
 * them. A local server serves the bead configs, one factory registers two beads in a NecklaceView,
 * and a gift tip is shown over the gift bead.
 */
package com.garvato.liveapi;

import static org.robolectric.Shadows.shadowOf;

import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.garvato.core.UriProvider;
import com.yy.mobile.liveapi.necklace.Bead;
import com.yy.mobile.liveapi.necklace.BeadFactory;
import com.yy.mobile.liveapi.necklace.BeadsId;
import com.yy.mobile.liveapi.necklace.GiftTip;
import com.yy.mobile.liveapi.necklace.Necklace;
import com.yy.mobile.liveapi.necklace.NecklaceView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/** The library's example: a bar of two beads and a gift tip. Run: mvn -q test -Dtest=LiveApiExample */
@RunWith(RobolectricTestRunner.class)
public class LiveApiExample {

    @Test
    public void run() throws Exception {
        LocalServer server = new LocalServer().route("/beads", 200,
                "[{\"id\":\"gift\",\"order\":1},{\"id\":\"pk\",\"order\":2}]");
        // The repository keeps one list per process, so it is reset after the URL points at the
        // server.
        UriProvider.NECKLACE_CONFIG = server.url("/beads");
        LocalServer.resetBeadsConfigRepository();

        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        NecklaceView bar = new NecklaceView(activity);
        activity.setContentView(bar);

        // The factory never declines, so each config gets a bead whose view is a TextView labelled
        // from the config id, e.g. "gift bead".
        BeadFactory factory = (necklace, lifecycle, config) -> {
            TextView icon = new TextView(activity);
            icon.setText(config.getId() + " bead");
            return new Bead(necklace) {
                @Override
                public View getView() {
                    return icon;
                }
            };
        };
        Necklace.of(activity).register(factory, new BeadsId("gift")).register(factory, new BeadsId("pk"));
        // Beads appear only after the config fetch returns, so the main looper is pumped until
        // both views are in the bar; the wait fails after 10 s.
        LocalServer.idleMainUntil(() -> bar.getChildCount() == 2);
        for (int i = 0; i < bar.getChildCount(); i++) {
            System.out.println("bar shows: " + ((TextView) bar.getChildAt(i)).getText());
        }

        Bead gift = Necklace.of(activity).getBead(new BeadsId("gift"));
        new GiftTip(gift, activity, gift::getView).show("Send a rose!");
        ShadowLooper.idleMainLooper();
        // Child 0 of the latest popup's root is cast to TextView, expecting the tip's text there.
        ViewGroup tip = (ViewGroup) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        System.out.println("tip shows: " + ((TextView) tip.getChildAt(0)).getText());
        server.stop();
    }
}
