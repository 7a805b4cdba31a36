/*
 * A Parcelable that writes and reads no data, so every instance read back is a fresh, empty one.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The parcelable nested in a ParcelableResult; it carries no fields of its own.
 */
public final class ParcelableTimeSlot implements Parcelable {
    public static final Parcelable.Creator<ParcelableTimeSlot> CREATOR = new Parcelable.Creator<ParcelableTimeSlot>() {
        @Override
        public ParcelableTimeSlot createFromParcel(Parcel parcel) {
            // Reads nothing, matching writeToParcel, which writes nothing.
            return new ParcelableTimeSlot();
        }

        @Override
        public ParcelableTimeSlot[] newArray(int size) {
            return new ParcelableTimeSlot[size];
        }
    };

    @Override
    public int describeContents() {
        // Zero means the parcel holds no file descriptors or other special objects.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
    }
}
