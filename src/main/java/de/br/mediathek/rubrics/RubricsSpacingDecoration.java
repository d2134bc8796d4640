/*
 * Item decoration that gives rubric grid cells (type 44) equal spacing at the edges and between
 * columns, while full-width rows get none. A cell's column comes from its adapter position,
 * shifted by one when the list starts with a -133 row. Inner and outer insets are split so that
 * every column loses the same total width and the cells stay equal in size.
 */
package de.br.mediathek.rubrics;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class RubricsSpacingDecoration extends RecyclerView.ItemDecoration {

    private int spanCount;
    private float spacing;

    public RubricsSpacingDecoration(int spanCount, float spacing) {
        this.spanCount = spanCount;
        this.spacing = spacing;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (parent.getAdapter() == null) {
            return;
        }
        int position = parent.getChildAdapterPosition(view);
        int viewType = parent.getAdapter().getItemViewType(position);
        // full-width rows get no spacing
        if (viewType == -133 || viewType == 55) {
            outRect.left = 0;
            outRect.right = 0;
            outRect.top = 0;
            outRect.bottom = 0;
        } else if (viewType == 44) {
            // With a -133 row at position 0, the first rubric sits at position 1 but is counted as
            // index 0, column 0.
            int index = parent.getAdapter().getItemViewType(0) == -133 ? position - 1 : position;
            int column = index % spanCount;
            boolean isFirstRow = index < spanCount;
            // Only the first row gets top spacing, because every row's bottom spacing already
            // separates it from the next row.
            if (isFirstRow) {
                outRect.top = (int) spacing;
            }
            outRect.bottom = (int) spacing;
            // With spacing 12 and four columns, left/right are 12/3, 9/6, 6/9 and 3/12, so each
            // cell loses 15.
            switch (spanCount) {
                case 4:
                    if (column == 0) {
                        outRect.left = (int) spacing;
                        outRect.right = (int) (spacing / 4);
                    } else if (column == 1) {
                        outRect.left = (int) (spacing - (spacing / 4));
                        outRect.right = (int) (spacing / 2);
                    } else if (column == 2) {
                        outRect.left = (int) (spacing / 2);
                        outRect.right = (int) (spacing - (spacing / 4));
                    } else if (column == 3) {
                        outRect.left = (int) (spacing / 4);
                        outRect.right = (int) spacing;
                    }
                    break;
                case 3:
                    // With spacing 12, the three columns get 12/4, 8/8 and 4/12, each 16 in total.
                    if (column == 0) {
                        outRect.left = (int) spacing;
                        outRect.right = (int) (spacing / 3);
                    } else if (column == spanCount - 1) {
                        outRect.left = (int) (spacing / 3);
                        outRect.right = (int) spacing;
                    } else {
                        outRect.left = (int) (spacing - (spacing / 3));
                        outRect.right = (int) (spacing - (spacing / 3));
                    }
                    break;
                case 2:
                    // With spacing 12, the two columns get 12/6 and 6/12, each 18 in total.
                    outRect.left = column != 0 ? (int)(0.5d * spacing) : (int) spacing;
                    outRect.right = column == spanCount - 1 ? (int) spacing : (int)(0.5d * spacing);
                    break;
                case 1:
                    outRect.left = (int) spacing;
                    outRect.right = (int) spacing;
                    break;
                default:
                    // Span counts other than 1 to 4 fail as soon as a rubric item is laid out.
                    throw new RuntimeException("A span count of " + spanCount + " is not supported");
            }
        }
    }
}
