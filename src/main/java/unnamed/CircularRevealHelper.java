/*
 * Draws a view with a circular reveal, using a drawing strategy chosen once per process from the
 * platform version. The host view implements Delegate and routes its drawing through draw, which
 * calls superDraw for the normal content. setRevealInfo stores the circle, and updatePath rebuilds
 * the clip path and invalidates the view. Under the bitmap strategy, buildDrawingCache must run
 * before draw treats the reveal as animating, and destroyDrawingCache ends that state. Scrim and
 * foreground are drawn on top in the revealed case and in the plain case.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.View;

import com.google.android.material.circularreveal.CircularRevealWidget;
import com.google.android.material.math.MathUtils;

public class CircularRevealHelper {
   // 0 draws from a bitmap cache, 1 clips to a path, 2 draws directly
   public static int sStrategy;
   public final Delegate delegate;
   public final View view;
   public final Paint revealPaint;
   public final Paint scrimPaint;
   public final Path revealPath;
   public Drawable overlayDrawable;
   public CircularRevealWidget.RevealInfo revealInfo;
   public boolean hasRevealCache;
   public boolean buildingRevealCache;

   /**
    * The delegate must also be a View, or the cast throws. setWillNotDraw(false) makes the view
    * draw even without a background.
    */
   public CircularRevealHelper(Delegate delegate) {
      this.delegate = delegate;
      this.view = (View)delegate;
      this.view.setWillNotDraw(false);
      this.revealPath = new Path();
      // The reveal paint combines anti-aliasing, bitmap filtering and dithering. The scrim uses
      // anti-aliasing only and starts transparent, so no scrim draws until setScrimColor is
      // called.
      this.revealPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG | Paint.DITHER_FLAG);
      this.scrimPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
      this.scrimPaint.setColor(Color.TRANSPARENT);
   }

   /**
    * Only the bitmap strategy uses this. While the view draws itself into the bitmap,
    * buildingRevealCache leaves the scrim and foreground out, and hasRevealCache false keeps draw
    * on its plain path. If the platform cache is null and the view has a size, a new ARGB_8888
    * bitmap is drawn instead.
    */
   public void buildDrawingCache() {
      if (sStrategy == 0) {
         this.buildingRevealCache = true;
         this.hasRevealCache = false;
         this.view.buildDrawingCache();
         Bitmap bitmap = this.view.getDrawingCache();
         if (bitmap == null && this.view.getWidth() != 0 && this.view.getHeight() != 0) {
            bitmap = Bitmap.createBitmap(this.view.getWidth(), this.view.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            this.view.draw(canvas);
         }

         if (bitmap != null) {
            this.revealPaint.setShader(new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
         }

         this.buildingRevealCache = false;
         this.hasRevealCache = true;
      }

   }

   /**
    * Clears the shader as well as the flag, then invalidates so the next frame draws without the
    * reveal.
    */
   public void destroyDrawingCache() {
      if (sStrategy == 0) {
         this.hasRevealCache = false;
         this.view.destroyDrawingCache();
         this.revealPaint.setShader(null);
         this.view.invalidate();
      }

   }

   /**
    * While animating, strategy 2 draws the full content, 1 clips to revealPath, and 0 fills a
    * circle from the cached bitmap shader. save and restoreToCount keep the clip from outliving
    * this call.
    */
   public void draw(Canvas canvas) {
      if (this.isCircularRevealAnimating()) {
         switch (sStrategy) {
            case 2: {
               this.delegate.superDraw(canvas);
               if (this.shouldDrawScrim()) {
                  canvas.drawRect(0.0F, 0.0F, this.view.getWidth(), this.view.getHeight(), this.scrimPaint);
               }
               break;
            }
            case 1: {
               int lastSavedLayerCount = canvas.save();
               canvas.clipPath(this.revealPath);
               this.delegate.superDraw(canvas);
               if (this.shouldDrawScrim()) {
                  canvas.drawRect(0.0F, 0.0F, this.view.getWidth(), this.view.getHeight(), this.scrimPaint);
               }
               canvas.restoreToCount(lastSavedLayerCount);
               break;
            }
            case 0: {
               canvas.drawCircle(this.revealInfo.centerX, this.revealInfo.centerY, this.revealInfo.radius, this.revealPaint);
               if (this.shouldDrawScrim()) {
                  canvas.drawCircle(this.revealInfo.centerX, this.revealInfo.centerY, this.revealInfo.radius, this.scrimPaint);
               }
               break;
            }
            default: {
               throw new IllegalStateException("Unsupported strategy " + sStrategy);
            }
         }
      } else {
         this.delegate.superDraw(canvas);
         if (this.shouldDrawScrim()) {
            canvas.drawRect(0.0F, 0.0F, this.view.getWidth(), this.view.getHeight(), this.scrimPaint);
         }
      }

      this.drawForeground(canvas);
   }

   /**
    * Centers the overlay's bounds on the reveal center. A 40 by 20 drawable at center (100, 50) is
    * drawn from (80, 40). The second translate undoes the first.
    */
   public final void drawForeground(Canvas canvas) {
      if (this.shouldDrawForeground()) {
         Rect bounds = this.overlayDrawable.getBounds();
         float translationX = this.revealInfo.centerX - bounds.width() / 2.0F;
         float translationY = this.revealInfo.centerY - bounds.height() / 2.0F;
         canvas.translate(translationX, translationY);
         this.overlayDrawable.draw(canvas);
         canvas.translate(-translationX, -translationY);
      }

   }

   public Drawable getForeground() {
      return this.overlayDrawable;
   }

   public int getScrimColor() {
      return this.scrimPaint.getColor();
   }

   /**
    * For a 100 by 200 view with center (10, 20), the farthest corner is (100, 200), which gives a
    * radius of about 201.2.
    */
   public final float getFarthestCornerRadius(CircularRevealWidget.RevealInfo revealInfo) {
      return MathUtils.distanceToFurthestCorner(revealInfo.centerX, revealInfo.centerY, 0.0F, 0.0F, this.view.getWidth(), this.view.getHeight());
   }

   /**
    * Returns a copy, so callers cannot change the stored circle. An invalid copy gets the
    * farthest-corner radius.
    */
   public CircularRevealWidget.RevealInfo getRevealInfo() {
      if (this.revealInfo == null) {
         return null;
      } else {
         CircularRevealWidget.RevealInfo info = new CircularRevealWidget.RevealInfo(this.revealInfo);
         if (info.isInvalid()) {
            info.radius = this.getFarthestCornerRadius(info);
         }

         return info;
      }
   }

   /**
    * rewind empties the path but keeps its storage, and a null reveal leaves the path empty. The
    * invalidate runs under every strategy.
    */
   public final void updatePath() {
      if (sStrategy == 1) {
         this.revealPath.rewind();
         if (this.revealInfo != null) {
            this.revealPath.addCircle(this.revealInfo.centerX, this.revealInfo.centerY, this.revealInfo.radius, Path.Direction.CW);
         }
      }

      this.view.invalidate();
   }

   public boolean shouldUseCache() {
      return this.delegate.isOpaque() && !this.isCircularRevealAnimating();
   }

   public void setForeground(Drawable foreground) {
      this.overlayDrawable = foreground;
      this.view.invalidate();
   }

   public void setScrimColor(int scrimColor) {
      this.scrimPaint.setColor(scrimColor);
      this.view.invalidate();
   }

   /**
    * The incoming object is copied into the helper's own instance, so later changes by the caller
    * have no effect until it is set again.
    */
   public void setRevealInfo(CircularRevealWidget.RevealInfo revealInfo) {
      if (revealInfo == null) {
         this.revealInfo = null;
      } else {
         if (this.revealInfo == null) {
            this.revealInfo = new CircularRevealWidget.RevealInfo(revealInfo);
         } else {
            this.revealInfo.set(revealInfo);
         }

         // A radius that reaches the farthest corner counts as fully revealed
         if (MathUtils.geq(revealInfo.radius, this.getFarthestCornerRadius(revealInfo), 0.0001F)) {
            this.revealInfo.radius = Float.MAX_VALUE;
         }
      }

      this.updatePath();
   }

   /**
    * Under the bitmap strategy a valid circle is not enough, because the cache must also be built.
    */
   public final boolean isCircularRevealAnimating() {
      boolean invalid = this.revealInfo == null || this.revealInfo.isInvalid();
      if (sStrategy == 0) {
         return !invalid && this.hasRevealCache;
      } else {
         return !invalid;
      }
   }

   /**
    * A scrim with zero alpha, such as the starting transparent color, is skipped.
    */
   public final boolean shouldDrawScrim() {
      return !this.buildingRevealCache && Color.alpha(this.scrimPaint.getColor()) != 0;
   }

   public final boolean shouldDrawForeground() {
      return !this.buildingRevealCache && this.overlayDrawable != null && this.revealInfo != null;
   }

   static {
      // Runs when the class loads. API 21 and up draws directly, 18 to 20 clips to a path, and
      // older versions use the bitmap.
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
         sStrategy = 2;
      } else {
         if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
            sStrategy = 1;
         } else {
            sStrategy = 0;
         }
      }

   }

   /**
    * superDraw draws the view's normal content, which draw layers the reveal over. isOpaque feeds
    * shouldUseCache.
    */
   public interface Delegate {
      void superDraw(Canvas canvas);

      boolean isOpaque();
   }
}
