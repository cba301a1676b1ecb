// Stand-in for the Qiniu SDK's UpProgressHandler (the Qiniu cloud service is a stand-in here): percent is 0 to 1.
package com.qiniu.android.storage;

public interface UpProgressHandler {
    void progress(String key, double percent);
}
