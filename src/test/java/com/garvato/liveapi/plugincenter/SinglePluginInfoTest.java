/*
 * Robolectric tests of SinglePluginInfo. They cover parsing an entry with Gson, resolving it
 * against the Plugins registry by android id, and falling back when the plugin is unknown or
 * single-mode. They also cover copying with or without listeners and telling loading listeners on
 * the main looper. Each test uses its own plugin id because Plugins is one static registry shared
 * across tests.
 */
package com.garvato.liveapi.plugincenter;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import com.garvato.liveapi.plugincenter.event.LoadPluginListener;
import com.garvato.liveapi.plugincenter.event.LoadPluginListener.Result;
import com.google.gson.Gson;
import com.yy.mobile.plugin.*;
import com.yy.mobile.plugin.PluginInfo.ActiveMode;

import java.util.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SinglePluginInfoTest {

    private static SinglePluginInfo parse(String androidId) {
        // Only pluginConfig.android.id varies; it chooses which registered plugin, if any, the
        // parsed entry resolves to.
        return new Gson().fromJson("{pluginId:7,pluginName:'pk',living:true,isNewPlugin:true,"
                + "extendString:'x',pluginConfig:{android:{id:'" + androidId + "',version:'1.2'}}}",
                SinglePluginInfo.class);
    }

    @Test
    public void parsedEntryFindsItsRegisteredPlugin() {
        Map<String, String> map = Map.of("open", "act");
        Plugins.register(new PluginInfo("p.multi", ActiveMode.MULTI, map));
        SinglePluginInfo info = parse("p.multi");
        assertTrue(info.pluginId == 7 && info.living && info.isNewPlugin);
        // The JSON's extendString is expected back as extendInfo.
        assertEquals("pk x p.multi 1.2", String.join(" ", info.pluginName, info.extendInfo,
                info.getAndroidId(), info.getVersion()));
        // Same instance: the entry hands out the registered map itself, not a copy.
        assertSame(map, info.getPluginCenterActionMap());
        assertTrue(info.isMultiActiveSupport());
    }

    @Test
    public void unknownOrSinglePluginFallsBack() {
        Plugins.register(new PluginInfo("p.single", ActiveMode.SINGLE, Map.of("a", "b")));
        assertFalse(parse("p.single").isMultiActiveSupport());
        SinglePluginInfo unknown = parse("p.none");
        assertFalse(unknown.isMultiActiveSupport());
        // An unknown id yields the default action map, which is empty.
        assertEquals(PluginCenter.defaultActionMap(), unknown.getPluginCenterActionMap());
    }

    @Test
    public void copiesTakeListenersOnlyWhenAsked() {
        SinglePluginInfo src = parse("p.copy");
        LoadPluginListener l = (i, r) -> { };
        src.addLoadingListener(l);
        src.loadPluginListener = l;
        SinglePluginInfo plain = new SinglePluginInfo(src);
        // toString plus extendInfo must match, so the plain copy keeps the entry's fields while
        // dropping both listener slots.
        assertEquals(src + src.extendInfo, plain + plain.extendInfo);
        assertNull(plain.mLoadPluginListenerList);
        assertNull(plain.loadPluginListener);
        SinglePluginInfo shared = new SinglePluginInfo(src, true);
        assertEquals(src.mLoadPluginListenerList, shared.mLoadPluginListenerList);
        // Equal but not the same list: the sharing copy gets its own list holding the same
        // listeners.
        assertNotSame(src.mLoadPluginListenerList, shared.mLoadPluginListenerList);
        assertSame(l, shared.loadPluginListener);
    }

    @Test
    public void onFinishFromWorkerTellsEachListenerOnceOnMain() throws Exception {
        SinglePluginInfo info = parse("p.load");
        List<String> calls = new ArrayList<>();
        LoadPluginListener l = (i, r) -> calls.add(r + "@" + Thread.currentThread().getName());
        info.addLoadingListener(l);
        // l is added twice yet expected only once, so a duplicate listener is told only once.
        info.addLoadingListener(l);
        info.loadPluginListener = (i, r) -> calls.add("old");
        Thread t = new Thread(() -> info.onFinish(info, Result.SUCCEED), "worker");
        t.start();
        t.join();
        // Nothing ran on the worker: onFinish posts the dispatch to the main looper, which is
        // idled next.
        assertTrue(calls.isEmpty());
        shadowOf(getMainLooper()).idle();
        String main = getMainLooper().getThread().getName();
        // Listed listeners run on the main thread, before the single loadPluginListener.
        assertEquals(List.of("SUCCEED@" + main, "old"), calls);
    }

    @Test
    public void aListenerMayRemoveItselfWhileTold() {
        SinglePluginInfo info = parse("p.once");
        List<String> calls = new ArrayList<>();
        info.addLoadingListener(new LoadPluginListener() {
            @Override
            public void onFinish(SinglePluginInfo i, Result r) {
                calls.add("first");
                // A listener removing itself mid-dispatch must not skip the next one; one listener
                // is left afterwards.
                info.removeLoadingListener(this);
            }
        });
        info.addLoadingListener((i, r) -> calls.add("second"));
        info.onFinish(info, Result.TIME_OUT);
        shadowOf(getMainLooper()).idle();
        assertEquals(List.of("first", "second"), calls);
        assertEquals(1, info.mLoadPluginListenerList.size());
    }
}
