// Stand-in for the GDT ad SDK's UnifiedBannerView (ad service, no network): a FrameLayout that
// shows a plain "AD" placeholder once loadAD has run on the main looper.
package com.qq.e.ads.banner2;

import android.app.Activity;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

public class UnifiedBannerView extends FrameLayout {

    private final UnifiedBannerADListener listener;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private TextView placeholder;

    /**
     * appId and posId are ignored in this stub, whereas the GDT SDK uses them to request the
     * banner from its servers.
     */
    public UnifiedBannerView(Activity activity, String appId, String posId,
                             UnifiedBannerADListener listener) {
        super(activity);
        this.listener = listener;
    }

    public void loadAD() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (placeholder == null) {
                    placeholder = new TextView(getContext());
                    placeholder.setText("AD");
                    placeholder.setGravity(Gravity.CENTER);
                    placeholder.setTextColor(Color.parseColor("#3E2723"));
                    placeholder.setBackgroundColor(Color.parseColor("#FFE0B2"));
                    placeholder.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            listener.onADClicked();
                        }
                    });
                    addView(placeholder, new LayoutParams(LayoutParams.MATCH_PARENT,
                            LayoutParams.MATCH_PARENT));
                }
                listener.onADReceive();
                listener.onADExposure();
            }
        });
    }
}
