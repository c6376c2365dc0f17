// Stand-in for Tencent QCloud core SessionCredentialProvider, written from this app's calls: asks the credential URL before each upload.
package com.tencent.qcloud.core.auth;

import com.tencent.qcloud.core.http.HttpRequest;
import com.tencent.standin.Net;

import java.io.IOException;

public class SessionCredentialProvider {
    private final HttpRequest<String> request;

    public SessionCredentialProvider(HttpRequest<String> request) {
        this.request = request;
    }

    /** Fetches the temporary credentials; the stand-in storage needs only that the server gives them. */
    public void refresh() throws IOException {
        if (request.url() == null) throw new IOException("no credential URL");
        Net.call(request.method(), request.url().toString(), null);
    }
}
