// Stand-in for SmartRefreshLayout 1.x's SmartRefreshLayout: a small FrameLayout around one list
// that pulls to refresh at its top and loads more when scrolled to its end, with a plain text
// indicator for each. Written from the app's calls.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final TextView header;
    private final TextView footer;
    private final float pullThreshold;

    private View content;
    private OnRefreshListener refreshListener;
    private OnLoadMoreListener loadMoreListener;
    private boolean refreshing;
    private boolean loading;
    // Each start bumps the counter, so a late finish from an older round cannot end a newer one.
    private int refreshRound;
    private int loadRound;

    private float lastY;
    private float pulled;

    private final RecyclerView.OnScrollListener endListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            if (dy > 0 && !recyclerView.canScrollVertically(1)) {
                startLoadMore();
            }
        }
    };

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        pullThreshold = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 60,
                context.getResources().getDisplayMetrics());
        header = indicator(context, "刷新中...");
        footer = indicator(context, "加载中...");
    }

    private static TextView indicator(Context context, String text) {
        TextView view = new TextView(context);
        int pad = Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8,
                context.getResources().getDisplayMetrics()));
        view.setText(text);
        view.setGravity(Gravity.CENTER);
        view.setPadding(pad, pad, pad, pad);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        view.setTextColor(Color.parseColor("#666666"));
        view.setBackgroundColor(Color.parseColor("#EEEEEE"));
        view.setVisibility(View.GONE);
        return view;
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        if (child == header || child == footer || content != null) {
            return;
        }
        content = child;
        if (child instanceof RecyclerView) {
            ((RecyclerView) child).addOnScrollListener(endListener);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastY = ev.getY();
                pulled = 0;
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - lastY;
                lastY = ev.getY();
                if (content != null && !content.canScrollVertically(-1) && dy > 0) {
                    pulled += dy;
                } else if (dy < 0) {
                    pulled = Math.max(0, pulled + dy);
                }
                // In this stub, refresh starts mid-drag once the pull reaches 60dp, and the
                // content never moves. SmartRefreshLayout instead drags the content down with its
                // header and starts refreshing on release.
                if (pulled >= pullThreshold) {
                    pulled = 0;
                    startRefresh();
                }
                break;
            default:
                pulled = 0;
                break;
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public RefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        this.refreshListener = listener;
        return this;
    }

    @Override
    public RefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener) {
        this.loadMoreListener = listener;
        return this;
    }

    @Override
    public RefreshLayout finishRefresh(int delayed) {
        final int round = refreshRound;
        runAfter(delayed, new Runnable() {
            @Override
            public void run() {
                if (round == refreshRound) {
                    refreshing = false;
                    header.setVisibility(View.GONE);
                }
            }
        });
        return this;
    }

    @Override
    public RefreshLayout finishLoadMore(int delayed) {
        final int round = loadRound;
        runAfter(delayed, new Runnable() {
            @Override
            public void run() {
                if (round == loadRound) {
                    loading = false;
                    footer.setVisibility(View.GONE);
                }
            }
        });
        return this;
    }

    @Override
    public RefreshLayout finishLoadMore(boolean success) {
        // In this stub, success is ignored and the footer always just hides. SmartRefreshLayout
        // uses the flag to show the footer's finished or failed state.
        return finishLoadMore(0);
    }

    private void runAfter(int delayed, Runnable task) {
        if (delayed <= 0 && Looper.myLooper() == Looper.getMainLooper()) {
            task.run();
        } else {
            handler.postDelayed(task, Math.max(0, delayed));
        }
    }

    private void startRefresh() {
        if (refreshing || loading || refreshListener == null) {
            return;
        }
        refreshing = true;
        refreshRound++;
        show(header, Gravity.TOP);
        refreshListener.onRefresh(this);
    }

    private void startLoadMore() {
        if (loading || refreshing || loadMoreListener == null) {
            return;
        }
        loading = true;
        loadRound++;
        show(footer, Gravity.BOTTOM);
        loadMoreListener.onLoadMore(this);
    }

    private void show(TextView indicator, int gravity) {
        if (indicator.getParent() == null) {
            addView(indicator, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT,
                    gravity | Gravity.CENTER_HORIZONTAL));
        }
        indicator.setVisibility(View.VISIBLE);
        indicator.bringToFront();
    }
}
