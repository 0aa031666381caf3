/*
 * Performs blocking HTTP GET or POST requests with HttpURLConnection, optionally gzip-compressing
 * the request and gunzipping the reply, and returns the status code with the body. fetch runs the
 * request loop and calls writeBody for POST bodies. fetchOrThrow wraps fetch so that IO failures
 * propagate without being declared, through sneakyThrow. getInstance lazily creates one shared
 * instance.
 */
package app.core;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

public class HttpFetcher {

    public static HttpFetcher instance;

    /**
     * body is filled only when the last response was 200, so every other status comes with a null
     * body.
     */
    public static class HttpResponse {
        public final int statusCode;
        public final byte[] body;

        public HttpResponse(int statusCode, byte[] body) {
            this.statusCode = statusCode;
            this.body = body;
        }
    }

    /**
     * Synchronized so that concurrent first calls create a single instance.
     */
    public synchronized static HttpFetcher getInstance() {
        if (instance == null) {
            instance = new HttpFetcher();
        }
        return instance;
    }

    public HttpResponse get(String urlString) {
        return fetchOrThrow(urlString, null, false);
    }

    /**
     * Builds a log label only; for example, a non-null body with gzip set gives "HTTP POST
     * (gzipped): " followed by the url.
     */
    public static String describeRequest(String url, byte[] content, boolean gzip) {
        return "HTTP " + (content == null ? "GET" : "POST") + (gzip ? " (gzipped)" : "")
                + ": " + url;
    }

    /**
     * The IOException passes through sneakyThrow unwrapped, even though this method declares no
     * checked exception.
     */
    public final HttpResponse fetchOrThrow(String urlString, byte[] content, boolean gzip) {
        try {
            return fetch(urlString, content, gzip);
        } catch (IOException e) {
            // Rethrows the original IOException unchecked.
            throw sneakyThrow(e);
        }
    }

    public final HttpResponse fetch(String urlString, byte[] content, boolean gzip)
            throws IOException {
        Logger.trace();
        // Protocol-relative urls such as //host/path get the https scheme.
        if (urlString != null && urlString.startsWith("//")) {
            urlString = "https:" + urlString;
        }

        byte[] body = null;
        int code = 0;
        // Follows up to five 301/302 redirects manually, sending the request body again.
        for (int r = 0; r < 5; ++r) {
            URL url = new URL(urlString);
            HttpURLConnection urlConnection = (HttpURLConnection) url.openConnection();
            InputStream in = null;
            try {
                urlConnection.setConnectTimeout(30000);
                urlConnection.setReadTimeout(30000);
                // Redirects the connection resolves by itself never reach the status check; only
                // those it leaves return 301 or 302 here.
                urlConnection.setInstanceFollowRedirects(true);
                urlConnection.setRequestProperty("User-Agent", UserAgent.provider.get());
                if (content != null) {
                    writeBody(urlConnection, content, gzip);
                } else {
                    urlConnection.setRequestMethod("GET");
                }
                // getResponseCode sends the request and waits for the status line.
                code = urlConnection.getResponseCode();
                if (code == HttpURLConnection.HTTP_OK) {
                    in = urlConnection.getInputStream();
                    // The gzip flag covers both directions: the reply is read as gzip whenever the
                    // request body was compressed.
                    if (gzip) {
                        in = new GZIPInputStream(in, 8192);
                    } else {
                        in = new BufferedInputStream(in, 8192);
                    }
                    body = StreamUtils.readAll(in);
                    break;
                } else if (code == HttpURLConnection.HTTP_MOVED_TEMP ||
                        code == HttpURLConnection.HTTP_MOVED_PERM) {
                    // The Location header becomes the url for the next pass; if five passes all
                    // redirect, the last 3xx code is returned with a null body.
                    urlString = urlConnection.getHeaderField("Location");
                    continue;
                } else {
                    // Any other status ends the loop with a null body.
                    break;
                }
            } catch (IllegalStateException e) {
                // A closed HTTP cache shows up as IllegalStateException; turning it into
                // IOException lets callers handle it as an ordinary network failure.
                if (e.getMessage() != null && e.getMessage().contains("cache is closed")) {
                    throw new IOException("Temporary Android 'cache is closed' problem");
                } else {
                    throw e;
                }
            } catch (SecurityException e) {
                throw new IOException(e);
            } finally {
                // The stream is closed and the connection dropped after every pass, including
                // redirects and exceptions.
                StreamUtils.closeQuietly(in);
                urlConnection.disconnect();
            }
        }
        return new HttpResponse(code, body);
    }

    public static void writeBody(HttpURLConnection urlConnection, byte[] content, boolean gzip)
            throws IOException {
        if (gzip) {
            // Identity encoding stops the connection from negotiating its own transparent gzip, so
            // the reply reaches the GZIPInputStream in fetch as raw compressed bytes.
            urlConnection.setRequestProperty("Accept-Encoding", "identity");
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            GZIPOutputStream gzos = new GZIPOutputStream(bos, 8192);
            gzos.write(content);
            // close writes the gzip trailer; reading bos before it would give an incomplete
            // stream.
            gzos.close();
            content = bos.toByteArray();
        }

        urlConnection.setRequestMethod("POST");
        urlConnection.setUseCaches(false);
        urlConnection.setDoOutput(true);
        // Fixed-length mode streams the body without buffering it, and exactly content.length
        // bytes, which is the compressed size when gzip is set, must then be written.
        urlConnection.setFixedLengthStreamingMode(content.length);
        urlConnection.setRequestProperty("Content-Length", Integer.toString(content.length));
        urlConnection.setRequestProperty("Content-Type", "application/octet-stream");

        OutputStream out = urlConnection.getOutputStream();
        out.write(content);
        out.close();
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so the original throwable is thrown unchanged; the
        // RuntimeException return type only lets callers write throw.
        throw (T) thrown;
    }
}
