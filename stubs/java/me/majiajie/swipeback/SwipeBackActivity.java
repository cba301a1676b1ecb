// Stand-in for SwipeBack (me.majiajie.swipeback): the activity base; the swipe-to-close gesture is
// left out, so it is a plain AppCompatActivity.
package me.majiajie.swipeback;

import android.support.v7.app.AppCompatActivity;

public class SwipeBackActivity extends AppCompatActivity {
}
