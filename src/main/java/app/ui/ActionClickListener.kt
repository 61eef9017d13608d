/*
 * Routes every click from keypad keys and list rows to one of many screens; the integer kind fixed
 * at construction decides how target and source are cast and what the click changes. Keypad kinds
 * edit a digit string kept on a fragment or an EditText, limit or clamp it, then redraw and
 * refresh a confirm button. List kinds read the holder's bindingAdapterPosition, update a
 * selection index or selected values on an adapter or fragment, and notify the affected rows so
 * they rebind. The casts are unchecked, so a listener built with a kind that does not match its
 * target and source types throws ClassCastException on the first click. Some kinds share state
 * with their fragments, such as shouldResetInput, selectedIndex, chosenMenu and the ItemOptionLock
 * flags.
 */
package app.ui

import android.content.ContentValues
import app.log.DebugLog
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.TextView
import app.binding.AmountBinding
import app.callback.OrderCallback
import app.customer.CustomerRegisterFragment
import app.customer.CustomerSearchFragment
import app.customer.CustomerSearchHandler
import app.delivery.DeliverySelectFragment
import app.delivery.FragDeliveryList
import app.download.CommonUtil
import app.download.DownloadTask
import app.download.SaleUtils
import app.grid.GridItemSelectHolder
import app.member.GridItemViewHolder
import app.list.ItemListFragment
import app.order.ui.DeliveryHolder
import app.order.ui.GroupViewHolder
import app.order.ui.MenuViewHolder
import app.order.ui.OrderItemAdapter
import app.openprice.OpenPriceFragment
import app.receipt.BillDiscountFragment
import app.receipt.ReceiptService as CashReceiptFragment2
import app.receipt.DiscountCalcFragment
import app.receipt.EnterPriceFragment
import app.receipt.OrderSummaryFragment as FragOrderDetail
import app.receipt.KeypadFragment
import app.receipt.MainPosCallback
import app.receipt.PhoneAuthFragment
import app.receipt.ReturnReceiptFragment
import app.receipt.SalesReceiptFragment
import app.state.ItemOptionLock
import app.ui.order.OrderHistoryFragment
import app.ui.FormHolder as OptionItemViewHolder
import app.ui.order.OrderReceiptFragment
import com.tellevex.unionlite.application.UnionApp
import app.view.ViewRefs
import app.core.AmountRounder
import com.tellevex.unionlite.R
import com.tellevex.unionlite.activity.ActivityItemOption
import java.text.DecimalFormat
import java.text.NumberFormat
import java.util.ArrayList
import java.util.HashMap

/**
 * Click handler shared by keypad buttons and list rows; [kind] selects the screen the click belongs to.
 */
