/*
 * Downloads the body of an http or https address as UTF-8 text in one call, and the calling thread
 * waits for it. It gives "" for an empty or non-http address, a status other than 200, or any
 * exception.
 */
package app.bitmap.util;

import android.content.Context;
import android.text.TextUtils;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/** Fetches a settings address that the services' settings give; "" without an address or an answer. */
public class ReportSender {

    public static String sendReport(String url, Context context) {
        if (TextUtils.isEmpty(url) || !url.startsWith("http")) {
            return "";
        }
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            // The five-second connect and read limits bound how long the caller can wait on a slow
            // server.
            connection.setConnectTimeout(5000);
            connection.setReadTimeout(5000);
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                return "";
            }
            InputStream in = connection.getInputStream();
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int n;
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
            in.close();
            return out.toString("UTF-8");
        } catch (Exception e) {
            return "";
        } finally {
            // Disconnecting in finally releases the connection on every path, the early returns
            // included.
            if (connection != null) {
                connection.disconnect();
            }
        }
    }
}
