/*
 * SearchView binding helper, compiled into the SearchBindings class; a null query counts as an
 * empty field.
 */
@file:JvmName("SearchBindings")

package unnamed

import androidx.appcompat.widget.SearchView

/** Shows the query in the search field without submitting it; an unchanged query is left alone. */
fun SearchView.setQuery(query: String?) {
    if (this.query?.toString() != (query ?: "")) setQuery(query, false)
}
