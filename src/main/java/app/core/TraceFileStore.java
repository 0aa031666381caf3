/*
 * Keeps trace text in .trace files in the app's files directory, each named after AppConfig's
 * identifier and the write time in milliseconds. writeTrace stores one byte per character, XORed
 * with 255. readTraceFiles returns each file's raw bytes, still XORed, together with its File, and
 * deleteTraceFiles removes all of them. The public synchronized methods share the class lock, so a
 * write, read, check or delete doesn't run during another.
 */
package app.core;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FilenameFilter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class TraceFileStore {

    /**
     * Pairs a trace file with its bytes as stored on disk.
     */
    public static class TraceFile {
        public final byte[] data;
        public final File file;

        public TraceFile(File file, byte[] data) {
            this.file = file;
            this.data = data;
        }
    }

    public static synchronized void writeTrace(String trace) throws IOException {
        String filename = app.common.Utils.getContext().getFilesDir().getAbsolutePath() + "/" + AppConfig.getInstance().identifier + "-" + System.currentTimeMillis() + ".trace";
        BufferedOutputStream out = new BufferedOutputStream(new FileOutputStream(filename), 1024);
        try {
            for (int i = 0; i < trace.length(); i++) {
                // Each char becomes one byte: its low 8 bits XORed with 255, so 'A' (0x41) is
                // stored as 0xBE, and the higher bits of wider chars are dropped.
                out.write(xorCharAt(trace, i));
            }
            out.flush();
        } finally {
            out.close();
        }
    }

    public static synchronized void deleteTraceFiles() throws IOException {
        File[] files = listTraceFiles();
        if (files == null) {
            return;
        }
        // The first file that can't be deleted throws, leaving the later files in place.
        for (File file : files) {
            deleteFile(file);
        }
    }

    public static void deleteFile(File file) throws IOException {
        if (!file.delete()) {
            throw new IOException("Couldn't delete " + file);
        }
    }

    public static byte xorCharAt(String trace, int i) {
        return (byte) (trace.charAt(i) ^ 255);
    }

    public static File[] listTraceFiles() {
        // Can return null when the files directory can't be listed. Callers check for that.
        return app.common.Utils.getContext().getFilesDir().listFiles(new FilenameFilter() {
            @Override
            public boolean accept(File dir, String filename) {
                return filename.endsWith(".trace");
            }
        });
    }

    public static synchronized boolean hasTraceFiles() {
        File[] traceFiles;
        traceFiles = listTraceFiles();
        return traceFiles != null && traceFiles.length > 0;
    }

    public static synchronized List<TraceFile> readTraceFiles() throws IOException {
        File[] files = listTraceFiles();
        if (files == null) {
            return Collections.emptyList();
        }
        ArrayList<TraceFile> result = new ArrayList<TraceFile>(files.length);
        for (File f : files) {
            // The buffer is sized from the file's length at read time, cast to int.
            byte[] data = new byte[((int) f.length())];
            FileInputStream is = new FileInputStream(f);
            try {
                int count;
                // read may return fewer bytes than asked for, so this loops until the buffer is
                // full or the file ends. If the file shrank, the rest of the buffer stays zero.
                for (int read = 0; read < data.length; read += count) {
                    count = is.read(data, read, data.length - read);
                    if (count == -1) {
                        break;
                    }
                }
            } finally {
                is.close();
            }
            // The bytes are kept as stored, still XORed.
            result.add(new TraceFile(f, data));
        }
        return result;
    }
}
