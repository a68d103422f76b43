// Stand-in for androidx.recyclerview's LinearLayoutManager: orientation and reverse order for RecyclerView's stacking, and the visible positions taken from the laid-out geometry.
package androidx.recyclerview.widget;

import android.content.Context;

public class LinearLayoutManager extends RecyclerView.LayoutManager {
    public static final int HORIZONTAL = RecyclerView.HORIZONTAL;
    public static final int VERTICAL = RecyclerView.VERTICAL;

    private int mOrientation;
    private boolean mReverseLayout;

    public LinearLayoutManager(Context context) {
        this(context, VERTICAL, false);
    }

    public LinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        if (orientation != HORIZONTAL && orientation != VERTICAL) {
            throw new IllegalArgumentException("invalid orientation:" + orientation);
        }
        mOrientation = orientation;
        mReverseLayout = reverseLayout;
    }

    public boolean getReverseLayout() {
        return mReverseLayout;
    }

    /** With a reverse layout, item 0 sits at the bottom (or the end) and later items stack above it. */
    public void setReverseLayout(boolean reverseLayout) {
        if (reverseLayout == mReverseLayout) {
            return;
        }
        mReverseLayout = reverseLayout;
        requestLayout();
    }

    @Override
    int getOrientationInternal() {
        return mOrientation;
    }

    @Override
    boolean getReverseLayoutInternal() {
        return mReverseLayout;
    }

    /** Highest adapter position with any part of its item on screen, or NO_POSITION. */
    public int findLastVisibleItemPosition() {
        return mRecyclerView == null ? RecyclerView.NO_POSITION : mRecyclerView.findVisiblePosition(false, false);
    }

    /** Highest adapter position whose item is wholly on screen, or NO_POSITION. */
    public int findLastCompletelyVisibleItemPosition() {
        return mRecyclerView == null ? RecyclerView.NO_POSITION : mRecyclerView.findVisiblePosition(false, true);
    }
}
