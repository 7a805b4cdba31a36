/*
 * Declares what one animation kind supplies: callbacks around its run, a current motion spec with
 * a default resource, the AnimatorSet it builds, and its listeners.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorSet;

import com.google.android.material.animation.MotionSpec;

import java.util.List;

/**
 * One kind of extended FAB animation (show, hide, extend, shrink).
 */
public interface FabAnimator {
    void onAnimationStart(Animator animation);

    void onAnimationEnd();

    void onAnimationCancel();

    void setCurrentMotionSpec(MotionSpec spec);

    MotionSpec getCurrentMotionSpec();

    AnimatorSet createAnimator();

    List<Animator.AnimatorListener> getListeners();

    int getDefaultMotionSpecResource();
}
