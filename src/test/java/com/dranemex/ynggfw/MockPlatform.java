package com.dranemex.ynggfw;

import android.os.Looper;

import org.junit.rules.ExternalResource;

import java.net.InetAddress;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The platform's server for a test: a MockWebServer on 127.0.0.1 that ynggfw.server points the app at.
 * Each endpoint (the path's last two segments, e.g. "sysUser/login") answers what the test set with
 * answer(); requests are recorded with their form fields.
 */
public class MockPlatform extends ExternalResource {
    private final MockWebServer server = new MockWebServer();
    private final Map<String, String> answers = new HashMap<>();
    private final List<RecordedRequest> requests = new ArrayList<>();

    @Override
    protected void before() throws Throwable {
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                synchronized (requests) {
                    requests.add(request);
                }
                String body = answers.get(endpoint(request));
                return new MockResponse().setBody(body != null ? body : "{\"code\":200,\"msg\":\"\",\"total\":0,\"data\":[]}");
            }
        });
        server.start(InetAddress.getByName("127.0.0.1"), 0);
        System.setProperty("ynggfw.server", "http://127.0.0.1:" + server.getPort());
    }

    @Override
    protected void after() {
        System.clearProperty("ynggfw.server");
        try {
            server.shutdown();
        } catch (Exception ignored) {
        }
    }

    /** What the endpoint answers from now on. */
    public void answer(String endpoint, String json) {
        answers.put(endpoint, json);
    }

    /** Stops the server, so that every later request fails to connect. */
    public void goOffline() throws Exception {
        server.shutdown();
    }

    /** The form fields of the count-th request (1 = first) to the endpoint, waiting for it to arrive. */
    public Map<String, String> request(String endpoint, int count) throws Exception {
        waitUntil(() -> requests(endpoint).size() >= count);
        return form(requests(endpoint).get(count - 1));
    }

    public int count(String endpoint) {
        return requests(endpoint).size();
    }

    private List<RecordedRequest> requests(String endpoint) {
        List<RecordedRequest> found = new ArrayList<>();
        synchronized (requests) {
            for (RecordedRequest r : requests) {
                if (endpoint(r).equals(endpoint)) {
                    found.add(r);
                }
            }
        }
        return found;
    }

    private static String endpoint(RecordedRequest request) {
        String[] parts = request.getPath().split("\\?")[0].split("/");
        return parts[parts.length - 2] + "/" + parts[parts.length - 1];
    }

    private static Map<String, String> form(RecordedRequest request) throws Exception {
        Map<String, String> fields = new HashMap<>();
        for (String pair : request.getBody().clone().readUtf8().split("&")) {
            String[] kv = pair.split("=", 2);
            if (kv.length == 2) {
                fields.put(URLDecoder.decode(kv[0], "UTF-8"), URLDecoder.decode(kv[1], "UTF-8"));
            }
        }
        return fields;
    }

    /** Runs the main looper until the condition holds (10 s at most), as the app's answers arrive on it. */
    public static void waitUntil(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.call()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }
}
