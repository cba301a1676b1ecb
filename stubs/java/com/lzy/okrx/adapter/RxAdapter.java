// Stand-in for OkRx's RxAdapter: the call as an observable that runs it on an I/O thread.
package com.lzy.okrx.adapter;

import com.lzy.okgo.convert.Converter;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Response;
import rx.Observable;
import rx.Subscriber;
import rx.functions.Action0;
import rx.schedulers.Schedulers;
import rx.subscriptions.Subscriptions;

public class RxAdapter<T> {
    public static <T> RxAdapter<T> create() {
        return new RxAdapter<>();
    }

    public Observable<T> adapt(final Call call, final Converter<T> converter) {
        return Observable.unsafeCreate(new Observable.OnSubscribe<T>() {
            @Override
            public void call(Subscriber<? super T> subscriber) {
                final Call running = call.clone();
                subscriber.add(Subscriptions.create(new Action0() {
                    @Override
                    public void call() {
                        running.cancel();
                    }
                }));
                try {
                    Response response = running.execute();
                    if (!response.isSuccessful()) {
                        response.close();
                        throw new IOException("HTTP " + response.code());
                    }
                    T body = converter.convertSuccess(response);
                    if (!subscriber.isUnsubscribed()) {
                        subscriber.onNext(body);
                        subscriber.onCompleted();
                    }
                } catch (IOException e) {
                    if (!subscriber.isUnsubscribed()) {
                        subscriber.onError(e);
                    }
                }
            }
        }).subscribeOn(Schedulers.io());
    }
}
