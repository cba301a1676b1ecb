/*
 * Single-method callback carrying one string; it is distinct from the OkGo StringCallback that
 * AcitiveFragment imports.
 */
package com.elvifen.qxjzfp.presenter;

public interface StringCallback {
    void onResponse(String s);
}
