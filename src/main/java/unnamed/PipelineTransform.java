/*
 * A Transform from Item to Item, built from the given list of entries.
 */
package unnamed;

import java.util.List;

public class PipelineTransform extends Transform<Item, Item> {
    public PipelineTransform(List<Entry<Item>> entries) {
        super(entries);
    }
}
