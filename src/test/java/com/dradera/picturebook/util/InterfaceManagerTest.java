/*
 * Starts a local HTTP server that records each request's path and headers and answers with a
 * numbered session cookie and a fixed JSON body, points the app at it through the
 * picturebook.server property, and posts through InterfaceManager. The test object subscribes on
 * EventBus, and its handler repeats the request on the first event, so the second request shows
 * the first reply's cookie was kept. Stopping the server and posting once more shows a failed
 * request still sends an event.
 */
package com.dradera.picturebook.util;

import com.dradera.picturebook.AppTestCase;
import com.dradera.picturebook.httpRequest.HttpConstant;
import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpServer;
import com.tincent.android.event.TXNetworkEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;

import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class InterfaceManagerTest extends AppTestCase {

    /**
     * Filled by onEvent and counted by waitUntil.
     */
    private final List<TXNetworkEvent> events = new ArrayList<>();
    private final Map<String, Object> params = new HashMap<>();
    private String url;

    /** The first reply asks again at once, as a subscriber that goes on after a login does. */
    @Subscribe
    public void onEvent(TXNetworkEvent event) {
        events.add(event);
        // Only the first event sends another request, so two events arrive before the server is
        // stopped.
        if (events.size() == 1) {
            InterfaceManager.executeHttpPostRequest(url, params, "kids_userinfo");
        }
    }

    @Test
    public void postReachesTheSetServerKeepsItsCookieAndAnswersAFailure() throws Exception {
        List<String> paths = new ArrayList<>();
        List<Headers> headers = new ArrayList<>();
        // Port 0 lets the system choose a free port, which getAddress reports back.
        HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        http.createContext("/", ex -> {
            paths.add(ex.getRequestURI().toString());
            headers.add(ex.getRequestHeaders());
            // The cookie counts requests: the first reply sets SESSION=s1, the second SESSION=s2.
            ex.getResponseHeaders().add("Set-Cookie", "SESSION=s" + paths.size() + "; Path=/");
            byte[] body = "{\"code\":1}".getBytes(StandardCharsets.UTF_8);
            ex.sendResponseHeaders(200, body.length);
            try (OutputStream out = ex.getResponseBody()) {
                out.write(body);
            }
        });
        http.start();
        System.setProperty("picturebook.server", "http://" + http.getAddress().getHostString() + ":" + http.getAddress().getPort());
        EventBus.getDefault().register(this);
        try {
            params.put("userid", 7);
            url = InterfaceManager.INTERFACE_KIDS_USERINFO;
            InterfaceManager.executeHttpPostRequest(url, params, "kids_userinfo");
            waitUntil(() -> events.size() == 2);

            // The interface constant stays an https address, yet the request reaches the local
            // http server with the path below, so the property changes where requests go, not the
            // constant.
            assertTrue(url.startsWith("https://"));
            assertEquals("/api/kids_userinfo", paths.get(0));
            assertEquals("kids_userinfo", events.get(0).requestTag);
            assertEquals("{\"code\":1}", events.get(0).response);
            Headers first = headers.get(0);
            // The sign header must equal MD5Utils.ecoder of the url, the request's own timestamp
            // header and the key, joined in that order.
            assertEquals(MD5Utils.ecoder(url + first.getFirst("timestamp") + HttpConstant.CHILDREN_BOOK_KEY),
                    first.getFirst("sign"));
            assertEquals("SESSION=s1", headers.get(1).getFirst("Cookie"));

            // A request that can't reach its server still answers its subscriber, with no body.
            http.stop(0);
            InterfaceManager.executeHttpPostRequest(url, params, "kids_userinfo");
            waitUntil(() -> events.size() == 3);
            assertEquals("kids_userinfo", events.get(2).requestTag);
            // With the server gone, the event keeps its request tag but its response is an empty
            // string.
            assertEquals("", events.get(2).response);
        } finally {
            EventBus.getDefault().unregister(this);
            // Stopping again here also covers a failure before the stop above.
            http.stop(0);
        }
    }
}
