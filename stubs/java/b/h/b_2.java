// Stand-in for RxJava 1's CompositeSubscription under its obfuscated name (b.h.b_2): hands on to rx's own.
package b.h;

import b.j;
import rx.subscriptions.CompositeSubscription;

public class b_2 {
    private final CompositeSubscription subscriptions;

    public b_2(j... subscriptions) {
        this.subscriptions = new CompositeSubscription(subscriptions);
    }

    public void b(j subscription) {
        subscriptions.add(subscription);
    }
}
