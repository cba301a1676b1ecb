// Stand-in for RxJava 1's Action0 under its obfuscated name (b.c.a_2): UM = call.
package b.c;

public interface a_2 {
    void UM();
}
