// Stand-in for Tencent COS XML SDK CosXmlRequest, written from this app's calls (passed to the listeners, never read).
package com.tencent.cos.xml.model;

public class CosXmlRequest {
}
