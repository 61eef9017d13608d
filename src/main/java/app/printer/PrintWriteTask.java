package app.printer;

import app.text.StringFormatter;

import app.log.DebugLog;

import java.io.OutputStream;
import java.util.concurrent.Callable;
import app.ui.swipe.SwipeDragCallback;

/**
 * Mode 0 writes a print job to a Bluetooth printer; the other modes are not served.
 */
public final class PrintWriteTask implements Callable {
   public final Object target;
   public final Object payload;
   public final int mode;

   /**
    * Builds a mode 0 job; only the connection and the data are stored.
    */
   public PrintWriteTask(PrinterConnection connection, byte[][] data, int timeout, boolean readResponse) {
      this.mode = 0;
      this.target = connection;
      this.payload = data;
   }

   public PrintWriteTask(Object target, int mode, Object payload) {
      this.mode = mode;
      this.target = target;
      this.payload = payload;
   }

   @Override
   public Object call() {
      switch (this.mode) {
         case 0: {
            // Writes the data to the Bluetooth printer's output stream
            byte[][] data = (byte[][]) this.payload;
            String address = ((PrinterConnection) this.target).getMac();
            String normalized = PrinterConnection.normalizeMac(address);
            String result;
            try {
               System.currentTimeMillis();
               DebugLog.log();
               System.currentTimeMillis();
               DebugLog.log();
               // Connects through the normalized address, the same key form that disconnect uses
               // on failure.
               OutputStream stream = PrinterConnection.create(normalized).getSecond();
               System.currentTimeMillis();
               DebugLog.log();
               if (data.length != 0) {
                  byte[] first = data[0];
                  // Overwrites the third byte of a leading "B"/"O" marker chunk in place (the
                  // caller's array is changed, so a resend carries the new byte). PrintManager
                  // strips that marker before sending, so printable bytes are left alone.
                  if (first.length >= 3 && (first[0] == 'B' || first[0] == 'O')) {
                     first[2] = 49;
                  }
               }

               for (byte[] chunk : data) {
                  if (chunk.length != 0) {
                     stream.write(chunk);
                  }
               }

               stream.flush();
               System.currentTimeMillis();
               DebugLog.log();
               result = "{\"return\":[{\"return_cd\":\"00000000\",\"return_msg\":\"SUCCESS\"}]}";
            } catch (Exception e) {
               e.toString();
               DebugLog.log();
               // Any failure drops the connection so that the next job opens a fresh one.
               PrinterConnection.cleanup(PrinterConnection.normalizeMac(address));
               String message = e.getMessage();
               result = StringFormatter.concat("{\"return\":[{\"return_cd\":\"99999999\",\"return_msg\":\"",
                       message == null ? "BT PRINT ERROR" : message, "\"}]}");
            }

            return result;
         }
         default:
            // Modes 1 to 3 held WorkManager, Lottie and Firebase Messaging internals that no app
            // code reaches; the real libraries do not expose them.
            throw new IllegalStateException("mode " + this.mode);
      }
   }
}
