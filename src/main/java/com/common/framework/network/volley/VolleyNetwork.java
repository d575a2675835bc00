/*
 * Static entry points that send JSON or multipart requests through the application-wide Volley
 * queue and hand the results to a BaseParser. The JSON paths serialise the argument map with Gson
 * and log it in 3000-character pieces. They then wrap the parser in a ResponseListener that serves
 * as both the success and the error listener of a GsonObjectRequest. Every request built here gets
 * zero retries and is queued under the same tag, so all of them can be cancelled together by that
 * tag. Caching is switched off on the JSON and AjaxParams paths.
 */
package com.common.framework.network.volley;

import com.android.internal.http.multipart.Part;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.common.app.base.BaseApplication;
import com.common.framework.network.parser.BaseParser;
import com.common.framework.network.parser.ModelInfo;
import com.common.framework.network.parser.ResponseListener;
import com.common.framework.util.AspLog;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Map;

public class VolleyNetwork {
    private static final String TAG = "VolleyNetwork";
    public static final String HTTP_VERSIONID = "001";
    public static final String JSON_RPC_VERSION = "2.0";
    /**
     * Timeout in milliseconds for JSON requests; with zero retries it is the whole time budget of
     * a call.
     */
    private static final int DEFAULT_TIMEOUT = 5000;
    private static final int DEFAULT_FILE_TIMEOUT = 10000;
    public static <T extends ModelInfo> void doHttp(int method, String url,
                                                    Map<String, Object> data, final BaseParser<T> baseParser) {
        // A null map serialises to the text null, which is then sent as the body.
        Gson gson = new Gson();
        String postData = gson.toJson(data);
        int max_str_length = 3000;
        if(postData.length() <= max_str_length){
            AspLog.d(TAG, "json url:" + url + " postData=" + postData);
        }else {
            // The piece count rounds up: 4500 characters give 4500/3000+1 = 2 pieces, 0-3000 and
            // 3000-4500.
            int ptime = postData.length() / max_str_length  + 1;
            for (int i = 0; i < ptime; i++) {
                AspLog.d(TAG, "json url:" + url + " postData=" + postData.substring(i * max_str_length, Math.min((i + 1) * max_str_length, postData.length())));
            }
        }

        // The parser supplies the target class, so the response JSON is mapped straight into its
        // model type.
        Class<T> mClass = baseParser.getModelInfoClass();
        ResponseListener<T> responseListener = new ResponseListener<T>(
                baseParser);
        GsonObjectRequest<T> gsonRequest = new GsonObjectRequest<T>(method, url, mClass,
                postData, responseListener, responseListener);
        // With caching off, every call goes to the network instead of reusing a stored response.
        gsonRequest.setShouldCache(false);
        // Zero retries means a single attempt, so the backoff multiplier has no effect.
        gsonRequest.setRetryPolicy(new DefaultRetryPolicy(DEFAULT_TIMEOUT,
                0,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        BaseApplication.getInstance().addToRequestQueue(gsonRequest, TAG);
    }

    /**
     * 向服务器Get数据
     *
     * @param baseParser 确定返回数据类型
     */
    public static <T extends ModelInfo> void doHttpGet(String url,
                                                       Map<String, Object> data, final BaseParser<T> baseParser) {
        // Delegates to doHttp, so the serialised map is still handed to the request as its body.
        doHttp(Request.Method.GET, url, data, baseParser);
    }

    /**
     * Same steps as doHttp, but the shorter GsonObjectRequest constructor fixes the method to
     * POST.
     */
    public static <T extends ModelInfo> void doHttpPost(String url,
                                                        Map<String, Object> data, final BaseParser<T> baseParser) {
        Gson gson = new Gson();
        String postData = gson.toJson(data);
        int max_str_length = 3000;
        if(postData.length() <= max_str_length){
            AspLog.d(TAG, "json url:" + url + " postData=" + postData);
        }else {
            int ptime = postData.length() / max_str_length  + 1;
            for (int i = 0; i < ptime; i++) {
                AspLog.d(TAG, "json url:" + url + " postData=" + postData.substring(i * max_str_length, Math.min((i + 1) * max_str_length, postData.length())));
            }
        }

        Class<T> mClass = baseParser.getModelInfoClass();
        ResponseListener<T> responseListener = new ResponseListener<T>(
                baseParser);
        GsonObjectRequest<T> gsonRequest = new GsonObjectRequest<T>(url, mClass,
                postData, responseListener, responseListener);
        gsonRequest.setShouldCache(false);
        gsonRequest.setRetryPolicy(new DefaultRetryPolicy(DEFAULT_TIMEOUT,
                0,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        BaseApplication.getInstance().addToRequestQueue(gsonRequest, TAG);
    }

    /**
     * 上传文件
     */
    public static <T extends ModelInfo> void uploadFile(String url,
                                                        AjaxParams data, final BaseParser<T> baseParser) {
        AspLog.d(TAG, "json url:" + url + " postData=" + data.toString());
        Class<T> mClass = baseParser.getModelInfoClass();
        ResponseListener<T> responseListener = new ResponseListener<T>(
                baseParser);
        // Unlike the JSON paths, the parameters are not serialised here; they are passed to
        // FileRequest directly.
        FileRequest<T> fileRequest = new FileRequest<T>(url, mClass, data,
                responseListener, responseListener);
        fileRequest.setShouldCache(false);
        // 30000 ms, six times the JSON timeout, with a single attempt.
        fileRequest.setRetryPolicy(new DefaultRetryPolicy(
                30000, 0,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        BaseApplication.getInstance().addToRequestQueue(fileRequest, TAG);
    }
    public static <T extends ModelInfo> void uploadFile(String url,
                                                        ArrayList<Part> data, final BaseParser<T> baseParser) {
        // The logging is wrapped so that an exception from a part's toString only prints a stack
        // trace, and the upload still proceeds.
        try{
            if(data == null){
                AspLog.d(TAG, "json url:" + url + " data: null");
            }else{
                AspLog.d(TAG, "json url:" + url + " data:" + data.toString());
            }
        }catch(Exception e){
            e.printStackTrace();
        }

        Class<T> mClass = baseParser.getModelInfoClass();
        ResponseListener<T> responseListener = new ResponseListener<T>(
                baseParser);
        // The list is copied into an array for MultipartRequest, whose listeners receive the raw
        // response text instead of a mapped object.
        MultipartRequest multipartRequest = new MultipartRequest(url, data.toArray(new Part[data.size()]),new Response.Listener<String>() {

            @Override
            public void onResponse(String response) {
                AspLog.d(TAG, "jsonjson response:" + response);
                // The parser gets the raw string and does its own mapping.
                baseParser.parseResponse(response);
            }
        }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                AspLog.e(TAG, error.getMessage(), error);
                // Errors reach the parser as an empty string, so the parser sees a failed upload
                // as an empty response.
                baseParser.parseResponse("");
            }
        });

        multipartRequest.setRetryPolicy(new DefaultRetryPolicy(
                30000, 0,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        BaseApplication.getInstance().addToRequestQueue(multipartRequest, TAG);
    }

}
