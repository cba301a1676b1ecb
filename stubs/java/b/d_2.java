// Stand-in for RxJava 1's Observable under its obfuscated name (b.d_2): hands on to rx.Observable (RxJava 1.3.8).
package b;

import rx.Observable;
import rx.Scheduler;
import rx.Subscriber;
import rx.functions.Action0;

public class d_2<T> {
    private final Observable<T> observable;

    public d_2(Observable<T> observable) {
        this.observable = observable;
    }

    public d_2<T> a(final b.c.a_2 onSubscribe) {
        return new d_2<>(observable.doOnSubscribe(new Action0() {
            @Override
            public void call() {
                onSubscribe.UM();
            }
        }));
    }

    public d_2<T> a(Scheduler scheduler) {
        return new d_2<>(observable.observeOn(scheduler));
    }

    public j a(e_2<? super T> observer) {
        Sub<T> subscriber = new Sub<>(observer);
        observable.subscribe(subscriber);
        return subscriber;
    }

    private static class Sub<T> extends Subscriber<T> implements j {
        private final e_2<? super T> observer;

        Sub(e_2<? super T> observer) {
            this.observer = observer;
        }

        @Override
        public void onNext(T t) {
            observer.bS(t);
        }

        @Override
        public void onCompleted() {
            observer.Sr();
        }

        @Override
        public void onError(Throwable e) {
            observer.w(e);
        }
    }
}
