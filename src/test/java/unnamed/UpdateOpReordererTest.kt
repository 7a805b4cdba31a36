/*
 * Checks that UpdateOpReorderer.reduceAllOps rewrites a list of adapter update ops so that moves
 * come after the adds, removes and updates, shifting positions as it swaps them. Ops are built
 * from "cmd:start:count" strings and printed back the same way. The callback creates plain ops and
 * records the recycled ones, so a test can count the ops that were dropped.
 */
package unnamed

import org.junit.Assert.assertEquals
import org.junit.Test

class UpdateOpReordererTest {

    /**
     * A new test instance per method keeps this count to a single test.
     */
    private val recycled = mutableListOf<AdapterHelper.UpdateOp>()
    private val reorderer = UpdateOpReorderer(object : UpdateOpReorderer.OpCallback {
        override fun obtainOp(cmd: Int, positionStart: Int, itemCount: Int, payload: Any?) =
            AdapterHelper.UpdateOp(cmd, positionStart, itemCount, payload)

        override fun recycleOp(op: AdapterHelper.UpdateOp) {
            recycled += op
        }
    })

    /** Ops as "cmd:start:count" (cmd 1 add, 2 remove, 4 update, 8 move start->count), reordered. */
    private fun reorder(vararg ops: String): List<String> {
        val list = ops.map { op ->
            val (cmd, start, count) = op.split(":").map(String::toInt)
            // Updates carry the payload "p" so that pieces split from them can be seen keeping it.
            AdapterHelper.UpdateOp(cmd, start, count, if (cmd == 4) "p" else null)
        }.toMutableList()
        reorderer.reduceAllOps(list)
        return list.map { "${it.cmd}:${it.positionStart}:${it.itemCount}" + (it.payload?.let { p -> ":$p" } ?: "") }
    }

    @Test
    fun movesComeAfterAddsAndRemovesWithPositionsRewritten() {
        // Moving item 2 to 5 shifts items 3 to 5 down by one, so the add at 3 lands at 4 before
        // the move. The move's target then grows by the two added items, to 7.
        assertEquals(listOf("1:4:2", "8:2:7"), reorder("8:2:5", "1:3:2"))
        // A remove at 0 shifts both ends of the move down by one.
        assertEquals(listOf("2:0:1", "8:1:4"), reorder("8:2:5", "2:0:1"))
        assertEquals(listOf("1:0:1", "8:2:5"), reorder("1:0:1", "8:2:5"))
        // The add of two at 0 goes first, and each move's ends shift up by two.
        assertEquals(listOf("1:0:2", "8:2:5", "8:6:3"), reorder("8:0:3", "8:4:1", "1:0:2"))
        assertEquals(emptyList<AdapterHelper.UpdateOp>(), recycled)
    }

    @Test
    fun removingTheMovedItemsDropsTheMoveAndAnUpdateIsSplitAroundIt() {
        // The moved item itself is removed: one remove at its old place.
        assertEquals(listOf("2:2:1"), reorder("8:2:5", "2:5:1"))
        // The remove takes exactly the items the move shifted: the move is dropped.
        assertEquals(listOf("2:3:3"), reorder("8:2:5", "2:2:3"))
        // The two reductions above recycled two ops in all.
        assertEquals(2, recycled.size)
        // The update over 0 to 5 is cut into pieces that avoid the moved item. All pieces keep the
        // payload and come before the move.
        assertEquals(listOf("4:2:4:p", "4:1:1:p", "4:0:1:p", "8:1:4"), reorder("8:1:4", "4:0:6"))
    }
}
