/*
 * Redirect handler that follows a response only when its status is 301 or 302 and redirects were
 * enabled at construction.
 */
package com.evravex.insurance.http;

import org.apache.http.HttpResponse;
import org.apache.http.impl.client.DefaultRedirectHandler;
import org.apache.http.protocol.HttpContext;

final class NoRedirectHandler extends DefaultRedirectHandler {
    final NoRedirectClient client;
    final boolean enabled;
    
    NoRedirectHandler(NoRedirectClient client, boolean enabled) {
        this.client = client;
        this.enabled = enabled;
    }
    
    @Override
    public final boolean isRedirectRequested(HttpResponse response, HttpContext context) {
        boolean isRedirect = false;
        int statusCode = response.getStatusLine().getStatusCode();
        // Other codes, such as 303 or 307, always return false, even when enabled is true.
        if (statusCode == 301 || statusCode == 302) {
            isRedirect = this.enabled;
        }
        return isRedirect;
    }
}
