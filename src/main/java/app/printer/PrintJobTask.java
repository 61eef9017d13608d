/*
 * Sends one print job and hands a JSON result string to an optional callback. The first
 * constructor selects a TCP path. It joins the byte chunks, connects to the connection's IP and
 * port, writes, optionally reads a reply, and reports success, the reply, or a system-error
 * result. The second constructor selects a Bluetooth path: it runs a PrintWriteTask on a
 * single-thread executor and waits at most the timeout for its string. On a Bluetooth failure it
 * calls PrinterConnection.cleanup for the normalized MAC before reporting an error result.
 */
package app.printer;

import app.callback.ResultCallback;

import app.log.DebugLog;

import app.text.StringUtils;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.nio.charset.Charset;
import java.util.Objects;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public final class PrintJobTask implements Runnable {
   public final PrinterConnection connection;
   public final byte[][] data;
   public final boolean readResponse;
   /**
    * Milliseconds, used for the TCP connect and read timeouts and for the wait on the Bluetooth
    * result.
    */
   public final int timeout;
   public final ResultCallback callback;
   /**
    * 0 selects the TCP path; any other value, which the second constructor sets to 1, takes the
    * Bluetooth path.
    */
   public final int mode;

   public PrintJobTask(PrinterConnection connection, byte[][] data, int timeout, boolean readResponse, ResultCallback callback) {
      this.mode = 0;
      this.connection = connection;
      this.data = data;
      this.timeout = timeout;
      this.readResponse = readResponse;
      this.callback = callback;
   }

   /**
    * Takes the same values in a reordered parameter list; only the mode it sets differs from the
    * first constructor.
    */
   public PrintJobTask(int timeout, ResultCallback callback, PrinterConnection connection, byte[][] data, boolean readResponse) {
      this.mode = 1;
      this.timeout = timeout;
      this.callback = callback;
      this.connection = connection;
      this.data = data;
      this.readResponse = readResponse;
   }

   @Override
   public void run() {
      switch (this.mode) {
         case 0: {
            // Sends the data over a TCP socket to the configured host and port
            byte[][] data = this.data;
            int timeout = this.timeout;
            PrinterConnection connection = this.connection;
            // Default result, kept whenever every connect attempt fails or a step throws before
            // the result is replaced.
            String result = "{\"return\":[{\"return_cd\":\"90000002\",\"return_msg\":\"[SYSTEM_ERROR] system error has occurred.\",\"return_cnt\":\"0\"}]}";
            String response = "";
            // Every "/" is removed, so an address string written with a leading slash still
            // resolves as a host.
            String host = connection.getIp().replace("/", "");
            InetSocketAddress address = new InetSocketAddress(host, connection.getPort());
            OutputStream stream = null;
            Socket socket = null;
            try {
               // Sizes the buffer first, then copies chunks at running offsets: chunks of 3 and 5
               // bytes give an 8-byte buffer, with the second chunk starting at offset 3. A null
               // chunk throws and ends in the system-error result.
               int length = 0;
               for (byte[] chunk : data) {
                  length += chunk.length;
               }

               byte[] bytes = new byte[length];
               int offset = 0;
               for (byte[] chunk : data) {
                  System.arraycopy(chunk, 0, bytes, offset, chunk.length);
                  offset += chunk.length;
               }

               // Up to four connection attempts, 300 ms apart
               Socket connected;
               int attempt = 0;
               while (true) {
                  try {
                     connected = new Socket();
                     // A timeout of 0 means wait without limit, per Socket.connect.
                     connected.connect(address, timeout);
                     break;
                  } catch (Exception e) {
                     try {
                        Thread.sleep(300L);
                     } catch (Throwable ignored) {
                     }

                     // attempt counts failures from 0 to 3; the sleep also runs after the fourth
                     // failure, and then connected is null, so nothing is sent.
                     if (attempt != 3) {
                        attempt++;
                        continue;
                     }

                     Objects.toString(e);
                     DebugLog.log();
                     connected = null;
                     break;
                  }
               }

               if (connected != null) {
                  socket = connected;
                  // Disables Nagle's algorithm so the job bytes go out without coalescing delay.
                  connected.setTcpNoDelay(true);
                  connected.setSoTimeout(timeout);
                  stream = connected.getOutputStream();
                  stream.write(bytes);
                  stream.flush();

                  try {
                     // Half-closes the socket: the peer sees end of stream while the input side
                     // stays open for a reply.
                     connected.shutdownOutput();
                  } catch (Throwable ignored) {
                  }

                  try {
                     Thread.sleep(150L);
                  } catch (Throwable ignored) {
                  }

                  if (this.readResponse) {
                     try {
                        // The reply wait is capped at 800 ms: a timeout of 5000 gives 800, 500
                        // stays 500, and 0 stays 0, which means no limit.
                        connected.setSoTimeout(timeout > 800 ? 800 : timeout);
                        InputStream input = connected.getInputStream();
                        byte[] buffer = new byte[4096];
                        // A single read of up to 4096 bytes forms the reply; later bytes are not
                        // read.
                        int read = input.read(buffer);
                        if (read > 0) {
                           // The bytes are decoded with the connection's charset name and trimmed;
                           // an unknown name throws, is swallowed, and leaves the reply empty.
                           Charset charset = Charset.forName(connection.getCharsetName());
                           response = StringUtils.trim(new String(buffer, 0, read, charset)).toString();
                        }
                     } catch (Throwable ignored) {
                     }

                     // A read timeout, read error or blank reply still reports success, because
                     // the job bytes were already written.
                     if (!StringUtils.isBlank(response)) {
                        result = response;
                     } else {
                        result = "{\"return\":[{\"return_cd\":\"00000000\",\"return_msg\":\"success\",\"return_cnt\":\"0\"}]}";
                     }
                  } else {
                     result = "{\"return\":[{\"return_cd\":\"00000000\",\"return_msg\":\"success\",\"return_cnt\":\"0\"}]}";
                  }

                  try {
                     stream.close();
                  } catch (Throwable ignored) {
                  }

                  try {
                     connected.close();
                  } catch (Throwable ignored) {
                  }
               }
            } catch (Throwable e) {
               // Stream and socket are closed here only if they were obtained, and result keeps
               // the system-error default.
               try {
                  e.toString();
                  DebugLog.log();
               } finally {
                  if (stream != null) {
                     try {
                        stream.close();
                     } catch (Throwable ignored) {
                     }
                  }

                  if (socket != null) {
                     try {
                        socket.close();
                     } catch (Throwable ignored) {
                     }
                  }
               }
            }

            // A non-null callback then receives whichever result was reached: success, the reply,
            // or the system error.
            ResultCallback callback = this.callback;
            if (callback != null) {
               callback.onResult(result);
            }

            return;
         }
         default: {
            // Runs the Bluetooth write on a worker thread, bounded by the timeout
            int timeout = this.timeout;
            ResultCallback callback = this.callback;
            PrinterConnection connection = this.connection;
            String address = connection.getMac();
            byte[][] data = this.data;
            boolean readResponse = this.readResponse;
            Future future = null;
            ExecutorService service = null;
            try {
               // A fresh executor per job lets the wait below be bounded and the worker be
               // interrupted on timeout.
               service = Executors.newSingleThreadExecutor();
               future = service.submit(new PrintWriteTask(connection, data, timeout, readResponse));
               // Blocks up to timeout milliseconds; with a timeout of 0, the wait ends at once
               // unless the result is already done.
               String result = (String) future.get(timeout, TimeUnit.MILLISECONDS);
               if (callback != null) {
                  callback.onResult(result);
               }
            } catch (TimeoutException e) {
               e.toString();
               DebugLog.log();
               if (future != null) {
                  // cancel(true) interrupts the worker thread if the write is still running.
                  future.cancel(true);
               }

               // Calls cleanup with the printer's normalized MAC, the same key the write task
               // passes to PrinterConnection.create to get its stream.
               PrinterConnection.cleanup(PrinterConnection.normalizeMac(address));
               if (callback != null) {
                  callback.onResult("{\"return\":[{\"return_cd\":\"99999995\",\"return_msg\":\"\ube14\ub8e8\ud22c\uc2a4 \ucd9c\ub825 \uc2dc\uac04 \ucd08\uacfc\"}]}");
               }
            } catch (Exception e) {
               // Covers ExecutionException, InterruptedException and any other exception before a
               // result arrives; the reported text is the exception message, or "BT PRINT ERROR"
               // when it has none.
               e.toString();
               DebugLog.log();
               if (future != null) {
                  future.cancel(true);
               }

               PrinterConnection.cleanup(PrinterConnection.normalizeMac(address));
               if (callback != null) {
                  String message = e.getMessage();
                  callback.onResult("{\"return\":[{\"return_cd\":\"99999999\",\"return_msg\":\""
                          + (message == null ? "BT PRINT ERROR" : message) + "\"}]}");
               }
            } finally {
               if (service != null) {
                  try {
                     // shutdownNow interrupts a still-running worker and stops the executor from
                     // taking further tasks.
                     service.shutdownNow();
                  } catch (Throwable ignored) {
                  }
               }
            }

            return;
         }
      }
   }
}
