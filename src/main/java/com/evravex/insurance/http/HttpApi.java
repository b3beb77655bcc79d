/*
 * Sends every request through one shared AsyncHttpClient, configured once in the static block.
 * Request URLs are built from the environment manager held by CMYApplication.
 */
package com.evravex.insurance.http;

import com.evravex.common.http.BaseResponseHandler;
import com.evravex.insurance.application.CMYApplication;
import com.evravex.insurance.core.ICMYEnvironmentManager;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.RequestParams;

public final class HttpApi {
    private static AsyncHttpClient client;
    static {        
        client = new NoRedirectClient();
        
        // Timeouts are 20000 ms, with up to three retries.
        client.setTimeout(20000);
        client.setMaxRetriesAndTimeout(3, 20000);
        
        // This calls the NoRedirectClient override, which installs a handler that refuses 301 and
        // 302 redirects.
        client.setEnableRedirects(false);
        client.getHttpClient().getParams().setParameter("http.protocol.max-redirects", 3);
        client.getHttpClient().getParams().setParameter("http.protocol.allow-circular-redirects", false);
    }
    
    public static String getBaseUrl() {
        ICMYEnvironmentManager m = CMYApplication.getInstance().getEnvironmentManager();
        return m.getHostUrl();
    }
    
    public synchronized static void post(String resource, RequestParams params, BaseResponseHandler handler) {
        CMYApplication app = CMYApplication.getInstance();
        ICMYEnvironmentManager m = app.getEnvironmentManager();
        // The resource is appended as is, with no separator added; for example, API URL "A/" and
        // resource "B" give "A/B".
        client.post(m.getApiUrl() + resource, params, handler);
    }
}
