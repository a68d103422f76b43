// Stand-in for androidx.recyclerview's GridLayoutManager: RecyclerView lays its items out in rows of spanCount equal cells.
package androidx.recyclerview.widget;

import android.content.Context;

/**
 * Each item takes one span; the library allows a SpanSizeLookup.
 */
public class GridLayoutManager extends LinearLayoutManager {
    private final int mSpanCount;

    public GridLayoutManager(Context context, int spanCount, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
        if (spanCount < 1) {
            throw new IllegalArgumentException("Span count should be at least 1. Provided " + spanCount);
        }
        mSpanCount = spanCount;
    }

    @Override
    int getSpanCountInternal() {
        return mSpanCount;
    }

    /** An item fills its cell across the scroll axis and wraps along it. */
    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return getOrientationInternal() == VERTICAL
                ? new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT)
                : new RecyclerView.LayoutParams(RecyclerView.LayoutParams.WRAP_CONTENT, RecyclerView.LayoutParams.MATCH_PARENT);
    }
}
