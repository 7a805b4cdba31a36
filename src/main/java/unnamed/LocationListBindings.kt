/*
 * Binds a location list to a RecyclerView. The first call installs a linear layout and adapter,
 * and later calls update the existing adapter.
 */
package unnamed

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

fun RecyclerView.setLocationList(locs: List<BaseLocation>?, locationRowListener: LocationRowListener) {

  if(this.adapter == null){
    layoutManager = LinearLayoutManager(this.context)
    adapter = LocationListAdapter(locs ?: emptyList(), locationRowListener)

  }else{
    val mAdapter = (this.adapter as LocationListAdapter)
    // A null list leaves the current rows untouched, but the listener is still replaced.
    locs?.let { it.toMutableList() }?.let{
      mAdapter.updateList(it)
    }
    mAdapter.setRowListener(locationRowListener)
  }
}
