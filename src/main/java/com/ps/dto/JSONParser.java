/*
 * Sends one request with the params encoded into the query string, whatever the method, reads the
 * whole body and parses it as a JSON array. Any error, including a body that is not an array,
 * returns null.
 */
package com.ps.dto;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.client.utils.URLEncodedUtils;
import org.json.JSONArray;

/**
 * Sends the params URL-encoded in the query and reads the answer as a JSONArray. Any failure of
 * the request or of the parse gives null.
 */
public class JSONParser {

	public JSONArray makeHttpRequest(String url, String method, List<NameValuePair> params) {
		try {
			HttpURLConnection connection = (HttpURLConnection) new URL(url + "?"
					+ URLEncodedUtils.format(params, "utf-8")).openConnection();
			connection.setRequestMethod(method);
			InputStream in = connection.getInputStream();
			ByteArrayOutputStream answer = new ByteArrayOutputStream();
			byte[] buffer = new byte[4096];
			// Copies in 4096-byte chunks until read returns -1, so a body of any length is read
			// whole before it is parsed.
			for (int n; (n = in.read(buffer)) != -1;) {
				answer.write(buffer, 0, n);
			}
			in.close();
			return new JSONArray(answer.toString("UTF-8"));
		} catch (Exception e) {
			System.out.println("JSONParser " + e);
			return null;
		}
	}
}
