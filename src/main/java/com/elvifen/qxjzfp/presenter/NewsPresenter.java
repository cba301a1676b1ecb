/*
 * Loads a range of news items and drives the view's display states. loadNews calls
 * ServerApi.newsList with a media type, a start and end index, and a type. It calls showRetry when
 * the subscription starts and parses the reply on the main thread. A "100" reply is mapped into
 * NewsBean: a total_num of "0" shows the empty state, and otherwise the news list is set and the
 * content state is shown. Other codes toast the server message.
 */
package com.elvifen.qxjzfp.presenter;

import android.content.Context;

import com.blankj.utilcode.utils.ToastUtils;
import com.elvifen.qxjzfp.javabean.NewsBean;
import com.elvifen.qxjzfp.utils.JsonUtils;
import com.elvifen.qxjzfp.utils.ServerApi;
import com.google.gson.Gson;

import org.json.JSONException;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.subscriptions.CompositeSubscription;

public class NewsPresenter {
    private Context mContext;
    private NewsView newsView;

    public NewsPresenter(Context context, NewsView newsView) {
        this.mContext = context;
        this.newsView = newsView;
    }

    /**
     * start and end are passed to the server as given; this method does not check that start is
     * below end.
     */
    public void loadNews(String media_type, int start, int end, String type) {

        // This request uses the no-argument ServerApi constructor, unlike the other presenters,
        // which pass a context.
        Subscription subscription = (new ServerApi().newsList(media_type, start, end, type)).doOnSubscribe(new Action0() {
            @Override
            public void call() {
                if (newsView != null) {
                    // showRetry is the state set while the request is in flight; only a "100"
                    // reply moves the view to empty or content.
                    newsView.showRetry();
                }
            }
        }).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer() {

            @Override
            public void onNext(Object o) {
                handleResult((String) o);
            }

            @Override
            public void onCompleted() {

            }

            // Errors are ignored, so after a failed request the view stays in the state set by
            // showRetry.
            @Override
            public void onError(Throwable e) {

            }

            private void handleResult(String s) {
                try {
                    if ("100".equals(JsonUtils.getCode(s))) {
                        NewsBean newsBean = new Gson().fromJson(s, NewsBean.class);
                        if (newsView != null) {

                            // Emptiness is judged by the server's total_num, not by the size of
                            // the list.
                            if (newsBean.getData().getTotal_num().equals("0")) {
                                newsView.showEmpty();
                            } else {
                                // The list is passed to the view before it switches to the content
                                // state.
                                newsView.showNews(newsBean.getData().getNews());
                                newsView.showContent();
                            }
                        }
                    } else {
                        // Non-success codes, including session codes, only toast the server
                        // message and leave the view state unchanged.
                        ToastUtils.showShortToast(JsonUtils.getMessage(s));

                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
        CompositeSubscription mSubscription = new CompositeSubscription();
        mSubscription.add(subscription);
    }


}
