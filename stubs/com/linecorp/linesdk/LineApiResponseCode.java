// Stand-in for the LINE SDK's LineApiResponseCode, written from this app's calls: how a login ended.
package com.linecorp.linesdk;

public enum LineApiResponseCode {
    SUCCESS,
    CANCEL
}
