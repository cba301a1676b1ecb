/*
 * Callback that delivers two strings together: a result and an id.
 */
package com.elvifen.qxjzfp.presenter;

public interface TwoStringCallback {

    void onPair(String result,String id);
}
