/*
 * Both setters store their value and write straight into the root view, which is cast to TextView,
 * so each of the three layouts must have a TextView as its root. setHours picks one of three texts
 * and trims each time stamp to what follows its last space. setIsToday only switches the typeface
 * style, so the two setters can be called in either order.
 */
package unnamed;

import android.graphics.Typeface;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.beanstalkdata.tacocabanaordering.R;
import com.jalroza.domain.models.Hours;

/**
 * The generated part the three hours rows share (row_pickup_hours, row_delivery_hours,
 * row_curbside_hours): the row's text shows its day and hours, or that the day is closed, and
 * today's row is bold.
 */
public abstract class HoursRowBinding extends PlainLayoutBinding {

    protected Hours mHours;
    protected Boolean mIsToday;

    protected HoursRowBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }

    public void setHours(Hours hours) {
        this.mHours = hours;
        TextView row = (TextView) getRoot();
        // A null Hours clears the text, leaving the row blank.
        if (hours == null) {
            row.setText(null);
        } else if (hours.getClosed() || hours.getStart() == null || hours.getEnd() == null) {
            // A closed day, or a missing start or end, gives the closed text with the weekday, so
            // a row never shows half a range.
            row.setText(row.getResources().getString(R.string.hours_closed, hours.getWeekday()));
        } else {
            row.setText(row.getResources().getString(R.string.hours_row, hours.getWeekday(), time(hours.getStart()), time(hours.getEnd())));
        }
    }

    /**
     * The time of a backend stamp ("yyyyMMdd HH:mm").
     */
    private static String time(String stamp) {
        // A stamp ending in " 11:00" gives "11:00". With no space, lastIndexOf is -1, so the whole
        // stamp is returned.
        return stamp.substring(stamp.lastIndexOf(' ') + 1);
    }

    public Hours getHours() {
        return mHours;
    }

    public void setIsToday(Boolean isToday) {
        // Only Boolean.TRUE makes the row bold; null and false both give NORMAL.
        this.mIsToday = isToday;
        ((TextView) getRoot()).setTypeface(null, Boolean.TRUE.equals(isToday) ? Typeface.BOLD : Typeface.NORMAL);
    }

    public Boolean getIsToday() {
        return mIsToday;
    }
}
