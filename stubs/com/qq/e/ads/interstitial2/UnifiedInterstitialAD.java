// Stand-in for the GDT ad SDK's UnifiedInterstitialAD (ad service, no network): loadAD reports
// a received ad on the main looper; show opens a plain Dialog with an "AD" placeholder that
// closes on a click or on cancel.
package com.qq.e.ads.interstitial2;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

public class UnifiedInterstitialAD {

    private final Activity activity;
    private final UnifiedInterstitialADListener listener;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private Dialog dialog;

    /**
     * appId and posId are ignored in this stub, whereas the GDT SDK uses them to request the ad
     * from its servers.
     */
    public UnifiedInterstitialAD(Activity activity, String appId, String posId,
                                 UnifiedInterstitialADListener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    public void loadAD() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                listener.onADReceive();
            }
        });
    }

    /**
     * Always shows the same fixed 300 × 250 dp placeholder, where the GDT SDK shows the ad it
     * fetched.
     */
    public void show() {
        if (dialog != null && dialog.isShowing()) {
            return;
        }
        if (activity.isFinishing() || activity.isDestroyed()) {
            Log.i("UnifiedInterstitialAD", "activity is gone, interstitial not shown");
            return;
        }
        float density = activity.getResources().getDisplayMetrics().density;
        final Dialog shown = new Dialog(activity);
        shown.requestWindowFeature(Window.FEATURE_NO_TITLE);
        TextView placeholder = new TextView(activity);
        placeholder.setText("AD");
        placeholder.setTextSize(24);
        placeholder.setGravity(Gravity.CENTER);
        placeholder.setTextColor(Color.parseColor("#3E2723"));
        placeholder.setBackgroundColor(Color.parseColor("#FFE0B2"));
        placeholder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onADClicked();
                shown.dismiss();
            }
        });
        shown.setContentView(placeholder, new ViewGroup.LayoutParams(Math.round(300 * density),
                Math.round(250 * density)));
        shown.setCanceledOnTouchOutside(true);
        shown.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface d) {
                if (dialog == shown) {
                    dialog = null;
                }
                listener.onADClosed();
            }
        });
        dialog = shown;
        shown.show();
        listener.onADOpened();
        listener.onADExposure();
    }
}
