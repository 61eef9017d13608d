/*
 * Runs one of three deferred jobs chosen by kind, casting the untyped owner, payload and callback
 * fields to the types that kind needs. Kinds 0 and 1 read a JSON response string, dismiss the
 * overlay when asked, and report 1, 2 or 0 to a ResultCallback. Any other kind finishes an item
 * save on a registration screen: it writes the item through PosOrderStore, updates the touch item
 * cache for parent type "S", and hands the saved fields back through an activity result.
 */
package app.zenlelin;

import app.callback.Action;
import app.callback.ResultCallback;
import app.log.DebugLog;
import app.order2.PosOrderStore;
import app.touch.PaymentMessages;
import app.touch.TouchItemCache;
import app.ui.base.CustomActivity;

import com.google.gson.JsonParser;

import android.content.ContentValues;
import android.content.Intent;
import android.content.SharedPreferences;

import com.tellevex.unionlite.activity.ActivityItemRegistration;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import kotlin.text.StringsKt;

public final class RegistrationSaveTask implements Action
{
    /**
     * kind 0, 1: 출력 서버 응답(return_cd)을 확인해 callback 에 결과를 전달
     * 그 외: 품목 등록 저장을 마무리
     */
    public final int kind;
    
    /**
     * For the save kind this flag does not control an overlay: false means nothing is saved and an
     * error toast is shown instead.
     */
    public final boolean showProgress;
    /**
     * owner is a PrintManager for kinds 0 and 1 and an ActivityItemRegistration otherwise; payload
     * is the response String or a ContentValues of item fields; callback is a ResultCallback or a
     * Ref.ObjectRef holding the group name.
     */
    public final Object owner;
    public final Object payload;
    public final Object callback;
    
    public RegistrationSaveTask(int kind, Object owner, Object payload, Object callback, boolean showProgress)
    {
        this.kind = kind;
        
        this.showProgress = showProgress;
        
        this.owner = owner;
        this.payload = payload;
        this.callback = callback;
    }

