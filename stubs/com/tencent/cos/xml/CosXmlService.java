// Stand-in for Tencent COS XML SDK CosXmlService, written from this app's calls: storage is the backend stand-in's /files/<bucket>/<key>.
package com.tencent.cos.xml;

import android.content.Context;

import com.tencent.qcloud.core.auth.SessionCredentialProvider;
import com.tencent.standin.Net;

public class CosXmlService {
    private final Context context;
    private final SessionCredentialProvider provider;

    public CosXmlService(Context context, CosXmlServiceConfig config, SessionCredentialProvider provider) {
        this.context = context;
        this.provider = provider;
    }

    public SessionCredentialProvider provider() {
        return provider;
    }

    /** The URL that stores and serves the object. */
    public String objectUrl(String bucket, String key) {
        return Net.base(context) + "files/" + bucket + "/" + key;
    }
}
