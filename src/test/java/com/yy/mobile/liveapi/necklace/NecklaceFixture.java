/*
 * Shared setup for the necklace tests: a local server serves three bead configs, the config URL is
 * pointed at it, and the repository cache is reset so each test fetches fresh. An activity is then
 * started with a NecklaceView as its content. register() adds test beads through the activity's
 * Necklace and waits until each factory has run; each TBead logs its decoration callbacks into
 * log.
 */
package com.yy.mobile.liveapi.necklace;

import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.TextView;

import com.garvato.core.UriProvider;
import com.garvato.liveapi.LocalServer;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** A started activity holding a NecklaceView; configs a, b, n served locally (n's bead has no view). */
abstract class NecklaceFixture {
    /**
     * Entries are "id+index" for visible, "id-index" for hidden, "id~" for an icon layout change
     * and "id^" for an orientation change.
     */
    final List<String> log = new ArrayList<>();
    final Map<String, TBead> beads = new HashMap<>();
    LocalServer server;
    ActivityController<FragmentActivity> controller;
    FragmentActivity activity;
    NecklaceView bar;

    @Before
    public void start() throws Exception {
        // The configs carry order values a=2, b=1, n=0.
        server = new LocalServer().route("/c", 200, "[{\"id\":\"a\",\"order\":2},{\"id\":\"b\",\"order\":1},{\"id\":\"n\",\"order\":0}]");
        UriProvider.NECKLACE_CONFIG = server.url("/c");
        // The repository is a singleton that caches the list, so without this reset a test would
        // reuse an earlier URL's result.
        LocalServer.resetBeadsConfigRepository();
        // setup() drives the activity through create, start and resume.
        controller = Robolectric.buildActivity(FragmentActivity.class).setup();
        activity = controller.get();
        bar = new NecklaceView(activity);
        activity.setContentView(bar);
    }

    @After
    public void stop() {
        server.stop();
    }

    void register(String... ids) throws Exception {
        for (String id : ids) {
            // The factory receives the necklace context, a lifecycle and the config; it builds a
            // TBead for the config id and records it by id.
            Necklace.of(activity).register((necklace, lifecycle, config) -> {
                TBead bead = new TBead(necklace, config.getId());
                beads.put(bead.id, bead);
                return bead;
            }, new BeadsId(id));
        }
        // Factories run only after the config arrives on the main thread, so the looper is drained
        // until there is one bead per id; repeated ids share one map entry, so the ids must be
        // distinct.
        LocalServer.idleMainUntil(() -> beads.size() == ids.length);
    }

    class TBead extends Bead implements BeadDecoration {
        final String id;
        final TextView view;

        TBead(NecklaceContext necklace, String id) {
            super(necklace);
            this.id = id;
            view = new TextView(activity);
            view.setText(id);
            // The bead is its own decoration, so every callback it receives is logged.
            addDecoration(this);
        }

        @Override
        public View getView() {
            // Bead "n" reports no view, to exercise the viewless path.
            return id.equals("n") ? null : view;
        }

        @Override
        public void onVisibleChange(boolean visible, int index) {
            log.add(id + (visible ? "+" : "-") + index);
        }

        @Override
        public void onIconLayoutChange() {
            log.add(id + "~");
        }

        @Override
        public void onOrientationChange() {
            log.add(id + "^");
        }
    }
}
