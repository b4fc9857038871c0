/*
 * Checks HttpClient.requestString against a local HttpServer on an OS-chosen port of 127.0.0.1.
 * One test posts form parameters and expects the echoed body and the session cookie; the other
 * calls a path that answers 500 and expects onFailure. setUp creates a fresh server and client for
 * each test and tearDown destroys both. await idles the main looper while it polls Recorder.done,
 * so callbacks posted to that looper can run.
 */
package com.melvitix.http.client;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.util.HashMap;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class HttpClientTest {

	private HttpServer server;
	private String base;
	private HttpClient client;

	@Before
	public void setUp() throws IOException {
		// Port 0 lets the OS choose a free port; the real port is read back to build base.
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/portal/", new PortalHandler());
		server.start();
		base = "http://127.0.0.1:" + server.getAddress().getPort() + "/portal/";
		client = new HttpClient(RuntimeEnvironment.getApplication());
	}

	@After
	public void tearDown() {
		client.destroy();
		server.stop(0);
	}

	@Test
	public void postReachesTheServerAndTheReplyReachesOnSuccess() {
		Map params = new HashMap();
		params.put("Amount", "12");
		Recorder callback = new Recorder();

		client.requestString(base + "Balance.do", HttpClient.methodPost, params, callback);
		await(callback);

		assertNull(callback.error);
		JSONObject reply = JSON.parseObject((String) callback.result);
		// The handler echoes the raw form body, so the parameter appears there as Amount=12.
		assertTrue(reply.getString("body").contains("Amount=12"));
		// The static cookie field is expected to hold the name=value part of Set-Cookie, without
		// its Path attribute.
		assertEquals("JSESSIONID=s1", HttpClient.cookie);
	}

	@Test
	public void serverErrorReachesOnFailure() {
		Recorder callback = new Recorder();

		client.requestString(base + "Broken.do", HttpClient.methodPost, null, callback);
		await(callback);

		assertNull(callback.result);
		assertNotNull(callback.error);
	}

	/**
	 * Polls every 10 ms for up to 10 seconds, idling the main looper each round; fails with "no
	 * callback" if neither method ran.
	 */
	private static void await(Recorder callback) {
		long end = System.currentTimeMillis() + 10000;
		while (!callback.done && System.currentTimeMillis() < end) {
			shadowOf(Looper.getMainLooper()).idle();
			try {
				Thread.sleep(10);
			} catch (InterruptedException e) {
				throw new AssertionError(e);
			}
		}
		assertTrue("no callback", callback.done);
	}

	static class Recorder implements ResultCallback {
		/**
		 * done is read by await's polling loop; volatile makes a write from another thread visible
		 * to it.
		 */
		volatile boolean done;
		Object result;
		Object error;

		@Override
		public void onSuccess(Object result) {
			this.result = result;
			done = true;
		}

		@Override
		public void onFailure(Object error) {
			this.error = error;
			done = true;
		}
	}

	/** Balance.do echoes the form body and starts a session; anything else answers 500. */
	static class PortalHandler implements HttpHandler {
		@Override
		public void handle(HttpExchange exchange) throws IOException {
			InputStream in = exchange.getRequestBody();
			ByteArrayOutputStream body = new ByteArrayOutputStream();
			byte[] buffer = new byte[1024];
			// Copies the request body in 1 KB chunks until read returns no more bytes.
			for (int n; (n = in.read(buffer)) > 0;) {
				body.write(buffer, 0, n);
			}
			// Defaults to 500 with an empty JSON object; only paths ending in /Balance.do switch
			// to 200, echo the body and set the session cookie.
			int status = 500;
			JSONObject reply = new JSONObject();
			if (exchange.getRequestURI().getPath().endsWith("/Balance.do")) {
				status = 200;
				reply.put("body", body.toString("UTF-8"));
				exchange.getResponseHeaders().add("Set-Cookie", "JSESSIONID=s1; Path=/");
			}
			byte[] bytes = reply.toJSONString().getBytes("UTF-8");
			exchange.getResponseHeaders().add("Content-Type", "application/json; charset=UTF-8");
			// The content length is the UTF-8 byte count, not the string length, so multibyte text
			// is sized correctly.
			exchange.sendResponseHeaders(status, bytes.length);
			OutputStream out = exchange.getResponseBody();
			out.write(bytes);
			out.close();
		}
	}
}
