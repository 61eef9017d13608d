/*
 * Unchecked exception built from a message, a cause, or both, so callers need not declare it.
 */
package app.json;

public final class JsonDataException extends RuntimeException {
   public JsonDataException(String message) {
      super(message);
   }

   public JsonDataException(String message, Throwable cause) {
      super(message, cause);
   }

   public JsonDataException(Throwable cause) {
      super(cause);
   }
}
