/*
 * Runs a small HTTP server on a background thread so that a browser on the same network can post
 * an audio file to the device, handling one connection at a time. start opens the socket, and the
 * accept loop hands each client to handle. handle parses the request line and headers, then either
 * returns the upload form or passes a multipart body to receive. receive streams the body into a
 * temporary .part file and renames it once the closing boundary is seen. The listener is called
 * from the server thread in this order: startTrans, then getProgress at each changed percent, then
 * finish or stop(true); stop closes the socket, which ends the loop.
 */
package com.evredor.utils.andserver;

import com.evredor.KuyuApplication;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.Locale;

/**
 * A small web server on the phone (port 8888, local Wi-Fi only) through which a computer's
 * browser uploads a sound file: the page at "/" offers a file form, the posted file is saved as
 * talkmate.mp3 in getAudioSavedPath(), and the listener hears the upload's progress.
 */
public class FileTransServer {

    public interface AudioTransListener {
        /**
         * Called on the server thread with the filename taken from the part's headers (empty until
         * those headers are read) and a percent string such as "25%".
         */
        void getProgress(String audioFileName, String progress);

        /** An upload has begun. */
        void startTrans();

        /** The upload ended without a saved file (errorOccured true). */
        void stop(boolean errorOccured);

        /** The uploaded file is saved. */
        void finish();
    }

    public static final int PORT = 8888;
    /**
     * Every upload is written first under this name plus ".part" and then renamed to this one name
     * in getAudioSavedPath().
     */
    private static final String SAVED_NAME = "talkmate.mp3";
    /**
     * The form has no action, so the browser posts back to the same path, and the multipart
     * encoding makes Content-Type carry the boundary that handle needs.
     */
    private static final String PAGE = "<html><body><form method=\"post\" enctype=\"multipart/form-data\">"
            + "<input type=\"file\" name=\"file\" accept=\"audio/*\"/><input type=\"submit\"/></form></body></html>";

    private ServerSocket serverSocket;
    private Thread thread;
    private AudioTransListener listener;

    public void setAudioTransListener(AudioTransListener listener) {
        this.listener = listener;
    }

    /** The folder received files are saved in, ending with a separator. */
    public String getAudioSavedPath() {
        // Creates the "trans" folder in the app cache on each call if it does not exist yet.
        File dir = new File(KuyuApplication.application.getCacheDir(), "trans");
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir.getAbsolutePath() + File.separator;
    }

    public boolean isAlive() {
        // False before start and after stop, since stop clears the field.
        return serverSocket != null && !serverSocket.isClosed();
    }

    public void start() throws IOException {
        serverSocket = new ServerSocket(PORT);
        // The loop keeps its own reference, so stop setting the field to null does not affect it.
        // Closing the socket makes accept throw, and the while test then ends the loop.
        final ServerSocket socket = serverSocket;
        thread = new Thread(() -> {
            while (!socket.isClosed()) {
                // Clients are served one after another on this thread; try-with-resources closes
                // each socket after its reply.
                try (Socket client = socket.accept()) {
                    handle(client);
                } catch (IOException e) {
                    // An exception caused by stop closing the socket is expected and is not
                    // printed.
                    if (!socket.isClosed()) {
                        e.printStackTrace();
                    }
                }
            }
        }, "FileTransServer");
        thread.start();
    }

    public void stop() {
        try {
            if (serverSocket != null) {
                serverSocket.close();
            }
        } catch (IOException ignored) {
        }
        serverSocket = null;
        thread = null;
    }

    /**
     * Reads bytes up to LF and drops every CR. At end of stream it returns what it has, so a
     * closed connection gives an empty string, which also ends the header loop in handle.
     */
    private static String readLine(InputStream in) throws IOException {
        ByteArrayOutputStream line = new ByteArrayOutputStream();
        int c;
        while ((c = in.read()) != -1 && c != '\n') {
            if (c != '\r') {
                line.write(c);
            }
        }
        return line.toString("UTF-8");
    }

