/*
 * Holds one visible flag behind a getter and setter. Every callback method has an empty body, so
 * calls to them are accepted and ignored wherever an instance is needed.
 */
package unnamed;

public final class ScanCallbackStub {
   public boolean visible;

   public boolean isVisible() {
      return this.visible;
   }

   public void setVisible(boolean value) {
      this.visible = value;
   }

   public void onMessage(String msg) {
   }

   public void onLabel(String label) {
   }

   public void onHeader(String header) {
   }

   public void onSubtitle(String subTitle) {
   }

   public void onDuration(long time) {
   }

   public void onPosition(int current) {
   }

   public void onCount(int count) {
   }

   @Deprecated
   public void onIndices(int[] fingerIndex) {
   }

   public void onIndex(int fingerIndex) {
   }

   public void onTimestamp(long startTime) {
   }
}
