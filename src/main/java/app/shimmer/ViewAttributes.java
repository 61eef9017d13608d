/*
 * Holds one static int array filled once at class load; the reference is final but its elements
 * remain writable.
 */
package app.shimmer;

public abstract class ViewAttributes {
   public static final int[] attrs;

   static {
      attrs = new int[]{2130969687, 2130969688, 2130969689, 2130969690, 2130969691, 2130969692, 2130969693, 2130969694, 2130969695, 2130969696, 2130969697, 2130969698, 2130969699, 2130969700, 2130969701, 2130969702, 2130969703, 2130969704, 2130969705, 2130969706};
   }
}
