package com.common.framework.network.parser;

import com.android.volley.ParseError;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.common.framework.util.AspLog;

/**
 * Passes a parsed reply to the parser, and an error as its HTTP status: the status of the error's
 * response, 200 for a reply that could not be parsed, 0 when no response came back.
 */
public class ResponseListener<T extends ModelInfo> implements Response.Listener<T>, Response.ErrorListener {
    private static final String TAG = "ResponseListener";
    private final BaseParser<T> mBaseParser;

    public ResponseListener(BaseParser<T> baseParser) {
        mBaseParser = baseParser;
    }

    @Override
    public void onResponse(T response) {
        mBaseParser.parseResponse(response);
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        int status = 0;
        if (error.networkResponse != null) {
            status = error.networkResponse.statusCode;
        } else if (error instanceof ParseError) {
            status = 200;
        }
        AspLog.e(TAG, "onErrorResponse status:" + status, error);
        mBaseParser.parseErrorResponse(status);
    }
}
