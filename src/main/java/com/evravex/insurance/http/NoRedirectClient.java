/*
 * AsyncHttpClient whose setEnableRedirects installs a NoRedirectHandler carrying the flag, in
 * place of the library's own redirect setting.
 */
package com.evravex.insurance.http;

import com.loopj.android.http.AsyncHttpClient;

import org.apache.http.impl.client.DefaultHttpClient;

final class NoRedirectClient extends AsyncHttpClient {
    @Override
    public final void setEnableRedirects(boolean enableRedirects) {
        DefaultHttpClient dhc = (DefaultHttpClient) getHttpClient();
        dhc.setRedirectHandler(new NoRedirectHandler(this, enableRedirects));
    }
}
