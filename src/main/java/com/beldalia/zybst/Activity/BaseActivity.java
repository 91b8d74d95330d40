/*
 * Gives every screen a status bar colour setter, show and hide helpers for a loading overlay, and
 * an interstitial ad hook. The receiver is registered in onResume and unregistered in onPause, so
 * only the activity currently resumed reacts to the broadcast. Subclasses that override onResume
 * or onPause must call super to keep this pairing.
 */
package com.beldalia.zybst.Activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.constraint.ConstraintLayout;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.dq.gdt_sdk.AdManager;

/**
 * Base of every screen: status bar colour, the loading overlay, and the timed interstitial that
 * MainActivity broadcasts, shown by whichever screen is in front.
 */
public class BaseActivity extends AppCompatActivity {

    /**
     * One receiver per activity instance. The same object must be passed to both register and
     * unregister.
     */
    private BroadcastReceiver interstitialReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            AdManager.getInstance().showInterstitialAD(BaseActivity.this);
        }
    };

    @Override
    protected void onResume() {
        super.onResume();
        LocalBroadcastManager.getInstance(this).registerReceiver(interstitialReceiver,
                new IntentFilter("com.ed.homework.broadcast.showInterstitialAD"));
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Unregisters the exact object registered in onResume, so the calls stay balanced across
        // each pause and resume.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(interstitialReceiver);
    }

    //设置状态栏颜色
    public void setDefaultBar(int colorRes) {
        // Takes a colour resource id, not a colour value, and resolves it before applying.
        getWindow().setStatusBarColor(getResources().getColor(colorRes));
    }

    public void loadShow(ConstraintLayout load_wrapper) {
        load_wrapper.setVisibility(View.VISIBLE);
    }

    public void loadHide(ConstraintLayout load_wrapper) {
        // GONE, unlike INVISIBLE, frees the overlay's layout space.
        load_wrapper.setVisibility(View.GONE);
    }
}
