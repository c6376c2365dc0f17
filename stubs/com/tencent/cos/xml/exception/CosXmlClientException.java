// Stand-in for Tencent COS XML SDK CosXmlClientException (local or network failure), written from this app's calls.
package com.tencent.cos.xml.exception;

public class CosXmlClientException extends Exception {
    public final int errorCode;

    public CosXmlClientException(int errorCode, String message) {
        super(message);
        this.errorCode = errorCode;
    }
}
