/*
 * Runs one of three deferred jobs chosen by the type code and returns its result through the
 * Function0 invoke contract. Type 0 serves one accepted socket connection: it wraps the socket in
 * a ViewAnimationGroup session and arms a 15-second TimerAction that closes the socket. It then
 * polls the input until the pending byte count settles, passes the decoded text to PaymentMessages
 * for a reply, writes the reply back and reports "remoteAddress,reply" to the server's
 * ResultDispatcher2. Type 1 builds a datastore preferences file path from a context and a name.
 * Any other type reacts to an OrderEvent on an FtoFragment by updating progress dialogs, flags,
 * toasts and alerts.
 */
package net.jalriro;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

import kotlin.text.StringsKt;

import app.payment.ResultDispatcher2;

import app.dispatch.CallbackDispatcher;

import kotlin.NoWhenBranchMatchedException;

import app.order.FtoFragment;

import app.touch.PaymentMessages;

import android.content.Context;

import com.tellevex.unionlite.activity.ActivityMainT;

import java.io.File;
import java.io.InputStream;
import java.io.PrintWriter;
import java.net.Socket;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Timer;

import app.text.StringFormatter;

import channel.ActionChannel;
import app.order.event.OrderChanged;
import app.order.event.OrderError;
import app.order.event.OrderEvent;
import app.order.event.OrderSaved;
import app.order.event.OrderTableInUse;


import kotlin.Unit;

/**
 * The two operands are untyped, and their runtime classes depend on type; invoke casts them
 * without checks, so a mismatched pair ends in a ClassCastException.
 */
public final class SessionTask extends Lambda implements Function0 {
   /**
    * Selects the branch in invoke: 0 for a socket session, 1 for the datastore file, and any other
    * value for an order event.
    */
   public final int type;
   public final Object first;
   public final Object second;

   /**
    * The argument order is first, type, second, which is why SocketServer passes (socket, 0,
    * server).
    */
   public SessionTask(Object first, int type, Object second) {
      // Arity 0 matches Function0, whose invoke takes no arguments.
      super(0);
      this.type = type;
      this.first = first;
      this.second = second;
   }

