/*
 * Sends add-follow and cancel-follow requests for an object code and reports the outcome. Each
 * public method first checks connectivity with a ping and, if that fails, shows a toast and sends
 * nothing. Otherwise it builds a ServerApi request, moves the response to the Android main thread,
 * and parses the string reply. A reply code of "100" goes to AttentionView.showMessage. Any other
 * code is shown as a short toast with the server's message, and transport errors are only logged.
 */
package com.elvifen.qxjzfp.presenter;

import android.content.Context;
import android.util.Log;

import com.blankj.utilcode.utils.NetworkUtils;
import com.blankj.utilcode.utils.ToastUtils;
import com.elvifen.qxjzfp.utils.JsonUtils;
import com.elvifen.qxjzfp.utils.ServerApi;

import org.json.JSONException;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.subscriptions.CompositeSubscription;

/**
 * Holds the context used to build ServerApi and the view that gets success messages; both are
 * fixed at construction.
 */
public class AttentionPresenter {
    private Context mContext;
    private AttentionView attentionView;



    public AttentionPresenter(Context mContext, AttentionView attentionView) {
        this.mContext = mContext;
        this.attentionView = attentionView;
    }

    //增加关注
    public void attend(String object_code,String attention_type){
        // The reachability check runs before any request, so an offline device only gets a toast
        // and no server call is made.
        boolean mIsConnect = NetworkUtils.isAvailableByPing();
        if (mIsConnect){
            // observeOn moves onNext and onError to the main thread, so the view and toasts can be
            // touched directly from the callbacks.
            Subscription subscription = new ServerApi(mContext).addFavorite(object_code,attention_type)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {
                            // Transport failures are written to the log only; the view gets no
                            // message in this case.
                            Log.v("err",e.toString());
                        }

                        @Override
                        public void onNext(Object o) {
                            // Emitted items are cast to String, so the request must emit the raw
                            // response text.
                            handleResult((String) o);
                        }

                        private void handleResult(String s) {
                            try {
                                // Only the code "100" counts as success; every other code,
                                // including session codes, falls through to a toast of the server
                                // message.
                                if ("100".equals(JsonUtils.getCode(s)))
                                {
                                    attentionView.showMessage("关注成功");
                                }else {
                                    ToastUtils.showShortToast(JsonUtils.getMessage(s));
                                }

                            } catch (JSONException e) {
                                // A reply whose code or message cannot be read is only printed,
                                // and the user sees nothing.
                                e.printStackTrace();
                            }
                        }
                    });
            // The composite is a local that is neither stored nor returned, so no later call here
            // can unsubscribe this request.
            CompositeSubscription mSubscription = new CompositeSubscription();
            mSubscription.add(subscription);
        }else {
            ToastUtils.showShortToast("关注失败，请检查网络");
        }

    }

    //取消关注
    public void cancelAttend(String object_code)
    {
        // Same flow as attend, but the request carries only the object code and no attention type.
        boolean mIsConnect = NetworkUtils.isAvailableByPing();
        if (mIsConnect){
            Subscription subscription = new ServerApi(mContext).cancelFavorite(object_code)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {
                            Log.v("err",e.toString());
                        }

                        @Override
                        public void onNext(Object o) {
                            handleResult((String) o);
                        }

                        private void handleResult(String s) {
                            try {
                                // The success test is the same as in attend; only the message
                                // passed to the view differs.
                                if ("100".equals(JsonUtils.getCode(s)))
                                {
                                    attentionView.showMessage("取消关注成功");
                                }else {
                                    ToastUtils.showShortToast(JsonUtils.getMessage(s));
                                }

                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    });

            CompositeSubscription mSubscription = new CompositeSubscription();
            mSubscription.add(subscription);
        }else {
            // Offline path, where no request is sent and only a failure toast is shown.
            ToastUtils.showShortToast("取消关注失败，请检查网络！");
        }

    }


}
