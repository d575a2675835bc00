/*
 * Builds a multipart POST from AjaxParams and delivers the reply parsed by Gson. The constructor
 * turns the text map into StringParts and then the file map into StreamParts, and fixes them in an
 * array. Volley later asks getBodyContentType and getBody, which share one boundary chosen per
 * request. It then calls parseNetworkResponse, and deliverResponse gets the parsed object.
 * Boundary creation and body encoding are the static helpers of MultipartRequest.
 */
package com.common.framework.network.volley;

import com.android.internal.http.multipart.Part;
import com.android.internal.http.multipart.StringPart;
import com.android.volley.AuthFailureError;
import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;
import com.google.gson.Gson;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * multipart/form-data POST of AjaxParams (texts as StringParts, streams as file parts); Gson turns
 * the reply into T, and a reply it cannot parse becomes a ParseError.
 */
public class FileRequest<T> extends Request<T> {
    private final Gson mGson = new Gson();
    private final Class<T> mClassType;
    private final Part[] mParts;
    /**
     * Chosen once per request, so the Content-Type header and the encoded body name the same
     * boundary.
     */
    private final String mBoundary = MultipartRequest.newBoundary();
    private final Response.Listener<T> mListener;

    public FileRequest(String url, Class<T> classType, AjaxParams params, Response.Listener<T> listener,
                       Response.ErrorListener errorListener) {
        super(Method.POST, url, errorListener);
        mClassType = classType;
        mListener = listener;
        List<Part> parts = new ArrayList<>();
        for (Map.Entry<String, String> entry : params.urlParams.entrySet()) {
            parts.add(new StringPart(entry.getKey(), entry.getValue()));
        }
        for (Map.Entry<String, AjaxParams.FileWrapper> entry : params.fileParams.entrySet()) {
            parts.add(new StreamPart(entry.getKey(), entry.getValue()));
        }
        // All text parts come before all file parts, whatever order the two kinds of put were
        // called in.
        mParts = parts.toArray(new Part[parts.size()]);
    }

    @Override
    public String getBodyContentType() {
        return "multipart/form-data; boundary=" + mBoundary;
    }

    @Override
    public byte[] getBody() throws AuthFailureError {
        // The body is built as one byte array in memory, so every file stream is read to its end
        // before any byte is sent.
        return MultipartRequest.encode(mParts, mBoundary);
    }

    @Override
    protected Response<T> parseNetworkResponse(NetworkResponse response) {
        try {
            String json = new String(response.data, HttpHeaderParser.parseCharset(response.headers, "UTF-8"));
            // Any failure falls through to a ParseError: Gson rejecting the text, an unknown
            // charset name, or a reply that does not fit the class. A ParseError built this way
            // has no network response, so ResponseListener reports it as status 200.
            return Response.success(mGson.fromJson(json, mClassType), HttpHeaderParser.parseCacheHeaders(response));
        } catch (Exception e) {
            return Response.error(new ParseError(e));
        }
    }

    @Override
    protected void deliverResponse(T response) {
        mListener.onResponse(response);
    }

    /**
     * 文件流part：复制流的内容后关闭流；无类型时为application/octet-stream
     */
    private static class StreamPart extends Part {
        private final InputStream mStream;

        StreamPart(String name, AjaxParams.FileWrapper file) {
            // A null file name becomes "" and a null content type becomes
            // application/octet-stream, so the Part constructor never receives null for either.
            super(name, file.fileName == null ? "" : file.fileName,
                    file.contentType == null ? "application/octet-stream" : file.contentType);
            mStream = file.inputStream;
        }

        @Override
        protected void sendData(OutputStream out) throws IOException {
            // Copies 4096-byte chunks until read returns -1. The finally closes the stream even
            // when a read or write throws, so the stream handed to AjaxParams belongs to this part
            // once sending starts.
            try {
                byte[] buf = new byte[4096];
                int n;
                while ((n = mStream.read(buf)) != -1) {
                    out.write(buf, 0, n);
                }
            } finally {
                mStream.close();
            }
        }
    }
}
