// Stand-in for RxJava 1's Observer under its obfuscated name (b.e_2): bS = onNext, Sr = onCompleted, w = onError.
package b;

public interface e_2<T> {
    void bS(T t);

    void Sr();

    void w(Throwable e);
}
