// Stand-in for androidx.swiperefreshlayout's SwipeRefreshLayout: a FrameLayout around its list (the code only turns pull-to-refresh off with isEnabled = false).
package androidx.swiperefreshlayout.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Unlike the library, no pull-to-refresh.
 */
public class SwipeRefreshLayout extends FrameLayout {
    public SwipeRefreshLayout(@NonNull Context context) {
        super(context);
    }

    public SwipeRefreshLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }
}
