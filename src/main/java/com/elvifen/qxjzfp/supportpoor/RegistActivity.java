/*
 * Registration screen that lets the user set an avatar image: tapping the avatar opens a bottom
 * dialog offering camera, gallery or cancel. Camera (request 1) writes to a temp file when
 * external storage is mounted, gallery (request 2) returns the picked image's Uri, and both
 * results go to a square 250x250 crop (request 3) whose returned bitmap becomes the avatar.
 * tempPhotoFile carries the camera path from camera to onActivityResult and is deleted after the
 * crop. Submit shows a toast only.
 */
package com.elvifen.qxjzfp.supportpoor;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Toast;

import butterknife.Bind;

import com.elvifen.qxjzfp.R;
import com.elvifen.qxjzfp.base.BaseActivity;
import com.elvifen.qxjzfp.base.TitleBarWithUpdate;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;

/**
 * @ FileName:
 * com.elvifen.qxjzfp.supportpoor.RegistActivity.java
 *
 * @ Description: 注册
 *
 */
public class RegistActivity extends BaseActivity {

    @Bind(R.id.regist_imghead)
    CircleImageView registImghead;
    @Bind(R.id.login_bt_submit)
    Button loginBtSubmit;

    @Override
    public void setupWindow() {
        setContentView(R.layout.activity_regist);
    }

    @Override
    public void initData() {

        // Built once and reused for every avatar tap; its three buttons route to onMyClick with
        // this activity as listener.
        imageChooserDialog = new Dialog(this, R.style.CustomDialog);
        LinearLayout inflate = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.canmera_item, null);
        inflate.findViewById(R.id.btn_open_camera).setOnClickListener(this);
        inflate.findViewById(R.id.btn_choose_img).setOnClickListener(this);
        inflate.findViewById(R.id.btn_cancel).setOnClickListener(this);

        imageChooserDialog.setContentView(inflate);
        // Pins the dialog to the bottom edge at full screen width with wrapped height, offset by y
        // = -20.
        Window dialogWindow = imageChooserDialog.getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM); // 显示在底部
        dialogWindow.setWindowAnimations(R.style.dialogstyle); // 添加动画
        WindowManager.LayoutParams lp = dialogWindow.getAttributes(); // 获取对话框当前的参值
        lp.x = 0; // 新位置X坐标
        lp.y = -20; // 新位置Y坐标
        lp.width = getResources().getDisplayMetrics().widthPixels; // 宽度
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT; // 高度
        inflate.measure(0, 0); // 系统会根据这个动态地调整控件的大小
        lp.alpha = 9.0f; // 透明度
        dialogWindow.setAttributes(lp);

    }

    @Override
    public void initView() {

        // The dialog's buttons get their listeners in initData; these two cover the views bound on
        // the activity itself.
        registImghead.setOnClickListener(this);
        loginBtSubmit.setOnClickListener(this);

    }

    @Override
    public void initListener() {
        TitleBarWithUpdate titleBarWithUpdate = new TitleBarWithUpdate(this);
        titleBarWithUpdate.setTitle("注册").setBackClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                }
        );
    }

    @Override
    public void initOther() {

    }

    @Override
    public void onMyClick(View view) {
        switch (view.getId()) {
            case R.id.regist_imghead:// 头像选择
                imageChooserDialog.show();
                break;
            case R.id.btn_open_camera:// 打开摄像头
                camera(registImghead);
                break;
            case R.id.btn_choose_img:// 图库选择
                gallery(registImghead);
                break;
            case R.id.btn_cancel:// 取消
                imageChooserDialog.dismiss();
                break;
            case R.id.login_bt_submit:
                // Nothing is sent; the button only reports that registration awaits review.
                showToast("注册待审核");
                break;
        }
    }

    // 自定义的弹出框类
    private Dialog imageChooserDialog;

    // 临时图片文件
    private File tempPhotoFile;

    // 从图库获取图片
    public void gallery(View view) {
        // The result comes back as request code 2 with the picked image's Uri in data.
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setType("image/*");
        startActivityForResult(intent, 2);
    }

    // 从照相机获取图片
    public void camera(View view) {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // Without mounted storage, no output file is set and tempPhotoFile stays null.
        tempPhotoFile = null;
        if (isSdCardMounted()) {
            // 存储照片
            tempPhotoFile = new File(Environment.getExternalStorageDirectory(), "temp_photo.jpg");
            intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(tempPhotoFile));
        }

        // Request code 1; with EXTRA_OUTPUT set, the full image is written to tempPhotoFile rather
        // than returned in the result Intent.
        startActivityForResult(intent, 1);
    }

    // 裁剪图片
    private void cropImage(Uri selectImage) {

        // Request code 3; return-data true asks the cropper to hand back the 250x250 square bitmap
        // in the data extra instead of writing a file.
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(selectImage, "image/*");
        intent.putExtra("crop", "true");// crop是用于显示“查看”，“裁剪”等
        // aspectX
        // aspectY
        // 是宽高的比例
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        // outputX
        // outputY
        // 是裁剪图片宽高
        intent.putExtra("outputX", 250);
        intent.putExtra("outputY", 250);
        intent.putExtra("outputFormat", "JPEG");// 返回格式
        intent.putExtra("noFaceDetection", true);
        intent.putExtra("return-data", true);
        startActivityForResult(intent, 3);
    }

    /**
     * 检查设备是否存在SDCard的工具方法
     */
    private boolean isSdCardMounted() {
        // Only MEDIA_MOUNTED counts; any other state returns false.
        String state = Environment.getExternalStorageState();
        if (state.equals(Environment.MEDIA_MOUNTED)) {
            // 有存储的SDCard
            return true;
        } else {
            return false;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // resultCode is consulted only for the camera; other request codes are handled whatever it returns.
        if (requestCode == 2) {
            // A cancelled pick gives null data, so nothing is cropped.
            if (data != null) {
                Uri uri = data.getData();
                cropImage(uri);
            }
        } else if (requestCode == 1) {
            if (resultCode != RESULT_OK) {
                // 取消拍照
            } else if (isSdCardMounted() && tempPhotoFile != null) {
                cropImage(Uri.fromFile(tempPhotoFile));
            } else {
                Toast.makeText(this, "未找到存储卡，无法存储照片！", Toast.LENGTH_SHORT).show();
            }
        } else if (requestCode == 3) {

            // The cropped image arrives as the data extra requested by return-data in cropImage.
            if (data != null) {
                Bitmap bitmap = (Bitmap) data.getParcelableExtra("data");
                registImghead.setImageBitmap(bitmap);
            }
            try {
                tempPhotoFile.delete();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }
}
