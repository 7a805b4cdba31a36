package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Rebuilds a ParcelableResult from a parcel, tolerating unknown field ids by skipping them.
 */
public final class ParcelableResultCreator implements Parcelable.Creator {
    public final Object createFromParcel(Parcel parcel) {
        ParcelableTimeSlot parcelableTimeSlot = null;
        int end = ParcelReader.readObjectEnd(parcel);
        int i = 0;
        // Field 1 is the int and field 2 a nested ParcelableTimeSlot read through its CREATOR.
        while (parcel.dataPosition() < end) {
            int header = ParcelReader.readHeader(parcel);
            int field = ParcelReader.fieldId(header);
            if (field == 1) {
                i = ParcelReader.readInt(parcel, header);
            } else if (field != 2) {
                ParcelReader.skipField(parcel, header);
            } else {
                parcelableTimeSlot = ParcelReader.readParcelable(parcel, header, ParcelableTimeSlot.CREATOR);
            }
        }
        ParcelReader.ensureAtEnd(parcel, end);
        // Fields absent from the parcel keep their defaults, 0 and null.
        return new ParcelableResult(i, parcelableTimeSlot);
    }

    public final Object[] newArray(int i) {
        return new ParcelableResult[i];
    }
}
