/*
 * Rebuilds a ParcelableResult from a safe-parcel: after the object header, it reads tagged fields
 * until the recorded end. Field 1 is the version code, field 2 is a ParcelableTimeSlot, and any
 * other field is skipped.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class ParcelableResultCreator implements Parcelable.Creator {
    public final Object createFromParcel(Parcel parcel) {
        ParcelableTimeSlot parcelableTimeSlot = null;
        int end = SafeParcelReader.validateObjectHeader(parcel);
        int versionCode = 0;
        // Fields may come in any order. A missing field keeps its default of 0 or null, and a
        // repeated field keeps its last value.
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            int field = SafeParcelReader.getFieldId(header);
            if (field == 1) {
                versionCode = SafeParcelReader.readInt(parcel, header);
            } else if (field != 2) {
                SafeParcelReader.skipUnknownField(parcel, header);
            } else {
                parcelableTimeSlot = SafeParcelReader.createParcelable(parcel, header, ParcelableTimeSlot.CREATOR);
            }
        }
        // Fails if the reads did not stop exactly at the end offset from the header, which catches
        // a malformed field length.
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new ParcelableResult(versionCode, parcelableTimeSlot);
    }

    public final Object[] newArray(int size) {
        return new ParcelableResult[size];
    }
}
