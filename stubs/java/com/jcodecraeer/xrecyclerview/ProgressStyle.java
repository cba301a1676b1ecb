// Stand-in for XRecyclerView (com.jcodecraeer.xrecyclerview): indicator style ids (cosmetic here).
package com.jcodecraeer.xrecyclerview;

public class ProgressStyle {
    public static final int BallSpinFadeLoader = 22;
}
