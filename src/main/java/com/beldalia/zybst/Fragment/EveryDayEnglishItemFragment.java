/*
 * Displays one image fetched over HTTP. getInstance stores the URL in the arguments, and
 * onCreateView reads it back before initData starts an asynchronous OkHttp request. The callback
 * decodes the body on a background thread and posts either the Bitmap or a failure to handler,
 * which updates img_box on the thread that created it. A failed request or a body that does not
 * decode shows the bundled default image instead.
 */
package com.beldalia.zybst.Fragment;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;

import com.beldalia.zybst.R;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class EveryDayEnglishItemFragment extends BaseFragment {
    @BindView(R.id.img_box)
    ImageView img_box;

    private String imgsrc = "";
    private Bitmap bimage = null;
    private String dateString = "";
    private int bg_color = 0;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.component_everydayenglish_img, container, false);
        super.initFragment(v);
        // Arguments are set only by getInstance; without them imgsrc stays empty.
        Bundle bundle = getArguments();
        if (bundle != null) {
            this.imgsrc = bundle.getString("imgurl");
            Log.e("bgcolor", "" + this.imgsrc);
        }
        initData();
        return v;
    }

    /**
     * The URL goes into the arguments rather than a constructor parameter, so it is still there
     * when the system recreates the fragment.
     */
    public static EveryDayEnglishItemFragment getInstance(String imgurl) {
        EveryDayEnglishItemFragment fragment = new EveryDayEnglishItemFragment();
        Bundle bundle = new Bundle();
        bundle.putString("imgurl", imgurl);
        fragment.setArguments(bundle);
        return fragment;
    }

    private void initData() {
        // A new client for each page. The call is queued, so onCreateView returns before the image
        // arrives.
        OkHttpClient okHttpClient = new OkHttpClient();
        Request request = new Request.Builder().url(this.imgsrc).get().build();
        okHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(@NonNull Call call, @NonNull IOException e) {
                Message msg = handler.obtainMessage();
                // 200 and 404 are only local message tags here, not the HTTP status. Error
                // statuses arrive in onResponse.
                msg.what = 404;
                handler.sendMessage(msg);
            }

            @Override
            public void onResponse(@NonNull Call call, @NonNull Response response) throws IOException {
                // decodeByteArray returns null for bytes that are not an image, such as an error
                // page; that is shown as a failure.
                byte[] bb_pic = response.body().bytes();
                final Bitmap bb = BitmapFactory.decodeByteArray(bb_pic, 0, bb_pic.length);
                Message msg = handler.obtainMessage();
                msg.what = bb != null ? 200 : 404;
                msg.obj = bb;
                handler.sendMessage(msg);

            }
        });


    }

    /**
     * Built with the looper of the thread that constructs the fragment. The network callbacks
     * therefore reach img_box through this handler instead of touching it from their own thread.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 200:
                    // msg.obj is non-null here because onResponse uses 200 only when decoding
                    // succeeded.
                    Bitmap b = (Bitmap) msg.obj;
                    img_box.setImageBitmap(b);
                    break;
                case 404:
                    // Through the view: the fragment may have left its activity by now.
                    img_box.setImageResource(R.drawable.everydaydefault);
                    break;

            }
        }
    };
}
