/*
 * Full-screen camera scanner that reads a code's text and opens the matching town, village or
 * household detail screen, passing it the id found in the text and a scanTag extra. The logged-in
 * user's role, loaded once in onCreate, decides which screens may be opened. onResume registers
 * this activity as result handler and starts the camera, and onPause stops it. Each handled result
 * resumes the preview so scanning continues after every code.
 */
package com.elvifen.qxjzfp.supportpoor;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.widget.Toast;

import com.blankj.utilcode.utils.ToastUtils;
import com.google.zxing.Result;
import com.elvifen.qxjzfp.javabean.LoginBean;
import com.elvifen.qxjzfp.utils.LoginSession;

import me.dm7.barcodescanner.zxing.ZXingScannerView;

public class ScanActivity extends AppCompatActivity implements  ZXingScannerView.ResultHandler{
    private ZXingScannerView scannerView;
    private LoginBean.DataBean loginDataBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        scannerView = new ZXingScannerView(this);
        setContentView(scannerView);
        loginDataBean = LoginSession.getInstance(this).loadLogin();
    }

    @Override
    public void handleResult(Result result) {
        final String url = result.getText();
        Log.v("url",url);
        if(url.startsWith("http://app.example")){
        	// Takes everything after the first 'id=' as the code, so text ending in 'id=42' gives
        	// '42'. If 'id=' is absent, indexOf returns -1 and the code becomes the text from
        	// index 2 onward.
        	String code = url.substring(url.indexOf("id=")+3,url.length());
            Log.v("code",code);
            // Roles 1 to 3 may open all three kinds. The keywords are tested in the order town,
            // village, house, so text holding more than one goes to the first match.
            if(1 == loginDataBean.getRole_id() || 2 ==loginDataBean.getRole_id() || 3 == loginDataBean.getRole_id()) {
                if(url.indexOf("town") != -1){
                    Intent intent = new Intent(ScanActivity.this, TownDetailActivity.class);
                    intent.putExtra("scanTag","yes");
                    intent.putExtra("towncode",code);
                    startActivity(intent);
                }else if(url.indexOf("village") != -1){
                    Intent intent = new Intent(ScanActivity.this, VillgeDetailActivity.class);
                    intent.putExtra("code",code);
                    intent.putExtra("scanTag","yes");
                    startActivity(intent);
                }else if (url.indexOf("house") != -1){
                    Intent intent = new Intent(ScanActivity.this, PoorListDetailActivity.class);
                    intent.putExtra("housecode",code);
                    intent.putExtra("scanTag","yes");
                    startActivity(intent);
                }else{
                    Toast.makeText(ScanActivity.this,"请扫描渠县脱贫攻坚专属二维码",Toast.LENGTH_SHORT).show();
                }
            }else if(4 == loginDataBean.getRole_id()){
                if(url.indexOf("town") != -1){
                    ToastUtils.showShortToast("权限不够，无法查看");
                }else if(url.indexOf("village") != -1) {
                    Intent intent = new Intent(ScanActivity.this, VillgeDetailActivity.class);
                    intent.putExtra("code", code);
                    intent.putExtra("scanTag", "yes");
                    startActivity(intent);
                }else if(url.indexOf("house") != -1) {
                    Intent intent = new Intent(ScanActivity.this, PoorListDetailActivity.class);
                    intent.putExtra("housecode",code);
                    intent.putExtra("scanTag","yes");
                    startActivity(intent);
                }else{
                    ToastUtils.showShortToast("请扫描渠县脱贫攻坚专属二维码");
                }
            }

        }else{
            Toast.makeText(ScanActivity.this,"请扫描渠县脱贫攻坚专属二维码",Toast.LENGTH_SHORT).show();
        }
        // Runs after every result, matched or not, because the scanner view delivers no further
        // results until its preview is resumed.
        scannerView.resumeCameraPreview(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        scannerView.setResultHandler(this);
        // 开启扫描
        scannerView.startCamera();
    }

    @Override
    public void onPause(){
        super.onPause();
        // Stop camera on pause
        scannerView.stopCamera();
    }
}
