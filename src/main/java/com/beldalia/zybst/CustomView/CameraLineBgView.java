/*
 * Draws a white grid of three horizontal and three vertical lines over the canvas, sized from the
 * screen rather than from the view itself. Every constructor chains to initCustomView, which
 * caches the paint and the screen's pixel size. onDraw then reads those cached fields each time
 * the view is drawn.
 */
package com.beldalia.zybst.CustomView;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;

public class CameraLineBgView extends View {


    private int mScreenHeight;
    private Paint paint;
    private int mScreenWidth;
    private Context mcontext;

    public CameraLineBgView(Context context) {
        this(context, null);
    }

    public CameraLineBgView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The one- and two-argument constructors chain here, so initCustomView runs once during
     * construction whichever constructor is used.
     */
    public CameraLineBgView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initCustomView(context);
    }


    public void initCustomView(Context context) {
        mcontext = context;
        paint = new Paint();
        paint.setColor(Color.WHITE);
        paint.setStrokeJoin(Paint.Join.MITER);
        paint.setStrokeCap(Paint.Cap.ROUND);
        // The stroke is 2 pixels wide, and ROUND caps extend each line end by half that width.
        paint.setStrokeWidth(2);
        WindowManager wm = (WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics metric = new DisplayMetrics();
        // Screen size is read only here; onDraw spans its lines across these numbers instead of
        // getWidth and getHeight, so a view smaller than the screen clips them.
        wm.getDefaultDisplay().getMetrics(metric);
        mScreenWidth = metric.widthPixels; // 屏幕宽度（像素）
        mScreenHeight = metric.heightPixels; // 屏幕高度（像素）
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Color.alpha(0) yields 0, so the color passed to drawColor is fully transparent.
        int alpha = Color.alpha(0);//初始颜色

        canvas.drawColor(alpha);//用透明色绘制

        // Integer division: on a 1080x1920 screen col_gap is 360 and row_gap is 640, so lines fall
        // at x 0, 360, 720 and y 0, 640, 1280. The right and bottom edges get no line.
        int col_gap = mScreenWidth / 3;//列间隔
        int row_gap = mScreenHeight / 3;//行间隔
        int line_y = 0;//横线的Y
        int line_x = 0;//竖线的X
        //每次画一条横线和一条竖线，共3组
        for (int i = 0; i < 3; i++) {
            canvas.drawLine(0, line_y, mScreenWidth, line_y, paint);
            canvas.drawLine(line_x, 0, line_x, mScreenHeight, paint);
            line_y = line_y + row_gap;//行间隔增量
            line_x = line_x + col_gap;//列间隔增量
        }
    }
}
