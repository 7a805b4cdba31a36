/*
 * Declares one callback that receives a MotionEvent and answers with a boolean.
 */
package unnamed;

import android.view.MotionEvent;

public interface TouchListener {

    boolean onTouchEvent(MotionEvent event);

}
