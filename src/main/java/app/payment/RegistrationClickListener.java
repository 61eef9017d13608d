/*
 * Routes clicks on the item registration screen by the mode fixed at construction. Modes 0, 1, 2,
 * 8 and any unlisted mode show a tooltip balloon anchored to its info icon. Mode 3 records which
 * of ten color swatches was tapped, and modes 4 to 6 each clear one value input. Mode 7 opens the
 * option manager once per alert level, passing the menu codes of the current options. The
 * JsonParser shownN flags it reads are static, so every listener instance shares them.
 */
package app.payment;

import android.content.ContentValues;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import com.tellevex.unionlite.activity.ActivityItemRegistration;
import com.tellevex.unionlite.activity.ActivityOptionManage;
import app.rollout.JsonParser;
import balloon.BalloonController;
import kotlin.jvm.internal.Intrinsics;
import app.text.StringFormatter;
import app.log.DebugLog;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * One class serves many views. The mode chooses the behaviour, and registration is the activity
 * whose binding and fields it reads and changes.
 */
public final class RegistrationClickListener implements View.OnClickListener {
    public final int mode;
    public final ActivityItemRegistration registration;

    public RegistrationClickListener(ActivityItemRegistration registration, int mode) {
        this.mode = mode;
        this.registration = registration;
    }

