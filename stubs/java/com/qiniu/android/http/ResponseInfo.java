// Stand-in for the Qiniu SDK's ResponseInfo (the Qiniu cloud service is a stand-in here): the upload's HTTP status,
// -1 when no answer came.
package com.qiniu.android.http;

public final class ResponseInfo {
    private final int statusCode;

    public ResponseInfo(int statusCode) {
        this.statusCode = statusCode;
    }

    public boolean isOK() {
        return statusCode == 200;
    }
}
