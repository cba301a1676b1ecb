/*
 * Contract for screens that switch among loading, empty, error, network-error, retry and content
 * states and show messages.
 */
package com.elvifen.qxjzfp.base;

public interface BaseView {
    void showLoading();

    void hideLoading();

    void showEmpty();

    void showError();

    void showContent();
    void showNetworkError();

    void showRetry();


    void showMessage(String message);




}
