// Stand-in for the Qiniu SDK's UploadOptions (the Qiniu cloud service is a stand-in here): extra form fields,
// the file's MIME type and the progress handler; CRC checks and cancelling are not done.
package com.qiniu.android.storage;

import java.util.Map;

public final class UploadOptions {
    final Map<String, String> params;
    final String mimeType;
    final UpProgressHandler progressHandler;

    public UploadOptions(Map<String, String> params, String mimeType, boolean checkCrc, UpProgressHandler progressHandler, Object cancellationSignal) {
        this.params = params;
        this.mimeType = mimeType;
        this.progressHandler = progressHandler;
    }
}
