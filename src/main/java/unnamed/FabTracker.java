package unnamed;

import android.animation.Animator;

/**
 * Keeps the running FAB animation; starting another cancels it.
 */
public class FabTracker {
    public Animator currentAnimator;

    public void trackAnimation(Animator animator) {
        if (currentAnimator != null) {
            currentAnimator.cancel();
        }
        currentAnimator = animator;
    }

    public void clear() {
        currentAnimator = null;
    }
}
