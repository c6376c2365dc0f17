// Stand-in for Tencent COS XML SDK COSXMLUploadTask, written from this app's calls: asks the credentials, PUTs the file to the backend stand-in, reports on the main thread.
package com.tencent.cos.xml.transfer;

import com.tencent.cos.xml.CosXmlService;
import com.tencent.cos.xml.exception.CosXmlClientException;
import com.tencent.cos.xml.exception.CosXmlServiceException;
import com.tencent.cos.xml.listener.CosXmlProgressListener;
import com.tencent.cos.xml.listener.CosXmlResultListener;
import com.tencent.cos.xml.model.CosXmlRequest;
import com.tencent.cos.xml.model.CosXmlResult;
import com.tencent.standin.Net;

import java.io.IOException;

public class COSXMLUploadTask {
    private final CosXmlService service;
    private final String bucket;
    private final String cosPath;
    private final String srcPath;
    private final CosXmlRequest request = new CosXmlRequest();
    private CosXmlResultListener resultListener;
    private CosXmlProgressListener progressListener;
    private TransferStateListener stateListener;
    /** Counts runs; a cancel or pause drops what the current run still reports. */
    private int run;
    private boolean done;

    COSXMLUploadTask(CosXmlService service, String bucket, String cosPath, String srcPath) {
        this.service = service;
        this.bucket = bucket;
        this.cosPath = cosPath;
        this.srcPath = srcPath;
    }

    public void setCosXmlResultListener(CosXmlResultListener listener) {
        resultListener = listener;
    }

    public void setCosXmlProgressListener(CosXmlProgressListener listener) {
        progressListener = listener;
    }

    public void setTransferStateListener(TransferStateListener listener) {
        stateListener = listener;
    }

    void start() {
        final int mine = ++run;
        final String url = service.objectUrl(bucket, cosPath);
        Net.main(() -> state(mine, TransferState.IN_PROGRESS));
        Net.bg(() -> {
            byte[] data;
            try {
                data = Net.readFile(srcPath);
                service.provider().refresh();
            } catch (IOException e) {
                Net.main(() -> fail(mine, new CosXmlClientException(-1, e.toString()), null));
                return;
            }
            try {
                Net.call("PUT", url, data);
            } catch (IOException e) {
                // A status other than 2xx is the server's refusal; anything else failed on this side.
                boolean refused = String.valueOf(e.getMessage()).startsWith("HTTP ");
                Net.main(() -> fail(mine, refused ? null : new CosXmlClientException(-1, e.toString()),
                        refused ? new CosXmlServiceException(e.toString()) : null));
                return;
            }
            Net.main(() -> {
                if (mine != run) return;
                done = true;
                // Progress comes once, with the full size, after the PUT; the real SDK reports it
                // repeatedly as bytes go out.
                if (progressListener != null) progressListener.onProgress(data.length, data.length);
                state(mine, TransferState.COMPLETED);
                CosXmlResult result = new CosXmlResult();
                result.accessUrl = url;
                if (resultListener != null) resultListener.onSuccess(request, result);
            });
        });
    }

    private void state(int mine, TransferState state) {
        if (mine == run && stateListener != null) stateListener.onStateChanged(state);
    }

    private void fail(int mine, CosXmlClientException client, CosXmlServiceException server) {
        if (mine != run) return;
        done = true;
        state(mine, TransferState.FAILED);
        if (resultListener != null) resultListener.onFail(request, client, server);
    }

    public void cancel() {
        if (done) return;
        run++;
        if (stateListener != null) stateListener.onStateChanged(TransferState.CANCELED);
    }

    public void pause() {
        if (done) return;
        run++;
        if (stateListener != null) stateListener.onStateChanged(TransferState.PAUSED);
    }

    public void resume() {
        // Sends the whole file again from the start; the real SDK can resume a paused multipart
        // upload from the parts already sent.
        start();
    }
}
