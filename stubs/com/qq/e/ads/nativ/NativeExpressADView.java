// Stand-in for the GDT ad SDK's NativeExpressADView (ad service, no network): a FrameLayout
// showing a plain "AD" placeholder.
package com.qq.e.ads.nativ;

import android.content.Context;
import android.graphics.Color;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

public class NativeExpressADView extends FrameLayout {

    private final NativeExpressAD.NativeExpressADListener listener;

    NativeExpressADView(Context context, ADSize adSize, NativeExpressAD.NativeExpressADListener listener) {
        super(context);
        this.listener = listener;
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        TextView placeholder = new TextView(context);
        placeholder.setText("AD");
        placeholder.setGravity(Gravity.CENTER);
        placeholder.setTextColor(Color.parseColor("#3E2723"));
        placeholder.setBackgroundColor(Color.parseColor("#FFE0B2"));
        placeholder.setMinHeight(Math.round(60 * metrics.density));
        int width = adSize.width > 0 ? Math.round(adSize.width * metrics.density)
                : (adSize.width == -1 ? LayoutParams.MATCH_PARENT : LayoutParams.WRAP_CONTENT);
        int height = adSize.height > 0 ? Math.round(adSize.height * metrics.density)
                : LayoutParams.WRAP_CONTENT;
        if (adSize.width == -1) {
            // The app wraps this view in WRAP_CONTENT params: ask for the whole screen width so
            // a full-width ad still spans its container.
            placeholder.setMinWidth(metrics.widthPixels);
        }
        placeholder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NativeExpressADView.this.listener.onADClicked(NativeExpressADView.this);
            }
        });
        addView(placeholder, new LayoutParams(width, height));
    }

    public void render() {
        listener.onRenderSuccess(this);
        listener.onADExposure(this);
    }

    public void destroy() {
        // The placeholder holds nothing to release; the view stays where the app put it.
    }
}
