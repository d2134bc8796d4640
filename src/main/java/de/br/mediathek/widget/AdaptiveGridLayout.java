/*
 * Lays children out in a grid whose column count depends on the width the parent offers: below
 * 600dp it uses the small count, below 800dp the medium count, and otherwise the large count, each
 * read from XML attributes with a default of 1. onMeasure picks the count, gives every child an
 * exact width of one cell and sums the tallest child of each row. onLayout then reuses that count
 * and the children's measured sizes to place them row by row, so it relies on onMeasure having set
 * columnCount first.
 */
package de.br.mediathek.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import app.attrs.AttrIds;

import tracking.DensityUtils;

public class AdaptiveGridLayout extends ViewGroup {

    private ColumnConfig columnConfig;
    private int columnCount;
    private int compactWidth;
    private int mediumWidth;

    public AdaptiveGridLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        final TypedArray a = context.obtainStyledAttributes(attrs, AttrIds.adaptiveGridLayout);
        // Attribute index 2 holds the small count, 1 the normal count and 0 the large count.
        final int columnCountSmall = a.getInt(2, 1);
        final int columnCountNormal = a.getInt(1, 1);
        final int columnCountLarge = a.getInt(0, 1);
        a.recycle();
        columnConfig = new ColumnConfig(columnCountSmall, columnCountNormal, columnCountLarge);
        // The thresholds are converted from dp to pixels once, so the band choice follows screen
        // density.
        compactWidth = (int) DensityUtils.dpToPx(context, 600);
        mediumWidth = (int) DensityUtils.dpToPx(context, 800);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Each row starts below the tallest child of the previous row, so shorter cells leave
        // gaps; 5 children in 2 columns fill rows 0, 0, 1, 1, 2.
        int currentRow = -1;
        int row = 0, column;
        int top = 0;
        int currentRowHeight = 0;
        int viewWidth, viewHeight;
        for (int i = 0; i < getChildCount(); i++) {
            final View child = getChildAt(i);
            column = i % columnCount;
            row = i / columnCount;
            if (currentRow != row) {
                top += currentRowHeight;
                currentRow = row;
                currentRowHeight = 0;
            }
            viewWidth = child.getMeasuredWidth();
            viewHeight = child.getMeasuredHeight();
            // The measured width equals the exact cell width from onMeasure, so column times width
            // gives the cell's left edge.
            r = column * viewWidth + viewWidth;
            b = top + viewHeight;
            child.layout(column * viewWidth, top, r, b);
            currentRowHeight = Math.max(currentRowHeight, viewHeight);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        final int totalWidth = MeasureSpec.getSize(widthMeasureSpec);
        if (totalWidth < compactWidth) {
            columnCount = columnConfig.smallColumns;
        } else if (totalWidth < mediumWidth) {
            columnCount = columnConfig.mediumColumns;
        } else {
            columnCount = columnConfig.largeColumns;
        }
        // Integer division drops the remainder: 1000 px over 3 columns gives 333 px cells and
        // leaves 1 px unused.
        final int cellWidth = totalWidth / columnCount;
        int y = 0;
        int currentRow = -1;
        final int childCount = getChildCount();
        int row = 0;
        int currentRowHeight = 0;
        for (int i = 0; i < childCount; i++) {
            row = i / columnCount;
            final View child = getChildAt(i);
            if (currentRow != row) {
                y += currentRowHeight;
                currentRow = row;
                currentRowHeight = 0;
            }
            final int childWidthSpec = MeasureSpec.makeMeasureSpec(cellWidth, MeasureSpec.EXACTLY);
            // Children get an exact cell width but the parent's height spec unchanged.
            child.measure(childWidthSpec, heightMeasureSpec);
            currentRowHeight = Math.max(currentRowHeight, child.getMeasuredHeight());
        }
        // Total height is all rows above the last plus the last row's tallest child; with no
        // children it is 0.
        final int measuredHeight = y + currentRowHeight;
        setMeasuredDimension(totalWidth, measuredHeight);
    }

    public void setColumnConfig(ColumnConfig columnConfig) {
        this.columnConfig = columnConfig;
    }

    public static class ColumnConfig {

        private int smallColumns;
        private int mediumColumns;
        private int largeColumns;

        ColumnConfig(int smallColumns, int mediumColumns, int largeColumns) {
            this.smallColumns = smallColumns;
            this.mediumColumns = mediumColumns;
            this.largeColumns = largeColumns;
        }

    }

}
