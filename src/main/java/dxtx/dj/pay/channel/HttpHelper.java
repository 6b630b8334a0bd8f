/*
 * Sends form-encoded POST requests and returns the response body as a string. post turns a map of
 * string keys and values into name-value pairs and hands them to postRequest. postRequest encodes
 * them as UTF-8, runs the request through one lazily built shared client and keeps the body only
 * for status 200. getClient is synchronized so concurrent first calls build a single client with a
 * thread-safe connection manager and 30-second timeouts. Failures are swallowed and reach callers
 * as an empty string, while a null map yields null.
 */
package dxtx.dj.pay.channel;

import android.text.TextUtils;

import dxtx.dj.pay.enums.SdkMode;
import dxtx.dj.pay.iter.SdkConfig;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.conn.ClientConnectionManager;
import org.apache.http.conn.params.ConnManagerParams;
import org.apache.http.conn.scheme.PlainSocketFactory;
import org.apache.http.conn.scheme.Scheme;
import org.apache.http.conn.scheme.SchemeRegistry;
import org.apache.http.conn.ssl.SSLSocketFactory;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.impl.conn.tsccm.ThreadSafeClientConnManager;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;
import org.apache.http.util.EntityUtils;

public class HttpHelper
{
    /**
     * Shared client, created on first use by getClient and reused for every later request; it
     * stays null if building it threw.
     */
    private static HttpClient client;

    /**
     * post请求
     *
     * @param url  请求地址
     * @param map  参数
     */
    public final static String post(String url, Map map)
    {
        if (null != map)
        {
            List<NameValuePair> params = new ArrayList<NameValuePair>();
            // Raw map: each key and value is cast to String, so a non-string entry throws
            // ClassCastException here, before any request is sent.
            for (Object item : map.entrySet())
            {
                Map.Entry entry = (Map.Entry) item;
                params.add(new BasicNameValuePair((String) entry.getKey(), (String) entry.getValue()));
            }
            return postRequest(url, params);
        }
        return null;
    }

    /**
     * post请求
     *
     * @param url    请求地址
     * @param params 参数
     */
    private final static String postRequest(String url, List params)
    {
        // A blank url, a non-200 status and any exception all end with this empty string, so
        // callers see the same value for each of them.
        String result = "";
        if (TextUtils.isEmpty(url))
            return result;
        try
        {
            if (params == null)
                params = new ArrayList();
            HttpPost post = new HttpPost(url);
            post.setEntity(new UrlEncodedFormEntity(params, "UTF-8"));

            HttpResponse response = getClient().execute(post);
            // Only 200 keeps the body; for other statuses the entity is consumed so its connection
            // is released back to the manager's pool.
            if (response.getStatusLine().getStatusCode() == 200)
                result = EntityUtils.toString(response.getEntity());
            else if (response.getEntity() != null)
                response.getEntity().consumeContent();
        } catch (Exception e)
        {
        }
        if (SdkMode.RELEASE != SdkConfig.mode)
            System.out.println("HttpHelper : " + result);
        return result;
    }

    private final static synchronized HttpClient getClient()
    {
        if (client == null)
        {
            try
            {
                HttpParams params = new BasicHttpParams();
                // The connection-manager timeout bounds the wait for a pooled connection, and the
                // next two bound connecting and waiting for data; each is 30,000 ms.
                ConnManagerParams.setTimeout(params, 30 * 1000);
                HttpConnectionParams.setConnectionTimeout(params, 30 * 1000);
                HttpConnectionParams.setSoTimeout(params, 30 * 1000);

                SSLSocketFactory sf = SSLSocketFactory.getSocketFactory();

                SchemeRegistry schemeRegistry = new SchemeRegistry();
                schemeRegistry.register(new Scheme("http", PlainSocketFactory.getSocketFactory(), 80));
                schemeRegistry.register(new Scheme("https", sf, 443));

                // The thread-safe manager lets the single shared client serve requests from
                // several threads at once.
                ClientConnectionManager ccm = new ThreadSafeClientConnManager(params, schemeRegistry);
                client = new DefaultHttpClient(ccm, params);
            } catch (Exception e)
            {
            }
        }
        return client;
    }
}