class ActionClickListener(
  val target: Any,
  val kind: Int,
  val source: Any
) : View.OnClickListener {
  /**
   * Kind 19 keypad for the discount calculator: it merges the pressed key into numbertext, clamps
   * the result, then shows both the typed value and the discount in won. discountType "1" is an
   * amount and "2" a percentage. For example, with totalAmount 15000.0 and numbertext "10" in
   * percentage mode, the discount is AmountRounder.round(0.10 * 15000) and shows as "1,500 원" if
   * rounding leaves 1500.
   */
  private fun appendDigit(view: View) {
    val p = target as DiscountCalcFragment
      
                // shouldResetInput is set by the fragment so that the next key starts a fresh
                // number from "0" instead of extending the previous one.
                if (p.shouldResetInput) {
                   p.numbertext = "0"
                   p.shouldResetInput = false
                }
                
                // The text from before this key is kept so that a percentage above 100 can be
                // rolled back.
                val oldText = p.numbertext
                val v = source as TextView
                // A lone "0" is replaced by the key rather than merged, and the "00" key is
                // ignored there, so the text never gains leading zeros.
                if (oldText == "0") {
                   if (v.text != "00") {
                      p.numbertext = ""
                      p.numbertext += v.text
                   }
                } else if (p.discountType == "1") {
                   // In amount mode the "00" key is refused once the text has seven or more
                   // characters; single digits still go through prefixString, and the total clamp
                   // below caps the value.
                   if (p.numbertext.length >= 7) {
                      if (v.text != "00") {
                         p.numbertext = CommonUtil.prefixString(v.text, p.numbertext)
                      }
                   } else {
                      p.numbertext = CommonUtil.prefixString(v.text, p.numbertext)
                   }
                } else {
                   // In percentage mode "00" is refused from two characters on, which keeps one
                   // keypress from jumping past 100.
                   if (p.numbertext.length >= 2) {
                      if (v.text != "00") {
                         p.numbertext = CommonUtil.prefixString(v.text, p.numbertext)
                      }
                   } else {
                      p.numbertext = CommonUtil.prefixString(v.text, p.numbertext)
                   }
                }
                
                // A percentage that parses above 100 undoes this keypress: if the new text is
                // "150", numbertext goes back to the text it had before.
                if (p.discountType == "2") {
                   if (p.numbertext.toDouble() > 100.0) {
                      p.numbertext = oldText
                   }
                } else {
                   // Any mode other than "2" is capped at the order total.
                   val amount = p.numbertext.toDouble()
                   val maxAmount = p.totalAmount
                   if (amount > maxAmount) {
                      // The cap drops the fraction: a total of 12500.7 becomes "12500".
                      p.numbertext = p.totalAmount.toInt().toString()
                   }
                }
                
                p.binding!!.numberView.setText(p.numbertext)
                
                // Amount mode shows the typed number itself with thousands separators and the won
                // suffix.
                if (p.discountType == "1") {
                   p.binding!!.amountView.setText(
                      p.requireContext().getString(R.string.format_won_suffix, 
                         SaleUtils.formatNumber(p.numbertext, "#,##0.##"), " 원"))
                   p.numbertext.toDouble()
                } else {
                   val percentage = p.numbertext.toDouble()
                   val amount = p.totalAmount
                   // The percentage becomes an amount of money, rounded by AmountRounder before
                   // display.
                   val discountAmount = AmountRounder.round(percentage / 100 * amount)
                   
                   // The rounded value is turned back into text and reformatted; if parsing fails,
                   // "0" is shown instead.
                   val formattedAmount = try {
                      val decimalFormat = DecimalFormat("#,##0.##")
                      decimalFormat.format(discountAmount.toString().replace(",", "").toDouble())
                   } catch (e: Exception) {
                      DecimalFormat("#,##0.##").format(0L)
                   }
                   
                   p.binding!!.amountView.setText(
                      p.requireContext().getString(R.string.format_won_suffix, formattedAmount, " 원"))
                }
  }

/**
 * Dispatches on kind; each branch casts target and source to the types that kind is built with.
 */
override fun onClick(view: View) {
    when (kind) {
        17 -> {
            val p = target as PhoneAuthFragment
            val v = source as TextView
            
            // attemptCount 0 collects the phone number and 1 collects the verification code.
            when (p.attemptCount) {
                0 -> {
                    // The phone number accepts keys only while shorter than 11 characters and is
                    // displayed through formatPhoneNumber.
                    if (p.phoneNumber.length < 11) {
                        p.phoneNumber = CommonUtil.prefixString(v.text, p.phoneNumber)
                        ((p.authBinding!!.views as ViewRefs).phoneView as TextView).setText(p.formatPhoneNumber(p.phoneNumber))
                    }
                }
                1 -> {
                    // Code digits are accepted only after authSent is set and until six characters
                    // are entered.
                    if (p.authSent && p.formattedPhone.length < 6) {
                        p.formattedPhone = CommonUtil.prefixString(v.text, p.formattedPhone)
                        ((p.authBinding!!.views as ViewRefs).codeView as TextView).setText(p.formattedPhone)
                        // sendRequest("AUTH") runs after every accepted code digit, not only when
                        // the sixth is entered.
                        p.sendRequest("AUTH")
                    }
                }
            }
        }
        6 -> {
            val h = target as RouteItemViewHolder
            // -1 is RecyclerView.NO_POSITION, returned while the holder is not bound to an adapter
            // row, so a click in that window does nothing; the other list kinds check the same
            // way.
            if (h.bindingAdapterPosition != -1) {
                val adapter = source as ItemListAdapter
                // Clicking the row that is already selected deselects it: the fragment index
                // becomes -1, the stored row's first cell gets the plain background, and the table
                // is reset.
                if (adapter.state.selectedIndex == h.bindingAdapterPosition) {
                    adapter.tableFragment.selectedIndex = -1
                    adapter.selectedRow?.findViewById<View>(R.id.table_first)?.setBackgroundResource(R.drawable.color_ffffff)
                    adapter.selectedRow = null
                    adapter.tableFragment.resetTable(false)
                    adapter.notifyItemChanged(h.bindingAdapterPosition)
                } else {
                    val item = adapter.items[h.bindingAdapterPosition]
                    // The fragment's old selection is saved in previousIndex before the new row's
                    // TB_ ids and names are copied into selectedValues under FIDX, TIDX, FNM and
                    // TNM.
                    adapter.tableFragment.previousIndex = adapter.tableFragment.selectedIndex
                    adapter.tableFragment.selectedValues.put("FIDX", item["TB_FIDX"].toString())
                    adapter.tableFragment.selectedValues.put("TIDX", item["TB_TIDX"].toString())
                    adapter.tableFragment.selectedValues.put("FNM", item["TB_FNM"].toString())
                    adapter.tableFragment.selectedValues.put("TNM", item["TB_TNM"].toString())
                    adapter.state.selectedIndex = h.bindingAdapterPosition
                    adapter.tableFragment.updateTableInfo()
                    adapter.notifyItemChanged(h.bindingAdapterPosition)
                    // The highlight style depends on the previously selected row: style 0 if that
                    // row has an "itemName1" key, style 1 otherwise; nothing is highlighted when
                    // there was no previous selection.
                    if (adapter.tableFragment.previousIndex > -1) {
                        if (adapter.items[adapter.tableFragment.previousIndex].containsKey("itemName1")) {
                            adapter.setRowHighlight(h.itemView, 0)
                        } else {
                            adapter.setRowHighlight(h.itemView, 1)
                        }
                    }
                }
            }
        }
        14 -> {
            val h = target as DeliveryHolder
            if (h.bindingAdapterPosition != -1) {
                val adapter = source as MultiTypeAdapter
                val p = adapter.owner as FragDeliveryList
                val values = adapter.dataList[h.bindingAdapterPosition] as ContentValues
                // The rider dialog opens only when no fragment with the "delivery_rider" tag is
                // already attached, so a double tap does not stack two dialogs.
                if (p.parentFragmentManager.findFragmentByTag("delivery_rider") == null) {
                    // The dialog receives a copy of the row's ContentValues, so changes made in
                    // the dialog do not reach the list data.
                    val copy = ContentValues(values)
                    val f = DeliverySelectFragment()
                    val bundle = Bundle()
                    bundle.putParcelable("delivery_data", copy)
                    f.arguments = bundle
                    f.show(p.parentFragmentManager, "delivery_rider")
                }
            }
        }
        5 -> {
            val adapter = source as ItemAdapter
            val h = target as ChoiceItemViewHolder
            if (h.bindingAdapterPosition != -1) {
                try {
                    val values = adapter.items[h.bindingAdapterPosition]
                    val p = adapter.selectionModel
                    // Toggles the row in chosenMenu, which is keyed by adapter position, and sets
                    // the row's IS_SELECT to "N" when it is removed or "Y" when it is added.
                    if (p.chosenMenu.containsKey(h.bindingAdapterPosition)) {
                        p.chosenMenu.remove(h.bindingAdapterPosition)
                        if (values.containsKey("IS_SELECT")) {
                            values.put("IS_SELECT", "N")
                        } else {
                            values.put("IS_SELECT", "N")
                        }
                    } else {
                        p.chosenMenu[h.bindingAdapterPosition] = h.bindingAdapterPosition
                        if (values.containsKey("IS_SELECT")) {
                            values.put("IS_SELECT", "Y")
                        } else {
                            values.put("IS_SELECT", "Y")
                        }
                    }
                    adapter.notifyItemChanged(h.bindingAdapterPosition)
                    // refreshSelection runs after the row is notified so the fragment can react to
                    // the new chosenMenu; any exception is caught and traced.
                    p.refreshSelection()
                } catch (e: Exception) {
                    e.toString()
                    DebugLog.trace()
                }
            }
        }
        10 -> {
            val h = target as GridItemViewHolder
            if (h.bindingAdapterPosition != -1) {
                val adapter = source as MultiTypeAdapter
                (adapter.owner as CustomerSearchHandler).onItemClick(adapter.dataList[h.bindingAdapterPosition])
            }
        }
        7 -> {
            DebugLog.trace()
            val h = target as ActionViewHolder
            if (h.bindingAdapterPosition != -1) {
                val adapter = source as ItemListAdapter
                val values = adapter.items[h.bindingAdapterPosition] as ContentValues
                // Rows whose TB_FIDX is "99999999" are skipped, as is the zone already shown; only
                // a new zone is loaded.
                if (values.getAsString("TB_FIDX") != "99999999" && adapter.tableFragment.zoneCode != values.getAsInteger("TB_FIDX")) {
                    adapter.tableFragment.zoneCode = values.getAsInteger("TB_FIDX")
                    adapter.selectRow(h.itemView)
                    // The zone code is set before loadTableItems(null) so that the reload uses the
                    // clicked zone.
                    adapter.tableFragment.loadTableItems(null)
                }
            }
        }
        16 -> {
            val p = target as CashReceiptFragment2
            // Adds the key text to the end of the number field with no length limit here;
            // updateSubmitButton then reevaluates the field.
            p.binding!!.numberInput.setText("" + p.binding!!.numberInput.text + (source as TextView).text)
            p.updateSubmitButton()
        }
        2 -> {
            val h = target as ProductViewHolder2
            if (h.bindingAdapterPosition != -1) {
                val adapter = source as ItemListAdapter2
                val values = (adapter.payload as ArrayList<*>)[h.bindingAdapterPosition] as ContentValues
                values.toString()
                DebugLog.trace()
                // adapter.flag decides the callback: true reports a reselection and anything else
                // a new selection, both sent to the parent fragment only if it implements
                // OrderCallback.
                val isSelected = (adapter.flag as Boolean?) == true
                val host = adapter.extra as ItemListFragment
                if (isSelected) {
                    (host.parentFragment as? OrderCallback)?.onItemReselected(values)
                } else {
                    (host.parentFragment as? OrderCallback)?.onItemSelected(values)
                }
            }
        }
        22 -> {
            val p = target as CustomerSearchFragment
            // Adds the key text to the end of the phone field with no length limit.
            p.binding!!.editPhone.setText("" + p.binding!!.editPhone.text + (source as TextView).text)
        }
        8 -> {
            val h = target as LinkViewHolder
            if (h.bindingAdapterPosition != -1) {
                val adapter = source as ItemListAdapter
                val values = adapter.items[h.bindingAdapterPosition] as ContentValues
                val activity = adapter.activity
                val pref = activity.sharedPreferences
                // The table stored under "fidx" and "tidx" in preferences cannot be picked as its
                // own move or join target.
                if (pref.getInt("fidx", -1) != values.getAsInteger("TB_FIDX") ||
                    pref.getInt("tidx", -1) != values.getAsInteger("TB_TIDX")) {
                    // In move mode, rows whose OH_CUSTQTY is above 0 are refused; in join mode,
                    // rows whose OH_CUSTQTY is exactly 0 are refused. A row without OH_CUSTQTY
                    // passes in either mode, as does any row when the mode is neither.
                    if ((adapter.tableFragment.mode != adapter.tableFragment.modeMove || !values.containsKey("OH_CUSTQTY") ||
                        values.getAsString("OH_CUSTQTY").toInt() <= 0) &&
                        (adapter.tableFragment.mode != adapter.tableFragment.modeJoin || !values.containsKey("OH_CUSTQTY") ||
                        values.getAsString("OH_CUSTQTY").toInt() != 0)) {
                        
                        // Clicking the pending target again cancels it: pendingIndex becomes -1,
                        // moveValues is emptied, and the marked row's seat background is restored.
                        if (adapter.state.pendingIndex == h.bindingAdapterPosition) {
                            adapter.tableFragment.pendingIndex = -1
                            adapter.tableFragment.moveValues.clear()
                            
                            // The restored background depends on mode and occupancy: in "M" an
                            // occupied row gets seat and an empty one seat_m, and the other mode
                            // swaps them.
                            if (adapter.tableFragment.mode == "M") {
                                if (values.containsKey("OH_CUSTQTY") && values.getAsString("OH_CUSTQTY").toInt() > 0) {
                                    adapter.selectedRow?.findViewById<View>(R.id.table_second)?.setBackgroundResource(R.drawable.seat)
                                } else {
                                    adapter.selectedRow?.findViewById<View>(R.id.table_second)?.setBackgroundResource(R.drawable.seat_m)
                                }
                            } else {
                                if (values.containsKey("OH_CUSTQTY") && values.getAsString("OH_CUSTQTY").toInt() > 0) {
                                    adapter.selectedRow?.findViewById<View>(R.id.table_second)?.setBackgroundResource(R.drawable.seat_m)
                                } else {
                                    adapter.selectedRow?.findViewById<View>(R.id.table_second)?.setBackgroundResource(R.drawable.seat)
                                }
                            }
                            adapter.selectedRow = null
                        } else {
                            // A new target's TB_ ids and names go into moveValues under FIDX,
                            // TIDX, FNM and TNM, and its position becomes the pending index.
                            adapter.tableFragment.moveValues.put("FIDX", values["TB_FIDX"].toString())
                            adapter.tableFragment.moveValues.put("TIDX", values["TB_TIDX"].toString())
                            adapter.tableFragment.moveValues.put("FNM", values["TB_FNM"].toString())
                            adapter.tableFragment.moveValues.put("TNM", values["TB_TNM"].toString())
                            adapter.state.pendingIndex = h.bindingAdapterPosition
                            
                            // Any previously marked row first gets its seat background back before
                            // the new row is stored in selectedRow.
                            if (adapter.selectedRow != null) {
                                if (adapter.tableFragment.mode == "M") {
                                    if (values.containsKey("OH_CUSTQTY") && values.getAsString("OH_CUSTQTY").toInt() > 0) {
                                        adapter.selectedRow?.findViewById<View>(R.id.table_second)?.setBackgroundResource(R.drawable.seat)
                                    } else {
                                        adapter.selectedRow?.findViewById<View>(R.id.table_second)?.setBackgroundResource(R.drawable.seat_m)
                                    }
                                } else {
                                    if (values.containsKey("OH_CUSTQTY") && values.getAsString("OH_CUSTQTY").toInt() > 0) {
                                        adapter.selectedRow?.findViewById<View>(R.id.table_second)?.setBackgroundResource(R.drawable.seat_m)
                                    } else {
                                        adapter.selectedRow?.findViewById<View>(R.id.table_second)?.setBackgroundResource(R.drawable.seat)
                                    }
                                }
                            }
                            adapter.selectedRow = h.itemView
                            // seat_y marks the row that is now the pending target.
                            adapter.selectedRow?.findViewById<View>(R.id.table_second)?.setBackgroundResource(R.drawable.seat_y)
                        }
                        // updateMoveState runs after both a cancel and a new pick, so the fragment
                        // sees the final moveValues.
                        adapter.tableFragment.updateMoveState()
                    }
                }
            }
        }
        18 -> {
            val p = target as EnterPriceFragment
            if (p.shouldResetInput) {
                p.numbertext = "0"
                p.shouldResetInput = false
            }
            
            // The "." key leaves the price unchanged, so prices stay whole numbers.
            if ((source as TextView).text == ".") {
                
            } else if (p.numbertext == "0") {
                if (source.text != "00") {
                    p.numbertext = ""
                    p.numbertext += source.text
                }
            } else {
                // The price stops growing at seven characters; unlike the discount keypads, it is
                // not checked against any maximum.
                if (p.numbertext.length < 7) {
                    p.numbertext = CommonUtil.prefixString(source.text, p.numbertext)
                }
            }
            p.binding!!.valueView.setText(p.numbertext)

            // updateConfirmButton runs after the field is redrawn, on every key including ".".
            p.updateConfirmButton()
        }
        11 -> {
            val h = target as GridItemSelectHolder
            val pos = h.bindingAdapterPosition
            if (pos != -1) {
                val adapter = source as MultiViewAdapter
                // Single selection: the old and new positions are both notified so the old row
                // loses its highlight and the new one gains it, then the owner receives the row
                // data and its position.
                val p = adapter.selectedIndex
                adapter.selectedIndex = pos
                adapter.notifyItemChanged(p)
                adapter.notifyItemChanged(adapter.selectedIndex)
                (adapter.owner as DownloadTask).invoke(adapter.dataList[h.bindingAdapterPosition], h.bindingAdapterPosition)
            }
        }
        12 -> {
            val pos = (target as GroupViewHolder).getBindingAdapterPosition()
            if (pos != -1) {
                val adapter = source as OrderItemAdapter
                val p = adapter.fragment
                // Clicking the group already selected does nothing; otherwise the menu is rebuilt
                // for the new group.
                if (p.selectedGroupIndex != pos) {
                    val prevSel = p.selectedGroupIndex
                    p.selectedGroupIndex = pos
                    p.refreshMenu()
                    DebugLog.trace()
                    DebugLog.trace()
                    val currentGroup = adapter.fragment.selectedGroupIndex
                    DebugLog.trace()
                    DebugLog.trace()
                    DebugLog.trace()
                    // The old group row is notified only if one was selected, then the new one, so
                    // both tabs rebind.
                    if (prevSel != -1) adapter.notifyItemChanged(prevSel)
                    adapter.notifyItemChanged(pos)
                }
            }
        }
        // Discount calculator keys are handled by appendDigit.
        19 -> appendDigit(view)
        20 -> {
            val p = target as KeypadFragment
            // isReset makes the next key start again from "0".
            if (p.isReset) { p.numbertext = "0"; p.isReset = false }

            if ((source as TextView).text == ".") {

            } else if (p.numbertext == "0") {
                if (source.text != "00") { p.numbertext = ""; p.numbertext += source.text }
            } else {
                // The same entry rules as the price keypad: "." is ignored, a lone "0" is
                // replaced, and input stops at seven characters.
                if (p.numbertext.length < 7) p.numbertext = CommonUtil.prefixString(source.text, p.numbertext)
            }
            p.binding!!.inputView.setText(p.numbertext)


            p.refreshSubmitButton()
        }
        1 -> {
            val h = target as SecondButtonViewHolder
            if (h.bindingAdapterPosition != -1) {
                val owner = (source as MultiTypeAdapter).owner as OrderReceiptFragment
                val pos = h.bindingAdapterPosition
                DebugLog.trace()
                (owner.parentFragment as FragOrderDetail).openOrderDetail("R", pos)
            }
        }
        0 -> {
            val h = target as ButtonViewHolder3
            if (h.bindingAdapterPosition != -1) {
                val owner = (source as MultiTypeAdapter).owner as OrderHistoryFragment
                val pos = h.bindingAdapterPosition
                DebugLog.trace()
                (owner.parentFragment as FragOrderDetail).openOrderDetail("C", pos)
            }
        }
        21 -> {
            val p = target as CustomerRegisterFragment
            (p.binding!!.headerField as app.binding.CashReceiptBinding).phoneInput.setText("" + (p.binding!!.headerField as app.binding.CashReceiptBinding).phoneInput.text + (source as TextView).text)
        }
        13 -> {
            val h = target as MenuViewHolder
            if (h.bindingAdapterPosition != -1) {
                val adapter = source as OrderItemAdapter
                val values = adapter.items[h.bindingAdapterPosition]
                // Menu rows whose MM_CODE is "99999999" are not orderable.
                if (values.getAsString("MM_CODE") != "99999999") {
                    h.bindingAdapterPosition
                    val p = adapter.fragment
                    // tempValues becomes a copy of the clicked row before any branch, so the
                    // option screen or open price flow can read it later.
                    p.tempValues.clear()
                    p.tempValues.putAll(values)
                    values.toString()
                    DebugLog.trace()

                    // MM_OPTDIV "2" opens the option screen, MM_OPENDIV "2" asks for a price, and
                    // any other item is added directly with quantity 1.
                    if ((values.getAsString("MM_OPTDIV") ?: "") == "2") {
                        p.orderItemList.isEmpty()

                        // Only one option screen may be opened per screen mode
                        when (p.screenMode) {
                            // Each screen mode has its own lock flag; if it is already set, the
                            // click returns without opening a second option screen. This listener
                            // never clears these flags.
                            1 -> {
                                if (ItemOptionLock.mode1Locked) return
                                ItemOptionLock.mode1Locked = true
                            }
                            2 -> {
                                if (ItemOptionLock.mode2Locked) return
                                ItemOptionLock.mode2Locked = true
                            }
                            3 -> {
                                if (ItemOptionLock.mode3Locked) return
                                ItemOptionLock.mode3Locked = true
                            }
                            4 -> {
                                if (ItemOptionLock.mode4Locked) return
                                ItemOptionLock.mode4Locked = true
                            }
                            5 -> {
                                if (ItemOptionLock.mode5Locked) return
                                ItemOptionLock.mode5Locked = true
                            }
                            else -> {
                                if (ItemOptionLock.otherLocked) return
                                ItemOptionLock.otherLocked = true
                            }
                        }

                        val intent = Intent(p.requireActivity(), ActivityItemOption::class.java)
                        // The row is copied into a HashMap<String, String> because an Intent extra
                        // needs a Serializable value; a null value becomes the text "null".
                        val serializableMap = HashMap<String, String>()
                        for (key in values.keySet()) {
                            serializableMap[key] = values[key].toString()
                        }
                        intent.putExtra("selectitem", serializableMap)
                        // Each launch carries a "time" stamp in HHmmssSSS format and the number
                        // 4501 under "requestCode" as plain extras.
                        intent.putExtra("time", SaleUtils.formatNow("HHmmssSSS"))
                        intent.putExtra("requestCode", 4501)
                        // The result comes back through the fragment's resultLauncher, not through
                        // this listener.
                        p.resultLauncher.launch(intent)
                    } else if ((values.getAsString("MM_OPENDIV") ?: "") == "2") {
                        p.orderItemList.isEmpty()

                        // The open price keypad is shown and labelled with the item's MM_LNM, or
                        // an empty string; the price is entered there.
                        p.setPanelVisible(0)
                        (p.openPriceKeypad as KeypadFragment).setDisplayText(values.getAsString("MM_LNM") ?: "")
                    } else {
                        p.orderItemList.isEmpty()

                        // addOrMergeItem runs before recalculateTotals so that the totals include
                        // the new line.
                        p.addOrMergeItem(values, 1)
                        p.recalculateTotals()
                    }
                }
            }
        }
        9 -> {
            val h = target as ButtonViewHolder
            if (h.bindingAdapterPosition != -1) {
                val adapter = source as ItemListAdapter2
                // The position and its entry from adapter.extra are written to the activity log
                // before the selection changes.
                adapter.activity
                    .writeLog("반품 카드 정보 POSITION: " + h.bindingAdapterPosition + ", DATA: " + (adapter.extra as ArrayList<*>)[h.bindingAdapterPosition])

                (adapter.payload as ReturnReceiptFragment).selectedIndex = h.bindingAdapterPosition
                try {
                    // Only highlighting the row is wrapped; an exception there is traced and the
                    // selectedIndex already set stays.
                    adapter.highlightRow(h.itemView)
                } catch (e: Exception) {
                    e.toString()
                    DebugLog.trace()
                }
            }
        }
        15 -> {
            val p = target as BillDiscountFragment
            // The bill discount keypad uses the same entry rules and percentage cap as
            // appendDigit, but its limit comes from baseAmount() and it also stores
            // discountAmount.
            if (p.shouldResetInput) { p.numbertext = "0"; p.shouldResetInput = false }

            val oldText = p.numbertext
            val v = source as TextView
            if (oldText == "0") {
                if (v.text != "00") { p.numbertext = ""; p.numbertext += v.text }
            } else if (p.discountType == "1") {
                if (p.numbertext.length >= 7) {
                    if (v.text != "00") p.numbertext = CommonUtil.prefixString(v.text, p.numbertext)
                } else {
                    p.numbertext = CommonUtil.prefixString(v.text, p.numbertext)
                }
            } else {
                if (p.numbertext.length >= 2) {
                    if (v.text != "00") p.numbertext = CommonUtil.prefixString(v.text, p.numbertext)
                } else {
                    p.numbertext = CommonUtil.prefixString(v.text, p.numbertext)
                }
            }

            if (p.discountType == "2") {
                if (p.numbertext.toDouble() > 100.0) p.numbertext = oldText
            } else {
                // An amount above baseAmount() is cut to its whole part: a base of 9999.5 gives
                // "9999".
                if (p.numbertext.toDouble() > p.baseAmount()) {
                    p.numbertext = p.baseAmount().toInt().toString()
                }
            }

            p.binding!!.numberView.setText(p.numbertext)

            if (p.discountType == "1") {
                p.binding!!.amountView.setText(SaleUtils.formatNumber(p.numbertext, "#,##0.##") + " 원")
                // In amount mode, discountAmount is the typed value itself.
                p.discountAmount = p.numbertext.toDouble()
            } else {
                // In percentage mode, discountAmount is the rounded share of the base: 15 percent
                // of 20000 gives AmountRounder.round(3000.0).
                val disc = AmountRounder.round(p.numbertext.toDouble() / 100 * p.baseAmount())
                var df: NumberFormat = DecimalFormat("#,##0.##")
                var reValue: String = try {
                    df.format(disc.toString().replace(",", "").toDouble())
                } catch (e: Exception) {
                    df.format(0L)
                }
                p.binding!!.amountView.setText(reValue + " 원")
                p.discountAmount = disc.toDouble()
            }
        }
        3 -> {
            val h = target as OptionItemViewHolder
            if (h.bindingAdapterPosition != -1) {
                val adapter = source as HistoryAdapter
                val pos = h.bindingAdapterPosition
                val p = adapter.owner as SalesReceiptFragment
                // Only a change of row refreshes the detail panel; clicking the current row again
                // does nothing.
                if (p.selectedIndex != pos) {
                    val prevSel = p.selectedIndex
                    p.selectedIndex = pos
                    p.refreshDetail()
                    // The old position is notified only when it is a valid index in items, so -1
                    // or a stale index after the list shrinks is skipped.
                    if (prevSel >= 0 && prevSel < adapter.items.size) adapter.notifyItemChanged(prevSel)
                    adapter.notifyItemChanged(pos)
                }
            }
        }
        4 -> {
            // In this kind, target is the adapter and source is the holder, the reverse of the
            // other list kinds.
            val adapter = target as MultiViewAdapter
            val oldSel = adapter.selectedIndex
            val clickedPos = (source as ClickableCardHolder).getBindingAdapterPosition()
            if (clickedPos == -1) return
            adapter.selectedIndex = clickedPos
            if (oldSel != -1) adapter.notifyItemChanged(oldSel)
            adapter.notifyItemChanged(adapter.selectedIndex)
            val registeredCardInfo = adapter.dataList[adapter.selectedIndex] as ContentValues
            val selIndex = adapter.selectedIndex
            val p = adapter.owner as PhoneAuthFragment
            p.selectedIndex = selIndex
            try {
                // The selected card is applied only when its ContentValues is not empty, with a
                // MainPosCallback built for the fragment and 10; exceptions from applyCardInfo are
                // ignored.
                if (registeredCardInfo.size() > 0) {
                    p.applyCardInfo(registeredCardInfo, MainPosCallback(p, 10))
                }
            } catch (e: Exception) {
            }
        }
        else -> {
            // Every kind not matched above lands here and is cast to OpenPriceFragment.
            val p = target as OpenPriceFragment
            
                
                if (p.shouldResetInput) {
                   p.numbertext = "0"
                   p.shouldResetInput = false
                }
                
                val oldText = p.numbertext
                val v = source as TextView
                // The same entry rules as the percentage branch of appendDigit: a lone "0" is
                // replaced, and "00" is refused from two characters on.
                if (oldText == "0") {
                   if (v.text != "00") {
                      p.numbertext = ""
                      p.numbertext += v.text
                   }
                } else {
                   if (p.numbertext.length >= 2) {
                      if (v.text != "00") {
                         p.numbertext = CommonUtil.prefixString(v.text, p.numbertext)
                      }
                   } else {
                      p.numbertext = CommonUtil.prefixString(v.text, p.numbertext)
                   }
                }
                
                // Values above 100 are refused by restoring the previous text; there is no amount
                // mode here.
                if (p.numbertext.toDouble() > 100.0) {
                   p.numbertext = oldText
                }
                
                (p.binding!!.displayView as TextView).setText(p.numbertext)

                // updateConfirmButton runs after the display is redrawn with the accepted value.
                p.updateConfirmButton()
            
        }
    }
}
}
