// Stand-in for androidx.constraintlayout's ConstraintSet: records, per view id, the visibility and layout params (size, margins, gravity, weight) of a layout's views and applies them to the views of another.
package androidx.constraintlayout.widget;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

public class ConstraintSet {
    private final SparseArray<Constraint> mConstraints = new SparseArray<>();

    private static final class Constraint {
        int visibility;
        ViewGroup.LayoutParams params;
    }

    /** Records the views of constraintLayout. */
    public void clone(ConstraintLayout constraintLayout) {
        mConstraints.clear();
        record(constraintLayout, true);
    }

    /** Records the views of the layout resource, inflated on its own. */
    public void clone(Context context, int constraintLayoutId) {
        View root = LayoutInflater.from(context).inflate(constraintLayoutId, null);
        mConstraints.clear();
        record(root, true);
    }

    /** Gives each view of constraintLayout with a recorded id the recorded visibility and layout params. */
    public void applyTo(ConstraintLayout constraintLayout) {
        apply(constraintLayout, true);
        constraintLayout.requestLayout();
    }

    /**
     * The library's clone records only the layout's direct children and throws when one has no id.
     * This one walks every descendant and skips views without an id. Where ids repeat, the first
     * view met is kept.
     */
    private void record(View view, boolean isRoot) {
        if (!isRoot && view.getId() != View.NO_ID && mConstraints.get(view.getId()) == null) {
            Constraint constraint = new Constraint();
            constraint.visibility = view.getVisibility();
            constraint.params = copyOf(view.getLayoutParams());
            mConstraints.put(view.getId(), constraint);
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                record(group.getChildAt(i), false);
            }
        }
    }

    /**
     * The library's applyTo sets only direct children. This one walks all descendants, so a nested
     * view whose id was recorded also gets the recorded visibility and params.
     */
    private void apply(View view, boolean isRoot) {
        Constraint constraint = isRoot ? null : mConstraints.get(view.getId());
        if (constraint != null) {
            view.setVisibility(constraint.visibility);
            ViewGroup.LayoutParams target = view.getLayoutParams();
            if (constraint.params != null && target != null) {
                if (target.getClass() == constraint.params.getClass()) {
                    view.setLayoutParams(copyOf(constraint.params));
                } else {
                    copyInto(constraint.params, target);
                    view.setLayoutParams(target);
                }
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                apply(group.getChildAt(i), false);
            }
        }
    }

    private static ViewGroup.LayoutParams copyOf(ViewGroup.LayoutParams p) {
        if (p == null) {
            return null;
        }
        if (p instanceof FrameLayout.LayoutParams) {
            return new FrameLayout.LayoutParams((FrameLayout.LayoutParams) p);
        }
        if (p instanceof LinearLayout.LayoutParams) {
            return new LinearLayout.LayoutParams((LinearLayout.LayoutParams) p);
        }
        if (p instanceof android.widget.RelativeLayout.LayoutParams) {
            return new android.widget.RelativeLayout.LayoutParams((android.widget.RelativeLayout.LayoutParams) p);
        }
        if (p instanceof ViewGroup.MarginLayoutParams) {
            return new ViewGroup.MarginLayoutParams((ViewGroup.MarginLayoutParams) p);
        }
        return new ViewGroup.LayoutParams(p);
    }

    /** Copies size, margins, gravity and weight across layout params of different classes. */
    private static void copyInto(ViewGroup.LayoutParams from, ViewGroup.LayoutParams to) {
        to.width = from.width;
        to.height = from.height;
        if (from instanceof ViewGroup.MarginLayoutParams && to instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams f = (ViewGroup.MarginLayoutParams) from;
            ViewGroup.MarginLayoutParams t = (ViewGroup.MarginLayoutParams) to;
            t.setMargins(f.leftMargin, f.topMargin, f.rightMargin, f.bottomMargin);
            if (f.isMarginRelative()) {
                t.setMarginStart(f.getMarginStart());
                t.setMarginEnd(f.getMarginEnd());
            }
        }
        int gravity = from instanceof FrameLayout.LayoutParams ? ((FrameLayout.LayoutParams) from).gravity
                : from instanceof LinearLayout.LayoutParams ? ((LinearLayout.LayoutParams) from).gravity : -2;
        if (gravity != -2) {
            if (to instanceof FrameLayout.LayoutParams) {
                ((FrameLayout.LayoutParams) to).gravity = gravity;
            } else if (to instanceof LinearLayout.LayoutParams) {
                ((LinearLayout.LayoutParams) to).gravity = gravity;
            }
        }
        if (from instanceof LinearLayout.LayoutParams && to instanceof LinearLayout.LayoutParams) {
            ((LinearLayout.LayoutParams) to).weight = ((LinearLayout.LayoutParams) from).weight;
        }
    }
}
