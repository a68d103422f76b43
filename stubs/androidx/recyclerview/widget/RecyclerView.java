// Stand-in for androidx.recyclerview's RecyclerView: a ViewGroup that holds one ViewHolder per adapter item (no recycling), laid out by its layout manager, with a scroll offset and scroll listeners.
package androidx.recyclerview.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

public class RecyclerView extends ViewGroup {
    public static final int HORIZONTAL = 0;
    public static final int VERTICAL = 1;
    public static final int NO_POSITION = -1;
    public static final int SCROLL_STATE_IDLE = 0;
    public static final int SCROLL_STATE_DRAGGING = 1;
    public static final int SCROLL_STATE_SETTLING = 2;

    private Adapter mAdapter;
    private LayoutManager mLayout;
    private final List<ViewHolder> mHolders = new ArrayList<>();
    private final List<OnScrollListener> mScrollListeners = new ArrayList<>();

    /** Total size of the laid-out items along the scroll axis, and the range of the scroll offset. */
    private int mContentMain;
    private int mMinScroll;
    private int mMaxScroll;
    private boolean mInLayout;
    private boolean mBinding;
    private boolean mRebuildPosted;
    private boolean mLaidOut;
    private int mPendingScrollPosition = NO_POSITION;
    private int mLastFirstVisible = NO_POSITION;
    private int mLastLastVisible = NO_POSITION;

    private int mScrollState = SCROLL_STATE_IDLE;
    private final int mTouchSlop;
    private float mLastTouchX;
    private float mLastTouchY;
    private float mDownX;
    private float mDownY;

    private final Runnable mRebuildRunnable = new Runnable() {
        @Override
        public void run() {
            mRebuildPosted = false;
            rebuildChildren();
        }
    };

    public RecyclerView(@NonNull Context context) {
        this(context, null);
    }

