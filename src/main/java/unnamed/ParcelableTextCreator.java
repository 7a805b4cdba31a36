/*
 * Rebuilds a ParcelableText from a safe-parcel: after the object header, it reads tagged fields
 * until the recorded end. Field 1 is the version code, field 2 is the string, and unknown fields
 * are skipped.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class ParcelableTextCreator implements Parcelable.Creator {
    public final Object createFromParcel(Parcel parcel) {
        String text = null;
        int end = SafeParcelReader.validateObjectHeader(parcel);
        int versionCode = 0;
        // Field order does not matter. A missing field keeps 0 or null, and a repeated field keeps
        // its last value.
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            int field = SafeParcelReader.getFieldId(header);
            if (field == 1) {
                versionCode = SafeParcelReader.readInt(parcel, header);
            } else if (field != 2) {
                SafeParcelReader.skipUnknownField(parcel, header);
            } else {
                text = SafeParcelReader.createString(parcel, header);
            }
        }
        // Fails unless parsing stopped exactly at the end offset taken from the header.
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new ParcelableText(versionCode, text);
    }

    public final Object[] newArray(int size) {
        return new ParcelableText[size];
    }
}
