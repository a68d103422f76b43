// Stand-in for androidx.viewpager's ViewPager: pages side by side, each the pager's full size, one shown at a time; the current page and its neighbours are instantiated; a horizontal swipe or setCurrentItem changes page and tells the listeners.
package androidx.viewpager.widget;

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
import java.util.TreeMap;

/**
 * Shows one adapter page at a time, laid out side by side at full width, keeping the current page
 * and its neighbours instantiated; in this stub a page change always jumps without animation, and
 * the offscreen limit is fixed at one page, unlike the real ViewPager, which animates
 * setCurrentItem once laid out and lets setOffscreenPageLimit widen the range.
 */
public class ViewPager extends ViewGroup {
    public static final int SCROLL_STATE_IDLE = 0;
    public static final int SCROLL_STATE_DRAGGING = 1;
    public static final int SCROLL_STATE_SETTLING = 2;

    private PagerAdapter mAdapter;
    private int mCurItem;
    /** Instantiated pages: position to the key instantiateItem returned. */
    private final TreeMap<Integer, Object> mItems = new TreeMap<>();
    private final List<OnPageChangeListener> mListeners = new ArrayList<>();
    private final int mTouchSlop;
    private float mDownX;
    private float mDownY;
    private boolean mDragging;

    public ViewPager(@NonNull Context context) {
        this(context, null);
    }

    public ViewPager(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setAdapter(@Nullable PagerAdapter adapter) {
        if (mAdapter != null) {
            for (Integer position : new ArrayList<>(mItems.keySet())) {
                mAdapter.destroyItem(this, position, mItems.remove(position));
            }
        }
        mAdapter = adapter;
        mCurItem = 0;
        scrollTo(0, 0);
        populate();
    }

    @Nullable
    public PagerAdapter getAdapter() {
        return mAdapter;
    }

    public void setCurrentItem(int item) {
        if (mAdapter == null || mAdapter.getCount() <= 0) {
            return;
        }
        item = Math.max(0, Math.min(item, mAdapter.getCount() - 1));
        boolean changed = item != mCurItem;
        mCurItem = item;
        populate();
        scrollTo(pageLeft(item), 0);
        if (changed) {
            for (OnPageChangeListener listener : new ArrayList<>(mListeners)) {
                listener.onPageSelected(item);
            }
        }
        // This runs even when the item is unchanged, whereas the real ViewPager returns early
        // without calling any listener.
        for (OnPageChangeListener listener : new ArrayList<>(mListeners)) {
            listener.onPageScrolled(item, 0f, 0);
        }
    }

    public int getCurrentItem() {
        return mCurItem;
    }

    public void addOnPageChangeListener(@NonNull OnPageChangeListener listener) {
        mListeners.add(listener);
    }

    /** Keeps the pages mCurItem - 1 .. mCurItem + 1 instantiated and destroys the others. */
    private void populate() {
        if (mAdapter == null) {
            return;
        }
        int count = mAdapter.getCount();
        int from = Math.max(0, mCurItem - 1);
        int to = Math.min(count - 1, mCurItem + 1);
        for (Integer position : new ArrayList<>(mItems.keySet())) {
            if (position < from || position > to) {
                mAdapter.destroyItem(this, position, mItems.remove(position));
            }
        }
        for (int position = from; position <= to; position++) {
            if (!mItems.containsKey(position)) {
                mItems.put(position, mAdapter.instantiateItem(this, position));
            }
        }
        requestLayout();
    }

    private int positionOf(View child) {
        for (java.util.Map.Entry<Integer, Object> entry : mItems.entrySet()) {
            if (mAdapter.isViewFromObject(child, entry.getValue())) {
                return entry.getKey();
            }
        }
        return -1;
    }

    private int pageLeft(int position) {
        return position * getPageWidth();
    }

    private int getPageWidth() {
        return getWidth() - getPaddingLeft() - getPaddingRight();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(getDefaultSize(0, widthMeasureSpec), getDefaultSize(0, heightMeasureSpec));
        int width = Math.max(0, getMeasuredWidth() - getPaddingLeft() - getPaddingRight());
        int height = Math.max(0, getMeasuredHeight() - getPaddingTop() - getPaddingBottom());
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() != GONE) {
                child.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                        MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
            }
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int pageWidth = getPageWidth();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int position = mAdapter == null ? -1 : positionOf(child);
            if (position < 0 || child.getVisibility() == GONE) {
                continue;
            }
            int left = getPaddingLeft() + position * pageWidth;
            child.layout(left, getPaddingTop(), left + child.getMeasuredWidth(),
                    getPaddingTop() + child.getMeasuredHeight());
        }
        if (!mDragging) {
            scrollTo(pageLeft(mCurItem), 0);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = ev.getX();
                mDownY = ev.getY();
                mDragging = false;
                return false;
            case MotionEvent.ACTION_MOVE:
                float dx = ev.getX() - mDownX;
                if (Math.abs(dx) > mTouchSlop && Math.abs(dx) > Math.abs(ev.getY() - mDownY)) {
                    startDrag();
                    return true;
                }
                return false;
            default:
                return false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (mAdapter == null || mAdapter.getCount() == 0) {
            return false;
        }
        float dx = ev.getX() - mDownX;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = ev.getX();
                mDownY = ev.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!mDragging && Math.abs(dx) > mTouchSlop) {
                    startDrag();
                }
                if (mDragging) {
                    int max = pageLeft(mAdapter.getCount() - 1);
                    // No onPageScrolled calls are made while dragging here, unlike the real
                    // ViewPager, which reports every scroll step.
                    scrollTo(Math.max(0, Math.min(max, pageLeft(mCurItem) - Math.round(dx))), 0);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL: {
                int target = mCurItem;
                // The target page depends only on a drag longer than a quarter page, while the
                // real ViewPager also uses fling velocity and distance.
                if (mDragging && ev.getActionMasked() == MotionEvent.ACTION_UP
                        && Math.abs(dx) > getPageWidth() / 4f) {
                    target = dx < 0 ? mCurItem + 1 : mCurItem - 1;
                }
                boolean wasDragging = mDragging;
                mDragging = false;
                if (wasDragging) {
                    dispatchScrollState(SCROLL_STATE_SETTLING);
                }
                setCurrentItem(target);
                if (wasDragging) {
                    dispatchScrollState(SCROLL_STATE_IDLE);
                }
                return true;
            }
            default:
                return true;
        }
    }

    private void startDrag() {
        mDragging = true;
        if (getParent() != null) {
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        dispatchScrollState(SCROLL_STATE_DRAGGING);
    }

    private void dispatchScrollState(int state) {
        for (OnPageChangeListener listener : new ArrayList<>(mListeners)) {
            listener.onPageScrollStateChanged(state);
        }
    }

    public interface OnPageChangeListener {
        void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

        void onPageSelected(int position);

        void onPageScrollStateChanged(int state);
    }
}
