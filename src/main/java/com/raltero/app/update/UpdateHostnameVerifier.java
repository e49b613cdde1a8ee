/*
 * Hostname verifier whose answer for every hostname and session is whatever
 * UpdateDownloader$client$2.verify returns.
 */
package com.raltero.app.update;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLSession;

public final class UpdateHostnameVerifier implements HostnameVerifier {
    @Override
    public final boolean verify(String hostname, SSLSession session) {
        return UpdateDownloader$client$2.verify(hostname, session);
    }
}
