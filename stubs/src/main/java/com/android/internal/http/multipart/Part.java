// Stands in for Android's removed internal multipart classes (com.android.internal.http.multipart),
// written here from the app's callers.
package com.android.internal.http.multipart;

import java.io.IOException;
import java.io.OutputStream;

/**
 * One part of a multipart/form-data body: a header with the name, the file name when there is one
 * and the content type, then the data.
 */
public abstract class Part {
    private static final byte[] CRLF = {'\r', '\n'};
    private static final byte[] DASHES = {'-', '-'};
    private final String mName;
    private final String mFileName;
    private final String mContentType;

    protected Part(String name, String fileName, String contentType) {
        mName = name;
        mFileName = fileName;
        mContentType = contentType;
    }

    protected abstract void sendData(OutputStream out) throws IOException;

    private void send(OutputStream out, byte[] boundary) throws IOException {
        StringBuilder header = new StringBuilder("Content-Disposition: form-data; name=\"").append(mName).append('"');
        if (mFileName != null) {
            header.append("; filename=\"").append(mFileName).append('"');
        }
        header.append("\r\n");
        if (mContentType != null) {
            header.append("Content-Type: ").append(mContentType).append("\r\n");
        }
        header.append("\r\n");
        out.write(DASHES);
        out.write(boundary);
        out.write(CRLF);
        out.write(header.toString().getBytes("UTF-8"));
        sendData(out);
        out.write(CRLF);
    }

    /**
     * Writes every part after "--boundary", then the closing "--boundary--".
     */
    public static void sendParts(OutputStream out, Part[] parts, byte[] boundary) throws IOException {
        for (Part part : parts) {
            part.send(out, boundary);
        }
        out.write(DASHES);
        out.write(boundary);
        out.write(DASHES);
        out.write(CRLF);
    }
}
