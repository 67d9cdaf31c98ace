/*
 * Static helpers that send an HTTP request with Apache HttpClient and return the response body as
 * text. request builds a new DefaultHttpClient per call and dispatches on the upper-cased method
 * name. POST sends the Bundle as a URL-encoded form body, while GET and DELETE append it to the
 * URL query. The body is passed through Html.fromHtml, so tags are dropped and entities decoded
 * before it is returned. Any failure is rethrown unchanged through sneakyThrow, so checked
 * exceptions such as IOException escape without being declared.
 */
package com.cybeto.princess;

import android.os.Bundle;
import android.text.Html;
import android.util.Log;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URI;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import org.apache.http.NameValuePair;
import org.apache.http.client.HttpClient;
import org.apache.http.client.ResponseHandler;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpDelete;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.utils.URLEncodedUtils;
import org.apache.http.impl.client.BasicResponseHandler;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;

public class HttpUtils {
	
	/**
	 * Reads the whole stream line by line through a 1024-character buffer and joins the lines
	 * without separators, so lines a and b come back as ab; the stream is closed even when reading
	 * fails.
	 */
	public static String readStream(InputStream is) throws IOException {
	        String line;
	        StringBuilder total = new StringBuilder();
	        BufferedReader rd = new BufferedReader(new InputStreamReader(is), 1024);
	        try {
	            while ((line = rd.readLine()) != null) {
	                total.append(line);
	            }
	        } finally {
	            is.close();
	        }
	        return total.toString(); 
	}
	
    /**
     * A method other than POST, GET or DELETE sends nothing, and the call returns the empty string
     * after fromHtml.
     */
    public static String request(String _host, String method, Bundle params) {
    	try{
	 		Log.d("URL",_host);

	 		StringBuffer url = new StringBuffer(_host);
	    	
	        String result = "";
	        String _method = method.toUpperCase();
	        if (_method.equals("POST")) {
           	 	DefaultHttpClient httpClient = new DefaultHttpClient();
	        	// BasicResponseHandler returns the body as a string but throws for a status of 300
	        	// or more, so POST and DELETE never return an error page's body.
	        	ResponseHandler<String> responseHandler = new BasicResponseHandler();
	        	HttpPost httpPost = new HttpPost(url.toString()); 
	        	List<NameValuePair> values = new ArrayList<NameValuePair>(2);
	            Set<String> keys = params.keySet();
	            for(String key : keys){
	                values.add(new BasicNameValuePair(key, params.getString(key)));
	            }
	        	httpPost.setEntity(new UrlEncodedFormEntity(values));
	        	Log.d("openConnection->url", url.toString());
				result = httpClient.execute(httpPost, responseHandler);
			}
	        else if (_method.equals("GET")) {
	 			HttpClient httpClient = new DefaultHttpClient();
	
	 			if (params != null) {
			    	List<NameValuePair> paramList = new ArrayList<NameValuePair>();
			    	for (String key : params.keySet()) {
			    		paramList.add(new BasicNameValuePair(key, params.getString(key)));
			        }
			    	String formattedParams = URLEncodedUtils.format(paramList, "utf-8");
			    	if (!url.toString().endsWith("?"))
			    		url.append("?");
			    	url.append(formattedParams);
	 			}
	 			
	 			HttpGet httpGet = new HttpGet();
	 
	 			httpGet.setURI(new URI(url.toString()));
	 			Log.d("openConnection1111222->url", url.toString());
	 			
				// Unlike POST and DELETE, GET reads the entity directly, so the body is returned
				// whatever the status code.
				result = readStream(httpClient.execute(httpGet).getEntity().getContent());
	        }
	        else if (_method.equals("DELETE")) {
	        	DefaultHttpClient httpClient = new DefaultHttpClient();
	        	ResponseHandler<String> responseHandler = new BasicResponseHandler();
	        	List<NameValuePair> values = new ArrayList<NameValuePair>();
	            // DELETE values go into the URL's query, as for GET; a DELETE sends no body.
	            for(String key: params.keySet()){
	            	values.add(new BasicNameValuePair(key, params.getString(key)));
	            }
	            if (!url.toString().endsWith("?"))
	            	url.append("?");
	            url.append(URLEncodedUtils.format(values, "utf-8"));
	        	HttpDelete httpDelete = new HttpDelete(url.toString()); 
				result = httpClient.execute(httpDelete, responseHandler);
			}
	        Log.d("URL.Result=",result);
	        return Html.fromHtml(result).toString();
    	}
    	catch(Throwable t){
    		// sneakyThrow always throws, so this throw is never reached; it only gives the catch
    		// block a statement that ends the method.
    		throw sneakyThrow(t);
    		
    	}
    	
    	
    }

    // Rethrows the original throwable without wrapping it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // At the call site T is inferred as RuntimeException and the cast is erased, so the
        // original checked exception propagates without a throws clause.
        throw (T) thrown;
    }
}
