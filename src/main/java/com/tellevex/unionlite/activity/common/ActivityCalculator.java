/*
 * Runs a numeric keypad popup with eleven key buttons, clear, enter and close controls, and a
 * number display that opens empty. onCreate resets numbertext and gangwonDB and posts the
 * CalculatorTicker one second later on a main-looper handler. It gives each key a
 * DispatchClickListener that carries the button itself. closeActivity is guarded by overlayHidden.
 * It clears the level's JsonParser shown flag and then all six, empties the static PaymentMessages
 * activity list, plays the hide animation and posts a mode-2 CalculatorTicker 200 ms later.
 * onDestroy clears the level flag again and drops pending handler work.
 */
package com.tellevex.unionlite.activity.common;

import kotlin.LazyKt;
import com.tellevex.unionlite.R;
import app.session2.BindingFactory;

import app.payment.DispatchClickListener;

import app.ui.base.CalculatorTicker;
import app.ui.base.CalculatorButtonAction;
import app.ui.base.CustomActivity;

import app.rollout.JsonParser;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;

import app.binding.CalculatorBinding;

import java.util.ArrayList;
import java.util.Iterator;

import app.touch.PaymentMessages;

import kotlin.Lazy;

import app.task.TaskRunner;

public final class ActivityCalculator extends CustomActivity {
    public final Lazy bindingLazy;
    public final String TAG = "ActivityCalculator";
    @Override
    public final String getTag() {
        return TAG;
    }
    public final ArrayList<Button> buttons = new ArrayList<Button>();
    /**
     * Text mirrored into numberText; onCreate sets it to "0" and then to "", so the keypad opens
     * blank.
     */
    public String numbertext;
    public int gangwonDB;
    public final int maxLength = 10;
    /**
     * Bound to the main looper, so the ticker posted here runs on the UI thread; onDestroy clears
     * everything queued on it.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * One instance with mode 1, posted in onCreate; onDestroy removes this same object by
     * reference.
     */
    public final CalculatorTicker ticker = new CalculatorTicker(this, 1);
    public final String TITLE = "[비밀번호입력팝업]";

    @Override
    public final String getScreenName() {
        return TITLE;
    }

    public final void closeActivity() {
        if (overlayHidden) {
            overlayHidden = false;
            // level picks which one of the six shown flags to clear; any value outside 1 to 5
            // clears shown6.
            switch (level) {
                case 1:
                    JsonParser.shown1 = false;
                    break;
                case 2:
                    JsonParser.shown2 = false;
                    break;
                case 3:
                    JsonParser.shown3 = false;
                    break;
                case 4:
                    JsonParser.shown4 = false;
                    break;
                case 5:
                    JsonParser.shown5 = false;
                    break;
                default:
                    JsonParser.shown6 = false;
            }
            PaymentMessages touchOperations = PaymentMessages.instance;
            logAlert("" + "액티비티종료");
            // A static list reached through the class, so clearing it empties it for every code
            // that reads PaymentMessages.activities.
            ArrayList<CustomActivity> activityList = PaymentMessages.activities;
            for (int i = activityList.size() - 1; i > -1; i--) {
                CustomActivity activity = activityList.get(i);
            }
            activityList.clear();
            // After the list is cleared, every shown flag is reset whatever the level, so all six
            // are false from here on.
            JsonParser.shown1 = false;
            JsonParser.shown2 = false;
            JsonParser.shown3 = false;
            JsonParser.shown4 = false;
            JsonParser.shown5 = false;
            JsonParser.shown6 = false;
            // The hide animation starts now, and the mode-2 CalculatorTicker below is posted 200
            // ms later, after it has begun.
            Animation hiddenAnimation = AnimationUtils.loadAnimation(this, R.anim.popup_hide);
            getBinding().popupPanel.startAnimation(hiddenAnimation);


            JsonParser.applyUserLevel(JsonParser.getUserLevel());
            new Handler(Looper.getMainLooper()).postDelayed(new CalculatorTicker(this, 2), 200L);
        }
    }

