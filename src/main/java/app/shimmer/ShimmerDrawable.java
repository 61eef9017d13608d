/*
 * Paints an animated shimmer band over its bounds from a ShimmerSpec. onBoundsChange records the
 * size, rebuilds the gradient shader through updateShader and tries to start the animator. On each
 * frame, draw reads the animator's fraction, rotates the shader by the tilt angle around the
 * center and slides it along the spec's direction before filling the bounds. Nothing is painted
 * until both spec and shader exist.
 */
package app.shimmer;

import app.ui.click.CallbackSource;
import app.text.StringFormatter;

import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RadialGradient;
import android.graphics.Rect;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;

public final class ShimmerDrawable extends Drawable {
   public ValueAnimator animator;
   public final Paint paint = new Paint();
   public ShimmerSpec spec;
   public final CallbackSource updateListener = new CallbackSource(1, this);
   public final Rect bounds = new Rect();
   public final Matrix matrix = new Matrix();

   public ShimmerDrawable() {
      this.paint.setAntiAlias(true);
   }

   @Override
   public final void draw(Canvas canvas) {
      if (this.spec != null) {
         Paint paint = this.paint;
         if (paint.getShader() != null) {
            // The travel distances cover the rotated band. For 100x50 bounds and a 20° tilt (tan ≈
            // 0.364), travelY = 100·0.364 + 50 ≈ 86.4 and travelX = 0.364·50 + 100 ≈ 118.2.
            float tilt = (float)Math.tan(Math.toRadians(this.spec.tiltAngle));
            Rect bounds = this.bounds;
            float height = bounds.height();
            float travelY = (float)bounds.width() * tilt + height;
            float width = (float)bounds.width();
            float travelX = tilt * (float)bounds.height() + width;
            ValueAnimator animator = this.animator;
            float translateX = 0.0F;
            float animatedFraction;
            // Without an animator the fraction stays 0, so the band is drawn frozen at its start
            // offset.
            if (animator != null) {
               animatedFraction = animator.getAnimatedFraction();
            } else {
               animatedFraction = 0.0F;
            }

            int direction = this.spec.direction;
            float translateY;
            // Direction picks the axis and the endpoints passed to interpolate. Direction 1 goes
            // from +travelY to -travelY, 2 from -travelX to +travelX, 3 from -travelY to +travelY,
            // and any other value from +travelX to -travelX.
            if (direction != 1) {
               if (direction != 2) {
                  if (direction == 3) {
                     translateY = StringFormatter.interpolate(-travelY, travelY, animatedFraction, travelY);
                  } else {
                     float end = -travelX;
                     translateX = StringFormatter.interpolate(travelX, end, animatedFraction, end);
                     translateY = 0.0F;
                  }
               } else {
                  translateX = StringFormatter.interpolate(-travelX, travelX, animatedFraction, travelX);
                  translateY = 0.0F;
               }
            } else {
               float end = -travelY;
               translateY = StringFormatter.interpolate(travelY, end, animatedFraction, end);
            }

            Matrix matrix = this.matrix;
            matrix.reset();
            matrix.setRotate(this.spec.tiltAngle, (float)bounds.width() / 2.0F, (float)bounds.height() / 2.0F);
            matrix.postTranslate(translateX, translateY);
            paint.getShader().setLocalMatrix(matrix);
            canvas.drawRect(bounds, paint);
         }
      }
   }

   @Override
   public final int getOpacity() {
      ShimmerSpec spec = this.spec;
      int opacity;
      // -3 and -1 are the PixelFormat values TRANSLUCENT and OPAQUE; a missing spec reports
      // opaque.
      if (spec != null && (spec.hasAlpha || spec.translucent)) {
         opacity = -3;
      } else {
         opacity = -1;
      }

      return opacity;
   }

   @Override
   public final void onBoundsChange(Rect rect) {
      super.onBoundsChange(rect);
      int width = rect.width();
      int height = rect.height();
      // Only the size is kept, at origin 0,0; draw uses it for the travel distances, the rotation
      // center and the filled rect.
      this.bounds.set(0, 0, width, height);
      this.updateShader();
      this.startAnimation();
   }

   @Override
   public final void setAlpha(int alpha) {
   }

   @Override
   public final void setColorFilter(ColorFilter filter) {
   }

   public final void startAnimation() {
      ValueAnimator animator = this.animator;
      // Starts only once, and only when the spec asks for auto-start and a callback is attached;
      // otherwise a later call has to start it.
      if (animator != null && !animator.isStarted()) {
         ShimmerSpec spec = this.spec;
         if (spec != null && spec.autoStart && this.getCallback() != null) {
            this.animator.start();
         }

      }
   }

   public final void updateShader() {
      Rect bounds = this.getBounds();
      int width = bounds.width();
      int height = bounds.height();
      // Zero width or height, or a null spec, leaves the previous shader in place.
      if (width != 0 && height != 0) {
         ShimmerSpec spec = this.spec;
         if (spec != null) {
            int shaderWidth = spec.fixedWidth;
            // A positive fixed size wins; otherwise the ratio scales the bounds, e.g. ratio 0.5 on
            // width 200 gives 100.
            if (shaderWidth <= 0) {
               shaderWidth = Math.round(spec.widthRatio * (float)width);
            }

            int shaderHeight = spec.fixedHeight;
            if (shaderHeight <= 0) {
               shaderHeight = Math.round(spec.heightRatio * (float)height);
            }

            Shader shader;
            if (spec.shape != 1) {
               // gradient runs vertically for directions 1 and 3, horizontally otherwise
               int direction = spec.direction;
               boolean vertical = direction == 1 || direction == 3;
               float endX = vertical ? 0.0F : (float)shaderWidth;
               float endY = vertical ? (float)shaderHeight : 0.0F;
               shader = new LinearGradient(0.0F, 0.0F, endX, endY, spec.startColor, spec.endColor, Shader.TileMode.CLAMP);
            } else {
               // For 100x60 the radius is 100/√2 ≈ 70.7, half the diagonal of a square with the
               // larger side.
               float radius = (float)((double)Math.max(shaderWidth, shaderHeight) / Math.sqrt(2.0));
               shader = new RadialGradient((float)shaderWidth / 2.0F, (float)shaderHeight / 2.0F, radius, spec.startColor, spec.endColor, Shader.TileMode.CLAMP);
            }

            this.paint.setShader(shader);
         }
      }
   }
}