    @Override
    public final void onClick(View view) {
        // Set only by mode 8 and the default branch, which break out of the switch to the shared
        // show call at the end. Every other branch returns before reaching it.
        BalloonController balloon;
        View anchor;
        switch (this.mode) {
            case 0:
                BalloonController receiptTooltip = this.registration.balloonReceipt;
                // A null balloon field means the Kotlin lateinit property was never set. The click
                // then throws UninitializedPropertyAccessException instead of showing anything,
                // and the same holds for each balloon below.
                if (receiptTooltip != null) {
                    BalloonController.show(receiptTooltip, this.registration.getBinding().receiptIcon);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("balloonReceipt");
                    throw null;
                }
            case 1:
                BalloonController barcodeTooltip = this.registration.balloonBarcode;
                if (barcodeTooltip != null) {
                    BalloonController.show(barcodeTooltip, this.registration.getBinding().barcodeIcon);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("balloonBarcode");
                    throw null;
                }
            case 2:
                BalloonController optionTooltip = this.registration.balloonOption;
                if (optionTooltip != null) {
                    BalloonController.show(optionTooltip, this.registration.getBinding().optionIcon);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("balloonOption");
                    throw null;
                }
            // Color picker: the clicked view is compared with the ten swatches in order. The first
            // match stores its number as a string, "1" to "10", and highlights that swatch.
            case 3:
                int i = ActivityItemRegistration.DEFAULT_INDEX;
                if (Intrinsics.areEqual(view, this.registration.getBinding().airValueText61)) {
                    this.registration.selectedColor = "1";
                    ImageView airValue1 = this.registration.getBinding().airValueText61;
                    Intrinsics.checkNotNullExpressionValue(airValue1, "airValueText61");
                    this.registration.setColorSelection(airValue1);
                    return;
                } else if (Intrinsics.areEqual(view, this.registration.getBinding().airValueText62)) {
                    this.registration.selectedColor = "2";
                    ImageView airValue2 = this.registration.getBinding().airValueText62;
                    Intrinsics.checkNotNullExpressionValue(airValue2, "airValueText62");
                    this.registration.setColorSelection(airValue2);
                    return;
                } else if (Intrinsics.areEqual(view, this.registration.getBinding().airValueText63)) {
                    this.registration.selectedColor = "3";
                    ImageView airValue3 = this.registration.getBinding().airValueText63;
                    Intrinsics.checkNotNullExpressionValue(airValue3, "airValueText63");
                    this.registration.setColorSelection(airValue3);
                    return;
                } else if (Intrinsics.areEqual(view, this.registration.getBinding().airValueText64)) {
                    this.registration.selectedColor = "4";
                    ImageView airValue4 = this.registration.getBinding().airValueText64;
                    Intrinsics.checkNotNullExpressionValue(airValue4, "airValueText64");
                    this.registration.setColorSelection(airValue4);
                    return;
                } else if (Intrinsics.areEqual(view, this.registration.getBinding().airValueText65)) {
                    this.registration.selectedColor = "5";
                    ImageView airValue5 = this.registration.getBinding().airValueText65;
                    Intrinsics.checkNotNullExpressionValue(airValue5, "airValueText65");
                    this.registration.setColorSelection(airValue5);
                    return;
                } else if (Intrinsics.areEqual(view, this.registration.getBinding().airValueText66)) {
                    this.registration.selectedColor = "6";
                    ImageView airValue6 = this.registration.getBinding().airValueText66;
                    Intrinsics.checkNotNullExpressionValue(airValue6, "airValueText66");
                    this.registration.setColorSelection(airValue6);
                    return;
                } else if (Intrinsics.areEqual(view, this.registration.getBinding().airValueText67)) {
                    this.registration.selectedColor = "7";
                    ImageView airValue7 = this.registration.getBinding().airValueText67;
                    Intrinsics.checkNotNullExpressionValue(airValue7, "airValueText67");
                    this.registration.setColorSelection(airValue7);
                    return;
                } else if (Intrinsics.areEqual(view, this.registration.getBinding().airValueText68)) {
                    this.registration.selectedColor = "8";
                    ImageView airValue8 = this.registration.getBinding().airValueText68;
                    Intrinsics.checkNotNullExpressionValue(airValue8, "airValueText68");
                    this.registration.setColorSelection(airValue8);
                    return;
                } else if (Intrinsics.areEqual(view, this.registration.getBinding().airValueText69)) {
                    this.registration.selectedColor = "9";
                    ImageView airValue9 = this.registration.getBinding().airValueText69;
                    Intrinsics.checkNotNullExpressionValue(airValue9, "airValueText69");
                    this.registration.setColorSelection(airValue9);
                    return;
                } else {
                    // A view that matches none of the ten swatches leaves selectedColor unchanged.
                    if (Intrinsics.areEqual(view, this.registration.getBinding().airValueText610)) {
                        this.registration.selectedColor = "10";
                        ImageView airValue10 = this.registration.getBinding().airValueText610;
                        Intrinsics.checkNotNullExpressionValue(airValue10, "airValueText610");
                        this.registration.setColorSelection(airValue10);
                        return;
                    }
                    return;
                }
            case 4:
                int i2 = ActivityItemRegistration.DEFAULT_INDEX;
                // Clear buttons: modes 4, 5 and 6 empty the first, second and third value input
                // respectively.
                this.registration.getBinding().value1Input.setText("");
                return;
            case 5:
                int i3 = ActivityItemRegistration.DEFAULT_INDEX;
                this.registration.getBinding().value2Input.setText("");
                return;
            case 6:
                int i4 = ActivityItemRegistration.DEFAULT_INDEX;
                this.registration.getBinding().value3Input.setText("");
                return;
            case 7:
                this.registration.logAlert(this.registration.screenLabel + " 옵션등록클릭");
                // Alert levels 1 to 5 each have their own static shown flag, and any other value
                // shares shown6. If that flag is already true the click ends here, so repeated
                // clicks at the same level do nothing while the flag stays set.
                int i7 = this.registration.alertLevel;
                if (i7 != 1) {
                    if (i7 != 2) {
                        if (i7 != 3) {
                            if (i7 != 4) {
                                if (i7 != 5) {
                                    if (JsonParser.shown6) {
                                        return;
                                    }
                                    // The flag is set before launching, so taps that arrive while
                                    // the first launch is pending return early.
                                    JsonParser.shown6 = true;
                                } else {
                                    if (JsonParser.shown5) {
                                        return;
                                    }
                                    JsonParser.shown5 = true;
                                }
                            } else {
                                if (JsonParser.shown4) {
                                    return;
                                }
                                JsonParser.shown4 = true;
                            }
                        } else {
                            if (JsonParser.shown3) {
                                return;
                            }
                            JsonParser.shown3 = true;
                        }
                    } else {
                        if (JsonParser.shown2) {
                            return;
                        }
                        JsonParser.shown2 = true;
                    }
                } else {
                    if (JsonParser.shown1) {
                        return;
                    }
                    JsonParser.shown1 = true;
                }
                // The overlay is shown before the option manager starts and is not hidden by this
                // listener.
                this.registration.showOverlayWithMessage(this.registration, "");
                ActivityItemRegistration activityItemRegistration = this.registration;
                Intent intent = new Intent(activityItemRegistration, ActivityOptionManage.class);
                // Mode "E" is passed to ActivityOptionManage together with the current menu codes.
                intent.putExtra("mode", "E");
                String menucode = "";

                ArrayList optionList = this.registration.optionList;
                // Builds one string of MS_MENUCODE values. The first code is added as it is, and
                // each later one goes through joinWith with a comma. An empty option list leaves
                // menuCode as the empty string.
                if (!optionList.isEmpty()) {
                    Iterator iterator = optionList.iterator();
                    Intrinsics.checkNotNullExpressionValue(iterator, "iterator(...)");
                    while (iterator.hasNext()) {
                        Object next = iterator.next();
                        Intrinsics.checkNotNullExpressionValue(next, "next(...)");
                        ContentValues listinfo = (ContentValues) next;
                        menucode = StringFormatter.concat(menucode,
                                menucode.length() == 0 ? listinfo.getAsString("MS_MENUCODE")
                                : StringFormatter.joinWith(",", listinfo.getAsString("MS_MENUCODE")));
                    }
                }
                DebugLog.trace();
                intent.putExtra("menuCode", menucode);
                // 4501 is sent only as the requestCode extra. The result comes back to the
                // callback registered with resultLauncher4.
                intent.putExtra("requestCode", 4501);
                this.registration.resultLauncher4.launch(intent);
                return;
            case 8:
                // Shows the cost tooltip, anchored to costIcon.
                balloon = this.registration.balloonCost;
                if (balloon != null) {
                    anchor = this.registration.getBinding().costIcon;
                    break;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("balloonCost");
                    throw null;
                }
            default:
                // Any mode not listed shows the tax tooltip, anchored to taxIcon.
                balloon = this.registration.balloonTax;
                if (balloon != null) {
                    anchor = this.registration.getBinding().taxIcon;
                    break;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("balloonTax");
                    throw null;
                }
        }
        BalloonController.show(balloon, anchor);
    }
}
