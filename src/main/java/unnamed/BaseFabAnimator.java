/*
 * Builds and tracks animations of an ExtendedFloatingActionButton from a MotionSpec.
 * createAnimator turns the current spec, or a default loaded lazily from a resource, into an
 * AnimatorSet whose property animators all start together. Start, end and cancel callbacks go to
 * the shared FabTracker: the animator is handed over on start, and the tracker is cleared on end
 * or cancel.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.content.Context;
import android.view.View;

import androidx.core.util.Preconditions;

import com.google.android.material.animation.AnimatorSetCompat;
import com.google.android.material.animation.MotionSpec;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseFabAnimator implements FabAnimator {

  public final ExtendedFloatingActionButton extendedFab;
  public final Context context;
  public final FabTracker tracker;

  public MotionSpec currentMotionSpec;
  public MotionSpec defaultMotionSpec;

  /**
   * getListeners returns this same list, so additions and removals made through it change this
   * field directly.
   */
  public final ArrayList<Animator.AnimatorListener> listeners = new ArrayList<>();

  public BaseFabAnimator(ExtendedFloatingActionButton extendedFab, FabTracker tracker) {
    this.extendedFab = extendedFab;
    this.context = extendedFab.getContext();
    this.tracker = tracker;
  }

  @Override
  public void onAnimationStart(Animator animation) {
    tracker.trackAnimation(animation);
  }

  @Override
  public void onAnimationEnd() {
    tracker.clear();
  }

  @Override
  public void onAnimationCancel() {
    tracker.clear();
  }

  @Override
  public final void setCurrentMotionSpec(MotionSpec spec) {
    currentMotionSpec = spec;
  }

  @Override
  public MotionSpec getCurrentMotionSpec() {
    return currentMotionSpec;
  }

  @Override
  public AnimatorSet createAnimator() {
    return createAnimatorSet(getMotionSpecOrDefault());
  }

  @Override
  public final List<Animator.AnimatorListener> getListeners() {
    return listeners;
  }

  /**
   * Returns an AnimatorSet built from the opacity, scale, width and height properties of the
   * given motion spec.
   *
   * @param spec the MotionSpec to read the animator properties from.
   * @return A new AnimatorSet created from the properties in the MotionSpec.
   */
  public AnimatorSet createAnimatorSet(MotionSpec spec) {
    List<Animator> animators = new ArrayList<>();

    // Each property is added only when the spec has values for it, so a spec with none of the four
    // gives an AnimatorSet with no children.
    if (spec.hasPropertyValues("opacity")) {
      animators.add(spec.getAnimator("opacity", extendedFab, View.ALPHA));
    }
    if (spec.hasPropertyValues("scale")) {
      // The one scale entry drives both axes, so X and Y scale stay equal.
      animators.add(spec.getAnimator("scale", extendedFab, View.SCALE_Y));
      animators.add(spec.getAnimator("scale", extendedFab, View.SCALE_X));
    }
    if (spec.hasPropertyValues("width")) {
      animators.add(spec.getAnimator("width", extendedFab, LayoutSizeProperty.WIDTH));
    }
    if (spec.hasPropertyValues("height")) {
      animators.add(spec.getAnimator("height", extendedFab, LayoutSizeProperty.HEIGHT));
    }

    AnimatorSet result = new AnimatorSet();
    // playTogether starts all children at once, and each keeps the timing the spec gave it.
    AnimatorSetCompat.playTogether(result, animators);
    return result;
  }

  public final MotionSpec getMotionSpecOrDefault() {
    // A spec set through setCurrentMotionSpec wins, and setting it back to null falls back to the
    // default.
    if (currentMotionSpec != null) {
      return currentMotionSpec;
    }
    if (defaultMotionSpec == null) {
      // Loaded from getDefaultMotionSpecResource() the first time it is needed and then cached;
      // checkNotNull throws NullPointerException if that load gave null.
      defaultMotionSpec = MotionSpec.createFromResource(context, getDefaultMotionSpecResource());
    }
    Preconditions.checkNotNull(defaultMotionSpec);
    return defaultMotionSpec;
  }
}
