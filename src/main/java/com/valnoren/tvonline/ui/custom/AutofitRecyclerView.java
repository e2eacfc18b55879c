package com.valnoren.tvonline.ui.custom;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class AutofitRecyclerView extends RecyclerView {

    public GridLayoutManager gridLayoutManager;
    public int columnWidth = -1;

    public AutofitRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);

        if (attrs != null) {
            TypedArray attributesArray = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.columnWidth});
            // Without the android:columnWidth attribute this stays -1, so onMeasure falls back to
            // a single column.
            columnWidth = attributesArray.getDimensionPixelSize(0, -1);
            attributesArray.recycle();
        }

        gridLayoutManager = new GridLayoutManager(getContext(), 1);
        setLayoutManager(gridLayoutManager);
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The field is dropped on detach; a view attached again takes back its layout manager.
        gridLayoutManager = (GridLayoutManager) getLayoutManager();
    }

    @Override
    public final void onDetachedFromWindow() {
        gridLayoutManager = null;
        super.onDetachedFromWindow();
    }

    @Override
    public final void onMeasure(int widthSpec, int heightSpec) {
        super.onMeasure(widthSpec, heightSpec);
        // Fit as many columns of the configured width as the measured width allows.
        if (columnWidth > 0) {
            // For example, a measured width of 1080 and a column width of 300 give 3 spans; a
            // column wider than the view still gets 1.
            int spanCount = Math.max(1, getMeasuredWidth() / columnWidth);
            gridLayoutManager.setSpanCount(spanCount);
        } else {
            gridLayoutManager.setSpanCount(1);
        }
    }

    /**
     * Set size of columns in pixels
     */
    public void setColumnWidth(int size) {
        // Zero or less means one column; the new layout pass applies it.
        columnWidth = size;
        requestLayout();
    }
}
