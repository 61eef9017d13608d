/*
 * Runs the visible countdown for a phone authentication step in a PhoneAuthFragment. Each tick
 * moves the caller-supplied Calendar back one second and writes it as mm:ss into the fragment's
 * text field. When the timer ends, it clears that field, resets authSent and formattedPhone, and
 * retints the inputs for "AUTH". The Calendar is shared with the caller and changed in place, so
 * its starting value decides the first time shown.
 */
package app.receipt;

import android.os.CountDownTimer;
import android.view.View;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import form.PhoneInputBinding;
import calendar.range.CalendarMonthRange;
import kotlin.jvm.internal.Intrinsics;
import app.log.DebugLog;

public final class AuthCountdownTimer extends CountDownTimer {
  public final PhoneAuthFragment fragment;
  public final Calendar calendar;

  public AuthCountdownTimer(long j, PhoneAuthFragment phoneAuthFragment, Calendar calendar) {
    // The 1000 ms interval makes onTick fire about once a second, which matches the one-second
    // step taken from the Calendar on each tick.
    super(j, 1000L);
    this.fragment = phoneAuthFragment;
    this.calendar = calendar;
  }

  @Override
  public final void onFinish() {
    PhoneAuthFragment phoneAuthFragment = this.fragment;
    String message = phoneAuthFragment.logTag;
    DebugLog.trace();

    CalendarMonthRange calendarMonthRange = phoneAuthFragment.binding;
    Intrinsics.checkNotNull(calendarMonthRange);
    // This shows the same textField that onTick fills, so blanking it removes the last mm:ss
    // value.
    TextView field = ((PhoneInputBinding) calendarMonthRange.startSelectableDate).textField;
    field.setText("");

    // Clearing authSent and blanking formattedPhone, and then its serialField, returns the
    // fragment to the state it had before a code was sent.
    phoneAuthFragment.authSent = false;

    phoneAuthFragment.formattedPhone = "";
    CalendarMonthRange calendarMonthRange2 = phoneAuthFragment.binding;
    Intrinsics.checkNotNull(calendarMonthRange2);
    field = ((PhoneInputBinding) calendarMonthRange2.startSelectableDate).serialField;
    field.setText(phoneAuthFragment.formattedPhone);

    phoneAuthFragment.updateInputTint("AUTH");
  }

  @Override
  public final void onTick(long j) {
    // Any exception is swallowed, including the one checkNotNull throws when the fragment's
    // binding is already null. A tick after the view is gone then changes nothing instead of
    // crashing the timer.
    try {
      CalendarMonthRange calendarMonthRange = this.fragment.binding;
      Intrinsics.checkNotNull(calendarMonthRange);
      TextView field = ((PhoneInputBinding) calendarMonthRange.startSelectableDate).textField;
      field.setVisibility(View.VISIBLE);
      CalendarMonthRange calendarMonthRange2 = fragment.binding;
      Intrinsics.checkNotNull(calendarMonthRange2);
      TextView field2 = ((PhoneInputBinding) calendarMonthRange2.startSelectableDate).textField;

      // The Calendar is changed in place, so the count goes down across ticks. For example, a
      // Calendar that reads 03:00 shows 02:59 after one tick and 02:58 after the next.
      calendar.add(Calendar.SECOND, -1);
      String formattedCountdown = new SimpleDateFormat("mm:ss", Locale.KOREA).format(calendar.getTime());
      field2.setText(formattedCountdown);
    } catch (Exception ignored) {
      // ignored
    }
  }
}
