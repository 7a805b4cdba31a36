/*
 * Ranks preview sizes against a viewfinder size using the score from computeDistance and returns
 * the top one. getBestPreviewSize sorts the given list in place with the highest score first, logs
 * the viewfinder and the ranking, and then takes element 0.
 */
package unnamed;

import android.graphics.Rect;
import android.util.Log;

import com.journeyapps.barcodescanner.Size;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public abstract class PreviewSizeSelector {

    public static final String TAG = "gl3";
    public abstract float computeDistance(Size previewSize, Size viewfinderSize);
    public abstract Rect getRectForSize(Size previewSize, Size viewfinderSize);

    public List<Size> sortPreviewsByDistance(
            List<Size> previews, final Size viewfinderSize) {

        if (viewfinderSize == null) {
            // Without a viewfinder size the list is returned unsorted
            return previews;
        }

        Collections.sort(
                previews,
                new Comparator<Size>() {
                    @Override
                    public int compare(Size first, Size second) {
                        // Higher computeDistance values come first.

                        float firstDistance = computeDistance(first, viewfinderSize);
                        float secondDistance = computeDistance(second, viewfinderSize);

                        // The arguments are reversed for descending order: scores 0.2 and 0.9 put
                        // the 0.9 size first.
                        return Float.compare(secondDistance, firstDistance);
                    }
                });
        return previews;
    }

    public Size getBestPreviewSize(List<Size> previewSizesList, Size viewfinderSize) {
        sortPreviewsByDistance(previewSizesList, viewfinderSize);
        Log.i(TAG, "Viewfinder size: " + viewfinderSize);
        Log.i(TAG, "Preview in order of preference: " + previewSizesList);
        // An empty list throws IndexOutOfBoundsException. A null viewfinder size leaves the list
        // in its given order, so its first entry is returned.
        return previewSizesList.get(0);
    }
}
