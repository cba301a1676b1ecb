// Stand-in for RxAndroid's AndroidSchedulers under its obfuscated name (b.a.b.a_2): aby = mainThread().
package b.a.b;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

import rx.Scheduler;
import rx.schedulers.Schedulers;

public class a_2 {
    private static final Scheduler MAIN = Schedulers.from(new Executor() {
        @Override
        public void execute(Runnable command) {
            new Handler(Looper.getMainLooper()).post(command);
        }
    });

    public static Scheduler aby() {
        return MAIN;
    }
}
