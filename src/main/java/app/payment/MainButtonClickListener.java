package app.payment;

import android.content.Intent;

import app.rollout.JsonParser;
import app.touch.PaymentMessages;
import app.ui.base.CustomActivity;
import com.tellevex.unionlite.activity.ActivityMainT;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * One listener class handles the main screen buttons, chosen by index. Indexes 0 to 3 open tabs 1
 * to 4, 4 goes to the home screen, 5 handles the exit answer, and any other index asks for exit
 * confirmation.
 */
public final class MainButtonClickListener extends Lambda
        implements Function1 {

    public final int index;
    public final ActivityMainT activity;

    public MainButtonClickListener(ActivityMainT activity, int index) {
        super(1);
        this.index = index;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object obj) {
        Unit unit = null;
        switch (index) {
            case 0: {
                ActivityMainT mainActivity = activity;
                // The overlay is shown before changeTab and dismissed after it, so it covers the
                // tab switch.
                CustomActivity.showOverlay(mainActivity, mainActivity);
                mainActivity.logAlert(mainActivity.logTag + " 홈버튼 클릭");
                mainActivity.changeTab(1);
                mainActivity.dismissOverlay();
                unit = Unit.INSTANCE;
                return unit;
            }
            case 1: {
                ActivityMainT mainActivity = activity;
                CustomActivity.showOverlay(mainActivity, mainActivity);
                mainActivity.logAlert(mainActivity.logTag + " 매출조회 클릭");
                mainActivity.changeTab(2);
                mainActivity.dismissOverlay();
                unit = Unit.INSTANCE;
                return unit;
            }
            case 2: {
                ActivityMainT mainActivity = activity;
                CustomActivity.showOverlay(mainActivity, mainActivity);
                mainActivity.logAlert(mainActivity.logTag + " 마스터관리 클릭");
                mainActivity.changeTab(3);
                mainActivity.dismissOverlay();
                unit = Unit.INSTANCE;
                return unit;
            }
            case 3: {
                ActivityMainT mainActivity = activity;
                CustomActivity.showOverlay(mainActivity, mainActivity);
                mainActivity.logAlert(mainActivity.logTag + " 관리자설정 클릭");
                mainActivity.changeTab(4);
                mainActivity.dismissOverlay();
                unit = Unit.INSTANCE;
                return unit;
            }
            case 4: {
                ActivityMainT mainActivity = activity;
                mainActivity.logAlert(mainActivity.logTag + " 최소화버튼 클릭");
                // Starts the launcher's home screen rather than finishing, so this activity stays
                // in place. FLAG_ACTIVITY_NEW_TASK is set because the home activity belongs to
                // another task.
                Intent homeIntent = new Intent("android.intent.action.MAIN");
                homeIntent.addCategory("android.intent.category.HOME");
                homeIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                mainActivity.startActivity(homeIntent);
                unit = Unit.INSTANCE;
                return unit;
            }
            case 5: {
                // obj is the dialog's Boolean answer, and false leaves the app open. The cache is
                // cleared and the user level written before finishAffinity closes this activity
                // and those below it in its task.
                if ((Boolean) obj) {
                    ActivityMainT mainActivity = activity;
                    mainActivity.logAlert(mainActivity.logTag + " POS 종료 클릭");
                    PaymentMessages.responseCache.clear();
                    JsonParser.setUserLevel(JsonParser.getUserLevel());
                    mainActivity.finishAffinity();
                }
                // Unit is returned whether or not the app closes.
                Unit unit2 = Unit.INSTANCE;
                return unit2;
            }
            default: {
                ActivityMainT mainActivity = activity;
                mainActivity.logAlert(mainActivity.logTag + " 종료버튼 클릭");
                // The answer handler is a new listener with index 5, so the user's reply is
                // handled by case 5.
                mainActivity.showTimedAlert(mainActivity.repository.confirmQuitPos(),
                        new MainButtonClickListener(mainActivity, 5));
                Unit unit3 = Unit.INSTANCE;
                return unit3;
            }
        }
    }
}
