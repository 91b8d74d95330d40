/*
 * Drives a splash ad inside a caller's container and tells the caller through
 * MySplashAdLisener.splashANext when to move on. fetchSplashAD stores its arguments, checks
 * runtime permissions, and builds the SplashAD only when none are missing; otherwise it requests
 * them, and onRequestPermissionsResult replays the fetch with the stored arguments or sends the
 * user to the app's settings. The _b_jump flag, toggled by the host activity's onPause and
 * onResume, lets the move-on happen only while the host is in the foreground. The host has to
 * forward onPause, onResume and the permission result for this to work.
 */
package com.dq.gdt_sdk;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.qq.e.ads.splash.SplashAD;
import com.qq.e.ads.splash.SplashADListener;
import com.qq.e.comm.util.AdError;

import java.util.ArrayList;
import java.util.List;

public class AdSplash implements com.qq.e.ads.splash.SplashADListener {
    /**
     * False while the host is paused or before its first resume; next() reaches the listener only
     * when it is true.
     */
    private boolean _b_jump=false;
    private int _get_ad_count = 0;
    private MySplashAdLisener _my_splash_ad_listener;
    private ViewGroup _ad_container;
    private View _ad_skip_container;
    /**
     * Kept along with the other fetch arguments so the fetch can be replayed after permissions are
     * granted.
     */
    private int _fetch_delay;
    private String _app_id;
    private String _pos_id;

    /**
     * 跳过按钮文字
     */
    private static final String SKIP_TEXT = "点击跳过 %d";
    private static final String TAG = "gdt_ad";
    /**
     * 广告展示成功
     */
    @Override
    public void onADPresent() {
        Log.i(TAG,"广告展示成功");
        // The skip view is made visible only once the ad is actually on screen.
        _ad_skip_container.setVisibility(View.VISIBLE);
    }

    /**
     * 没有拉取到广告
     */
    @Override
    public void onNoAD(AdError adError) {
        Log.i(TAG, "fun : onNoAD  AdError :" + adError);
        // With no ad, the same path as a dismissed ad is taken, so the caller still moves on.
        next();
    }
    /**
     * 广告点击
     */
    @Override
    public void onADClicked () {
        Log.i(TAG, "广告被点击");
    }
    /**
     * 广告曝光
     */
    @Override
    public void onADExposure () {
        Log.i(TAG, "广告被曝光");
    }
    /**
     * 广告关闭
     */
    @Override
    public void onADDismissed() {
        Log.i(TAG,"广告关闭");
        // Dismissal goes through next(), which waits for the host to be in the foreground.
        next();
    }
    /**
     * 广告剩余时间
     * @param millisUntilFinished
     */
    @Override
    public void onADTick(long millisUntilFinished) {
        ((TextView)_ad_skip_container).setText(String.format(SKIP_TEXT,Math.round(millisUntilFinished/1000f)));
    }

    public AdSplash() {
        super();
    }

    public void onPause() {
        // Pausing, for instance when a click on the ad opens another screen, clears the flag so
        // that a dismissal while away is held back.
        _b_jump=false;
    }

    public void onResume() {
        // If the ad was dismissed while paused, next() already set the flag, so this resume calls
        // next() again and reaches the listener; a resume with no such event finds the flag false
        // and only sets it.
        if(_b_jump) {
            next();
        }
        // Set after the check so that a later dismissal in the foreground goes straight to the
        // listener.
        _b_jump=true;
    }


    public void fetchSplashAD(Activity _activity,
            ViewGroup _show,
            View _skip_container, int _fetch_, MySplashAdLisener _my_ad){
        _my_splash_ad_listener =_my_ad;
        _ad_container =_show;
        _ad_skip_container =_skip_container;
        _app_id=_activity.getResources().getString(R.string.app_id);
        _pos_id=_activity.getResources().getString(R.string.splash_pos_id);
        _fetch_delay=_fetch_;
        // When permissions are missing, the request has been sent and no ad is created here; the
        // fetch runs again from onRequestPermissionsResult.
        if (checkAndRequestPermission(_activity)) {
            new SplashAD(_activity, _show, _skip_container, _app_id, _pos_id, this, _fetch_);
        }
    }

    /**
     * 处理授权权限
     * @param requestCode
     * @param permissions
     * @param grantResults
     */
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults,Activity _activity) {
        // 1024 matches the request code passed to requestPermissions below, and on success the
        // stored arguments replay the fetch.
        if (requestCode == 1024 && hasAllPermissionsGranted(grantResults)) {
            fetchSplashAD(
                    _activity,_ad_container,_ad_skip_container,_fetch_delay,_my_splash_ad_listener);
        } else if (requestCode == 1024) {
            Toast.makeText(_activity, "应用缺少必要的权限！请点击\"权限\"，打开所需要的权限。", Toast.LENGTH_SHORT).show();
            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            intent.setData(Uri.parse("package:" + _activity.getPackageName()));
            _activity.startActivity(intent);
            // On denial the app details settings screen is opened and the host activity is
            // finished, so neither the splash nor splashANext follows.
            _activity.finish();
        }

    }

    /**
     * 检测开启权限
     * @param grantResults
     * @return
     */
    private boolean hasAllPermissionsGranted(@NonNull int[] grantResults) {
        // An empty results array counts as all granted, since the loop finds no denial.
        for (int grantResult : grantResults) {
            if (grantResult == PackageManager.PERMISSION_DENIED) {
                return false;
            }
        }
        return true;
    }

    @TargetApi(Build.VERSION_CODES.M)
    private boolean checkAndRequestPermission(Activity _activity) {
        // Below Android M permissions are granted at install, so the check returns true at once.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            List<String> lackedPermission = new ArrayList();
            if (_activity.checkSelfPermission(Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
                lackedPermission.add(Manifest.permission.READ_PHONE_STATE);
            }

            if (_activity.checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                lackedPermission.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            }

            if (_activity.checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                lackedPermission.add(Manifest.permission.ACCESS_COARSE_LOCATION);
            }

            // When all three permissions are already held, the caller creates the ad immediately.
            if (lackedPermission.size() == 0) {
                return true;
            }
            // 请求权限方法
            String[] requestPermissions = new String[lackedPermission.size()];
            lackedPermission.toArray(requestPermissions);
            //这个触发onRequestPermissionsResult这个回调
            _activity.requestPermissions(requestPermissions, 1024);
            // false tells fetchSplashAD to wait for the permission callback instead of creating
            // the ad.
            return false;
        }
        return true;
    }


    private void next() {
        // In the foreground the flag is true and the listener runs at once; otherwise the flag is
        // only set, so the next onResume finishes the step.
        if (_b_jump) {
            _my_splash_ad_listener.splashANext();
        } else {
            _b_jump = true;
        }
    }
}
