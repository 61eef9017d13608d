package app.payment;

import android.graphics.drawable.Drawable;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.tellevex.unionlite.activity.ActivityPaymentScreen;

import kotlin.jvm.internal.Ref;
import kotlin.jvm.functions.Function0;

/**
 * Alternates the container background between two drawables and reposts itself until maxBlinks
 * ON/OFF pairs have shown, then posts the restore task.
 */
public final class BlinkRunnable implements Runnable {

 public boolean showingOn; // 현재 상태 추적

 // 컨테이너 뷰 참조
 public final ConstraintLayout container;

 // ON 드로어블
 public final Drawable onDrawable;

 // OFF 드로어블
 public final Drawable offDrawable;

 // 카운터 (켜기/끄기 각각 카운트)
 public final Ref.IntRef counter;

 // 총 횟수 (켜기/끄기 합쳐서)
 public final int maxBlinks;

 // 액티비티 참조
 public final ActivityPaymentScreen activity;

 // 딜레이 시간 (밀리초)
 public final long delayMillis;

 // 완료 콜백
 public final Function0 doneCallback;

 public BlinkRunnable(
         ConstraintLayout container, Drawable onDrawable, Drawable offDrawable,
         Ref.IntRef counter, int maxBlinks, ActivityPaymentScreen activity,
         long delayMillis, Function0 doneCallback) {


     this.container = container;
     this.onDrawable = onDrawable;
     this.offDrawable = offDrawable;
     this.counter = counter;
     this.maxBlinks = maxBlinks;
     this.activity = activity;
     this.delayMillis = delayMillis;
     this.doneCallback = doneCallback;
     this.showingOn = true; // ON으로 시작
 }

 @Override
 public void run() {
     // 현재 상태에 따라 Drawable 설정
     Drawable target;
     if (showingOn) {
         target = onDrawable;
     } else {
         target = offDrawable;
     }
     container.setBackground(target);

     // 상태 토글 (ON ↔ OFF)
     showingOn = !showingOn;
     // counter is a shared IntRef, so a counter that does not start at 0 shortens the run.
     counter.element++;

     // Example: maxBlinks 3 gives 6 ticks: ON, OFF, ON, OFF, ON, OFF.
     int totalTicks = maxBlinks * 2; // 켜기/끄기 총 횟수

     if (counter.element < totalTicks) {
         // 아직 횟수 남음 → 다시 예약
         if (activity.mainHandler != null) {
             // With a null handler the sequence stops here, and neither the restore task nor
             // doneCallback runs.
             activity.mainHandler.postDelayed(this, delayMillis);
         }
     } else {
         // 완료 → 원래 화면으로 복원
         if (activity.mainHandler != null) {
             // The restore task runs one delay after the last tick.
             activity.mainHandler.postDelayed(
                 new MultiTaskRunnable(container, offDrawable, activity, doneCallback, 0),
                 delayMillis
             );
         }
     }
 }
}
