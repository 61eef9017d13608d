/*
 * Runs as a Timer job in one of two modes chosen by type: 0 stops a socket session that is still
 * marked running by clearing its flag and closing its socket, and any other type runs target as a
 * Runnable. Checked exceptions, such as an IOException from close, are rethrown unchanged on the
 * timer thread.
 */
package net.jalriro;



import java.net.Socket;
import java.util.TimerTask;

public final class TimerAction extends TimerTask {
   public final int type;
   public final Object target;

   public TimerAction(int type, Object target) {
      this.type = type;
      this.target = target;
   }

    @Override
    public final void run() {
        try {
            switch (type) {
                case 0:
                    ViewAnimationGroup session = (ViewAnimationGroup) target;
                    // Skipped when the session has already finished, so the socket is not closed a
                    // second time.
                    if (session.running) {
                        session.running = false;
                        ((Socket) session.target).close();
                    }
                    break;
                default: {
                    ((Runnable) target).run();
                }
            }
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }

    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
