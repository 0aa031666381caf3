/*
 * Byte-stream helpers that copy a URL's content into a file, read a whole stream into memory, and
 * close streams while ignoring close errors. Both copy loops use an 8 KB buffer and stop at end of
 * stream.
 */
package app.core;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

public final class StreamUtils {

    public static void downloadTo(String url, File target) throws IOException {
        FileOutputStream out = null;
        InputStream in = null;
        try {
            in = new URL(url).openStream();
            out = new FileOutputStream(target);
            byte[] buf = new byte[8192];
            while (true) {
                int readSize = in.read(buf);
                if (readSize == -1) break;
                out.write(buf, 0, readSize);
            }
        } finally {
            // Both streams are closed even when the copy fails, which can leave a partly written
            // file.
            closeQuietly(out);
            closeQuietly(in);
        }
    }

    /**
     * Leaves in open; closing it is up to the caller.
     */
    public static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream bytes = null;
        try {
            bytes = new ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            while (true) {
                int readSize = in.read(buf);
                if (readSize == -1) break;
                bytes.write(buf, 0, readSize);
            }
            return bytes.toByteArray();
        } finally {
            closeQuietly(bytes);
        }
    }

    /**
     * Null is accepted; an IOException from close is swallowed, but other exceptions still
     * propagate.
     */
    public static void closeQuietly(Closeable c) {
        if (c != null) {
            try {
                c.close();
            } catch (IOException e) {
            }
        }
    }
}
