package com.garvato.liveapi;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.sun.net.httpserver.HttpServer;
import com.yy.mobile.liveapi.necklace.BeadsConfigRepository;

import java.lang.reflect.Field;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

/**
 * Tests' helpers: an HTTP server on 127.0.0.1 that answers the routes a test gives it and records
 * the paths asked for, and waiting on the main looper.
 */
public class LocalServer {

    /**
     * Handlers run on server threads, so adds must be safe across threads.
     */
    public final List<String> requests = new CopyOnWriteArrayList<>();
    private final HttpServer server;

    public LocalServer() throws Exception {
        // Port 0 lets the system pick a free port; url() reads it back.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.start();
    }

    /** Answers path with status and body; delayMs holds the answer back. */
    public LocalServer route(String path, int status, String body, long delayMs) {
        server.createContext(path, exchange -> {
            requests.add(exchange.getRequestURI().getPath());
            try {
                // Holds the answer back, for tests of slow responses.
                Thread.sleep(delayMs);
            } catch (InterruptedException ignored) {
            }
            byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
            // -1 tells HttpServer no body follows; 0 would mean a chunked body.
            exchange.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
            exchange.getResponseBody().write(bytes);
            // Closing ends the exchange; until then the client keeps waiting.
            exchange.close();
        });
        return this;
    }

    public LocalServer route(String path, int status, String body) {
        return route(path, status, body, 0);
    }

    public String url(String path) {
        return "http://127.0.0.1:" + server.getAddress().getPort() + path;
    }

    public void stop() {
        // 0: stop at once, without waiting for open exchanges.
        server.stop(0);
    }

    /** Runs the main looper until done holds; fails after 10 s. */
    public static void idleMainUntil(BooleanSupplier done) throws InterruptedException {
        // E.g. started at time t, it gives up once past t plus 10 000 ms.
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            // Runs every task due on the main looper, including posted HTTP answers.
            shadowOf(Looper.getMainLooper()).idle();
            if (done.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting on the main looper");
            }
            // Gives worker threads time to finish between idles.
            Thread.sleep(10);
        }
    }

    /** Forgets BeadsConfigRepository's cached list and pending request (it is one per process). */
    public static void resetBeadsConfigRepository() throws Exception {
        // The names must match the repository's fields exactly, or getDeclaredField throws.
        for (String name : new String[] {"beadsConfigList", "waitingResult"}) {
            Field field = BeadsConfigRepository.class.getDeclaredField(name);
            // The fields are private and static, so access is forced and null is set without an
            // instance.
            field.setAccessible(true);
            field.set(null, null);
        }
    }
}
