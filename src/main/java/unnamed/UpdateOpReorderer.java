package unnamed;

import java.util.List;

/**
 * Reorders a list of update operations so that move operations come after the other
 * operations, adjusting the positions of both operations of each swapped pair.
 */
public class UpdateOpReorderer {
    /**
     * Supplies new ops and takes back the ops that the reordering drops from the list.
     */
    public final OpCallback callback;

    public interface OpCallback {
        AdapterHelper.UpdateOp obtainOp(int cmd, int positionStart, int itemCount, Object payload);
        void recycleOp(AdapterHelper.UpdateOp op);
    }

    public UpdateOpReorderer(OpCallback callback) {
        this.callback = callback;
    }

    // Index of the last move op (cmd 8) that still has a non-move op after it, or -1.
    public final int indexOfLastMisplacedOp(List<AdapterHelper.UpdateOp> updateOps) {
        boolean foundNonAdd = false;
        for (int i = updateOps.size() - 1; i >= 0; --i) {
            AdapterHelper.UpdateOp op = updateOps.get(i);
            if (op.cmd == 8) {
                if (foundNonAdd) {
                    return i;
                }
            } else {
                foundNonAdd = true;
            }
        }
        return -1;
    }

    /**
     * Each pass shifts one move op a slot later, or merges or drops it, until no move precedes a
     * non-move op.
     */
    public void reduceAllOps(List<AdapterHelper.UpdateOp> updateOps) {
        for (int index = indexOfLastMisplacedOp(updateOps); index != -1;
             index = indexOfLastMisplacedOp(updateOps)) {
            applyOpPair(updateOps, index, index + 1);
        }
    }

    /**
     * Swaps the move operation at {@code index1} with the operation right after it,
     * adjusting the positions of both.
     *
     * @param updateOps The list of update operations
     * @param index1    Index of the move operation
     * @param index2    Index of the operation following it
     */
    public final void applyOpPair(List<AdapterHelper.UpdateOp> updateOps, int index1, int index2) {
        AdapterHelper.UpdateOp op1 = updateOps.get(index1);
        AdapterHelper.UpdateOp op2 = updateOps.get(index2);
        // Any other cmd leaves the list unchanged.
        switch (op2.cmd) {
            case 1:
                applyAddOp(updateOps, index1, op1, index2, op2);
                break;
            case 2:
                applyRemoveOp(updateOps, index1, op1, index2, op2);
                break;
            case 4:
                applyUpdateOp(updateOps, index1, op1, index2, op2);
                break;
        }
    }

    /**
     * Example: move 2→5 (positionStart 2, itemCount 5), then add 2 items at 3, becomes add 2 at 4,
     * then move 2→7.
     */
    public final void applyAddOp(
            List<AdapterHelper.UpdateOp> updateOps, int index1, AdapterHelper.UpdateOp post, int index2, AdapterHelper.UpdateOp pre) {
        // Offset of the add op once it is placed before the move op.
        int newOp2Position = 0;
        if (post.itemCount < pre.positionStart) {
            --newOp2Position;
        }
        if (post.positionStart < pre.positionStart) {
            ++newOp2Position;
        }
        // The comparisons use the add position before it is shifted.
        if (pre.positionStart <= post.positionStart) {
            post.positionStart += pre.itemCount;
        }
        if (pre.positionStart <= post.itemCount) {
            post.itemCount += pre.itemCount;
        }
        pre.positionStart += newOp2Position;
        updateOps.set(index1, pre);
        updateOps.set(index2, post);
    }

