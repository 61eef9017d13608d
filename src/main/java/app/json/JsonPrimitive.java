/*
 * Holds one JSON scalar, a Boolean, Number or String, and each constructor rejects null with
 * NullPointerException. Accessors convert between these forms: strings are parsed into numbers on
 * demand, and numbers or booleans are rendered through their toString. Equality looks at numeric
 * value, not the boxed class. Two integral numbers compare by long value and other number pairs by
 * double value, so Integer 5 equals Long 5. Pairs that are not both numbers fall back to the
 * stored object's own equals.
 */
package app.json;

import com.google.gson.internal.LazilyParsedNumber;

import java.io.Serializable;
import java.math.BigInteger;
import java.util.Objects;

public final class JsonPrimitive extends JsonElement {
   public final Serializable value;

   public JsonPrimitive(Boolean value) {
      Objects.requireNonNull(value);
      this.value = value;
   }

   public JsonPrimitive(Number value) {
      Objects.requireNonNull(value);
      this.value = value;
   }

   public JsonPrimitive(String value) {
      Objects.requireNonNull(value);
      this.value = value;
   }

   /**
    * True only for BigInteger, Long, Integer, Short or Byte values; Double, Float, any other
    * Number type, and every String or Boolean give false.
    */
   public static boolean isIntegral(JsonPrimitive primitive) {
      Serializable value = primitive.value;
      boolean integral;
      if (value instanceof Number) {
         check: {
            Number number = (Number)value;
            if (!(number instanceof BigInteger) && !(number instanceof Long) && !(number instanceof Integer) && !(number instanceof Short)) {
               integral = number instanceof Byte;
               break check;
            }

            integral = true;
         }
      } else {
         integral = false;
      }

      return integral;
   }

   @Override
   public boolean equals(Object other) {
      boolean same = true;
      boolean result = true;
      if (this == other) {
         result = same;
      } else if (other != null && JsonPrimitive.class == other.getClass()) {
         JsonPrimitive primitive = (JsonPrimitive)other;
         Serializable value = this.value;
         Serializable otherValue = primitive.value;
         if (value == null) {
            if (otherValue != null) {
               result = false;
            }
         } else if (isIntegral(this) && isIntegral(primitive)) {
            // Both sides are integral, so they compare as longs: Short 7 and BigInteger 7 are
            // equal.
            if (this.getNumber().longValue() != primitive.getNumber().longValue()) {
               result = false;
            }
         } else if (value instanceof Number && otherValue instanceof Number) {
            // At least one side is a non-integral number, so both compare as doubles: Integer 1
            // equals Double 1.0.
            double doubleValue = this.getNumber().doubleValue();
            double otherDoubleValue = primitive.getNumber().doubleValue();
            // NaN is tested separately because NaN == NaN is false; this check makes two NaN
            // primitives equal.
            if (!(doubleValue == otherDoubleValue || Double.isNaN(doubleValue) && Double.isNaN(otherDoubleValue))) {
               result = false;
            }
         } else {
            // Reached when at least one side is a String or Boolean, so the String "5" never
            // equals the Number 5.
            result = value.equals(otherValue);
         }
      } else {
         result = false;
      }

      return result;
   }

   @Override
   public boolean getBoolean() {
      Serializable value = this.value;
      boolean result;
      if (value instanceof Boolean) {
         result = (Boolean)value;
      } else {
         // Non-Boolean values go through their string form and Boolean.parseBoolean, which is true
         // only for "true" in any case; the Number 1 becomes "1" and yields false.
         result = Boolean.parseBoolean(this.getString());
      }

      return result;
   }

   @Override
   public double getDouble() {
      Object number;
      if (this.value instanceof Number) {
         number = this.getNumber();
      } else {
         number = this.getString();
         // Non-numbers are parsed from their string form, so a non-numeric string or a Boolean
         // (read as "true") throws NumberFormatException.
         number = Double.parseDouble((String)number);
      }

      return ((Number)number).doubleValue();
   }

   @Override
   public int getInt() {
      Object number;
      if (this.value instanceof Number) {
         number = this.getNumber();
      } else {
         number = this.getString();
         // Strings must be plain integers here: "3.5" throws NumberFormatException, while a stored
         // Double 3.9 truncates to 3 through intValue.
         number = Integer.parseInt((String)number);
      }

      return ((Number)number).intValue();
   }

   @Override
   public long getLong() {
      Object number;
      if (this.value instanceof Number) {
         number = this.getNumber();
      } else {
         number = this.getString();
         // As in getInt, strings are parsed strictly with Long.parseLong and stored numbers are
         // narrowed with longValue.
         number = Long.parseLong((String)number);
      }

      return ((Number)number).longValue();
   }

   public Number getNumber() {
      Serializable value = this.value;
      boolean isNumber = value instanceof Number;
      Object number = null;
      if (isNumber) {
         number = (Number)value;
      } else if (value instanceof String) {
         // A String is wrapped as LazilyParsedNumber; a Boolean throws
         // UnsupportedOperationException.
         number = new LazilyParsedNumber((String)value);
      } else {
         throw new UnsupportedOperationException("Primitive is neither a number nor a string");
      }

      return (Number)number;
   }

   @Override
   public String getString() {
      Serializable value = this.value;
      String result;
      if (value instanceof String) {
         result = (String)value;
      } else if (value instanceof Number) {
         // Numbers use their own toString, so Integer 2 gives "2" and Double 2.0 gives "2.0".
         result = this.getNumber().toString();
      } else if (value instanceof Boolean) {
         result = ((Boolean)value).toString();
      } else {
         throw new AssertionError("Unexpected value type: " + String.valueOf(value.getClass()));
      }

      return result;
   }

   @Override
   public int hashCode() {
      Serializable value = this.value;
      int hash = 31;
      if (value == null) {
         hash = 31;
      } else {
         long bits;
         if (isIntegral(this)) {
            bits = this.getNumber().longValue();
            // Folds the long's upper 32 bits into the lower with XOR; the value 5 hashes to 5.
            hash = (int)(bits ^ bits >>> 32);
         } else if (value instanceof Number) {
            // Other numbers fold the IEEE bit pattern of their double value in the same way.
            bits = Double.doubleToLongBits(this.getNumber().doubleValue());
            hash = (int)(bits ^ bits >>> 32);
         } else {
            hash = value.hashCode();
         }
      }

      return hash;
   }
}
