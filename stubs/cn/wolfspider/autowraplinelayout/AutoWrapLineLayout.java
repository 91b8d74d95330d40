// Stand-in for AutoWrapLineLayout (cn.wolfspider): a ViewGroup that places its children in rows
// and wraps to a new row when the width is used up. Written from the app's calls.
package cn.wolfspider.autowraplinelayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public class AutoWrapLineLayout extends ViewGroup {

    private int horizontalGap;
    private int verticalGap;
    /**
     * 1: children keep their own measured width. 0: each row's children are stretched to fill
     * the row.
     */
    private int fillMode = 1;

    // Rows worked out by onMeasure, laid out by onLayout.
    private final List<List<View>> rows = new ArrayList<List<View>>();
    private final List<Integer> rowHeights = new ArrayList<Integer>();

    public AutoWrapLineLayout(Context context) {
        super(context);
    }

    public AutoWrapLineLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setHorizontalGap(int horizontalGap) {
        this.horizontalGap = horizontalGap;
        requestLayout();
    }

    public void setVerticalGap(int verticalGap) {
        this.verticalGap = verticalGap;
        requestLayout();
    }

    public void setFillMode(int fillMode) {
        this.fillMode = fillMode;
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int horizontalPadding = getPaddingLeft() + getPaddingRight();
        int verticalPadding = getPaddingTop() + getPaddingBottom();
        boolean bounded = widthMode != MeasureSpec.UNSPECIFIED;
        int lineWidth = bounded ? Math.max(0, widthSize - horizontalPadding) : Integer.MAX_VALUE;

        rows.clear();
        rowHeights.clear();
        List<View> row = null;
        int rowWidth = 0;
        int widest = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            measureChildWithMargins(child, widthMeasureSpec, 0, heightMeasureSpec, 0);
            int childWidth = outerWidth(child);
            if (row == null || (row.size() > 0 && rowWidth + horizontalGap + childWidth > lineWidth)) {
                if (row != null) {
                    rows.add(row);
                    widest = Math.max(widest, rowWidth);
                }
                row = new ArrayList<View>();
                rowWidth = childWidth;
            } else {
                rowWidth += horizontalGap + childWidth;
            }
            row.add(child);
        }
        if (row != null) {
            rows.add(row);
            widest = Math.max(widest, rowWidth);
        }

        int totalHeight = 0;
        for (int r = 0; r < rows.size(); r++) {
            List<View> line = rows.get(r);
            if (fillMode == 0 && bounded) {
                stretch(line, lineWidth, heightMeasureSpec);
            }
            int height = 0;
            for (View child : line) {
                height = Math.max(height, outerHeight(child));
            }
            rowHeights.add(height);
            totalHeight += height;
            if (r > 0) {
                totalHeight += verticalGap;
            }
        }

        int wantedWidth = (fillMode == 0 && bounded ? lineWidth : widest) + horizontalPadding;
        int width = resolveSize(Math.max(wantedWidth, getSuggestedMinimumWidth()), widthMeasureSpec);
        int height = resolveSize(Math.max(totalHeight + verticalPadding, getSuggestedMinimumHeight()),
                heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    /**
     * Shares the row's free width out among its children and measures them again at exactly
     * their new widths.
     */
    private void stretch(List<View> line, int lineWidth, int heightMeasureSpec) {
        int used = horizontalGap * (line.size() - 1);
        for (View child : line) {
            used += outerWidth(child);
        }
        int free = lineWidth - used;
        if (free <= 0) {
            return;
        }
        int share = free / line.size();
        int rest = free - share * line.size();
        for (int i = 0; i < line.size(); i++) {
            View child = line.get(i);
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int extra = share + (i == line.size() - 1 ? rest : 0);
            int exactWidth = child.getMeasuredWidth() + extra;
            int childHeightSpec = getChildMeasureSpec(heightMeasureSpec,
                    getPaddingTop() + getPaddingBottom() + lp.topMargin + lp.bottomMargin, lp.height);
            child.measure(MeasureSpec.makeMeasureSpec(exactWidth, MeasureSpec.EXACTLY), childHeightSpec);
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int y = getPaddingTop();
        for (int i = 0; i < rows.size(); i++) {
            int x = getPaddingLeft();
            for (View child : rows.get(i)) {
                MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
                int left = x + lp.leftMargin;
                int top = y + lp.topMargin;
                child.layout(left, top, left + child.getMeasuredWidth(), top + child.getMeasuredHeight());
                x += outerWidth(child) + horizontalGap;
            }
            y += rowHeights.get(i) + verticalGap;
        }
    }

    private static int outerWidth(View child) {
        MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
        return child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
    }

    private static int outerHeight(View child) {
        MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
        return child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    protected LayoutParams generateLayoutParams(LayoutParams p) {
        if (p instanceof MarginLayoutParams) {
            return new MarginLayoutParams((MarginLayoutParams) p);
        }
        return new MarginLayoutParams(p);
    }

    @Override
    protected boolean checkLayoutParams(LayoutParams p) {
        return p instanceof MarginLayoutParams;
    }
}