    /**
     * Handles moving remove ops earlier.
     */
    public void applyRemoveOp(List<AdapterHelper.UpdateOp> updateOps, int index1,
                                              AdapterHelper.UpdateOp post, int index2, AdapterHelper.UpdateOp pre) {
        boolean revertedMove = false;
        boolean moveIsBackwards;
        // A move keeps its source in positionStart and its target in itemCount.
        if (post.positionStart < post.itemCount) {
            moveIsBackwards = false;
            // The remove covers exactly the items the move shifted, e.g. move 2→5 then remove 3 at
            // 2. The move is dropped and only the shifted remove (3 at 3) is kept.
            if (pre.positionStart == post.positionStart && pre.itemCount == post.itemCount - post.positionStart) {
                revertedMove = true;
            }
        } else {
            moveIsBackwards = true;
            if (pre.positionStart == post.itemCount + 1 && pre.itemCount == post.positionStart - post.itemCount) {
                revertedMove = true;
            }
        }
        // Undo the effect of the move's target position on the remove op
        if (post.itemCount < pre.positionStart) {
            pre.positionStart -= 1;
        } else if (post.itemCount < pre.positionStart + pre.itemCount) {
            // The moved item itself gets removed: turn the move into a single remove
            pre.itemCount -= 1;
            post.cmd = 2;
            post.itemCount = 1;
            // An emptied remove is taken out and recycled; the converted move stays at index1.
            if (pre.itemCount == 0) {
                updateOps.remove(index2);
                callback.recycleOp(pre);
            }
            return;
        }
        AdapterHelper.UpdateOp extraUpdate = null;
        if (post.positionStart <= pre.positionStart) {
            pre.positionStart += 1;
        } else if (post.positionStart < pre.positionStart + pre.itemCount) {
            // The remove range contains the move's source position: split it
            extraUpdate = callback.obtainOp(2, post.positionStart + 1,
                    pre.positionStart + pre.itemCount - post.positionStart, null);
            pre.itemCount = post.positionStart - pre.positionStart;
        }
        if (revertedMove) {
            updateOps.set(index1, pre);
            updateOps.remove(index2);
            callback.recycleOp(post);
            return;
        }
        // Both move endpoints shift left by the items removed before them. The two directions
        // differ only in whether an endpoint equal to a removed position counts.
        if (moveIsBackwards) {
            if (extraUpdate != null) {
                if (post.positionStart > extraUpdate.positionStart) {
                    post.positionStart -= extraUpdate.itemCount;
                }
                if (post.itemCount > extraUpdate.positionStart) {
                    post.itemCount -= extraUpdate.itemCount;
                }
            }
            if (post.positionStart > pre.positionStart) {
                post.positionStart -= pre.itemCount;
            }
            if (post.itemCount > pre.positionStart) {
                post.itemCount -= pre.itemCount;
            }
        } else {
            if (extraUpdate != null) {
                if (post.positionStart >= extraUpdate.positionStart) {
                    post.positionStart -= extraUpdate.itemCount;
                }
                if (post.itemCount >= extraUpdate.positionStart) {
                    post.itemCount -= extraUpdate.itemCount;
                }
            }
            if (post.positionStart >= pre.positionStart) {
                post.positionStart -= pre.itemCount;
            }
            if (post.itemCount >= pre.positionStart) {
                post.itemCount -= pre.itemCount;
            }
        }
        updateOps.set(index1, pre);
        // a move from a position to itself is dropped
        if (post.positionStart != post.itemCount) {
            updateOps.set(index2, post);
        } else {
            updateOps.remove(index2);
        }
        if (extraUpdate != null) {
            // Inserted at index1, so the order becomes extraUpdate, pre, then the move.
            updateOps.add(index1, extraUpdate);
        }
    }

    public void applyUpdateOp(List<AdapterHelper.UpdateOp> updateOps, int index1, AdapterHelper.UpdateOp post, int index2, AdapterHelper.UpdateOp pre) {
        AdapterHelper.UpdateOp extraUp1 = null;
        AdapterHelper.UpdateOp extraUp2 = null;
        // Updates shift no positions, so only pre and the extra ops change; the move keeps its
        // endpoints.
        if (post.itemCount < pre.positionStart) {
            --pre.positionStart;
        } else if (post.itemCount < pre.positionStart + pre.itemCount) {
            // the moved item is updated on its own
            --pre.itemCount;
            // Addressed at the move's source, where the item sits before the move.
            extraUp2 = callback.obtainOp(4, post.positionStart, 1, pre.payload);
        }
        if (post.positionStart <= pre.positionStart) {
            // pre is further
            ++pre.positionStart;
        } else if (post.positionStart < pre.positionStart + pre.itemCount) {
            // post is inside pre
            int diff = pre.positionStart + pre.itemCount - post.positionStart;
            extraUp1 = callback.obtainOp(4, post.positionStart + 1, diff, pre.payload);
            pre.itemCount -= diff;
        }
        // swap post and pre
        updateOps.set(index2, post);
        if (pre.itemCount > 0) {
            updateOps.set(index1, pre);
        } else {
            updateOps.remove(index1);
            callback.recycleOp(pre);
        }
        if (extraUp2 != null) {
            updateOps.add(index1, extraUp2);
        }
        // Added last at index1, so the final order is extraUp1, extraUp2, pre, move.
        if (extraUp1 != null) {
            updateOps.add(index1, extraUp1);
        }
    }
}
