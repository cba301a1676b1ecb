// Stand-in for EventBus 3 under its obfuscated name (org.greenrobot.eventbus.c): aaD = getDefault, cg = post; hands on to EventBus.
package org.greenrobot.eventbus;

public class c {
    private static final c DEFAULT = new c();

    public static c aaD() {
        return DEFAULT;
    }

    public void cg(Object event) {
        EventBus.getDefault().post(event);
    }
}
