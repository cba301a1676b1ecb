/*
 * Single-method callback that a presenter uses to push a result message string to its screen.
 */
package com.elvifen.qxjzfp.presenter;

public interface AttentionView {
    void showMessage(String message);
}
