/*
 * Immutable pairing of a version code with a ParcelableTimeSlot; nothing here checks either value.
 */
package unnamed;

public final class ParcelableResult {
    public final int versionCode;
    public final ParcelableTimeSlot timeSlot;

    public ParcelableResult(int versionCode, ParcelableTimeSlot timeSlot) {
        this.versionCode = versionCode;
        this.timeSlot = timeSlot;
    }
}
