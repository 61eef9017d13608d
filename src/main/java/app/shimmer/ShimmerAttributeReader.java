/*
 * Configures a shimmer spec from styled attributes, with classId choosing the variant. Id 1 keeps
 * the base defaults and, after the base read, overrides the base and highlight colors. Any other
 * id marks the spec translucent and reads only through the base class.
 */
package app.shimmer;

import app.attrs.ReaderBase;

import android.content.res.TypedArray;

public final class ShimmerAttributeReader extends ReaderBase {
   public final int classId;

   public ShimmerAttributeReader(int classId) {
      super(2);
      this.classId = classId;
      switch(classId) {
         case 1:
            break;
         default:
            ((ShimmerSpec)this.spec).translucent = true;
      }

   }

   @Override
   public final ReaderBase build() {
      int classId = this.classId;
      return this;
   }

   @Override
   public ReaderBase read(TypedArray array) {
      switch(this.classId) {
         case 1: {
            super.read(array);
            boolean hasValue = array.hasValue(2);
            ShimmerSpec spec = (ShimmerSpec)this.spec;
            // Example: an attribute color of 0xFF112233 over a current 0x80FFFFFF yields
            // 0x80112233.
            if (hasValue) {
               // take the new color but keep the current alpha bits
               spec.baseColor = array.getColor(2, spec.baseColor) & 0xffffff | spec.baseColor & ~0xffffff;
            }

            if (array.hasValue(12)) {
               spec.highlightColor = array.getColor(12, spec.highlightColor);
            }

            return this;
         }
         default:
            return super.read(array);
      }
   }
}
