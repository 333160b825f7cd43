package com.ixtanix.base.net;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;

public class IOManager {
    /**
     * Chunk size for every copy in this class.
     */
    private static int bufferSize = 4096;

    public static byte[] ReadAll(InputStream stream) throws IOException {
        // Reads to the end of the stream.
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        Write(stream, bytes);
        return bytes.toByteArray();
    }

    public static String ReadToEnd(InputStream stream, String encoding) throws IOException {
        // Line terminators are dropped, so "a\nb" comes back as "ab".
        BufferedReader reader = new BufferedReader(new InputStreamReader(stream, encoding));
        StringBuffer sb = new StringBuffer();
        while (true) {
            String line = reader.readLine();
            if (line == null) {
                return sb.toString();
            }
            sb.append(line);
        }
    }

    public static String ReadToEnd(InputStream stream) throws IOException {
        // Same as above, but with the platform default charset.
        BufferedReader reader = new BufferedReader(new InputStreamReader(stream));
        StringBuffer sb = new StringBuffer();
        while (true) {
            String line = reader.readLine();
            if (line == null) {
                return sb.toString();
            }
            sb.append(line);
        }
    }

    /**
     * Copies the stream into file, creating missing parent folders. An existing file is
     * overwritten. Returns false if the file is not writable or any step throws.
     */
    public static boolean MoveTo(InputStream stream, File file) {
        try {
            if (!file.exists()) {
                if (file.getParentFile() != null && !file.getParentFile().exists()) {
                    file.getParentFile().mkdirs();
                }
                file.createNewFile();
            }
            if (!file.canWrite()) {
                return false;
            }
            FileOutputStream fos = new FileOutputStream(file);
            try {
                Write(stream, fos);
            } finally {
                // The input stream is closed here, so callers must not reuse it.
                try {
                    stream.close();
                } finally {
                    fos.close();
                }
            }
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Same as the variant above; the listener is only passed on to Write.
     */
    public static boolean MoveTo(InputStream stream, File file, WriteListener listener) {
        try {
            if (!file.exists()) {
                if (file.getParentFile() != null && !file.getParentFile().exists()) {
                    file.getParentFile().mkdirs();
                }
                file.createNewFile();
            }
            if (!file.canWrite()) {
                return false;
            }
            FileOutputStream fos = new FileOutputStream(file);
            try {
                Write(stream, fos, listener);
            } finally {
                try {
                    stream.close();
                } finally {
                    fos.close();
                }
            }
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    public static boolean MoveTo(File source, File dest) {
        // Identical paths count as done without touching the file.
        if (source.getPath().equals(dest.getPath()) || source.getPath().equals(dest.getPath())) {
            return true;
        }
        if (!source.exists()) {
            return false;
        }
        if (!source.canRead()) {
            return false;
        }
        try {
            // Parent folders are not created here; a missing parent makes createNewFile throw, and
            // the method returns false.
            if (!dest.exists()) {
                dest.createNewFile();
            }
            if (!dest.canWrite()) {
                return false;
            }
            FileInputStream fis = new FileInputStream(source);
            try {
                FileOutputStream fos = new FileOutputStream(dest);
                try {
                    // Copies only; source stays in place.
                    Write(fis, fos);
                } finally {
                    fos.close();
                }
            } finally {
                fis.close();
            }
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Copies in bufferSize chunks until end of stream; out is neither flushed nor closed.
     */
    public static void Write(InputStream stream, OutputStream out, WriteListener listener) throws IOException {
        byte[] buf = new byte[bufferSize];
        while (true) {
            int len = stream.read(buf, 0, bufferSize);
            if (len == -1) {
                return;
            }
            out.write(buf, 0, len);
        }
    }

    /**
     * Copies until read returns -1; a zero-length read just loops. Neither stream is closed.
     */
    public static void Write(InputStream stream, OutputStream out) throws IOException {
        byte[] buf = new byte[bufferSize];
        while (true) {
            int len = stream.read(buf, 0, bufferSize);
            if (len == -1) {
                return;
            }
            out.write(buf, 0, len);
        }
    }
}
