// Stand-in for Tencent COS XML SDK CosXmlServiceException (the server refused), written from this app's calls.
package com.tencent.cos.xml.exception;

public class CosXmlServiceException extends Exception {
    public CosXmlServiceException(String message) {
        super(message);
    }
}
