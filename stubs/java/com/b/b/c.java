// Stand-in for OkRx's RxAdapter (obfuscated com.b.b.c): the call as an observable that runs it on an I/O thread.
package com.b.b;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Response;
import rx.Observable;
import rx.Subscriber;
import rx.functions.Action0;
import rx.schedulers.Schedulers;
import rx.subscriptions.Subscriptions;

public class c {
    public static c Ss() {
        return new c();
    }

    public Observable<String> a(final Call call, final com.b.a.d.b_2 convert) {
        return Observable.unsafeCreate(new Observable.OnSubscribe<String>() {
            @Override
            public void call(Subscriber<? super String> subscriber) {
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
                    String body = convert.a(response);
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
