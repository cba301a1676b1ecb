/*
 * Video capture screen built on the legacy Camera and MediaRecorder APIs. The SurfaceView callback
 * opens the camera when the surface is created and releases it when the surface is destroyed. The
 * record button starts recording into a timestamped MP4. Stopping, whether by the button, by the
 * chronometer reaching 01:01, or through onPause or back, returns the file path in a RESULT_OK
 * intent and finishes the screen. While idle, an orientation listener rotates the icons and picks
 * the orientation hint for the next recording; it is switched off during recording. The camera is
 * locked around each parameter change and unlocked afterwards, since MediaRecorder.setCamera needs
 * an unlocked camera.
 */
package com.elvifen.qxjzfp.utils.viedorecoed;

import android.Manifest;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.hardware.Camera;
import android.media.MediaRecorder;
import android.os.Bundle;
import android.os.SystemClock;
import android.support.v4.app.ActivityCompat;
import android.support.v7.app.AppCompatActivity;
import android.view.OrientationEventListener;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.Chronometer;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.blankj.utilcode.utils.ToastUtils;
import com.elvifen.qxjzfp.supportpoor.R;
import com.elvifen.qxjzfp.supportpoor.UploadVideoActivity;

import java.io.File;
import java.io.IOException;
import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class RecordActivity extends AppCompatActivity implements SurfaceHolder.Callback {

    private SurfaceView surfaceView;
    /**
     * 闪光灯
     */
    private ImageView flashButton;
    private Chronometer chronometer;
    private ImageView switchCameraButton;
    private ImageView recordButton;
    SurfaceHolder surfaceHolder;
    Camera camera;
    MediaRecorder mediaRecorder;
    /**
     * Orientation hint for back-camera recordings, set by the orientation listener: 90 when held
     * upright, 0 and 180 for the two sideways positions.
     */
    int recordOrientation = 90;
    OrientationEventListener orientationListener;
    /**
     * Angle in degrees the icons are currently rotated to (0, 90 or 270); it stops the same
     * animation from being started again.
     */
    int lastRotation = 90;
    /**
     * Id passed to Camera.open; later checks compare it with the facing constants 0 (back) and 1
     * (front).
     */
    int cameraId = 0;
    /**
     * 标识闪光灯类型
     */
    int flashMode;
    /**
     * 1 while the back camera is in use and 0 after switching to the front one (reopenCamera
     * stores the value it is given); applyFlashMode hides the flash button when it is 0.
     */
    int cameraFacing = 1;
    /**
     * 标识是否正在录制
     */
    boolean recording = false;
    /**
     * 预览视频的角度
     */
    int previewOrientation;
    /**
     * Raw sensor angle of camera 1, filled in by computeDisplayRotation and used for the
     * front-camera orientation hint.
     */
    int sensorOrientation;
    /**
     * Output file of the current recording, created by prepareOutputFile and returned to the
     * caller when recording stops.
     */
    File videoFile;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_record);
        ButterKnife.bind(this);

        surfaceView = (SurfaceView) findViewById(R.id.camera_show_view);

        flashButton = (ImageView) findViewById(R.id.video_flash_light);
        /**
         * 闪光灯按钮
         */
        flashButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toggleFlash();
            }
        });

        chronometer = (Chronometer) findViewById(R.id.video_time);

        switchCameraButton = (ImageView) findViewById(R.id.swicth_camera);
        switchCameraButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switchCamera();
            }
        });

        recordButton = (ImageView) findViewById(R.id.record_button);
        recordButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                toggleRecording();
            }
        });

        // Only registers the surface callback; the camera itself is opened later, in
        // surfaceCreated.
        initView();
    }

    @Override
    protected void onPause() {
        super.onPause();
        try {
            // Pausing mid-recording finishes the clip (stopRecording also returns the result and
            // finishes) and then turns the torch off on the back camera, locking it just for that
            // parameter change.
            if (recording) {
                stopRecording();
                if (camera != null && cameraId == 0) {
                    camera.lock();
                    applyFlashMode(camera.getParameters(), 0, true);
                    camera.unlock();
                }

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onDestroy() {
        // Assumes onCreate ran through initView, which creates the listener.
        orientationListener.disable();
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // Back during recording goes through onPause, so the clip is stopped and returned instead
        // of the screen simply closing.
        if (recording) {
            onPause();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        surfaceHolder = holder;
        // unlock=false means the saved flash mode only updates the icon here; it is not pushed to
        // the camera until recording starts.
        openCamera(cameraId, false);
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        surfaceHolder = holder;
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // Stops an active recording before the camera goes, because the recorder uses the camera
        // and the surface that is being destroyed.
        stopRecording();
        releaseCamera();
    }

    /**
     * 根据预览比例初始化预览控件
     */
    private void initView() {
        adjustPreviewSize();
        SurfaceHolder holder = surfaceView.getHolder();
        holder.addCallback(this);
        holder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
        startOrientationListener();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Restores the idle buttons when returning from another screen.
        setIdleUi();
    }

    /**
     * 设置开始录制的UI界面
     */
    private void setRecordingUi() {
        switchCameraButton.setVisibility(View.GONE);
        flashButton.setVisibility(View.GONE);
        recordButton.setImageResource(R.drawable.stop_record);
    }

    /**
     * 设置停止录制的UI界面
     */
    private void setIdleUi() {
        switchCameraButton.setVisibility(View.VISIBLE);
        flashButton.setVisibility(View.VISIBLE);
        recordButton.setImageResource(R.drawable.record);
    }

    private void toggleRecording() {
        if (!recording) {
            boolean success = startRecording();
            if (success) {
                setRecordingUi();
                // The chronometer is rebased to now so it counts from 00:00 for this clip.
                chronometer.setBase(SystemClock.elapsedRealtime());
                chronometer.start();
                chronometer.setOnChronometerTickListener(new Chronometer.OnChronometerTickListener() {
                    @Override
                    public void onChronometerTick(Chronometer chronometer) {
                        // The chronometer text uses MM:SS, so "01:01" is reached after 61 seconds,
                        // just past the recorder's own 60-second limit set in startRecording.
                        if (chronometer.getText().equals("01:01") && recording) {
                            stopRecording();
                        }

                    }
                });
            }
        } else {
            stopRecording();
        }
    }

    private void startOrientationListener() {
        orientationListener = new OrientationEventListener(this) {

            @Override
            public void onOrientationChanged(int orientation) {
                // Orientation is only tracked while idle, so a clip keeps the hint chosen before
                // it started.
                if (!recording) {
                    // Buckets: 0–30 or 330 and above counts as upright (icons 0, hint 90), 230–310
                    // as one side (icons 90, hint 0), and 31–94 as the other (icons 270, hint
                    // 180). Readings in 95–229 or 311–329, and the unknown value -1, change
                    // nothing.
                    if ((orientation >= 0 && orientation <= 30) || orientation >= 330) {
                        if (lastRotation != 0) {
                            animateRotation(lastRotation, 0);
                            recordOrientation = 90;
                            lastRotation = 0;
                        }
                    } else if (orientation >= 230 && orientation <= 310) {
                        if (lastRotation != 90) {
                            animateRotation(lastRotation, 90);
                            recordOrientation = 0;
                            lastRotation = 90;
                        }
                    } else if (orientation > 30 && orientation < 95) {
                        if (lastRotation != 270) {
                            animateRotation(lastRotation, 270);
                            recordOrientation = 180;
                            lastRotation = 270;
                        }
                    }
                }
            }
        };
        orientationListener.enable();
    }

    /**
     * 图标旋转动画
     *
     * @param from 从某个角度
     * @param to   到某个角度
     */
    private void animateRotation(int from, int to) {
        // Interpolates straight from one angle to the other over 300 ms, so going from 0 to 270
        // sweeps through 270 degrees rather than the shorter 90.
        ValueAnimator rotationAnimator = ValueAnimator.ofInt(from, to);
        rotationAnimator.setDuration(300);
        rotationAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                int rotation = (int) valueAnimator.getAnimatedValue();
                flashButton.setRotation(rotation);
                chronometer.setRotation(rotation);
                switchCameraButton.setRotation(rotation);
            }
        });
        rotationAnimator.start();
    }

    /**
     * 根据屏幕大小和图片预览大小，设置预览的 SurfaceView 大小，防止图像的拉伸
     */
    private void adjustPreviewSize() {
        // Keeps the preview at the 4:3 shape of the 640x480 frames. For example, a screen 1080
        // wide gives a preview width of 1080 * 640 / 480 = 1440, with height equal to the screen
        // height.
        int screenWidth = ScreenSizeUtils.getScreenWidth(this);
        int screenHeight = ScreenSizeUtils.getScreenHeight(this);
        int videoWidth = 640;
        int videoHeight = 480;
        int previewWidth = screenWidth * videoWidth / videoHeight;
        int previewHeight = screenHeight;
        //代码设置SurfaceView的大小
        ScreenSizeUtils.setViewSize(surfaceView, previewWidth, previewHeight);
    }

    /**
     * 初始化并打开Camera
     */
    private void openCamera(int cameraId, boolean unlock) {
        // Any camera already open is released first, because only one Camera instance can hold the
        // device.
        if (camera != null) {
            releaseCamera();
        }
        try {
            camera = Camera.open(cameraId);
            if (camera == null) {
                showPermissionError();
            } else {
                camera.lock();
                Camera.Parameters parameters = camera.getParameters();
                // Only camera id 0 (back) gets the 640x480 preview size and continuous focus;
                // other ids keep their default parameters.
                if (cameraId == Camera.CameraInfo.CAMERA_FACING_BACK) {
                    parameters.setPreviewSize(640, 480);
                    parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);
                    camera.cancelAutoFocus();
                }
                camera.setParameters(parameters);
                // The unlock argument becomes applyFlashMode's apply flag, so only startRecording,
                // which passes true, actually sets the torch on the camera.
                applyFlashMode(camera.getParameters(), flashMode, unlock);
                // This tests the field cameraId, not the parameter. The front camera's preview
                // angle is computed from the display rotation, while the back camera uses a fixed
                // 90.
                if (RecordActivity.this.cameraId == Camera.CameraInfo.CAMERA_FACING_FRONT) {
                    computeDisplayRotation();
                    camera.setDisplayOrientation(previewOrientation);
                } else {
                    camera.setDisplayOrientation(90);
                }
                camera.setPreviewDisplay(surfaceHolder);
                camera.startPreview();
                // Unlocked after preview starts so that MediaRecorder.setCamera can take the
                // camera in startRecording.
                camera.unlock();
            }
        } catch (Exception e) {
            // On any failure the camera is released, leaving camera null, which startRecording
            // treats as a permission problem.
            e.printStackTrace();
            releaseCamera();
        }
    }

    /**
     * 开始录制
     */
    private boolean startRecording() {
        // Reopens the camera with apply=true so the chosen flash mode is in effect for the
        // recording.
        openCamera(cameraId, true);

        if (mediaRecorder == null) {
            mediaRecorder = new MediaRecorder();
        }
        // Only the camera permission is checked. On failure the recorder is released, the camera
        // reference is dropped, and false keeps the UI idle.
        if ((ActivityCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) || camera == null || mediaRecorder == null) {
            camera = null;
            if (mediaRecorder != null) {
                mediaRecorder.release();
            }
            mediaRecorder = null;
            showPermissionError();
            return false;
        } else {
            try {
                mediaRecorder.setCamera(camera);

                // Sources are set before the output format, and encoders and sizes after it, the
                // order MediaRecorder's states require.
                mediaRecorder.setAudioSource(MediaRecorder.AudioSource.CAMCORDER);
                mediaRecorder.setVideoSource(MediaRecorder.VideoSource.CAMERA);
                mediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);

                mediaRecorder.setVideoFrameRate(15);
                mediaRecorder.setVideoSize(640, 480);
                // Limits: 15 * 1024 * 1024 = 15728640 bytes, 60 seconds, and 600 * 1024 = 614400
                // bits per second for video.
                mediaRecorder.setMaxFileSize(15 * 1024 * 1024);
                mediaRecorder.setMaxDuration(60 * 1000);
                mediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
                mediaRecorder.setVideoEncoder(MediaRecorder.VideoEncoder.H264);
                mediaRecorder.setVideoEncodingBitRate(600 * 1024);

                int rotation = 0;
                // Front-camera hint: 180 stays 180, hint 0 becomes 270 minus the sensor angle, and
                // anything else uses the sensor angle. For example, with a sensor angle of 270,
                // upright gives 270 and hint 0 gives 0.
                if (recordOrientation == 180) {
                    rotation = 180;
                } else {
                    if (recordOrientation == 0) {
                        rotation = 270 - sensorOrientation;
                    } else {
                        rotation = sensorOrientation;
                    }
                }
                switch (cameraId) {
                    case Camera.CameraInfo.CAMERA_FACING_FRONT:
                        mediaRecorder.setOrientationHint(rotation);
                        break;
                    case Camera.CameraInfo.CAMERA_FACING_BACK:
                    default:
                        mediaRecorder.setOrientationHint(recordOrientation);
                        break;
                }
                // The recorder draws its preview onto the same surface the camera was previewing
                // on.
                mediaRecorder.setPreviewDisplay(surfaceHolder.getSurface());
                prepareOutputFile();

                // recording is set to true only after start succeeds; the listener is switched off
                // so the hint and icons stay fixed for the clip.
                if (videoFile != null) {
                    mediaRecorder.setOutputFile(videoFile.getPath());
                    mediaRecorder.prepare();
                    mediaRecorder.start();

                    orientationListener.disable();
                    recording = true;
                }

            } catch (Exception e) {
                // Any setup or start failure drops the recorder, deletes the partly created file
                // and returns false, so the UI stays idle.
                e.printStackTrace();
                mediaRecorder.reset();
                mediaRecorder.release();
                mediaRecorder = null;
                showPermissionError();
                if (videoFile != null) {
                    VideoFileUtils.deleteFile(videoFile.getPath());
                }
                return false;
            }
        }
        return true;
    }

    /**
     * 停止录制
     */
    private void stopRecording() {

        if (recording) {
            // The flag is cleared first, so repeated calls from the tick listener, onPause or
            // surfaceDestroyed do nothing after the first one.
            recording = false;
            try {
                if (mediaRecorder != null) {
                    mediaRecorder.stop();
                    mediaRecorder.reset();
                    mediaRecorder.release();
                    orientationListener.enable();
                    mediaRecorder = null;


                }
            } catch (Exception e) {
                // MediaRecorder.stop throws when no valid data was recorded. In that case the file
                // is deleted, the timer is reset, and the screen stays open in idle state instead
                // of returning a result.
                e.printStackTrace();
                mediaRecorder.release();
                mediaRecorder = null;
                orientationListener.enable();
                chronometer.stop();
                chronometer.setBase(SystemClock.elapsedRealtime());
                VideoFileUtils.deleteFile(videoFile.getPath());
                setIdleUi();
                return;
            }
            chronometer.stop();
            chronometer.setBase(SystemClock.elapsedRealtime());
            NumberFormat nf = NumberFormat.getInstance();
            //设置保留多少位小数
            nf.setMaximumFractionDigits(2);

            // Shows the size in megabytes with at most two decimals. For example, 3670016 bytes
            // gives 3670016 / 1024 / 1024 = 3.5, shown as "3.5M".
            String s = nf.format(videoFile.length() / 1024.0 / 1024.0) + "M";

            // The caller gets the absolute file path under the "url" extra through setResult, just
            // before finish.
            Intent intent = new Intent(RecordActivity.this, UploadVideoActivity.class);
            intent.putExtra("url", videoFile.getAbsolutePath());
            ToastUtils.showShortToast("当前文件大小:" + s);
            setResult(RESULT_OK, intent);

            finish();
        }
    }

    /**
     * 开关闪光灯
     */
    public void toggleFlash() {
        // Flips flashMode between 0 (off) and 1 (torch). Because apply is false, only the field
        // and icon change here; the torch reaches the camera when startRecording reopens it.
        if (camera != null) {
            camera.lock();
            Camera.Parameters parameters = camera.getParameters();
            if (flashMode == 0) {
                applyFlashMode(parameters, 1, false);
            } else {
                applyFlashMode(parameters, 0, false);
            }
            camera.unlock();
        }
    }

    /**
     * 释放Camera
     */
    private void releaseCamera() {
        try {
            if (camera != null) {
                // The camera is locked again before release so that this process, not a recorder,
                // owns it when it is freed.
                camera.setPreviewCallback(null);
                camera.stopPreview();
                camera.lock();
                camera.release();
                camera = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 设置Camera闪光灯模式
     *
     * @param parameters Camera参数
     * @param flashType  模式类型，0表示关闭
     * @param apply      true表示应用到camera
     */
    @SuppressWarnings("deprecation")
    private void applyFlashMode(Camera.Parameters parameters, int flashType, boolean apply) {
        // flashMode is updated even when apply is false, which is how openCamera and toggleFlash
        // keep the chosen mode.
        flashMode = flashType;
        if (flashType == 0) {
            if (apply) {
                parameters.setFlashMode(Camera.Parameters.FLASH_MODE_OFF);
                camera.setParameters(parameters);
            }
            flashButton.setImageResource(R.drawable.flash_off);
        } else {
            if (apply) {
                parameters.setFlashMode(Camera.Parameters.FLASH_MODE_TORCH);
                camera.setParameters(parameters);
            }
            flashButton.setImageResource(R.drawable.flash);
        }
        // 0 表示当前为前置摄像头，此时隐藏闪光灯按钮
        if (cameraFacing == 0) {
            flashButton.setVisibility(View.GONE);
        } else {
            flashButton.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 切换Camera
     */
    @SuppressWarnings("deprecation")
    public void switchCamera() {
        // Scans the camera ids for the first one facing the other way and reopens it. Moving to
        // the front camera computes its preview angle first, while moving back uses a fixed 90.
        // Any exception ends the scan.
        Camera.CameraInfo info = new Camera.CameraInfo();
        int numCameras = Camera.getNumberOfCameras();
        for (int i = 0; i < numCameras; i++) {
            try {
                Camera.getCameraInfo(i, info);
                if (cameraFacing == 1) {
                    if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
                        computeDisplayRotation();
                        reopenCamera(i, Camera.CameraInfo.CAMERA_FACING_BACK, previewOrientation);
                        break;
                    }
                } else {
                    if (info.facing == Camera.CameraInfo.CAMERA_FACING_BACK) {
                        reopenCamera(i, Camera.CameraInfo.CAMERA_FACING_FRONT, 90);
                        break;
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
                break;
            }
        }
    }

    /**
     * 重新打开Camera
     *
     * @param id
     * @param facing
     * @param orientation
     */
    @SuppressWarnings("deprecation")
    private void reopenCamera(int id, int facing, int orientation) {
        // Locks before releasing, resets the buttons, then opens the new id. The flash is reset to
        // off (icon only). cameraId is set only after the open succeeds, and the camera is
        // unlocked at the end, ready for a recorder.
        if (camera != null) {
            camera.lock();
        }
        setIdleUi();
        releaseCamera();
        camera = Camera.open(id);
        try {
            camera.setDisplayOrientation(orientation);
            camera.setPreviewDisplay(surfaceHolder);
        } catch (IOException e) {
            e.printStackTrace();
        }
        cameraFacing = facing;
        applyFlashMode(camera.getParameters(), 0, false);
        camera.startPreview();
        cameraId = id;
        camera.unlock();
    }

    /**
     * Always reads the info of camera id 1. For a front camera the angle is mirrored: sensor 270
     * with display 0 gives (270 + 0) % 360 = 270, then (360 - 270) % 360 = 90. Otherwise it is
     * (sensor - display + 360) % 360, for example (90 - 0 + 360) % 360 = 90.
     */
    private void computeDisplayRotation() {
        Camera.CameraInfo cameraInfo = new Camera.CameraInfo();
        Camera.getCameraInfo(1, cameraInfo);
        int displayRotation = getDisplayRotation(this);
        int displayOrientation = 0;
        if (cameraInfo.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
            int i = (cameraInfo.orientation + displayRotation) % 360;
            displayOrientation = (360 - i) % 360;
        } else {
            displayOrientation = (cameraInfo.orientation - displayRotation + 360) % 360;
        }
        sensorOrientation = cameraInfo.orientation;
        previewOrientation = displayOrientation;
    }

    private int getDisplayRotation(Activity activity) {
        // Maps the Surface rotation constants to degrees; an unexpected value falls through to 0.
        int rotation = activity.getWindowManager().getDefaultDisplay().getRotation();
        switch (rotation) {
            case Surface.ROTATION_0:
                return 0;
            case Surface.ROTATION_90:
                return 90;
            case Surface.ROTATION_180:
                return 180;
            case Surface.ROTATION_270:
                return 270;
        }
        return 0;
    }

    private void showPermissionError() {
        Toast.makeText(this, "您没有开启相机权限或者录音权限", Toast.LENGTH_SHORT).show();
    }

    /**
     * Creates the video folder if needed and sets videoFile to VID_<yyyyMMdd_HHmmss>.mp4 there, so
     * two clips started in the same second get the same name. It always returns null; callers read
     * videoFile instead.
     */
    public String prepareOutputFile() {
        File mediaStorageDir = new File(VideoFileUtils.getVideoDir());
        if (!mediaStorageDir.exists()) {
            // 如果无此文件夹，则创建文件夹
            mediaStorageDir.mkdirs();
        }

        try {
            String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.ENGLISH).format(new Date());
            videoFile = new File(VideoFileUtils.getVideoDir() + "/VID_" + timeStamp + ".mp4");

        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

}
