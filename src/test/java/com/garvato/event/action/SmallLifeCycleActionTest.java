/*
 * Robolectric test: running SmallLifeCycleAction for "live" through its four lifecycle callbacks
 * must log one line under tag Small and one under tag SmallLifeCycleAction for each callback, in
 * call order.
 */
package com.garvato.event.action;

import static org.junit.Assert.assertEquals;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLog.LogItem;

@RunWith(RobolectricTestRunner.class)
public class SmallLifeCycleActionTest {

    @Test
    public void lifecycleHandsSmallTheLiveActions() {
        SmallLifeCycleAction a = new SmallLifeCycleAction("live");
        a.onCreate();
        a.onCreateView();
        a.onDestroyView();
        a.onDestroy();
        // Row i pairs a callback with its expected action and is checked against the i-th line of
        // each tag.
        String[][] want = {{"onCreate", "LIVE_ON_CREATE"}, {"onCreateView", "LIVE_ON_CREATE_VIEW"},
                {"onDestroyView", "LIVE_ON_DESTROY_VIEW"}, {"onDestroy", "LIVE_ON_DESTROY"}};
        List<LogItem> small = ShadowLog.getLogsForTag("Small");
        List<LogItem> mlog = ShadowLog.getLogsForTag("SmallLifeCycleAction");
        // Four lines per tag means no callback logged twice or was skipped.
        assertEquals(4, small.size());
        assertEquals(4, mlog.size());
        for (int i = 0; i < 4; i++) {
            String cmd = want[i][0], action = want[i][1];
            assertEquals("startAction " + action + ", command=" + cmd, small.get(i).msg);
            assertEquals("[" + cmd + "] action =" + action, mlog.get(i).msg);
        }
    }
}
