/*
 * Immutable pairing of a version code with a text value.
 */
package unnamed;

public final class ParcelableText {
    public final int versionCode;
    public final String text;

    public ParcelableText(int versionCode, String text) {
        this.versionCode = versionCode;
        this.text = text;
    }
}
