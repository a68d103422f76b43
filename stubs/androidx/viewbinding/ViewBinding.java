// Stand-in for androidx.viewbinding's ViewBinding: a generated binding gives access to its layout's root view.
package androidx.viewbinding;

import android.view.View;

import androidx.annotation.NonNull;

public interface ViewBinding {
    @NonNull
    View getRoot();
}
