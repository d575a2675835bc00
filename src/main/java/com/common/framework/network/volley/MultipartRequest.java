/*
 * Sends ready-made parts as a multipart POST and hands the reply body, as text, to the listener.
 * getBodyContentType and getBody both use the boundary chosen when the request is created.
 * FileRequest shares the two static helpers, newBoundary and encode, so both request types frame
 * their bodies the same way.
 */
package com.common.framework.network.volley;

import com.android.internal.http.multipart.Part;
import com.android.volley.AuthFailureError;
import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.UUID;

/**
 * multipart/form-data POST of the given parts; the reply text (UTF-8 unless the headers name a
 * charset) goes to the listener.
 */
public class MultipartRequest extends Request<String> {
    private final Part[] mParts;
    private final String mBoundary = newBoundary();
    private final Response.Listener<String> mListener;

    public MultipartRequest(String url, Part[] parts, Response.Listener<String> listener,
                            Response.ErrorListener errorListener) {
        super(Method.POST, url, errorListener);
        mParts = parts;
        mListener = listener;
    }

    @Override
    public String getBodyContentType() {
        return "multipart/form-data; boundary=" + mBoundary;
    }

    @Override
    public byte[] getBody() throws AuthFailureError {
        return encode(mParts, mBoundary);
    }

    @Override
    protected Response<String> parseNetworkResponse(NetworkResponse response) {
        try {
            // Decodes with the charset named in Content-Type, or UTF-8 when none is named; an
            // unknown charset name becomes a ParseError.
            String text = new String(response.data, HttpHeaderParser.parseCharset(response.headers, "UTF-8"));
            return Response.success(text, HttpHeaderParser.parseCacheHeaders(response));
        } catch (UnsupportedEncodingException e) {
            return Response.error(new ParseError(e));
        }
    }

    @Override
    protected void deliverResponse(String response) {
        mListener.onResponse(response);
    }

    static String newBoundary() {
        // Four dashes and then a dashless random UUID give a 36-character boundary (4 + 32 hex
        // digits), which is unlikely to appear inside the part data.
        return "----" + UUID.randomUUID().toString().replace("-", "");
    }

    /**
     * 按边界编码全部part；读取失败时请求以AuthFailureError结束
     */
    static byte[] encode(Part[] parts, String boundary) throws AuthFailureError {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            // Part.sendParts takes the boundary as ASCII bytes and writes every part, with its
            // framing, into the in-memory buffer.
            Part.sendParts(out, parts, boundary.getBytes("US-ASCII"));
        } catch (IOException e) {
            // The IOException is wrapped because getBody may only throw AuthFailureError, so a
            // stream that fails to read ends the request with that error.
            throw new AuthFailureError("multipart body: " + e.getMessage(), e);
        }
        return out.toByteArray();
    }
}
