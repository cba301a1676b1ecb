// Stand-in for RxJava 1's Subscription under its obfuscated name (b.j).
package b;

public interface j extends rx.Subscription {
}
