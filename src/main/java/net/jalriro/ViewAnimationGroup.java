/*
 * Holds one of two kinds of state, depending on the constructor. The three-argument constructor
 * stores a socket session (the socket, its activity, its input stream, a buffered PrintWriter on
 * its output and a 50 ms poll delay) whose running flag SessionTask and TimerAction share. The
 * no-argument constructor stores an empty list of ViewPropertyAnimatorCompat objects, a listener
 * adapter and a duration of -1; start2 and stop expect this list form. start2 configures and
 * starts each animator, stop cancels them, and both check running so repeated calls do nothing.
 */
package net.jalriro;

import androidx.core.view.ViewPropertyAnimatorCompat;
import androidx.core.view.ViewPropertyAnimatorListener;
import androidx.core.view.ViewPropertyAnimatorListenerAdapter;

import app.payment.ResultDispatcher2;

import android.view.View;
import android.view.animation.BaseInterpolator;

import com.tellevex.unionlite.activity.ActivityMainT;

import java.io.BufferedWriter;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.net.Socket;
import java.util.ArrayList;
import java.util.Iterator;


public final class ViewAnimationGroup {
   public final Object target;
   public long duration;
   public Object owner;
   public Object input;

   /**
    * For a session, this is true while the poll loop should keep reading; both SessionTask and
    * TimerAction clear it.
    */
   public boolean running;
   public final Object output;

   public final void stop() {
      if(this.running) {
         Iterator iterator = ((ArrayList)this.target).iterator();

         while(iterator.hasNext()) {
            ((ViewPropertyAnimatorCompat)iterator.next()).cancel();
         }

         this.running = false;
      }
   }

    public ViewAnimationGroup(Socket socket, ResultDispatcher2 resultSink, ActivityMainT activity) throws IOException {
        this.target = socket;
        this.owner = activity;
        this.input = socket.getInputStream();
        // The writer buffers, so a reply reaches the socket only after flush, which SessionTask
        // calls after print.
        this.output = new PrintWriter(new BufferedWriter(new OutputStreamWriter(socket.getOutputStream())));
        this.duration = 50L;
    }

    public final void start2() {
        if (!this.running) {
            Iterator iterator = ((ArrayList)this.target).iterator();

            while(true) {
                while(true) {
                    while(iterator.hasNext()) {
                        ViewPropertyAnimatorCompat animator = (ViewPropertyAnimatorCompat)iterator.next();
                        long duration = this.duration;
                        // A negative duration, such as the -1 set by the no-argument constructor,
                        // leaves each animator's own duration unchanged.
                        if(duration >= 0L) {
                            animator.setDuration(duration);
                        }

                        BaseInterpolator interpolator = (BaseInterpolator)this.owner;
                        if(interpolator != null) {
                            animator.setInterpolator(interpolator);
                        }

                        // The adapter held in output is attached only when input is non-null; the
                        // no-argument constructor leaves input null unless it is set from outside.
                        if(this.input != null) {
                            animator.setListener((ViewPropertyAnimatorListener)this.output);
                        }

                        animator.start();
                    }

                    this.running = true;
                    return;
                }
            }
        }
    }

    public ViewAnimationGroup() {
        this.duration = -1L;
        this.output = new ViewPropertyAnimatorListenerAdapter();
        this.target = new ArrayList();
    }
}
