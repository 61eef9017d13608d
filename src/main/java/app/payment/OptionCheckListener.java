/*
 * Routes RadioGroup check changes to one of several screens, picked by the integer type given at
 * construction, and casts the stored target to that screen's class on every event. Type 0 rebuilds
 * the quantity spinner of the option management activity, with adapter mode 0 for a required group
 * and 1 for an optional one. Type 1 logs the language picked on the phone authentication fragment
 * and stores its index. Type 2 and every other value ignore which button was checked and refresh a
 * batch fragment's layout manager.
 */
package app.payment;

import android.widget.RadioGroup;

import app.batch.ui.PostpaidBatchFragment;
import app.batch.ui.PrepaidBatchFragment;
import app.log.DebugLog;
import app.util.LogUtil;
import app.receipt.PhoneAuthFragment;
import app.resource.ResourceResolver;
import app.ui.SpinnerAdapter;
import app.ui.base.CustomActivity;

import com.tellevex.unionlite.R;
import com.tellevex.unionlite.activity.ActivityOptionManage;

public final class OptionCheckListener implements RadioGroup.OnCheckedChangeListener {
    /**
     * Selects the branch in onCheckedChanged, and the target's class must match it: a type of 0
     * with any other object fails with ClassCastException on the first check change.
     */
    public final int type;
    /**
     * Held as a plain Object and cast on each event, so one listener class serves activities and
     * fragments alike.
     */
    public final Object target;

    @Override
    public final void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
        switch (type) {
            case 0:
                ActivityOptionManage activity = (ActivityOptionManage) target;
                // Any checked id other than the two handled here reaches the break and leaves the
                // current adapter in place; both adapters are built over the activity's shared
                // quantityItems list.
                if (checkedId == R.id.necessaryRadioButton) {
                    DebugLog.log();
                    activity.getBinding().quantitySpinner.setAdapter(new SpinnerAdapter(0, activity, activity.quantityItems));
                    return;
                } else if (checkedId == R.id.selectableRadioButton) {
                    DebugLog.log();
                    activity.getBinding().quantitySpinner.setAdapter(new SpinnerAdapter(1, activity, activity.quantityItems));
                    return;
                }
                break;
            case 1:
                PhoneAuthFragment phoneAuthFragment = (PhoneAuthFragment) target;
                if (checkedId == R.id.rb_korean) {
                    CustomActivity baseActivity = phoneAuthFragment.requireBaseActivity();
                    LogUtil.logAction(ResourceResolver.resolve(phoneAuthFragment.context), phoneAuthFragment.logTag, ": 한국어 선택", baseActivity);
                    // The index follows the button order Korean 0, English 1, Vietnamese 2,
                    // Chinese 3, Japanese 4, and each branch logs the matching "language selected"
                    // message first; an unknown id leaves langIndex unchanged.
                    phoneAuthFragment.langIndex = 0;
                    return;
                } else if (checkedId == R.id.rb_english) {
                    CustomActivity baseActivity = phoneAuthFragment.requireBaseActivity();
                    LogUtil.logAction(ResourceResolver.resolve(phoneAuthFragment.context), phoneAuthFragment.logTag, ": 영어 선택", baseActivity);
                    phoneAuthFragment.langIndex = 1;
                    return;
                } else if (checkedId == R.id.rb_vietanamese) {
                    CustomActivity baseActivity = phoneAuthFragment.requireBaseActivity();
                    LogUtil.logAction(ResourceResolver.resolve(phoneAuthFragment.context), phoneAuthFragment.logTag, ": 베트남어 선택", baseActivity);
                    phoneAuthFragment.langIndex = 2;
                    return;
                } else if (checkedId == R.id.rb_chinese) {
                    CustomActivity baseActivity = phoneAuthFragment.requireBaseActivity();
                    LogUtil.logAction(ResourceResolver.resolve(phoneAuthFragment.context), phoneAuthFragment.logTag, ": 중국어 선택", baseActivity);
                    phoneAuthFragment.langIndex = 3;
                    return;
                } else if (checkedId == R.id.rb_japan) {
                    CustomActivity baseActivity = phoneAuthFragment.requireBaseActivity();
                    LogUtil.logAction(ResourceResolver.resolve(phoneAuthFragment.context), phoneAuthFragment.logTag, ": 일본어 선택", baseActivity);
                    phoneAuthFragment.langIndex = 4;
                    return;
                } else {
                    return;
                }
            // The checked id is not read here: any change in the group triggers a refresh.
            case 2:
                ((PrepaidBatchFragment) target).refreshLayoutManager();
                return;
            // Covers every type except 0, 1 and 2, so an unexpected type value is treated as a
            // postpaid batch fragment.
            default:
                ((PostpaidBatchFragment) target).refreshLayoutManager();
                return;
        }
    }

    public OptionCheckListener(int type, Object target) {
        this.type = type;
        this.target = target;
    }
}