    public RecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RecyclerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        setWillNotDraw(true);
        createLayoutManagerFromAttributes(context, attrs);
    }

    /** The layout's app:layoutManager (a LinearLayoutManager, with the view's android:orientation), as RecyclerView builds it. */
    private void createLayoutManagerFromAttributes(Context context, @Nullable AttributeSet attrs) {
        if (attrs == null) {
            return;
        }
        String name = null;
        int orientation = VERTICAL;
        for (int i = 0; i < attrs.getAttributeCount(); i++) {
            if ("layoutManager".equals(attrs.getAttributeName(i))) {
                name = attrs.getAttributeValue(i);
            } else if ("orientation".equals(attrs.getAttributeName(i))) {
                orientation = attrs.getAttributeIntValue(i, VERTICAL);
            }
        }
        if (name == null || name.isEmpty()) {
            return;
        }
        String full = name.startsWith(".") ? "androidx.recyclerview.widget" + name
                : name.contains(".") ? name : "androidx.recyclerview.widget." + name;
        // This stub supports only LinearLayoutManager: any other class name throws, and
        // app:reverseLayout, app:stackFromEnd and spanCount are ignored. androidx's RecyclerView
        // builds any named LayoutManager by reflection, and LinearLayoutManager reads those
        // attributes.
        if (!full.equals(LinearLayoutManager.class.getName())) {
            throw new IllegalStateException("Unsupported layoutManager " + name);
        }
        setLayoutManager(new LinearLayoutManager(context, orientation, false));
    }

    // ---- adapter and layout manager ----

    public void setAdapter(@Nullable Adapter adapter) {
        if (mAdapter != null) {
            mAdapter.mRecyclerViews.remove(this);
        }
        mAdapter = adapter;
        if (adapter != null) {
            adapter.mRecyclerViews.add(this);
        }
        // A new adapter starts at its first item, as LinearLayoutManager anchors there.
        mHolders.clear();
        removeAllViews();
        resetScroll();
        rebuildChildren();
    }

    @Nullable
    public Adapter getAdapter() {
        return mAdapter;
    }

    public void setLayoutManager(@Nullable LayoutManager layout) {
        if (mLayout != null) {
            mLayout.mRecyclerView = null;
        }
        mLayout = layout;
        if (layout != null) {
            if (layout.mRecyclerView != null && layout.mRecyclerView != this) {
                throw new IllegalArgumentException("LayoutManager " + layout
                        + " is already attached to a RecyclerView");
            }
            layout.mRecyclerView = this;
        }
        resetScroll();
        requestLayout();
    }

    @Nullable
    public LayoutManager getLayoutManager() {
        return mLayout;
    }

    public void addOnScrollListener(@NonNull OnScrollListener listener) {
        mScrollListeners.add(listener);
    }

    /** Rebuilds the item views from the adapter, reusing a holder when the view type at its position is unchanged. */
    void onAdapterChanged() {
        // In this stub, a change that arrives during layout or binding is deferred with a post.
        // androidx's RecyclerView throws IllegalStateException when its adapter is notified while
        // it is computing a layout.
        if (mInLayout || mBinding) {
            if (!mRebuildPosted) {
                mRebuildPosted = true;
                post(mRebuildRunnable);
            }
            return;
        }
        rebuildChildren();
    }

    private void rebuildChildren() {
        List<ViewHolder> old = new ArrayList<>(mHolders);
        mHolders.clear();
        removeAllViews();
        if (mAdapter == null) {
            return;
        }
        mBinding = true;
        try {
            int count = mAdapter.getItemCount();
            for (int i = 0; i < count; i++) {
                int type = mAdapter.getItemViewType(i);
                ViewHolder holder = null;
                if (i < old.size() && old.get(i).mItemViewType == type) {
                    holder = old.get(i);
                }
                if (holder == null) {
                    holder = mAdapter.onCreateViewHolder(this, type);
                    holder.mItemViewType = type;
                }
                holder.mPosition = i;
                holder.mOwnerRecyclerView = this;
                mAdapter.onBindViewHolder(holder, i);
                mHolders.add(holder);
            }
        } finally {
            mBinding = false;
        }
        for (ViewHolder holder : mHolders) {
            View itemView = holder.itemView;
            if (itemView.getParent() instanceof ViewGroup) {
                ((ViewGroup) itemView.getParent()).removeView(itemView);
            }
            addView(itemView);
        }
        for (ViewHolder holder : old) {
            if (!mHolders.contains(holder)) {
                holder.mPosition = NO_POSITION;
                holder.mOwnerRecyclerView = null;
            }
        }
        requestLayout();
    }

    // ---- scrolling ----

    public void smoothScrollToPosition(int position) {
        if (mLayout == null) {
            return;
        }
        if (!mLaidOut || isLayoutRequested()) {
            // The item geometry is not known yet: scroll once the next layout has placed the items.
            mPendingScrollPosition = position;
            requestLayout();
            return;
        }
        // In this stub, the jump, the change from SETTLING to IDLE and onScrolled all happen
        // before this returns. androidx's RecyclerView scrolls over later animation frames and
        // stays SETTLING until its scroller stops.
        setScrollState(SCROLL_STATE_SETTLING);
        scrollToItem(position);
        setScrollState(SCROLL_STATE_IDLE);
    }

    /** Moves the offset the least distance that shows the item at position whole. */
    private void scrollToItem(int position) {
        if (position < 0 || position >= mHolders.size()) {
            return;
        }
        View child = mHolders.get(position).itemView;
        boolean vertical = mLayout.getOrientationInternal() == VERTICAL;
        int start = mainStart(child, vertical);
        int end = mainEnd(child, vertical);
        int offset = vertical ? getScrollY() : getScrollX();
        int windowStart = offset + (vertical ? getPaddingTop() : getPaddingLeft());
        int windowEnd = offset + (vertical ? getHeight() - getPaddingBottom() : getWidth() - getPaddingRight());
        int delta = 0;
        if (start < windowStart) {
            delta = start - windowStart;
        } else if (end > windowEnd) {
            delta = Math.min(end - windowEnd, start - windowStart);
        }
        if (delta != 0) {
            if (vertical) {
                scrollBy(0, delta);
            } else {
                scrollBy(delta, 0);
            }
        }
    }

    @Override
    public void scrollBy(int x, int y) {
        scrollTo(getScrollX() + x, getScrollY() + y);
    }

    /**
     * In this stub, scrolling moves the View's own scroll offset, so getScrollX and getScrollY
     * change, and scrollTo scrolls to a clamped offset. androidx's RecyclerView offsets its
     * children instead, keeps those values at 0, and its scrollTo only logs a warning.
     */
    @Override
    public void scrollTo(int x, int y) {
        if (mLayout == null) {
            return;
        }
        boolean vertical = mLayout.getOrientationInternal() == VERTICAL;
        int oldX = getScrollX();
        int oldY = getScrollY();
        int newX = vertical ? 0 : clamp(x);
        int newY = vertical ? clamp(y) : 0;
        if (newX == oldX && newY == oldY) {
            return;
        }
        super.scrollTo(newX, newY);
        dispatchOnScrolled(newX - oldX, newY - oldY);
    }

    private int clamp(int offset) {
        return Math.max(mMinScroll, Math.min(mMaxScroll, offset));
    }

    private void resetScroll() {
        mMinScroll = 0;
        mMaxScroll = 0;
        mLastFirstVisible = NO_POSITION;
        mLastLastVisible = NO_POSITION;
        mLaidOut = false;
        super.scrollTo(0, 0);
    }

    private void dispatchOnScrolled(int dx, int dy) {
        mLastFirstVisible = findVisiblePosition(true, false);
        mLastLastVisible = findVisiblePosition(false, false);
        // In this stub, listeners are called in the order they were added. androidx's RecyclerView
        // calls them from the last added to the first.
        for (OnScrollListener listener : new ArrayList<>(mScrollListeners)) {
            listener.onScrolled(this, dx, dy);
        }
    }

    private void setScrollState(int state) {
        if (state == mScrollState) {
            return;
        }
        mScrollState = state;
        for (OnScrollListener listener : new ArrayList<>(mScrollListeners)) {
            listener.onScrollStateChanged(this, state);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        if (mLayout == null) {
            return false;
        }
        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = mLastTouchX = e.getX();
                mDownY = mLastTouchY = e.getY();
                return mScrollState == SCROLL_STATE_DRAGGING;
            case MotionEvent.ACTION_MOVE:
                float moved = mLayout.getOrientationInternal() == VERTICAL ? e.getY() - mDownY : e.getX() - mDownX;
                if (Math.abs(moved) > mTouchSlop) {
                    mLastTouchX = e.getX();
                    mLastTouchY = e.getY();
                    setScrollState(SCROLL_STATE_DRAGGING);
                    getParent().requestDisallowInterceptTouchEvent(true);
                    return true;
                }
                return false;
            default:
                return false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        if (mLayout == null || !isEnabled()) {
            return false;
        }
        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = mLastTouchX = e.getX();
                mDownY = mLastTouchY = e.getY();
                return true;
            case MotionEvent.ACTION_MOVE: {
                boolean vertical = mLayout.getOrientationInternal() == VERTICAL;
                if (mScrollState != SCROLL_STATE_DRAGGING) {
                    float moved = vertical ? e.getY() - mDownY : e.getX() - mDownX;
                    if (Math.abs(moved) <= mTouchSlop) {
                        return true;
                    }
                    setScrollState(SCROLL_STATE_DRAGGING);
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                int dx = Math.round(mLastTouchX - e.getX());
                int dy = Math.round(mLastTouchY - e.getY());
                mLastTouchX = e.getX();
                mLastTouchY = e.getY();
                if (vertical) {
                    scrollBy(0, dy);
                } else {
                    scrollBy(dx, 0);
                }
                return true;
            }
            // In this stub, lifting the finger always returns to IDLE. androidx's RecyclerView
            // measures the release velocity and, when it is fast enough, flings in SETTLING state.
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                setScrollState(SCROLL_STATE_IDLE);
                return true;
            default:
                return true;
        }
    }

    // ---- measuring and layout ----

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        if (mLayout == null) {
            setMeasuredDimension(chooseSize(widthSpec, getPaddingLeft() + getPaddingRight(), getSuggestedMinimumWidth()),
                    chooseSize(heightSpec, getPaddingTop() + getPaddingBottom(), getSuggestedMinimumHeight()));
            return;
        }
        boolean vertical = mLayout.getOrientationInternal() == VERTICAL;
        int spans = Math.max(1, mLayout.getSpanCountInternal());
        int mainSpec = vertical ? heightSpec : widthSpec;
        int crossSpec = vertical ? widthSpec : heightSpec;
        int mainPadding = vertical ? getPaddingTop() + getPaddingBottom() : getPaddingLeft() + getPaddingRight();
        int crossPadding = vertical ? getPaddingLeft() + getPaddingRight() : getPaddingTop() + getPaddingBottom();
        int crossMode = MeasureSpec.getMode(crossSpec);
        int crossAvail = Math.max(0, MeasureSpec.getSize(crossSpec) - crossPadding);
        int cell = spans == 1 ? crossAvail : crossAvail / spans;

        int contentMain = 0;
        int contentCross = 0;
        List<View> items = visibleItems();
        for (int rowStart = 0; rowStart < items.size(); rowStart += spans) {
            int rowEnd = Math.min(items.size(), rowStart + spans);
            int rowMain = 0;
            int rowCross = 0;
            for (int i = rowStart; i < rowEnd; i++) {
                View child = items.get(i);
                LayoutParams lp = (LayoutParams) child.getLayoutParams();
                int childCrossSpec = getChildMeasureSpec(cell, crossMode == MeasureSpec.UNSPECIFIED
                                ? MeasureSpec.UNSPECIFIED : (spans == 1 ? crossMode : MeasureSpec.EXACTLY),
                        crossMargins(lp, vertical), vertical ? lp.width : lp.height, false);
                int childMainSpec = getChildMeasureSpec(MeasureSpec.getSize(mainSpec), MeasureSpec.getMode(mainSpec),
                        mainPadding + mainMargins(lp, vertical), vertical ? lp.height : lp.width, true);
                measureChild(child, vertical, childMainSpec, childCrossSpec);
                rowMain = Math.max(rowMain, mainSize(child, vertical) + mainMargins(lp, vertical));
                rowCross += spans == 1 ? crossSize(child, vertical) + crossMargins(lp, vertical) : cell;
            }
            if (spans > 1) {
                // A grid row is as tall as its tallest cell; match_parent cells fill the row.
                for (int i = rowStart; i < rowEnd; i++) {
                    View child = items.get(i);
                    LayoutParams lp = (LayoutParams) child.getLayoutParams();
                    if ((vertical ? lp.height : lp.width) == LayoutParams.MATCH_PARENT) {
                        int childMainSpec = MeasureSpec.makeMeasureSpec(
                                Math.max(0, rowMain - mainMargins(lp, vertical)), MeasureSpec.EXACTLY);
                        int childCrossSpec = MeasureSpec.makeMeasureSpec(crossSize(child, vertical), MeasureSpec.EXACTLY);
                        measureChild(child, vertical, childMainSpec, childCrossSpec);
                    }
                }
            }
            contentMain += rowMain;
            contentCross = Math.max(contentCross, rowCross);
        }
        mContentMain = contentMain;
        int mainSize = chooseSize(mainSpec, mainPadding, contentMain + mainPadding);
        int crossSize = chooseSize(crossSpec, crossPadding, contentCross + crossPadding);
        if (vertical) {
            setMeasuredDimension(crossSize, mainSize);
        } else {
            setMeasuredDimension(mainSize, crossSize);
        }
    }

    private static int chooseSize(int spec, int padding, int desired) {
        int mode = MeasureSpec.getMode(spec);
        int size = MeasureSpec.getSize(spec);
        switch (mode) {
            case MeasureSpec.EXACTLY:
                return size;
            case MeasureSpec.AT_MOST:
                return Math.min(size, Math.max(desired, padding));
            default:
                return Math.max(desired, padding);
        }
    }

    /** LayoutManager.getChildMeasureSpec of the real library: along a scrolling axis, wrap_content is unbounded. */
    static int getChildMeasureSpec(int parentSize, int parentMode, int padding, int childDimension, boolean canScroll) {
        int size = Math.max(0, parentSize - padding);
        int resultSize = 0;
        int resultMode = MeasureSpec.UNSPECIFIED;
        if (childDimension >= 0) {
            resultSize = childDimension;
            resultMode = MeasureSpec.EXACTLY;
        } else if (canScroll) {
            if (childDimension == LayoutParams.MATCH_PARENT && parentMode != MeasureSpec.UNSPECIFIED) {
                resultSize = size;
                resultMode = parentMode;
            }
        } else if (childDimension == LayoutParams.MATCH_PARENT) {
            resultSize = size;
            resultMode = parentMode;
        } else if (childDimension == LayoutParams.WRAP_CONTENT) {
            resultSize = size;
            resultMode = parentMode == MeasureSpec.AT_MOST || parentMode == MeasureSpec.EXACTLY
                    ? MeasureSpec.AT_MOST : MeasureSpec.UNSPECIFIED;
        }
        return MeasureSpec.makeMeasureSpec(resultSize, resultMode);
    }

    private static void measureChild(View child, boolean vertical, int mainSpec, int crossSpec) {
        if (vertical) {
            child.measure(crossSpec, mainSpec);
        } else {
            child.measure(mainSpec, crossSpec);
        }
    }

    private static int mainSize(View child, boolean vertical) {
        return vertical ? child.getMeasuredHeight() : child.getMeasuredWidth();
    }

    private static int crossSize(View child, boolean vertical) {
        return vertical ? child.getMeasuredWidth() : child.getMeasuredHeight();
    }

    private static int mainMargins(LayoutParams lp, boolean vertical) {
        return vertical ? lp.topMargin + lp.bottomMargin : lp.leftMargin + lp.rightMargin;
    }

    private static int crossMargins(LayoutParams lp, boolean vertical) {
        return vertical ? lp.leftMargin + lp.rightMargin : lp.topMargin + lp.bottomMargin;
    }

    /** Item views in adapter order, without the GONE ones, which take no room. */
    private List<View> visibleItems() {
        List<View> items = new ArrayList<>();
        for (ViewHolder holder : mHolders) {
            if (holder.itemView.getVisibility() != GONE && holder.itemView.getParent() == this) {
                items.add(holder.itemView);
            }
        }
        return items;
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        if (mLayout == null) {
            return;
        }
        mInLayout = true;
        try {
            layoutItems(r - l, b - t);
        } finally {
            mInLayout = false;
        }
        mLaidOut = true;
        boolean vertical = mLayout.getOrientationInternal() == VERTICAL;
        int offset = vertical ? getScrollY() : getScrollX();
        int clamped = clamp(offset);
        if (clamped != offset) {
            super.scrollTo(vertical ? 0 : clamped, vertical ? clamped : 0);
        }
        if (mPendingScrollPosition != NO_POSITION) {
            int position = mPendingScrollPosition;
            mPendingScrollPosition = NO_POSITION;
            scrollToItem(position);
        }
        // Like the real RecyclerView, a layout that changes the visible range reports onScrolled(0, 0).
        int first = findVisiblePosition(true, false);
        int last = findVisiblePosition(false, false);
        if (first != mLastFirstVisible || last != mLastLastVisible) {
            dispatchOnScrolled(0, 0);
        }
    }

    private void layoutItems(int width, int height) {
        boolean vertical = mLayout.getOrientationInternal() == VERTICAL;
        boolean reverse = mLayout.getReverseLayoutInternal();
        int spans = Math.max(1, mLayout.getSpanCountInternal());
        int mainStart = vertical ? getPaddingTop() : getPaddingLeft();
        int mainEnd = vertical ? height - getPaddingBottom() : width - getPaddingRight();
        int crossStart = vertical ? getPaddingLeft() : getPaddingTop();
        int crossAvail = Math.max(0, (vertical ? width - getPaddingRight() : height - getPaddingBottom()) - crossStart);
        int cell = crossAvail / spans;
        int avail = Math.max(0, mainEnd - mainStart);
        int overflow = Math.max(0, mContentMain - avail);
        // Forward lists start at the top/left; a reverse layout puts item 0 at the bottom/right.
        mMinScroll = reverse ? -overflow : 0;
        mMaxScroll = reverse ? 0 : overflow;

        List<View> items = visibleItems();
        int cursor = reverse ? mainEnd : mainStart;
        for (int rowStart = 0; rowStart < items.size(); rowStart += spans) {
            int rowEnd = Math.min(items.size(), rowStart + spans);
            int rowMain = 0;
            for (int i = rowStart; i < rowEnd; i++) {
                View child = items.get(i);
                rowMain = Math.max(rowMain, mainSize(child, vertical)
                        + mainMargins((LayoutParams) child.getLayoutParams(), vertical));
            }
            int rowTop = reverse ? cursor - rowMain : cursor;
            int crossCursor = crossStart;
            for (int i = rowStart; i < rowEnd; i++) {
                View child = items.get(i);
                LayoutParams lp = (LayoutParams) child.getLayoutParams();
                int main0 = rowTop + (vertical ? lp.topMargin : lp.leftMargin);
                int cross0 = crossCursor + (vertical ? lp.leftMargin : lp.topMargin);
                if (vertical) {
                    child.layout(cross0, main0, cross0 + child.getMeasuredWidth(), main0 + child.getMeasuredHeight());
                } else {
                    child.layout(main0, cross0, main0 + child.getMeasuredWidth(), cross0 + child.getMeasuredHeight());
                }
                crossCursor += spans == 1 ? crossSize(child, vertical) + crossMargins(lp, vertical) : cell;
            }
            cursor = reverse ? cursor - rowMain : cursor + rowMain;
        }
    }

    private static int mainStart(View child, boolean vertical) {
        LayoutParams lp = (LayoutParams) child.getLayoutParams();
        return vertical ? child.getTop() - lp.topMargin : child.getLeft() - lp.leftMargin;
    }

    private static int mainEnd(View child, boolean vertical) {
        LayoutParams lp = (LayoutParams) child.getLayoutParams();
        return vertical ? child.getBottom() + lp.bottomMargin : child.getRight() + lp.rightMargin;
    }

    /**
     * The lowest (first) or highest adapter position whose item lies inside the visible window,
     * wholly or in part, measured from the laid-out item bounds and the scroll offset.
     */
    int findVisiblePosition(boolean first, boolean completely) {
        if (mLayout == null || !mLaidOut) {
            return NO_POSITION;
        }
        boolean vertical = mLayout.getOrientationInternal() == VERTICAL;
        int offset = vertical ? getScrollY() : getScrollX();
        int windowStart = offset + (vertical ? getPaddingTop() : getPaddingLeft());
        int windowEnd = offset + (vertical ? getHeight() - getPaddingBottom() : getWidth() - getPaddingRight());
        int size = mHolders.size();
        for (int k = 0; k < size; k++) {
            int i = first ? k : size - 1 - k;
            View child = mHolders.get(i).itemView;
            if (child.getVisibility() == GONE || child.getParent() != this) {
                continue;
            }
            int start = mainStart(child, vertical);
            int end = mainEnd(child, vertical);
            boolean visible = completely
                    ? start >= windowStart && end <= windowEnd
                    : start < windowEnd && end > windowStart;
            if (visible) {
                return i;
            }
        }
        return NO_POSITION;
    }

    // ---- layout params ----

    @Override
    protected boolean checkLayoutParams(ViewGroup.LayoutParams p) {
        return p instanceof LayoutParams;
    }

    @Override
    protected ViewGroup.LayoutParams generateDefaultLayoutParams() {
        // In this stub, without a layout manager WRAP_CONTENT params are returned. androidx's
        // RecyclerView throws IllegalStateException, saying it has no LayoutManager.
        return mLayout != null ? mLayout.generateDefaultLayoutParams()
                : new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    public ViewGroup.LayoutParams generateLayoutParams(AttributeSet attrs) {
        // In this stub, params are built here directly, even without a layout manager. androidx's
        // RecyclerView asks its layout manager for them and throws IllegalStateException when
        // there is none.
        return new LayoutParams(getContext(), attrs);
    }

    @Override
    protected ViewGroup.LayoutParams generateLayoutParams(ViewGroup.LayoutParams p) {
        if (p instanceof MarginLayoutParams) {
            return new LayoutParams((MarginLayoutParams) p);
        }
        return new LayoutParams(p);
    }

    public static class LayoutParams extends MarginLayoutParams {
        public LayoutParams(Context c, AttributeSet attrs) {
            super(c, attrs);
        }

        public LayoutParams(int width, int height) {
            super(width, height);
        }

        public LayoutParams(MarginLayoutParams source) {
            super(source);
        }

        public LayoutParams(ViewGroup.LayoutParams source) {
            super(source);
        }
    }

    // ---- nested types ----

    public abstract static class Adapter<VH extends ViewHolder> {
        final List<RecyclerView> mRecyclerViews = new ArrayList<>();

        @NonNull
        public abstract VH onCreateViewHolder(@NonNull ViewGroup parent, int viewType);

        public abstract void onBindViewHolder(@NonNull VH holder, int position);

        public abstract int getItemCount();

        public int getItemViewType(int position) {
            return 0;
        }

        /** Every RecyclerView showing this adapter rebuilds its items from the adapter's current data. */
        public final void notifyDataSetChanged() {
            for (RecyclerView recyclerView : new ArrayList<>(mRecyclerViews)) {
                // In this stub, views are rebuilt and rebound inside this call. androidx's
                // RecyclerView only marks its views invalid and rebinds them on its next layout
                // pass.
                recyclerView.onAdapterChanged();
            }
        }
    }

    public abstract static class ViewHolder {
        @NonNull
        public final View itemView;
        int mPosition = NO_POSITION;
        int mItemViewType = 0;
        RecyclerView mOwnerRecyclerView;

        public ViewHolder(@NonNull View itemView) {
            if (itemView == null) {
                throw new IllegalArgumentException("itemView may not be null");
            }
            this.itemView = itemView;
        }

        /** The index of this holder's item in the adapter, or NO_POSITION once it is no longer shown. */
        @Deprecated
        public final int getAdapterPosition() {
            // In this stub, the new index is already known right after notifyDataSetChanged,
            // because the rebuild runs at once. androidx's holder answers NO_POSITION until the
            // next layout has rebound it.
            return mOwnerRecyclerView == null ? NO_POSITION : mPosition;
        }
    }

    public abstract static class LayoutManager {
        RecyclerView mRecyclerView;

        abstract int getOrientationInternal();

        abstract boolean getReverseLayoutInternal();

        int getSpanCountInternal() {
            return 1;
        }

        /** Layout params for an item view that was inflated without a parent. */
        public LayoutParams generateDefaultLayoutParams() {
            return new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        }

        public void requestLayout() {
            if (mRecyclerView != null) {
                mRecyclerView.requestLayout();
            }
        }
    }

    public abstract static class OnScrollListener {
        public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
        }

        public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
        }
    }
}
