package unnamed;

import com.google.zxing.oned.rss.DataCharacter;
import com.google.zxing.oned.rss.FinderPattern;

public final class CountingSlot extends DataCharacter {

    public final FinderPattern    owner;
    /**
     * Starts at 0 and is never checked against the min and max given to the base.
     */
    public       int              count;

    public CountingSlot(final int min, final int max, final FinderPattern owner) {
        super(min, max);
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
