/*
 * Checks the singleton repository that fetches the bead config list from a URL held in a static
 * field. A local server records request paths, and the tests count them: callers waiting on one
 * request share it, a success is cached, and a failure reaches every waiting caller without being
 * cached. setUp resets the repository and clears the log so that each test counts only its own
 * requests.
 */
package com.yy.mobile.liveapi.necklace;

import static com.garvato.liveapi.LocalServer.idleMainUntil;
import static org.junit.Assert.assertEquals;

import com.garvato.core.UriProvider;
import com.garvato.liveapi.LocalServer;

import io.reactivex.observers.TestObserver;
import java.util.Arrays;
import java.util.List;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BeadsConfigRepositoryTest {
    private LocalServer server;

    @Before
    public void setUp() throws Exception {
        // "/b" answers two configs, "/err" answers 500 and "/null" answers a body of literally
        // null.
        server = new LocalServer().route("/b", 200, "[{\"id\":\"gift\",\"order\":2},{\"id\":\"pk\",\"order\":1}]")
                .route("/err", 500, "").route("/null", 200, "null");
        UriProvider.NECKLACE_CONFIG = server.url("/b");
        // let the request started on first touch answer before forgetting it
        get();
        LocalServer.resetBeadsConfigRepository();
        server.requests.clear();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Subscribes once and drains the main looper until the observer finishes, since results are
     * delivered on the main thread.
     */
    private static TestObserver<List<BeadsConfig>> get() throws Exception {
        TestObserver<List<BeadsConfig>> t = BeadsConfigRepository.INSTANCE.getBeadsConfigs().test();
        idleMainUntil(t::isTerminated);
        return t;
    }

    @Test
    public void fetchesOnceThenServesTheCache() throws Exception {
        // The list keeps the server's order (gift before pk), not an order sorted by the order
        // field; the second call is then served from the cache.
        List<BeadsConfig> list = Arrays.asList(new BeadsConfig("gift", 2), new BeadsConfig("pk", 1));
        get().assertValue(list);
        get().assertValue(list);
        assertEquals(1, server.requests.size());
    }

    @Test
    public void callersBeforeTheAnswerShareOneRequest() throws Exception {
        // This subscriber is not waited on; the get() below drains the looper, and both receive
        // one value from the single request asserted next.
        TestObserver<List<BeadsConfig>> first = BeadsConfigRepository.INSTANCE.getBeadsConfigs().test();
        get().assertValueCount(1);
        first.assertValueCount(1);
        assertEquals(1, server.requests.size());
    }

    @Test
    public void failuresReachEveryCallerAndTheNextCallAsksAgain() throws Exception {
        UriProvider.NECKLACE_CONFIG = server.url("/err");
        // A 500 answer ends every waiting caller with the HTTP reason phrase as the message.
        TestObserver<List<BeadsConfig>> first = BeadsConfigRepository.INSTANCE.getBeadsConfigs().test();
        get().assertErrorMessage("Internal Server Error");
        first.assertErrorMessage("Internal Server Error");
        // A body of null is reported as "the result is null".
        UriProvider.NECKLACE_CONFIG = server.url("/null");
        get().assertErrorMessage("the result is null");
        LocalServer gone = new LocalServer();
        gone.stop();
        // The server is already stopped, so the connection fails and gives "the request is error".
        UriProvider.NECKLACE_CONFIG = gone.url("/b");
        get().assertErrorMessage("the request is error");
        // After three failures a working URL still triggers a new fetch, so no failure was cached.
        UriProvider.NECKLACE_CONFIG = server.url("/b");
        get().assertValueCount(1);
        // Each failed call asked again; the call to the stopped server is absent because that
        // server is a different instance.
        assertEquals(Arrays.asList("/err", "/null", "/b"), server.requests);
    }
}