    private void handle(Socket client) throws IOException {
        InputStream in = new BufferedInputStream(client.getInputStream());
        String request = readLine(in);
        long length = 0;
        String boundary = null;
        // Headers end at the first empty line or at end of stream. Names are matched
        // case-insensitively, but values are cut from the original line.
        for (String h = readLine(in); !h.isEmpty(); h = readLine(in)) {
            String lower = h.toLowerCase(Locale.ENGLISH);
            if (lower.startsWith("content-length:")) {
                // 15 is the length of "content-length:".
                length = Long.parseLong(h.substring(15).trim());
            } else if (lower.startsWith("content-type:") && lower.contains("boundary=")) {
                // 9 is the length of "boundary="; everything after it is kept, trimmed, so
                // "multipart/form-data; boundary=abc" gives "abc".
                boundary = h.substring(lower.indexOf("boundary=") + 9).trim();
            }
        }
        String body = "OK";
        // Only a POST with a boundary and a positive length counts as an upload; any other GET
        // gets the form, and everything else gets a plain "OK".
        if (request.startsWith("POST") && boundary != null && length > 0) {
            if (listener != null) {
                listener.startTrans();
            }
            boolean saved = receive(in, length, boundary);
            body = saved ? "OK" : "FAILED";
            if (listener != null) {
                if (saved) {
                    listener.finish();
                } else {
                    listener.stop(true);
                }
            }
        } else if (request.startsWith("GET")) {
            body = PAGE;
        }
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        OutputStream out = client.getOutputStream();
        // Every reply has status 200 with an explicit length and Connection: close, so success or
        // failure is told only by the body text.
        out.write(("HTTP/1.1 200 OK\r\nContent-Type: text/html; charset=utf-8\r\nContent-Length: " + bytes.length
                + "\r\nConnection: close\r\n\r\n").getBytes(StandardCharsets.UTF_8));
        out.write(bytes);
        out.flush();
    }

    /** Reads a multipart body and saves its first file; the listener hears the percent read. */
    private boolean receive(InputStream in, long length, String boundary) throws IOException {
        // Collects only the bytes up to the end of the part headers, for fileNameOf.
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        long read = 0;
        int lastPercent = -1;
        String fileName = "";
        // The bytes that end the file data: CRLF, two dashes and the boundary. ISO-8859-1 keeps
        // one byte per character.
        byte[] marker = ("\r\n--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        // Ring buffer holding the last marker.length data bytes. A byte reaches the file only when
        // it is pushed out, so the closing marker is never written; with boundary "xyz" the marker
        // is 7 bytes and the file lags 7 bytes behind the stream.
        byte[] window = new byte[marker.length];
        int filled = 0;
        int pos = 0;
        // The last four bytes read, packed into an int. It equals 0x0D0A0D0A right after CR LF CR
        // LF, the blank line that ends the part headers.
        int tail = 0;
        boolean inHead = true;
        boolean found = false;
        File part = new File(getAudioSavedPath() + SAVED_NAME + ".part");
        try (OutputStream out = new BufferedOutputStream(new FileOutputStream(part))) {
            while (read < length) {
                // Never asks for more than the bytes still due, so nothing past the body is
                // consumed.
                int n = in.read(buffer, 0, (int) Math.min(buffer.length, length - read));
                if (n < 0) {
                    break;
                }
                read += n;
                // Once the marker is found, the rest of each buffer is skipped. The while loop
                // still reads up to length, so the whole body is consumed before the reply and
                // progress reaches 100%.
                for (int k = 0; k < n && !found; k++) {
                    byte b = buffer[k];
                    if (inHead) {
                        body.write(b);
                        tail = (tail << 8) | (b & 0xff);
                        if (tail == 0x0D0A0D0A) {
                            inHead = false;
                            fileName = fileNameOf(body.toString("ISO-8859-1"));
                        }
                        continue;
                    }
                    // When the window is full, the oldest byte, at pos, goes to the file before it
                    // is overwritten.
                    if (filled == window.length) {
                        out.write(window[pos]);
                    } else {
                        filled++;
                    }
                    window[pos] = b;
                    pos = (pos + 1) % window.length;
                    // The full comparison runs only when the newest byte equals the marker's last
                    // byte. It reads the window from pos, the oldest byte, onward.
                    if (filled == window.length && b == marker[marker.length - 1]) {
                        found = true;
                        for (int m = 0; m < marker.length && found; m++) {
                            found = window[(pos + m) % window.length] == marker[m];
                        }
                    }
                }
                // For example, 4096 of 16384 bytes read gives 25; the listener is called only when
                // the percent changes.
                int percent = (int) (read * 100 / length);
                if (percent != lastPercent && listener != null) {
                    lastPercent = percent;
                    listener.getProgress(fileName, percent + "%");
                }
            }
        }
        // Without the closing marker, because the stream ended early or the boundary never
        // appeared, the partial file is deleted.
        if (!found) {
            part.delete();
            return false;
        }
        // The upload counts as saved only if the rename succeeds.
        return part.renameTo(new File(getAudioSavedPath() + SAVED_NAME));
    }

    private static String fileNameOf(String head) {
        int i = head.indexOf("filename=\"");
        // 10 is the length of filename=" here. The result is empty if the attribute or its closing
        // quote is missing.
        int j = i < 0 ? -1 : head.indexOf('"', i + 10);
        return j < 0 ? "" : head.substring(i + 10, j);
    }
}
