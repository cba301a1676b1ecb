package com.elvifen.qxjzfp.supportpoor;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

public class StartActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // LoginActivity goes on to MainActivity itself when a login is stored.
        startActivity(new Intent(this, LoginActivity.class));
        finish();
    }
}
