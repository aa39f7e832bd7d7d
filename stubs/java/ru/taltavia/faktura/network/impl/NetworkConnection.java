/*
 * Stand-in for the faktura network library (not served): one HTTP exchange. Form fields go as an
 * application/x-www-form-urlencoded body; with a JSON body they go into the query string and the
 * body is sent as application/json. Null values are left out. Cookies (the session) are kept in
 * one CookieManager shared with the Retrofit client.
 */
package ru.taltavia.faktura.network.impl;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.CookieManager;
import java.net.CookiePolicy;
import java.net.HttpURLConnection;
import java.net.URI;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import ru.taltavia.faktura.network.request.Parameter;

public class NetworkConnection {
	public enum Method {GET, POST, PUT, DELETE}

	public static final CookieManager COOKIES = new CookieManager(null, CookiePolicy.ACCEPT_ALL);
	public static int timeoutMillis = 30000;

	public static String encode(List<Parameter> parameters) throws IOException {
		StringBuilder sb = new StringBuilder();
		for (Parameter p : parameters) {
			if (p.getName() == null || p.getValue() == null)
				continue;
			if (sb.length() > 0)
				sb.append('&');
			sb.append(URLEncoder.encode(p.getName(), "UTF-8"))
					.append('=').append(URLEncoder.encode(p.getValue(), "UTF-8"));
		}
		return sb.toString();
	}

	/** Sends the request and returns the response body (empty when there is none). */
	public static String execute(String url, Method method, List<Parameter> parameters, String jsonBody) throws IOException {
		String form = encode(parameters);
		boolean bodyIsForm = jsonBody == null && method != Method.GET;
		if (!bodyIsForm && !form.isEmpty())
			url += (url.contains("?") ? "&" : "?") + form;
		HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
		try {
			URI uri = URI.create(url);
			c.setConnectTimeout(timeoutMillis);
			c.setReadTimeout(timeoutMillis);
			c.setRequestMethod(method.name());
			for (Map.Entry<String, List<String>> e : COOKIES.get(uri, Collections.<String, List<String>>emptyMap()).entrySet())
				if (!e.getValue().isEmpty())
					c.setRequestProperty(e.getKey(), String.join("; ", e.getValue()));
			if (method != Method.GET) {
				byte[] body = (bodyIsForm ? form : jsonBody).getBytes(StandardCharsets.UTF_8);
				c.setDoOutput(true);
				c.setRequestProperty("Content-Type", bodyIsForm ? "application/x-www-form-urlencoded; charset=UTF-8"
						: "application/json; charset=UTF-8");
				try (OutputStream os = c.getOutputStream()) {
					os.write(body);
				}
			}
			int status = c.getResponseCode();
			COOKIES.put(uri, c.getHeaderFields());
			if (status >= 400)
				throw new IOException("HTTP " + status);
			try (InputStream is = c.getInputStream()) {
				ByteArrayOutputStream out = new ByteArrayOutputStream();
				byte[] buf = new byte[8192];
				for (int n; (n = is.read(buf)) > 0; )
					out.write(buf, 0, n);
				return out.toString(StandardCharsets.UTF_8.name());
			}
		} finally {
			c.disconnect();
		}
	}
}
