/*
 * Transformer from Item to Item whose pipeline is a new PipelineTransform over the stored entries.
 */
package unnamed;

import java.util.List;

public class TrackListSource extends BaseTransformer<Item, Item> {
   public TrackListSource(List<Entry<Item>> entries) {
      super(entries);
   }

   @Override
   public Transform<Item, Item> createPipeline() {
      return new PipelineTransform(this.entries);
   }
}
