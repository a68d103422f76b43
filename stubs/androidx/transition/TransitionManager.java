// Stand-in for androidx.transition's TransitionManager: hands on to the framework's android.transition.TransitionManager.
package androidx.transition;

import android.view.ViewGroup;

import androidx.annotation.NonNull;

public class TransitionManager {
    /** Animates the changes made to sceneRoot's views in the next frame with the default transition. */
    public static void beginDelayedTransition(@NonNull ViewGroup sceneRoot) {
        android.transition.TransitionManager.beginDelayedTransition(sceneRoot);
    }
}
