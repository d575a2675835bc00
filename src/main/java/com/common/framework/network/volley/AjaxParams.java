/*
 * Collects text and stream parameters for one upload; FileRequest reads both package-private maps
 * directly, turning each text entry into a string part and each stream entry into a file part.
 * toString gives a one-line summary without touching the streams.
 */
package com.common.framework.network.volley;

import java.io.InputStream;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 上传参数：文本参数和文件流参数，由FileRequest按multipart/form-data发送
 */
public class AjaxParams {
    /**
     * LinkedHashMap keeps the order of the put calls; putting an existing key replaces its value
     * but keeps its first position.
     */
    final Map<String, String> urlParams = new LinkedHashMap<>();
    final Map<String, FileWrapper> fileParams = new LinkedHashMap<>();

    public void put(String key, String value) {
        urlParams.put(key, value);
    }

    public void put(String key, InputStream stream, String fileName, String contentType) {
        fileParams.put(key, new FileWrapper(stream, fileName, contentType));
    }

    /**
     * 例：clientVersion=2.0.11&imei=abc&newfile=FILE(a.json)
     */
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, String> entry : urlParams.entrySet()) {
            // The "&" is added only once the builder already holds text, so the first entry has
            // none.
            sb.append(sb.length() > 0 ? "&" : "").append(entry.getKey()).append('=').append(entry.getValue());
        }
        for (Map.Entry<String, FileWrapper> entry : fileParams.entrySet()) {
            // File entries always follow all text entries and show only the file name; the stream
            // is not read, so summarizing does not consume it.
            sb.append(sb.length() > 0 ? "&" : "").append(entry.getKey())
                    .append("=FILE(").append(entry.getValue().fileName).append(')');
        }
        return sb.toString();
    }

    static class FileWrapper {
        final InputStream inputStream;
        final String fileName;
        final String contentType;

        FileWrapper(InputStream inputStream, String fileName, String contentType) {
            this.inputStream = inputStream;
            this.fileName = fileName;
            this.contentType = contentType;
        }
    }
}
