/*
 * Sends a user-profile edit (mobile, remark, position) and passes the raw success reply back
 * through a TwoStringCallback. uploadInfo subscribes to ServerApi.editUser and handles the string
 * reply on the main thread. A "100" reply calls onPair with the full reply and the caller's tag.
 * Any other code toasts the server message. Transport errors toast the exception message, or its
 * toString when the message is null.
 */
package com.elvifen.qxjzfp.presenter;

import android.content.Context;
import android.widget.Toast;

import com.elvifen.qxjzfp.utils.JsonUtils;
import com.elvifen.qxjzfp.utils.ServerApi;

import org.json.JSONException;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.subscriptions.CompositeSubscription;

public class InfoPresenter {
    private Context mContext;
    private TwoStringCallback twoStringCallback;

    public InfoPresenter(Context mContext, TwoStringCallback twoStringCallback) {
        this.mContext = mContext;
        this.twoStringCallback = twoStringCallback;
    }

    /**
     * The tag is never sent to the server; it is handed back unchanged in onPair, so one callback
     * can tell which edit finished.
     */
    public void uploadInfo(String mobile, String remark, String position,final String tag) {

        Subscription subscription = new ServerApi(mContext)
                .editUser(mobile, remark, position)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        // Some exceptions carry a null message, so toString is used instead to
                        // keep the toast from being blank.
                        String msg = e.getMessage() != null ? e.getMessage() : e.toString();
                        Toast.makeText(mContext, msg, Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onNext(Object o) {
                        handleResult((String) o);
                    }

                    private void handleResult(String s) {
                        try {
                            if ("100".equals(JsonUtils.getCode(s))) {
                                // The callback receives the whole JSON reply, not a parsed bean,
                                // and must parse any fields it needs.
                                twoStringCallback.onPair(s, tag);
                            } else if ("203".equals(JsonUtils.getCode(s))) {
                                Toast.makeText(mContext, JsonUtils.getMessage(s), Toast.LENGTH_SHORT).show();
                            } else {
                                Toast.makeText(mContext, JsonUtils.getMessage(s), Toast.LENGTH_SHORT).show();
                            }
                        } catch (JSONException e) {
                            // A reply whose code cannot be read is only printed, and the user gets
                            // no feedback.
                            e.printStackTrace();
                        }
                    }


                });

        // The subscription goes into a local composite that the presenter does not keep.
        CompositeSubscription mSubscription = new CompositeSubscription();
        mSubscription.add(subscription);
    }



}
