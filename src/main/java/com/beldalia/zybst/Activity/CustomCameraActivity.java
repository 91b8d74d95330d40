/*
 * Shows a camera preview with a shutter button and a torch toggle. The shutter delegates to
 * CameraSurfaceView.takePicture, and the torch button flips is_open_sdt and calls lightSwitch. On
 * API 23+ lightSwitch uses CameraManager.setTorchMode; below that it opens a legacy Camera and
 * starts a preview in torch mode. initVal runs in onCreate because the API 23+ path needs
 * cameraManager, and onDestroy switches the torch off if it is still on.
 */
package com.beldalia.zybst.Activity;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.pm.FeatureInfo;
import android.content.pm.PackageManager;
import android.hardware.Camera;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraManager;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.widget.ImageButton;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.beldalia.zybst.CustomView.CameraSurfaceView;
import com.beldalia.zybst.R;

public class CustomCameraActivity extends BaseActivity {
    @BindView(R.id.sdt_btn)
    ImageButton sdt_btn;

    @BindView(R.id.camera_view)
    CameraSurfaceView cameraSurfaceView;

    /**
     * Set in initVal and used only by the API 23+ torch calls.
     */
    private CameraManager cameraManager;
    // 6.0以下系统用于开启关闭闪光灯
    private Camera mcamera = null;


    //记录是否打开闪光灯
    private Boolean is_open_sdt = false;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_custom_camera);
        ButterKnife.bind(this);
        initVal();
    }

    @Override
    protected void onDestroy() {
        // A torch left on is switched off, which below API 23 also releases mcamera.
        if(is_open_sdt){
            lightSwitch(true);
        }
        super.onDestroy();
    }

    @OnClick(R.id.start)
    public void startPz(){
        cameraSurfaceView.takePicture();
    }
    @OnClick(R.id.sdt_btn)
    public void sdtAction(){
        // The icon is swapped first: sdt_ico_k shows the torch on, sdt_ico_g off. lightSwitch
        // switches off when its argument says the torch is open, so it receives the current value,
        // and is_open_sdt is flipped after it.
        if(is_open_sdt){
            sdt_btn.setImageDrawable(getResources().getDrawable(R.drawable.sdt_ico_g));
        }else{
            sdt_btn.setImageDrawable(getResources().getDrawable(R.drawable.sdt_ico_k));

        }
        lightSwitch(is_open_sdt);
        is_open_sdt = !is_open_sdt;
    }


    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    private void initVal() {
        //获取摄像头列表
        if (getSystemService(Context.CAMERA_SERVICE) != null) {
            cameraManager = (CameraManager) getSystemService(Context.CAMERA_SERVICE);
            try {
                // The id list is fetched but not kept; a CameraAccessException is only logged.
                cameraManager.getCameraIdList();
            } catch (CameraAccessException e) {
                Log.e("error", e.getMessage());
            }
        }
    }


    /**
     * isOpen means the torch is currently on, so true switches it off and false switches it on.
     */
    private void lightSwitch(boolean isOpen) {
        if (isOpen) {// 关闭闪光灯
            if (Build.VERSION.SDK_INT >= 23) {// 6.0+系统的关闭闪光灯方法
                try {
                    // Camera id "0" is passed directly. Any exception, including one from a null
                    // cameraManager, is printed rather than thrown, and sdtAction still flips
                    // is_open_sdt.
                    cameraManager.setTorchMode("0", false);
                } catch (Exception e) {
                    e.printStackTrace();
                }

            } else {// 6.0以下系统的关闭闪光灯方法
                // Below API 23, releasing the legacy camera is what turns the torch off; null
                // means it was never opened.
                if (mcamera != null) {
                    mcamera.stopPreview();
                    mcamera.release();
                    mcamera = null;
                }
            }

        } else {// 开启闪光灯
            if (Build.VERSION.SDK_INT >= 23) {// 6.0+系统的开启闪光灯方法
                try {
                    cameraManager.setTorchMode("0", true);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {//6.0以下系统开启闪光灯的方法
                // The camera is opened only if the device reports FEATURE_CAMERA_FLASH; otherwise
                // nothing happens.
                FeatureInfo[] fs = getPackageManager().getSystemAvailableFeatures();
                for (FeatureInfo f : fs) {
                    if (PackageManager.FEATURE_CAMERA_FLASH.equals(f.name)) {
                        //打开相机
                        if (mcamera == null) {
                            mcamera = Camera.open();
                        }
                        Camera.Parameters mparameters = mcamera.getParameters();
                        // 开闪光灯：FLASH_MODE_TORCH state； 自动：FLASH_MODE_AUTO state；关闪光灯:FLASH_MODE_OFF state；
                        mparameters.setFlashMode(Camera.Parameters.FLASH_MODE_TORCH);
                        mcamera.setParameters(mparameters);
                        mcamera.startPreview();
                    }
                }
            }
        }
    }
}
