// Stands in for Android's removed internal multipart classes (com.android.internal.http.multipart),
// written here from the app's callers.
package com.android.internal.http.multipart;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * A file part, sent under the file's name as application/octet-stream.
 */
public class FilePart extends Part {
    private final File mFile;

    public FilePart(String name, File file) throws FileNotFoundException {
        super(name, file.getName(), "application/octet-stream");
        if (!file.isFile()) {
            throw new FileNotFoundException(file.getPath());
        }
        mFile = file;
    }

    @Override
    protected void sendData(OutputStream out) throws IOException {
        try (InputStream in = new FileInputStream(mFile)) {
            byte[] buf = new byte[4096];
            int n;
            while ((n = in.read(buf)) != -1) {
                out.write(buf, 0, n);
            }
        }
    }
}
