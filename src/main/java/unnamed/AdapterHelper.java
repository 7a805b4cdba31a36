/*
 * Holds only UpdateOp, a mutable record of one adapter change whose public fields are stored as
 * given, with no checks.
 */
package unnamed;

public final class AdapterHelper {

    /**
     * A pending adapter change: cmd 1 add, 2 remove, 4 update, 8 move. A move keeps its target
     * position in itemCount.
     */
    public static final class UpdateOp {
        public int cmd;
        public int positionStart;
        public int itemCount;
        public Object payload;

        public UpdateOp(int cmd, int positionStart, int itemCount, Object payload) {
            this.cmd = cmd;
            this.positionStart = positionStart;
            this.itemCount = itemCount;
            this.payload = payload;
        }
    }
}
