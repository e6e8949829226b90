/*
 * Static HTTP helpers for the sync code. They cover endpoint URLs built on one base address, a GET
 * that saves the body to a file, two POST variants that return the response body as a string, and
 * an image URL builder. Check uses the form-encoded POST, which turns a non-200 status or an I/O
 * error into HttpException and a refused connection into the string "exception", which callers
 * match. The raw-content POST and the GET catch their errors and return null instead.
 */
package it.ixvavo.bquadroapp.sync;

import android.util.Log;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.net.ConnectException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;

import org.apache.http.HttpEntity;
import org.apache.http.HttpException;
import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.NameValuePair;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicHeader;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;

public class HttpHandler {

	public static final String URL = "https://api.example/";
	public static final String loginURL = URL + "clapp/login";
	public static final String registerURL = URL + "clapp/registrazione";
	public static final String forgotPswURL = URL + "admin/recuperapwd";
	public static final String checkURL = URL + "clapp/check";
	public static final String syncURL = URL + "clapp/sync";
	public static final String syncoutURL = URL + "clapp/syncout";
	/**
	 * Format template whose arguments are the pic string, width and height as floats, then
	 * overdim, external and crop as integers, filled in with String.format.
	 */
	public static final String resizerURL = URL + "scripts/imgresize.php?pic=%s&w=%f&h=%f&q=80&hideErrors=1&overdim=%d&external=%d&crop=%d";
	public static final String sendCartURL = URL + "clapp/carrello";
	public static final String sendRechargeURL = URL + "clapp/recharge";
	public static final String sendInvoiceURL = URL + "clapp/sendfattura";
	public static final String plantURL = URL + "clapp/plant";
	public static final String logoutURL = URL + "clapp/logout";

	/**
	 * Returns the written file only on status 200; any other status or any exception yields null.
	 * An existing file is overwritten, because FileOutputStream truncates it.
	 */
	public static File sendGet(String url, String outFilePath) throws FileNotFoundException {

		HttpClient client = new DefaultHttpClient();
		HttpGet getRequest = new HttpGet(url);

		File file = null;
		try {
			HttpResponse httpResponse = client.execute(getRequest);

			if (httpResponse.getStatusLine().getStatusCode() == HttpStatus.SC_OK) {
				file = new File(outFilePath);
				if (!file.exists()) {
					file.createNewFile();
				}
				FileOutputStream out = new FileOutputStream(file);
				try {
					HttpEntity entity = httpResponse.getEntity();
					entity.writeTo(out);
				} finally {
					out.close();
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
		return file;
	}

	/**
	 * Writes the content as-is in the platform default charset with no explicit Content-Type, and
	 * joins the response lines without separators; returns null on IOException.
	 */
	public static String sendPost(String content, String url) {
		String output = null;
		try {

			URL urlObject = new URL(url);
			HttpURLConnection conn = (HttpURLConnection) urlObject.openConnection();
			conn.setRequestMethod("POST");
			conn.setDoOutput(true);

			OutputStreamWriter wr = new OutputStreamWriter(conn.getOutputStream());
			wr.write(content);
			wr.flush();
			wr.close();

			// Get the response
			StringBuilder sb = new StringBuilder();
			BufferedReader rd = new BufferedReader(new InputStreamReader(conn.getInputStream()));
			while ((output = rd.readLine()) != null) {
				sb.append(output);
			}
			rd.close();
			conn.disconnect();
			output = sb.toString();
		} catch (IOException e) {
			e.printStackTrace();
			Log.e("Errore invio Form", e.getMessage());
		}

		return output;
	}

	public static String sendPost(List<NameValuePair> nvps, String url) throws HttpException {
		HttpParams httpParameters = new BasicHttpParams();
		// Only the connect timeout is set, 120000 ms being two minutes; no read timeout is
		// configured here.
		int timeoutConnection = 120000;
		HttpConnectionParams.setConnectionTimeout(httpParameters, timeoutConnection);
		HttpClient client = new DefaultHttpClient(httpParameters);
		HttpPost post = new HttpPost(url);

		try {
			post.setEntity(new UrlEncodedFormEntity(nvps));

			post.addHeader(new BasicHeader("Content-Type", "application/x-www-form-urlencoded"));
			HttpResponse response = client.execute(post);

			System.out.println("response " + response.getStatusLine().getStatusCode());

			// Non-200 replies never reach parsing, so callers see HttpException; Check turns that
			// into "exception".
			if (response.getStatusLine().getStatusCode() != HttpStatus.SC_OK) {
				throw new HttpException("errore");
			}

			// 10000 bytes is only the copy chunk size, not a limit, because the loop reads the
			// body in full.
			int contentLength = 10000;
			byte[] buffer = new byte[contentLength];
			InputStream stream = response.getEntity().getContent();
			ByteArrayOutputStream bytes = new ByteArrayOutputStream();
			int read;
			while ((read = stream.read(buffer)) != -1) {
				bytes.write(buffer, 0, read);
			}

			// The body is decoded with the platform default charset and trimmed, so a reply of
			// "updateok\n" compares equal to the literal "updateok" in Check.
			String result = new String(bytes.toByteArray());
			result = result.trim();
			stream.close();

			return result;
		} catch (ConnectException e) {
			Log.e("Eccezione in invio post", e.getMessage());
			return "exception";
		} catch (IOException e) {
			e.printStackTrace();
			throw new HttpException(e.getMessage());
		}

	}

	/**
	 * Joins the lines without separators, then closes the input stream.
	 */
	private static String convertStreamToString(InputStream is) throws Exception {
		BufferedReader reader = new BufferedReader(new InputStreamReader(is));
		StringBuilder sb = new StringBuilder();
		String line = null;
		while ((line = reader.readLine()) != null) {
			sb.append(line);
		}

		is.close();

		return sb.toString();
	}

	/**
	 * Unlike resizerURL, this uses q=200 and leaves out external and crop. The name is
	 * concatenated without URL encoding, and a null name gives null. For example, ("a.jpg", 120f)
	 * gives the base plus "scripts/imgresize.php?pic=a.jpg&w=120.0&q=200&hideErrors=1&overdim=1".
	 */
	public static String getURLImage(String imageName, float size) {

		if (imageName == null) {
			return null;
		}

		String url = URL + "scripts/imgresize.php?pic=" + imageName + "&w=" + size + "&q=200&hideErrors=1&overdim=1";
		System.out.println(url);
		return url;
	}
}