    public final CalculatorBinding getBinding() {
        return (CalculatorBinding) bindingLazy.getValue();
    }

    public ActivityCalculator() {
        bindingLazy = LazyKt.lazy(new BindingFactory(16, this));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getBinding().root);

        logAlert("" + "액티비티 오픈");
        numbertext = "0";
        getBinding().numberText.setText(numbertext);
        gangwonDB = 0;
        handler.postDelayed(ticker, 1000);
        // setAnimation attaches the show animation so it starts when the panel is next drawn
        // rather than immediately.
        getBinding().popupPanel.setAnimation(AnimationUtils.loadAnimation(this, R.anim.popup_show));
        numbertext = "";
        getBinding().numberText.setText(numbertext);
        buttons.add(getBinding().keyButton1);
        buttons.add(getBinding().keyButton2);
        buttons.add(getBinding().keyButton3);
        buttons.add(getBinding().keyButton4);
        buttons.add(getBinding().keyButton5);
        buttons.add(getBinding().keyButton6);
        buttons.add(getBinding().keyButton7);
        buttons.add(getBinding().keyButton8);
        buttons.add(getBinding().keyButton9);
        buttons.add(getBinding().keyButton10);
        buttons.add(getBinding().keyButton11);
        Iterator<Button> iterator = buttons.iterator();
        while (iterator.hasNext()) {
            Button button = iterator.next();
            // Each listener gets mode 5 and its own button, so one listener class serves all
            // eleven keys.
            button.setOnClickListener(new DispatchClickListener(this, 5, button));
        }
        setClickListener(getBinding().clearButton, new CalculatorButtonAction(this, 0));
        // Enter uses setTouchFeedback while clear and close use setClickListener, so it is wired
        // through a different helper.
        setTouchFeedback(this, getBinding().enterButton, new CalculatorButtonAction(this, 1));
        setClickListener(getBinding().closeButton, new CalculatorButtonAction(this, 2));
        hideSystemBars(this, getBinding().rootLayout);
        View panel = getBinding().popupPanel;
        // The panel starts INVISIBLE. The mode-7 TaskRunner is posted to the panel's queue, so it
        // runs after onCreate has returned.
        panel.setVisibility(View.INVISIBLE);
        panel.post(new TaskRunner(7, panel));
    }

    @Override
    public final void onDestroy() {
        // If clearing the flag throws, super.onDestroy still runs and the handler cleanup below is
        // skipped.
        try {
            switch (level) {
                case 1:
                    JsonParser.shown1 = false;
                    break;
                case 2:
                    JsonParser.shown2 = false;
                    break;
                case 3:
                    JsonParser.shown3 = false;
                    break;
                case 4:
                    JsonParser.shown4 = false;
                    break;
                case 5:
                    JsonParser.shown5 = false;
                    break;
                default:
                    JsonParser.shown6 = false;
            }
        } catch (Exception e) {
            super.onDestroy();
            return;
        }
        try {
            // removeCallbacksAndMessages(null) drops every pending callback and message on this
            // handler, including the ticker and the message queued just before it.
            handler.sendEmptyMessageDelayed(0, 1000);
            handler.removeCallbacks(ticker);
            handler.removeCallbacksAndMessages(null);
        } catch (Exception e) {
            // handler cleanup failures are ignored
        }
        super.onDestroy();

    }

    /** The names the calculator's button actions use. */
    /** Closes the keypad popup (closeActivity), as the keypad actions call it. */
    public final void closePopup() {
        closeActivity();
    }

    /** Writes a line to the screen's alert log (logAlert), as the keypad actions call it. */
    public final void log(String message) {
        logAlert(message);
    }

    /** The keypad's entry count as its button actions reset it (gangwonDB is the screen's own copy). */
    public int inputCount;
}
