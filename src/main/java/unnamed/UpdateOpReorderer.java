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
     * Swaps the move operation at {@code moveIndex} with the operation right after it,
     * adjusting the positions of both.
     *
     * @param updateOps The list of update operations
     * @param moveIndex Index of the move operation
     * @param nextIndex Index of the operation following it
     */
    public final void applyOpPair(List<AdapterHelper.UpdateOp> updateOps, int moveIndex, int nextIndex) {
        AdapterHelper.UpdateOp moveOp = updateOps.get(moveIndex);
        AdapterHelper.UpdateOp nextOp = updateOps.get(nextIndex);
        // Any other cmd leaves the list unchanged.
        switch (nextOp.cmd) {
            case 1:
                applyAddOp(updateOps, moveIndex, moveOp, nextIndex, nextOp);
                break;
            case 2:
                applyRemoveOp(updateOps, moveIndex, moveOp, nextIndex, nextOp);
                break;
            case 4:
                applyUpdateOp(updateOps, moveIndex, moveOp, nextIndex, nextOp);
                break;
        }
    }

    /**
     * Example: move 2→5 (positionStart 2, itemCount 5), then add 2 items at 3, becomes add 2 at 4,
     * then move 2→7.
     */
    public final void applyAddOp(
            List<AdapterHelper.UpdateOp> updateOps, int moveIndex, AdapterHelper.UpdateOp post, int nextIndex, AdapterHelper.UpdateOp pre) {
        // Offset of the add op once it is placed before the move op.
        int preOffset = 0;
        if (post.itemCount < pre.positionStart) {
            --preOffset;
        }
        if (post.positionStart < pre.positionStart) {
            ++preOffset;
        }
        // The comparisons use the add position before it is shifted.
        if (pre.positionStart <= post.positionStart) {
            post.positionStart += pre.itemCount;
        }
        if (pre.positionStart <= post.itemCount) {
            post.itemCount += pre.itemCount;
        }
        pre.positionStart += preOffset;
        updateOps.set(moveIndex, pre);
        updateOps.set(nextIndex, post);
    }

    /**
     * Handles moving remove ops earlier.
     */
    public void applyRemoveOp(List<AdapterHelper.UpdateOp> updateOps, int moveIndex,
                                              AdapterHelper.UpdateOp post, int nextIndex, AdapterHelper.UpdateOp pre) {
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
            // An emptied remove is taken out and recycled; the converted move stays at moveIndex.
            if (pre.itemCount == 0) {
                updateOps.remove(nextIndex);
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
            updateOps.set(moveIndex, pre);
            updateOps.remove(nextIndex);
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
        updateOps.set(moveIndex, pre);
        // a move from a position to itself is dropped
        if (post.positionStart != post.itemCount) {
            updateOps.set(nextIndex, post);
        } else {
            updateOps.remove(nextIndex);
        }
        if (extraUpdate != null) {
            // Inserted at moveIndex, so the order becomes extraUpdate, pre, then the move.
            updateOps.add(moveIndex, extraUpdate);
        }
    }

    public void applyUpdateOp(List<AdapterHelper.UpdateOp> updateOps, int moveIndex, AdapterHelper.UpdateOp post, int nextIndex, AdapterHelper.UpdateOp pre) {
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
        updateOps.set(nextIndex, post);
        if (pre.itemCount > 0) {
            updateOps.set(moveIndex, pre);
        } else {
            updateOps.remove(moveIndex);
            callback.recycleOp(pre);
        }
        if (extraUp2 != null) {
            updateOps.add(moveIndex, extraUp2);
        }
        // Added last at moveIndex, so the final order is extraUp1, extraUp2, pre, move.
        if (extraUp1 != null) {
            updateOps.add(moveIndex, extraUp1);
        }
    }
}