   @Override
   public final Object invoke() {
       try {
           switch (type) {
               case 0: {
                   // For type 0, first is the accepted Socket and second is the SocketServer that
                   // supplies the result sink and the activity.
                   SocketServer server = (SocketServer)this.second;
                   ResultDispatcher2 sink = server.responseSink;
                   ViewAnimationGroup session = new ViewAnimationGroup((Socket)this.first, sink, server.activity);
                   Socket socket = (Socket)session.target;
                   InputStream is = (InputStream)session.input;

                   // 15초가 지나면 세션을 강제로 종료
                   Timer timer = new Timer();
                   // Fires once after 15000 ms; if the session is still marked running,
                   // TimerAction clears the flag and closes the socket, so the loop below cannot
                   // poll forever.
                   timer.schedule(new TimerAction(0, session), 15000L);
                   // Set before the loop so the first check passes; this flag is shared with the
                   // TimerAction scheduled above.
                   session.running = true;
                   ArrayList bufferList = new ArrayList();
                   // These counters track whether available() has stopped changing, so a message
                   // that arrives in pieces is read only after it settles.
                   int lastAvailable = 0;
                   int stableCount = 0;
                   String request = "";
                   while (session.running) {
                       try {
                           int available = is.available();
                           if (available > 0) {
                               // 수신 크기가 바뀌었으면 잠시 기다린 뒤 다시 확인
                               if (lastAvailable != available) {
                                   lastAvailable = available;
                                   // The socket constructor of ViewAnimationGroup sets duration to
                                   // 50, so each change in the pending size costs one 50 ms pause.
                                   Thread.sleep(session.duration);
                                   continue;
                               }
                               // 같은 크기가 5번을 넘게 이어지면 읽음
                               if (++stableCount > 5) {
                                   // For example, with 120 bytes pending, the first pass records
                                   // 120 and sleeps; the next six passes see 120 again and raise
                                   // stableCount to 6, and only then are the 120 bytes read.
                                   byte[] chunk = new byte[available];
                                   is.read(chunk);
                                   bufferList.add(chunk);
                               }
                               // Polling continues after a read so later bytes are also drained;
                               // the assembly below runs only once available() returns 0 with data
                               // buffered.
                               continue;
                           }

                           // Nothing has been received yet, so the loop keeps polling until data
                           // arrives or the timer clears running.
                           if (bufferList.size() <= 0) {
                               continue;
                           }

                           // Sums the chunk lengths first; chunks of 100 and 20 bytes, for
                           // example, give one 120-byte array.
                           Iterator iterator = bufferList.iterator();
                           int totalLength = 0;
                           while (iterator.hasNext()) {
                               totalLength += ((byte[])iterator.next()).length;
                           }

                           byte[] bytes = new byte[totalLength];
                           int offset = 0;
                           // Copies the chunks in arrival order, with offset advancing from 0 to
                           // totalLength.
                           for (int index = 0; index < bufferList.size(); index++) {
                               int position = 0;
                               while (position < ((byte[])bufferList.get(index)).length) {
                                   bytes[offset] = ((byte[])bufferList.get(index))[position];
                                   position++;
                                   offset++;
                               }
                           }

                           // Decoding the joined buffer in one step rebuilds any multibyte UTF-8
                           // character that was split across two chunks.
                           Charset charset = Charset.forName("UTF-8");
                           String received = new String(bytes, charset);
                           boolean blank = StringsKt.isBlank(received);
                           ActivityMainT activity = (ActivityMainT)session.owner;
                           PrintWriter writer = (PrintWriter)session.output;

                           // Both branches send the reply, flush, report and close; they differ
                           // only in whether the received text is appended to request first. In
                           // the blank branch request is still empty, because the non-blank branch
                           // always ends the loop.
                           if (!blank) {
                               request = request + received;
                               String response = PaymentMessages.instance.handleRequest(request, activity);
                               writer.print(response);
                               writer.flush();
                               // The dispatched text is the remote address, a comma, and the same
                               // reply that was written to the client.
                               sink.dispatchResult(socket.getRemoteSocketAddress() + "," + response);
                               // Clearing running before the close makes a later TimerAction run
                               // skip its own close, and the continue then exits the loop.
                               session.running = false;
                               socket.close();
                               continue;
                           }

                           String response = PaymentMessages.instance.handleRequest(request, activity);
                           writer.print(response);
                           writer.flush();
                           sink.dispatchResult(socket.getRemoteSocketAddress() + "," + response);
                           session.running = false;
                           socket.close();
                       } catch (OutOfMemoryError | Exception e) {
                           e.printStackTrace();
                           sink.dispatchResult("");
                           session.running = false;
                           socket.close();
                       }
                   }

                   // Cancelling stops the 15-second timer and its thread when the session finishes
                   // early.
                   timer.cancel();
                   return Unit.INSTANCE;
               }

               // Type 1 takes a Context in first and a base name in second. For example, the name
               // "settings" gives filesDir/datastore/settings.preferences_pb under the application
               // context. Only a File path is built; nothing is created on disk.
               case 1: {
                   Context context = (Context)this.first;
                   String name = (String) this.second;
                   String fileName = Intrinsics.stringPlus(name, ".preferences_pb");
                   return new File(context.getApplicationContext().getFilesDir(), Intrinsics.stringPlus("datastore/", fileName));
               }

                // For any other type, first is the FtoFragment and second the OrderEvent. The
                // event is matched as saved, changed, table in use, then error, and any other
                // subclass throws NoWhenBranchMatchedException.
                default: {
                    FtoFragment fragment = (FtoFragment)this.first;
                    OrderEvent result = (OrderEvent)this.second;
                    String logTag = fragment.logTag;
                    if(result instanceof OrderSaved) {
                        // Saved: closes the current progress dialog, shows the order number, opens
                        // a new progress dialog and submits a CallbackDispatcher built with 29 and
                        // the order number to the object from lazyTwo.
                        fragment.getParentActivity().dismissProgress();
                        OrderSaved saved = (OrderSaved)result;
                        fragment.showToast(logTag + " [\uc624\ub354\ud3ec\uc2a4] \uba54\uc778\ud3ec\uc2a4 \uc8fc\ubb38 \uc800\uc7a5 \uc131\uacf5: orderNo=" + saved.orderNo);
                        fragment.getParentActivity().showProgress(fragment.getParentActivity(), "메인포스 주문정보를 동기화하고 있습니다.");
                        fragment.lazyTwo.getValue().submit(new CallbackDispatcher(fragment, 29, saved.orderNo));
                    } else if(result instanceof OrderChanged) {
                        fragment.getParentActivity().dismissProgress();
                        fragment.hasChanges = false;
                        // Changed: besides clearing hasChanges, this removes the stored
                        // mainPosMastSyncDt key so no value for it remains.
                        fragment.prefs.edit().remove("mainPosMastSyncDt").apply();
                        OrderChanged changed = (OrderChanged)result;
                        fragment.showToast(logTag + " [\uc624\ub354\ud3ec\uc2a4] \uc8fc\ubb38 \uc804\uc1a1 \uc911 \ub9c8\uc2a4\ud130 \ubcc0\uacbd \uac10\uc9c0: " + changed.message);
                        // Every failure branch calls showTimeoutAlert with the same 9999, 0L,
                        // false and 28; only the message differs.
                        FtoFragment.showTimeoutAlert(fragment, 9999, changed.message.concat("\n메인포스 상품정보를 다시 동기화해 주세요."), 0L, false, 28);
                    } else if(result instanceof OrderTableInUse) {
                        fragment.getParentActivity().dismissProgress();
                        fragment.hasChanges = false;
                        OrderTableInUse tableInUse = (OrderTableInUse)result;
                        boolean ownerBlank = StringsKt.isBlank(tableInUse.owner);
                        String owner = tableInUse.owner;
                        // A blank owner adds nothing, and any other owner adds a new line naming
                        // it to the alert text.
                        String ownerLine = ownerBlank ? "" : "\n사용 장비: ".concat(owner);
                        fragment.showToast(logTag + " [\uc624\ub354\ud3ec\uc2a4] 테이블 사용 중: owner=" + owner);
                        FtoFragment.showTimeoutAlert(fragment, 9999, StringFormatter.join(new StringBuilder(), tableInUse.message, ownerLine), 0L, false, 28);
                    } else {
                        if(!(result instanceof OrderError)) {
                            throw new NoWhenBranchMatchedException();
                        }

                        fragment.getParentActivity().dismissProgress();
                        fragment.hasChanges = false;
                        OrderError error = (OrderError)result;
                        fragment.showToast(logTag + " [\uc624\ub354\ud3ec\uc2a4] \uba54\uc778\ud3ec\uc2a4 \uc8fc\ubb38 \uc804\uc1a1 \uc2e4\ud328: " + error.message);
                        FtoFragment.showTimeoutAlert(fragment, 9999, error.message, 0L, false, 28);
                    }

                    return Unit.INSTANCE;
                }
           }
       } catch (Throwable t) {
           // Rethrows the original throwable without wrapping, since invoke cannot declare checked
           // exceptions.
           throw sneakyThrow(t);
       }
   }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
