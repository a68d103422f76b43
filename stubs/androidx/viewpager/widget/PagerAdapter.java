// Stand-in for androidx.viewpager's PagerAdapter: the pages that ViewPager asks for by position.
package androidx.viewpager.widget;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

public abstract class PagerAdapter {
    public abstract int getCount();

    /** Creates the page for position, adds its view to container and returns its key. */
    @NonNull
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        throw new UnsupportedOperationException("Required method instantiateItem was not overridden");
    }

    /** Removes the page of position, given by its key, from container. */
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        throw new UnsupportedOperationException("Required method destroyItem was not overridden");
    }

    public abstract boolean isViewFromObject(@NonNull View view, @NonNull Object object);
}
