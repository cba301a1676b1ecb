/*
 * Receives the upload token string that UploadTokenLoader extracts from a successful response.
 */
package com.elvifen.qxjzfp.presenter;

public interface TokenCallback {

    void onTokenReceived(String result);
}
