// Stand-in for the GDT ad SDK's SplashAD (ad service, no network): puts a plain "AD" placeholder
// into the container, counts 5 seconds down on the main looper and then dismisses; a click on
// the skip view dismisses at once.
package com.qq.e.ads.splash;

import android.app.Activity;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.qq.e.comm.util.AdError;

public class SplashAD {

    private static final long SHOW_MILLIS = 5000;
    private static final long TICK_MILLIS = 1000;

    private final Activity activity;
    private final ViewGroup container;
    private final View skipContainer;
    private final SplashADListener listener;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private long remaining = SHOW_MILLIS;
    private boolean dismissed;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            if (dismissed) {
                return;
            }
            if (remaining <= 0) {
                dismiss();
                return;
            }
            listener.onADTick(remaining);
            remaining -= TICK_MILLIS;
            handler.postDelayed(this, TICK_MILLIS);
        }
    };

    /**
     * appId, posId and fetchDelay are ignored in this stub, whereas the GDT SDK uses the ids to
     * request the ad and fetchDelay as the time limit for fetching it.
     */
    public SplashAD(Activity activity, ViewGroup container, View skipContainer, String appId,
                    String posId, SplashADListener listener, int fetchDelay) {
        this.activity = activity;
        this.container = container;
        this.skipContainer = skipContainer;
        this.listener = listener;
        handler.post(new Runnable() {
            @Override
            public void run() {
                present();
            }
        });
    }

    private void present() {
        if (container == null) {
            listener.onNoAD(new AdError(4001, "no container to show the splash ad in"));
            return;
        }
        TextView placeholder = new TextView(activity);
        placeholder.setText("AD");
        placeholder.setTextSize(32);
        placeholder.setGravity(Gravity.CENTER);
        placeholder.setTextColor(Color.parseColor("#3E2723"));
        placeholder.setBackgroundColor(Color.parseColor("#FFE0B2"));
        placeholder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onADClicked();
            }
        });
        container.addView(placeholder, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        if (skipContainer != null) {
            if (skipContainer.getParent() == container) {
                skipContainer.bringToFront();
            }
            skipContainer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });
        }
        listener.onADPresent();
        listener.onADExposure();
        tick.run();
    }

    private void dismiss() {
        if (dismissed) {
            return;
        }
        dismissed = true;
        handler.removeCallbacks(tick);
        listener.onADDismissed();
    }
}
