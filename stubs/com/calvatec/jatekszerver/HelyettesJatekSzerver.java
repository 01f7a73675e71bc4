// Stand-in for the game's server (parameters, shop sales, news, leaderboards), on 127.0.0.1.
// GET  /parameterek                      -> the parameter file's XML (read again on every request)
// POST /toplista/eredmeny  palya, azonosito, nev, pont (form) -> <Ok/>; keeps each player's best per level, in memory
// GET  /toplista?palya=..[&baratok=id1,id2] -> <Toplista><Sor helyezes= nev= pont=/>..</Toplista>, best first,
//                                             only the listed players when baratok is given
// Anything else or a bad request: 404 / 400. Point the game at it with -Dcpd.szerver=http://127.0.0.1:PORT/
package com.calvatec.jatekszerver;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

public class HelyettesJatekSzerver {
	HttpServer szerver;
	File parameterFajl;
	/** level -> player id -> {name, best score} */
	final Map<String, Map<String, String[]>> eredmenyek = new HashMap<>();

	/** Starts the server (port 0 = any free port). Its thread is a daemon, so it ends with the game. */
	public static HelyettesJatekSzerver indit(int port, File parameterFajl) {
		HelyettesJatekSzerver h = new HelyettesJatekSzerver();
		h.parameterFajl = parameterFajl;
		try {
			h.szerver = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		} catch (IOException e) {
			throw new java.io.UncheckedIOException(e);
		}
		h.szerver.createContext("/", h::kezel);
		// the dispatcher thread takes the daemon flag of the thread that starts it
		Thread t = new Thread(h.szerver::start);
		t.setDaemon(true);
		t.start();
		try {
			t.join();
		} catch (InterruptedException e) {
			Thread.currentThread().interrupt();
		}
		return h;
	}

	public int getPort() {
		return szerver.getAddress().getPort();
	}

	public void leallit() {
		szerver.stop(0);
	}

	void kezel(HttpExchange x) throws IOException {
		try {
			String ut = x.getRequestURI().getPath();
			Map<String, String> p = parameterek(x.getRequestURI().getRawQuery());
			if (x.getRequestMethod().equals("POST")) p.putAll(parameterek(new String(olvas(x.getRequestBody()), StandardCharsets.UTF_8)));
			if (ut.equals("/parameterek")) valasz(x, 200, new String(Files.readAllBytes(parameterFajl.toPath()), StandardCharsets.UTF_8));
			else if (ut.equals("/toplista/eredmeny") && x.getRequestMethod().equals("POST")) eredmeny(x, p);
			else if (ut.equals("/toplista")) toplista(x, p);
			else valasz(x, 404, "<Hiba/>");
		} catch (Exception e) {
			valasz(x, 500, "<Hiba/>");
		}
	}

	void eredmeny(HttpExchange x, Map<String, String> p) throws IOException {
		String palya = p.get("palya"), az = p.get("azonosito"), nev = p.get("nev");
		int pont;
		try {
			pont = Integer.parseInt(p.get("pont"));
		} catch (Exception e) {
			valasz(x, 400, "<Hiba/>");
			return;
		}
		if (palya == null || az == null || az.isEmpty()) {
			valasz(x, 400, "<Hiba/>");
			return;
		}
		synchronized (eredmenyek) {
			Map<String, String[]> m = eredmenyek.computeIfAbsent(palya, k -> new HashMap<>());
			String[] regi = m.get(az);
			int legjobb = regi == null ? pont : Math.max(pont, Integer.parseInt(regi[1]));
			m.put(az, new String[] { nev == null || nev.isEmpty() ? az : nev, legjobb + "" });
		}
		valasz(x, 200, "<Ok/>");
	}

	void toplista(HttpExchange x, Map<String, String> p) throws IOException {
		String palya = p.get("palya");
		if (palya == null) {
			valasz(x, 400, "<Hiba/>");
			return;
		}
		String b = p.getOrDefault("baratok", "");
		HashSet<String> baratok = b.isEmpty() ? null : new HashSet<>(Arrays.asList(b.split("\\s*,\\s*")));
		List<String[]> sorok = new ArrayList<>();
		synchronized (eredmenyek) {
			for (Map.Entry<String, String[]> e : eredmenyek.getOrDefault(palya, new HashMap<>()).entrySet())
				if (baratok == null || baratok.contains(e.getKey())) sorok.add(e.getValue());
		}
		sorok.sort((s1, s2) -> Integer.parseInt(s2[1]) - Integer.parseInt(s1[1]));
		StringBuilder sb = new StringBuilder("<Toplista>");
		for (int i = 0; i < sorok.size(); i++)
			sb.append("<Sor helyezes=\"").append(i + 1).append("\" nev=\"").append(xml(sorok.get(i)[0]))
					.append("\" pont=\"").append(sorok.get(i)[1]).append("\"/>");
		valasz(x, 200, sb.append("</Toplista>").toString());
	}

	static String xml(String s) {
		return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
	}

	static Map<String, String> parameterek(String q) {
		Map<String, String> m = new HashMap<>();
		if (q == null) return m;
		for (String par : q.split("&")) {
			int i = par.indexOf('=');
			if (i > 0) m.put(URLDecoder.decode(par.substring(0, i), StandardCharsets.UTF_8), URLDecoder.decode(par.substring(i + 1), StandardCharsets.UTF_8));
		}
		return m;
	}

	static byte[] olvas(InputStream in) throws IOException {
		ByteArrayOutputStream bo = new ByteArrayOutputStream();
		in.transferTo(bo);
		return bo.toByteArray();
	}

	static void valasz(HttpExchange x, int kod, String torzs) throws IOException {
		byte[] b = torzs.getBytes(StandardCharsets.UTF_8);
		x.getResponseHeaders().set("Content-Type", "text/xml; charset=UTF-8");
		x.sendResponseHeaders(kod, b.length);
		try (OutputStream o = x.getResponseBody()) {
			o.write(b);
		}
	}

	/** Arguments: [port (default 8765, 0 = any free)] [parameter file (default stubs/jatekszerver/parameterek.xml)]. */
	public static void main(String[] args) throws InterruptedException {
		int port = args.length > 0 ? Integer.parseInt(args[0]) : 8765;
		File f = new File(args.length > 1 ? args[1] : "stubs/jatekszerver/parameterek.xml");
		HelyettesJatekSzerver h = indit(port, f);
		System.out.println("Stand-in game server on http://127.0.0.1:" + h.getPort() + "/ (parameters: " + f.getPath() + ")");
		Thread.currentThread().join();
	}
}
