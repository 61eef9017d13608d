/*
 * Serves as a one-argument callback for the option management activity, with the type fixed at
 * construction picking what it does. Types 0 and 1 log and switch to the add or management tab.
 * Any other type except 2 asks for confirmation through a timed alert and passes a new instance of
 * type 2 as the answer handler. Type 2 reads its argument as the answer. When confirmed and
 * nothing is pending, it sends a delete request for the current group's menu code through
 * PosSync.deleteAllData, with a CallbackDispatcher handling the reply; every path returns Unit.
 */
package app.payment;

import kotlin.Unit;
import app.dispatch.CallbackDispatcher;
import kotlin.jvm.functions.Function1;
import com.google.gson.JsonArray;
import kotlin.jvm.internal.Lambda;
import app.sync.PosSync;
import app.ui.base.CustomActivity;
import app.text.StringUtils;

import com.tellevex.unionlite.activity.ActivityOptionManage;

public final class OptionGroupLambda extends Lambda implements Function1 {
    public final int type;
    public final ActivityOptionManage activity;

    @Override
    public final Object invoke(Object obj) {
        switch (type) {
            case 0:
                ActivityOptionManage addActivity = activity;
                addActivity.logAlert("옵션 그룹 추가 클릭");
                addActivity.selectTab("tag_add");
                return Unit.INSTANCE;
            case 1:
                ActivityOptionManage manageActivity = activity;
                manageActivity.logAlert("옵션 선택 관리 클릭");
                manageActivity.selectTab("tag_mng");
                return Unit.INSTANCE;
            case 2:
                ActivityOptionManage deleteActivity = activity;
                // The argument must be a Boolean; a declined confirmation, or a save or delete
                // already pending, makes the call do nothing.
                if (((Boolean) obj).booleanValue() && !deleteActivity.pendingFlag) {
                    String menuCode = deleteActivity.menuValues.getAsString("MS_MENUCODE");
                    // A missing code is turned into an empty string so that one blank check covers
                    // both cases.
                    if (menuCode == null) {
                        menuCode = "";
                    }
                    if (StringUtils.isBlank(menuCode)) {
                        // A blank code shows a "cannot find the option group to delete" toast and
                        // leaves pendingFlag unset.
                        CustomActivity.showToast$default(deleteActivity, "삭제할 옵션 그룹 정보를 찾을 수 없습니다.");
                        return Unit.INSTANCE;
                    }
                    // Set before the request goes out, so a second confirmation cannot start
                    // another delete.
                    deleteActivity.pendingFlag = true;
                    deleteActivity.hideKeyboard();
                    deleteActivity.showOverlayWithMessage(deleteActivity, "");
                    JsonArray jArrayOptionData = new JsonArray();
                    // The single menu code fills the option-data slot and all other slots are
                    // null; CallbackDispatcher is given type 6 and the same code for handling the
                    // result.
                    jArrayOptionData.add(menuCode);
                    PosSync.deleteAllData(new CallbackDispatcher(deleteActivity, 6, menuCode), null, null, null, null, null, null, null, null, jArrayOptionData, 510);
                    return Unit.INSTANCE;
                }
                return Unit.INSTANCE;
            default:
                ActivityOptionManage confirmActivity = activity;
                confirmActivity.logAlert(confirmActivity.screenTitle + " 옵션 그룹 삭제 클릭");
                // The dialog result arrives as the Boolean argument of the type 2 instance.
                confirmActivity.showTimedAlert("옵션 그룹을 삭제하시겠습니까?", new OptionGroupLambda(confirmActivity, 2));
                return Unit.INSTANCE;
        }
    }

    public OptionGroupLambda(ActivityOptionManage activity, int type) {
        // Arity 1 matches Function1: each call passes exactly one argument.
        super(1);
        this.type = type;
        this.activity = activity;
    }
}
