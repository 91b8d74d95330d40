/*
 * Base activity that owns an AdSplash, forwards the pause, resume and permission callbacks it
 * depends on, and gives subclasses fetchSplashAD to start the splash in their own views. Back and
 * home key presses are swallowed while it is active.
 */
package com.dq.gdt_sdk;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

public class AdSplashActivity extends AdActivity {
    private AdSplash _ad_splash;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created in onCreate, so fetchSplashAD and the forwarded callbacks rely on onCreate
        // having run.
        _ad_splash = new AdSplash();
    }

    /**
     * 处理授权权限
     * @param requestCode
     * @param permissions
     * @param grantResults
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Passing this activity lets AdSplash replay the fetch or finish the activity.
        _ad_splash.onRequestPermissionsResult(requestCode, permissions, grantResults,this);

    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK || keyCode == KeyEvent.KEYCODE_HOME) {
            // Returning true consumes the key so back does not leave the splash screen.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }


    /**
     * 拉取开屏广告
     */
    public void fetchSplashAD(ViewGroup _show,View _skip_container, int _fetch_delay,MySplashAdLisener _my_ad){
        _ad_splash.fetchSplashAD(this,_show,_skip_container,_fetch_delay,_my_ad);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Forwarding pause and resume drives the foreground flag that gates splashANext.
        _ad_splash.onPause();

    }

    @Override
    public void onResume() {
        super.onResume();
        _ad_splash.onResume();
    }

}