    /**
     * Each kind casts its fields before entering its try block, so an object of the wrong type
     * throws ClassCastException out of run instead of producing a result.
     */
    @Override
    public final void run()
    {
        Object payload = this.payload;
        Object callback = this.callback;
        Object owner = this.owner;
        boolean showProgress = this.showProgress;
        
        switch (this.kind)
        {
            case 0:
            {
                String response = (String)payload;
                ResultCallback callback2 = (ResultCallback)callback;
                PrintManager manager = (PrintManager)owner;
                
                try
                {
                    if (showProgress)
                    {
                        ((CustomActivity)manager.activity).dismissOverlay();
                    }
                    
                    // The callback gets 1 when return_cd of the first "return" element equals
                    // "00000000", and 2 for any other code or an empty string. It gets 0 when
                    // anything in the try block throws, e.g. a null response, non-JSON text or a
                    // missing "return" key.
                    if (response.length() > 0)
                    {
                        // Only element 0 is read, so
                        // {"return":[{"return_cd":"00000000"},{"return_cd":"9"}]} still gives 1.
                        if (Intrinsics.areEqual(JsonParser.parseString(response).getAsJsonObject().get("return").getAsJsonArray().get(0).getAsJsonObject().get("return_cd").getAsString(), "00000000"))
                        {
                            callback2.onResult(1);
                        } else
                        {
                            callback2.onResult(2);
                        }
                    } else
                    {
                        callback2.onResult(2);
                    }
                } catch (Exception e)
                {
                    e.toString();
                    DebugLog.log();
                
                    if (showProgress)
                    {
                        ((CustomActivity)manager.activity).dismissOverlay();
                    }
                    
                    callback2.onResult(0);
                }
                
                return;
            }
            // Handled exactly like kind 0; only the kind number chosen by WrappedCallback differs.
            case 1:
            {
                String response = (String)payload;
                ResultCallback callback2 = (ResultCallback)callback;
                PrintManager manager = (PrintManager)owner;
                
                try
                {
                    if (showProgress)
                    {
                        ((CustomActivity)manager.activity).dismissOverlay();
                    }
                    
                    if (response.length() > 0)
                    {
                        if (Intrinsics.areEqual(JsonParser.parseString(response).getAsJsonObject().get("return").getAsJsonArray().get(0).getAsJsonObject().get("return_cd").getAsString(), "00000000"))
                        {
                            callback2.onResult(1);
                        } else
                        {
                            callback2.onResult(2);
                        }
                    } else
                    {
                        callback2.onResult(2);
                    }
                } catch (Exception e)
                {
                    e.toString();
                    DebugLog.log();
                
                    if (showProgress)
                    {
                        ((CustomActivity)manager.activity).dismissOverlay();
                    }
                    
                    callback2.onResult(0);
                }
                
                return;
            }
            default:
            {
                ContentValues payload2 = (ContentValues)payload;
                ActivityItemRegistration registration = (ActivityItemRegistration)owner;
                
                try
                {
                    if (!showProgress)
                    {
                        String tag2 = registration.tag2;
                        DebugLog.log();
                        registration.dismissOverlay();
                        
                        // The toast joins the repository's error message and error detail with a
                        // space.
                        CustomActivity.showToast(registration, registration.repository.getErrorMessage() + " " + registration.repository.getErrorDetail());
                        return;
                    }
                    
                    String tag2 = registration.tag2;
                    
                    SharedPreferences preferences = registration.preferences;
                    PosOrderStore dbHelper = registration.dbHelper;
                    
                    DebugLog.log();
                    // The store's reply is split on "-" and only its first piece is checked, e.g.
                    // "success-12" becomes ["success", "12"] and passes.
                    List resultList = StringsKt.split(dbHelper.saveItemWithOptions(preferences, payload2, registration.optionList), new String[]{"-"}, false, 0);
                    resultList.toString();
                    DebugLog.log();
                    
                    if (!Intrinsics.areEqual(resultList.get(0), "success"))
                    {
                        resultList.toString();
                        DebugLog.log();
                        registration.dismissOverlay();
                        CustomActivity.showToast(registration, registration.repository.getErrorMessage());
                        return;
                    }
                    
                    // The touch item cache changes only when the launching intent's parentType
                    // extra is "S"; other parent types go straight to building the result.
                    if (Intrinsics.areEqual(registration.getIntent().getStringExtra("parentType"), "S"))
                    {
                        if (Intrinsics.areEqual(registration.mode, "E"))
                        {
                            // The cached row is rebuilt from the originally selected item with
                            // each value passed through String.valueOf, so a null becomes "null";
                            // the edited fields below then overwrite those copies.
                            HashMap selectedItem = registration.getSelectedItem();
                            ContentValues itemValues = new ContentValues();
                            
                            for (Object key : selectedItem.keySet())
                            {
                                String keyString = (String) key;
                                itemValues.put(keyString, String.valueOf(selectedItem.get(keyString)));
                            }
                            
                            // Each get(...).toString() throws when payload lacks the key, which
                            // lands in the catch block after the database save has already
                            // succeeded.
                            itemValues.put("MM_LNM", payload2.get("MM_LNM").toString());
                            itemValues.put("MM_SCOST", payload2.get("MM_SCOST").toString());
                            itemValues.put("MM_BCOST", payload2.get("MM_BCOST").toString());
                            itemValues.put("MM_OPENDIV", payload2.get("MM_OPENDIV").toString());
                            itemValues.put("MM_ORDERPRT", payload2.get("MM_ORDERPRT").toString());
                            itemValues.put("MM_COLOR", payload2.get("MM_COLOR").toString());
                            itemValues.put("MM_BARCODE", payload2.get("MM_BARCODE").toString());
                            itemValues.put("MM_TAXDIV", payload2.get("MM_TAXDIV").toString());
                            itemValues.put("MM_OPTDIV", payload2.get("MM_OPTDIV").toString());
                            itemValues.put("MM_ITEMSALETYPE", payload2.get("MM_ITEMSALETYPE").toString());
                            
                            // The three time and amount fields are copied only for sale type "1";
                            // otherwise the selected item's values stay.
                            if (Intrinsics.areEqual(payload2.get("MM_ITEMSALETYPE").toString(), "1"))
                            {
                                itemValues.put("MM_BASETIME", payload2.get("MM_BASETIME").toString());
                                itemValues.put("MM_ADDTIME", payload2.get("MM_ADDTIME").toString());
                                itemValues.put("MM_OVERAMT", payload2.get("MM_OVERAMT").toString());
                            }
                            
                            // The group fields come from the row at the spinner's current
                            // position, so that position must index into groupRows.
                            itemValues.put("MM_GRPCD", ((ContentValues)registration.groupRows.get(registration.getBinding().typeSpinner.getSelectedItemPosition())).get("MG_CODE").toString());
                            itemValues.put("MM_GRPNM", ((ContentValues)registration.groupRows.get(registration.getBinding().typeSpinner.getSelectedItemPosition())).get("MG_NAME").toString());
                            // TC_GIDX is the group code parsed as an int, so "007" becomes "7"; a
                            // non-numeric code throws NumberFormatException and ends in the error
                            // toast.
                            itemValues.put("TC_GIDX", String.valueOf(Integer.parseInt(((ContentValues)registration.groupRows.get(registration.getBinding().typeSpinner.getSelectedItemPosition())).get("MG_CODE").toString())));
                            itemValues.put("MM_POINTDIV", payload2.get("MM_POINTDIV").toString());
                            
                            ArrayList cachedItems = TouchItemCache.keyOrder;
                            ContentValues categoryItem = registration.categoryValues;
                            Object itemObject = registration.groupRows.get(registration.getBinding().typeSpinner.getSelectedItemPosition());
                            TouchItemCache.updateTouchItem(categoryItem, (ContentValues)itemObject, itemValues);
                        } else
                        {
                            ArrayList cachedItems = TouchItemCache.keyOrder;
                            CustomActivity customActivity = registration;
                            Object itemObject = registration.groupRows.get(registration.getBinding().typeSpinner.getSelectedItemPosition());
                            TouchItemCache.insertTouchItem(dbHelper, preferences, customActivity, (ContentValues)itemObject, registration.itemCode);
                        }
                    }
                    
                    Intent intent = new Intent();
                    intent.putExtra("saveyn", "Y");
                    intent.putExtra("mode", registration.mode);
                    
                    // For this kind callback holds the group name; it is written into payload,
                    // which is changed in place, under both keys before the copy below so the
                    // result map includes it.
                    Ref.ObjectRef groupNameRef = (Ref.ObjectRef)callback;
                    payload2.put("MM_GRPNM", (String) groupNameRef.element);
                    payload2.put("MG_NAME", (String) groupNameRef.element);
                    
                    HashMap itemMap = new HashMap();
                    for (String key : payload2.keySet())
                    {
                        itemMap.put(key, payload2.get(key).toString());
                    }
                    
                    intent.putExtra("selectitem", itemMap);
                    PaymentMessages messages = PaymentMessages.instance;
                    
                    // Editing also returns the unedited item as originalitem. The result code is
                    // the intent's returncd extra, defaulting to 20001 when editing and 20003
                    // otherwise.
                    if (Intrinsics.areEqual(registration.mode, "E"))
                    {
                        intent.putExtra("originalitem", registration.getSelectedItem());
                        registration.setResult(registration.getIntent().getIntExtra("returncd", 20001), intent);
                    } else
                    {
                        registration.setResult(registration.getIntent().getIntExtra("returncd", 20003), intent);
                    }
                    
                    // setResult has already run before exitApplication, and the success toast
                    // comes last, using the screen as its context.
                    registration.dismissOverlay();
                    registration.exitApplication();
                    CustomActivity.showToast(registration, registration.repository.getSuccessMessage());
                    return;
                } catch (Exception e2)
                {
                    // Every failure in this branch, including one after the database save, shows
                    // only the error message, without the detail.
                    CustomActivity.showToast(registration, registration.repository.getErrorMessage());
                    registration.dismissOverlay();
                    e2.toString();
                    DebugLog.logError();
                }
                
                return;
            }
        }        
    }
}
