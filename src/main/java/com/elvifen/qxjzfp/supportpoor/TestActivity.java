/*
 * Debug screen that shows the location details pushed by LocationService. onCreate fills the text
 * view with "unknown" placeholders and then binds the service. Once the service connects, a
 * callback is registered on it, and each report is formatted into the same text view on the main
 * thread. The binding is held until onDestroy unbinds it.
 */
package com.elvifen.qxjzfp.supportpoor;

import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.IBinder;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.elvifen.qxjzfp.service.LocationService;

public class TestActivity extends AppCompatActivity implements View.OnClickListener {
    @Bind(R.id.testview)
    TextView mTestview;
    @Bind(R.id.btn_showdialog)
    Button mBtnShowdialog;
    private LocationService locationService;

    /**
     * locationService is set only inside onServiceConnected and stays null until then.
     */
    ServiceConnection serviceConnection = new ServiceConnection() {
        @Override
        public void onServiceDisconnected(ComponentName name) {}

        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            // The binder must be a LocationService.LocationBinder, or the cast throws
            // ClassCastException.
            locationService = ((LocationService.LocationBinder) service).getService();
            locationService.setCallback(new LocationService.LocationCallback() {
                @Override
                public void onLocationInfo(final String lastLatitude,
                                           final String lastLongitude, final String latitude,
                                           final String longitude, final String getCountryName,
                                           final String getLocality, final String getStreet) {
                    // runOnUiThread posts the update to the main thread when the callback comes
                    // from another thread, because views may only be touched there.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            StringBuilder sb = new StringBuilder();
                            // Builds the same seven labelled lines, in the same order, as the
                            // placeholder text set in onCreate.
                            sb.append("lastLatitude: ").append(lastLatitude).append("\n")
                                    .append("lastLongitude: ").append(lastLongitude).append("\n")
                                    .append("latitude: ").append(latitude).append("\n")
                                    .append("longitude: ").append(longitude).append("\n")
                                    .append("getCountryName: ").append(getCountryName).append("\n")
                                    .append("getLocality: ").append(getLocality).append("\n")
                                    .append("getStreet: ").append(getStreet);
                            mTestview.setText(sb.toString());
                        }
                    });
                }
            });
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_test);
        // Must come after setContentView so the ids exist in the inflated layout. mTestview is
        // null before this call.
        ButterKnife.bind(this);
        StringBuilder sb = new StringBuilder();
        sb.append("lastLatitude: ").append("unknown").append("\n")
                .append("lastLongitude: ").append("unknown").append("\n")
                .append("latitude: ").append("unknown").append("\n")
                .append("longitude: ").append("unknown").append("\n")
                .append("getCountryName: ").append("unknown").append("\n")
                .append("getLocality: ").append("unknown").append("\n")
                .append("getStreet: ").append("unknown");
        mTestview.setText(sb.toString());
        // BIND_AUTO_CREATE creates the service if needed. The connection callback arrives later,
        // so the placeholders stay on screen until then.
        bindService(new Intent(this, LocationService.class), serviceConnection, BIND_AUTO_CREATE);
    }

    @Override
    protected void onDestroy() {
        // Pairs with the bindService call in onCreate. It runs before super.onDestroy, while the
        // activity is still alive.
        unbindService(serviceConnection);
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

        }
    }

}
