// Stands in for Android's removed internal multipart classes (com.android.internal.http.multipart),
// written here from the app's callers.
package com.android.internal.http.multipart;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.Charset;

/**
 * A text part, sent as UTF-8; a null value is sent empty.
 */
public class StringPart extends Part {
    private final byte[] mContent;

    public StringPart(String name, String value) {
        super(name, null, "text/plain; charset=UTF-8");
        mContent = (value == null ? "" : value).getBytes(Charset.forName("UTF-8"));
    }

    @Override
    protected void sendData(OutputStream out) throws IOException {
        out.write(mContent);
    }
}
