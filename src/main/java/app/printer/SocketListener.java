package app.printer;

import app.callback.ResultCallback;

import app.log.DebugLog;


import app.session2.BindingFactory;

import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;

public final class SocketListener implements Runnable {
   public static SocketListener instance;
   public static ResultCallback callback;
   public static Thread thread;
   public boolean running;
   public ServerSocket serverSocket;

   @Override
   public void run() {
      try {
         (this.serverSocket = new ServerSocket()).setReuseAddress(true);
         ServerSocket server = this.serverSocket;
         server.bind(new InetSocketAddress(7531));

         // Each accepted client is handled on its own session thread
         while(this.running) {
            // A failed accept is logged and the loop goes on. running is only checked again after
            // accept returns.
            try {
               ServerSocket listening = this.serverSocket;
               Socket socket = listening.accept();
               BindingFactory binding = new BindingFactory(1, socket);
               new Thread(binding::invoke).start();
            } catch (Exception e) {
               e.printStackTrace();
               e.toString();
               DebugLog.log();
            }
         }
      } catch (Exception e) {
         e.toString();
         DebugLog.log();
      }
   }

   /**
    * Starts the listener thread once (later calls reuse it) and clears the callback, as
    * MediaTaskFactory.startWorkerThread does; the order page calls it after an order.
    */
   public static void startWorkerThread() {
      // The thread is created only once; later calls reuse it but still clear the callback.
      if (thread == null) {
         SocketListener listener = new SocketListener();
         // Set before start(), so the new thread sees running as true from its first step.
         listener.running = true;
         instance = listener;
         Thread started = new Thread(instance);
         thread = started;
         started.start();
      }
      callback = null;
   }
}
