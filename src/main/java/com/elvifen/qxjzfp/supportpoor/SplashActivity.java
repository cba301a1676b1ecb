/*
 * Starts StartActivity as soon as it is created and finishes itself at once, so it is not left on
 * the back stack.
 */
package com.elvifen.qxjzfp.supportpoor;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

public class SplashActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        startActivity(new Intent(this,StartActivity.class));
        finish();
    }
}
