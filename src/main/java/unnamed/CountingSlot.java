package unnamed;

import com.google.zxing.oned.rss.DataCharacter;
import com.google.zxing.oned.rss.FinderPattern;

public final class CountingSlot extends DataCharacter {

    public final FinderPattern    owner;
    /**
     * Starts at 0 and is never checked against the value and checksum portion given to the base.
     */
    public       int              count;

    public CountingSlot(final int value, final int checksumPortion, final FinderPattern owner) {
        super(value, checksumPortion);
        this.owner = owner;
    }
    public int getCount() {
        return count;
    }
    public FinderPattern getOwner() {
        return owner;
    }
    public void increment() {
        this.count++;
    }
}
