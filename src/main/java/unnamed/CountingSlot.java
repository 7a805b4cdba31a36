package unnamed;

public final class CountingSlot extends CounterBase {

    public final Owner            owner;
    /**
     * Starts at 0 and is never checked against the min and max given to the base.
     */
    public       int              count;

    public CountingSlot(final int min, final int max, final Owner owner) {
        super(min, max);
        this.owner = owner;
    }
    public int getCount() {
        return count;
    }
    public Owner getOwner() {
        return owner;
    }
    public void increment() {
        this.count++;
    }
}
