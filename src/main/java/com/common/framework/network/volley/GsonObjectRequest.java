/*
 * A Volley request that decodes the response body with the charset named in the response headers,
 * logs it, and lets Gson map it onto the given class. Any failure while decoding or mapping
 * becomes a ParseError, which Volley routes to the error listener. On success the parsed object
 * goes to the listener passed in. Caller-supplied headers replace the default ones rather than
 * being merged with them.
 */
package com.common.framework.network.volley;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;
import com.android.volley.toolbox.JsonRequest;
import com.common.framework.util.AspLog;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import java.io.UnsupportedEncodingException;
import java.util.Map;

public class GsonObjectRequest<T> extends JsonRequest<T>
{
	private static String TAG = "GsonObjectRequest";
	/**
	 * One Gson instance per request, used only when parsing the response.
	 */
	private final Gson mGson = new Gson();
	private final Class<T> mClassType;
	private final Map<String, String> mHeaders;
	private final Response.Listener<T> mListener;

	public GsonObjectRequest(int method, String url, Class<T> classType,
							 Map<String, String> headers, String postData, Response.Listener<T> listener,
							 Response.ErrorListener errorListener)
	{
		super(method, url, postData, listener,
				errorListener);

		mClassType = classType;
		mHeaders = headers;
		mListener = listener;
	}

	/**
	 * Shorthand that fixes the method to POST and sends no custom headers.
	 */
	public GsonObjectRequest(String url, Class<T> classType, String postData, Response.Listener<T> listener,
			Response.ErrorListener errorListener) 
	{	
		this(Method.POST, url, classType, null, postData, listener, errorListener);
	}
	
	public GsonObjectRequest(int method, String url, Class<T> classType, String postData, Response.Listener<T> listener,
							 Response.ErrorListener errorListener)
	{
		this(method, url, classType, null, postData, listener, errorListener);
	}
	
	@Override
	public Map<String, String> getHeaders() throws AuthFailureError 
	{
		// A non-null map replaces the default headers wholesale; null keeps the superclass result.
		return mHeaders != null ? mHeaders : super.getHeaders();
	}

	@Override
	protected void deliverResponse(T response)
	{
		mListener.onResponse(response);
	}

	@Override
	protected Response<T> parseNetworkResponse(NetworkResponse networkResponse)
	{
		Response<T> response;
		try
		{
			String json = new String(networkResponse.data,
					HttpHeaderParser.parseCharset(networkResponse.headers));
			// 日志按固定长度分段输出
			int max_str_length = 3000;
			// Example: a 7000-character body gives 7000/3000+1 = 3 pieces covering 0-3000,
			// 3000-6000 and 6000-7000; Math.min keeps the last piece inside the string.
			if (json.length() <= max_str_length)
			{
				AspLog.d(TAG, " ===json class name:" + mClassType.getName()
						+ " response: " + json);
			}
			else
			{
				int ptime = json.length() / max_str_length + 1;
				for (int i = 0; i < ptime; i++)
				{
					AspLog.d(TAG, " ===json class name:" + mClassType.getName()
							+ " response: " + json.substring(max_str_length * i,
							Math.min((i + 1) * max_str_length, json.length())));
				}
			}
			// Cache metadata from the headers is attached even though the callers in VolleyNetwork
			// switch caching off.
			response = Response.success(
					mGson.fromJson(json, mClassType),
					HttpHeaderParser.parseCacheHeaders(networkResponse));
		}
		catch (UnsupportedEncodingException e)
		{
			response = Response.error(new ParseError(e));
		}
		catch (JsonSyntaxException e)
		{
			response = Response.error(new ParseError(e));
		}
		catch (Exception e)
		{
			// Any other exception, such as a mapping error, is also reported as a ParseError
			// instead of propagating out of the parse step.
			response = Response.error(new ParseError(e));
		}
		
		return response;
	}
}
