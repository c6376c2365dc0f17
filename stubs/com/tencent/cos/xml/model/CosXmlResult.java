// Stand-in for Tencent COS XML SDK CosXmlResult, written from this app's calls.
package com.tencent.cos.xml.model;

public class CosXmlResult {
    /** The URL that serves the uploaded object. */
    public String accessUrl;
}
