/*
 * Listens on one port and hands each accepted connection to a new thread that runs a type 0
 * SessionTask to read the request and reply. run belongs on its own thread because accept blocks.
 * The loop repeats while running is true, keeps going after an ordinary IOException, and stops on
 * a SocketException, such as the one accept throws once the server socket is closed. The finally
 * block closes the server socket if it was opened and logs the close.
 */
package net.jalriro;

import app.payment.ResultDispatcher2;

import com.tellevex.unionlite.activity.ActivityMainT;

import java.io.IOException;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.SocketException;


import app.log.DebugLog;

public final class SocketServer implements Runnable {
   public ServerSocket serverSocket;
   public final int port;
   public final ActivityMainT activity;
   public final ResultDispatcher2 responseSink;
   /**
    * Checked only between accepts, so clearing it does not interrupt a pending accept.
    */
   public boolean running;

   public SocketServer(int port, ActivityMainT activity, ResultDispatcher2 resultSink) {
      this.port = port;
      this.activity = activity;
      this.responseSink = resultSink;
      this.running = true;
   }

   @Override
   public final void run() {

         try {

             this.serverSocket = new ServerSocket(this.port);

             while(this.running) {
                 try {
                     Socket socket = null;
                     ServerSocket current = this.serverSocket;

                     if (current != null) {
                         socket = current.accept();
                     }

                     if (socket != null) {
                         // Each connection gets its own thread, so a slow client does not delay
                         // the next accept; the server is passed in so the session can reach
                         // responseSink and activity.
                         SessionTask task = new SessionTask(socket, 0, this);
                         new Thread(task::invoke).start();
                     }
                 } catch (SocketException e) {
                     e.printStackTrace();
                     String message = e.toString();
                     DebugLog.onError();
                     break;
                 } catch (IOException e) {
                     e.printStackTrace();
                     String message = e.toString();
                     DebugLog.onError();
                 }
             }
         } catch (Exception e) {
             e.printStackTrace();
             String message = e.toString();
             DebugLog.onError();
         } finally {
             try {
                 ServerSocket current = this.serverSocket;
                 if (current != null) {
                     current.close();
                 }

                 DebugLog.onClosed();
             } catch (IOException e) {
                 e.printStackTrace();
                 String message = e.toString();
                 DebugLog.onError();
             }

         }

       }
}
