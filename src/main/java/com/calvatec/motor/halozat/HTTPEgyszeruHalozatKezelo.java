/*
 * Blocking HTTP helper for one base address and relative paths. get and post build a URL-encoded
 * query or form body and both go through keres. keres turns any exception or non-200 status into
 * null and always disconnects. The async variants queue the same calls on one lazily created
 * daemon thread. They deliver the result through postRunnable when libGDX is running, otherwise
 * directly on that worker thread.
 */
package com.calvatec.motor.halozat;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import com.badlogic.gdx.Gdx;
import com.calvatec.motor.jpg.JPEGMegnyito;

/**
 * Small HTTP client of the game server. The base address given by the code is replaced by the
 * system property "cpd.szerver" when it is set (e.g. http://127.0.0.1:8765/). Errors (no server,
 * timeout, non-200 answer) give null, they are never thrown.
 */
public class HTTPEgyszeruHalozatKezelo {
	public JPEGMegnyito jpegmegnyito;
	public String alapCim;
	/**
	 * Milliseconds; read at the start of each request, so a change applies from the next request.
	 */
	public int kapcsolodasiIdokorlat = 2000, olvasasiIdokorlat = 4000;
	private ExecutorService szal;

	/** What an async request hands back, on the render thread; null on error. */
	public interface ValaszEsemeny {
		void valasz(String valasz);
	}

	public HTTPEgyszeruHalozatKezelo(String alapCim) {
		String s = System.getProperty("cpd.szerver");
		// A blank or whitespace-only property is ignored and the argument is kept.
		if (s != null && s.trim().length() > 0) alapCim = s.trim();
		// Adds the separator, so a path such as lista is appended without a leading slash.
		if (!alapCim.endsWith("/")) alapCim += "/";
		this.alapCim = alapCim;
	}

	/** "a=1&b=2", URL encoded; "" for null. */
	public static String kodol(Map<String, String> parameterek) {
		StringBuilder sb = new StringBuilder();
		if (parameterek != null) for (Map.Entry<String, String> e : parameterek.entrySet()) {
			// A separator goes before every pair but the first; the map's iteration order decides
			// the parameter order.
			if (sb.length() > 0) sb.append('&');
			// A null value is sent as an empty string (k=), so the key is still present.
			sb.append(URLEncoder.encode(e.getKey(), StandardCharsets.UTF_8)).append('=')
					.append(URLEncoder.encode(e.getValue() == null ? "" : e.getValue(), StandardCharsets.UTF_8));
		}
		return sb.toString();
	}

	/** Synchronous GET of alapCim+utvonal with the parameters in the query; the body or null. */
	public String get(String utvonal, Map<String, String> parameterek) {
		String q = kodol(parameterek);
		// No trailing question mark is added for an empty or null map.
		return keres("GET", utvonal + (q.length() > 0 ? "?" + q : ""), null);
	}

	/** Synchronous POST of the parameters as a form; the body or null. */
	public String post(String utvonal, Map<String, String> parameterek) {
		return keres("POST", utvonal, kodol(parameterek));
	}

	private String keres(String metodus, String utvonal, String torzs) {
		HttpURLConnection c = null;
		try {
			c = (HttpURLConnection) new URL(alapCim + utvonal).openConnection();
			c.setConnectTimeout(kapcsolodasiIdokorlat);
			c.setReadTimeout(olvasasiIdokorlat);
			c.setRequestMethod(metodus);
			if (torzs != null) {
				c.setDoOutput(true);
				// The body is always the form encoding from kodol, so the header is fixed.
				c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
				try (OutputStream o = c.getOutputStream()) {
					o.write(torzs.getBytes(StandardCharsets.UTF_8));
				}
			}
			// Any other status, 204 included, gives null without the body being read.
			if (c.getResponseCode() != 200) return null;
			try (InputStream in = c.getInputStream()) {
				ByteArrayOutputStream bo = new ByteArrayOutputStream();
				byte[] buf = new byte[4096];
				int n;
				while ((n = in.read(buf)) > 0) bo.write(buf, 0, n);
				return bo.toString(StandardCharsets.UTF_8);
			}
		} catch (Exception e) {
			return null;
		} finally {
			if (c != null) c.disconnect();
		}
	}

	/** GET on a background thread (requests run one after the other, in order). */
	public void getAsync(String utvonal, Map<String, String> parameterek, ValaszEsemeny esemeny) {
		async(false, utvonal, parameterek, esemeny);
	}

	public void postAsync(String utvonal, Map<String, String> parameterek, ValaszEsemeny esemeny) {
		async(true, utvonal, parameterek, esemeny);
	}

	/**
	 * Synchronized so two threads cannot each create an executor; the single worker runs requests
	 * in the order they were submitted.
	 */
	private synchronized void async(final boolean postE, final String utvonal, final Map<String, String> parameterek, final ValaszEsemeny esemeny) {
		if (szal == null) szal = Executors.newSingleThreadExecutor(r -> {
			Thread t = new Thread(r, "HTTPEgyszeruHalozatKezelo");
			// Daemon, so a pending request does not keep the JVM alive at exit.
			t.setDaemon(true);
			return t;
		});
		szal.execute(() -> {
			final String v = postE ? post(utvonal, parameterek) : get(utvonal, parameterek);
			// A null callback still sends the request; only the answer is dropped.
			if (esemeny == null) return;
			// Hands the result to the render thread, so the callback may change scene objects.
			if (Gdx.app != null) Gdx.app.postRunnable(() -> esemeny.valasz(v));
			else esemeny.valasz(v);
		});
	}
}
