/*
 * Turns a numeric kind plus one bound object into a single one-argument callback, so one class can
 * serve as a WorkManager observer, a ContentValues filter, a request callback or a screen and
 * button action. `invoke` picks a branch by `type`. It casts `data` to the object that branch acts
 * on and casts `p1` to the argument that branch expects. Most branches return Unit. Kind 1 and the
 * fallback branch return a Boolean, so those kinds work as predicates. A mismatch between `type`
 * and the runtime class of `data` or `p1` fails with a ClassCastException on the first cast.
 */
package app.download

import android.app.Activity
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothManager
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Handler
import android.os.Parcel
import android.view.View
import androidx.work.WorkInfo
import app.adapter.MultiTypeAdapter
import com.journeyapps.barcodescanner.BarcodeResult
import app.util.LogUtil
import com.github.kittinunf.fuel.core.Request
import com.github.kittinunf.fuel.core.RequestExecutionOptions
import com.google.common.util.concurrent.ListenableFuture
import com.tellevex.unionlite.application.UnionApp
import com.mazenrashed.printooth.ui.ScanningActivity
import com.tellevex.unionlite.activity.ActivityItemGroupRegistration
import com.tellevex.unionlite.activity.ActivityItemRegistration
import com.tellevex.unionlite.activity.ActivityScan
import com.tellevex.unionlite.activity.payment.KftcPayment
import com.tellevex.unionlite.activity.payment.SmartroPayment
import app.payment.SaleDownloadLambda
import app.payment.pending.SalesDetailFragment
import app.home.SalesFragment
import app.home.CategoryFragment
import app.batch.ui.BrandMenuFragment
import app.batch.ui.MenuGroupFragment
import app.printer2.PrintListFragment
import app.ui.base.CustomActivity
import app.log.DebugLog
import app.rollout.JsonParser as IoUtils
import app.order.OrderPageFragment as ItemPanelFragment
import app.order.DeferredTask
import app.receipt.ProductEditFragment as MenuPanelFragment
import vcat.SmartroVCatProxy
import kotlin.jvm.internal.Lambda
import java.net.URL
import java.util.HashMap
import java.util.HashSet

/**
 * Arity 1 in the Lambda base matches the single `p1` parameter. The same instance can be passed
 * wherever a Kotlin `(Any?) -> Any?` is expected.
 */
class ActionFunction(val type: Int, val data: Any) : Lambda<Any?>(1), (Any?) -> Any? {
    /**
     * The result type depends on the kind: Unit for side-effect kinds, and Boolean for kind 1 and
     * the fallback branch.
     */
    override fun invoke(p1: Any?): Any? =
        when (this.type) {
            0 -> {
                // A null WorkInfo is ignored and the branch still returns Unit.
                val it = p1 as WorkInfo?
                if (it != null) {
                    val state = it.state
                    val output = it.outputData
                    val progress = it.progress
                    // Finished work reports through its output data, running work through its progress.
                    val acquiredValue =
                        if (state != WorkInfo.State.SUCCEEDED && state != WorkInfo.State.FAILED) progress.getInt("progress", 0)
                        else output.getInt("progress", progress.getInt("progress", 0))
                    // The status text falls back in order: output status for finished work, then
                    // progress status, then an empty string. For example, SUCCEEDED with no output
                    // status but progress status "saving" gives "saving".
                    val legend = when (state) {
                        WorkInfo.State.SUCCEEDED, WorkInfo.State.FAILED -> output.getString("status") ?: progress.getString("status") ?: ""
                        else -> progress.getString("status") ?: ""
                    }
                    ((this.data) as SaleDownloadLambda).update(state, acquiredValue, legend)
                }
                Unit
            }
            1 -> {
                // Kind 1 acts as a filter predicate: true when both rows carry the same LC_UNIQUE
                // string. Because Kotlin `==` is null-aware, two rows that both lack LC_UNIQUE
                // also match.
                val it = p1 as ContentValues
                it.getAsString("LC_UNIQUE") == ((this.data) as ContentValues).getAsString("LC_UNIQUE")
            }
            2 -> {
                ((this.data) as ActivityScan).let {
                    DebugLog.debug()
                    // The "cancel" extra goes back with RESULT_CANCELED. The caller can therefore
                    // tell a user cancel apart from a scanned result.
                    val epayintent = Intent()
                    epayintent.putExtra("result", "cancel")
                    it.setResult(Activity.RESULT_CANCELED, epayintent)
                    it.closeScreen()
                }
                Unit
            }
            /* Library internals (androidx DataStore: SingleProcessDataStore completion, active-file registry), kind 3: no app path constructs it; kept for reading, not compiled.
            3 -> {
                (p1 as Throwable?)?.also {
                    val f = ((this.data) as T.H).f
                    f.h(null, T.i(it))
                }
                val store = (this.data) as T.H
                // The entry for this path is removed whether or not a Throwable arrived.
                synchronized(T.H.j) {
                    T.H.i_2.remove(store.c().absolutePath)
                }
                Unit
            }
            */
            4 -> {
                // If stopKftcService throws, the exception is logged and closeScreen still
                // runs.
                try {
                    DebugLog.trace()
                    // The inner catch keeps a failed stop from skipping `closeScreen`. The outer
                    // catch covers a failure in `closeScreen` itself.
                    try {
                        ((this.data) as KftcPayment).stopKftcService()
                    } catch (e: java.lang.Exception) {
                        e.printStackTrace()
                    }

                    DebugLog.trace()
                    ((this.data) as KftcPayment).closeScreen()
                } catch (e: java.lang.Exception) {
                    e.toString()
                    DebugLog.debug()
                }
                Unit
            }
            5 -> {
                try {
                    DebugLog.trace()

                    val epayit = ((this.data) as SmartroPayment)
                    val service = epayit.serviceBinder
                    // With no bound service, nothing is sent and only the trace calls run.
                    if (service != null) {
                        // Direct binder call to transaction code 3 of the VCat service
                        val proxy = service as SmartroVCatProxy
                        // Both parcels come from the shared Parcel pool. The `finally` block
                        // returns them even when `transact` or `readException` throws.
                        val _data = Parcel.obtain()
                        val _reply = Parcel.obtain()
                        try {
                            // The interface token must match the descriptor the remote side
                            // checks, or the call is rejected on the service side.
                            _data.writeInterfaceToken("service.vcat.smartro.com.vcat.SmartroVCatInterface")
                            proxy.binder.transact(3, _data, _reply, 0)
                            // Rethrows any exception the remote side wrote into the reply. The
                            // outer catch then absorbs it.
                            _reply.readException()
                        } finally {
                            _reply.recycle()
                            _data.recycle()
                        }
                    }
                    DebugLog.trace()

                } catch (e: java.lang.Exception) {
                    e.toString()
                    DebugLog.debug()
                }
                Unit
            }
            6 -> {
                // Kind 6 runs every registered interrupt callback, in list order, with the
                // interrupted request. The unchecked cast assumes each list element is a
                // `(Request) -> Any?`.
                val request = p1 as Request
                @Suppress("UNCHECKED_CAST")
                (((this.data) as RequestExecutionOptions).interruptCallbacks as ArrayList<(Request) -> Any?>).forEach { handler -> handler(request) }
                Unit
            }
            /* Library internals (Fuel: copy of ParameterEncoder request interceptor; Fuel internal W1.m_2 interceptor chaining), kinds 7, 8: no app path constructs them; kept for reading, not compiled.
            7 -> run {
                val request = p1 as W1.z_2
                val contentType = A6.m_2.d2(request.get_2()) as String?
                @Suppress("UNCHECKED_CAST")
                val next = (this.data) as (W1.z_2) -> Any?
                // Multipart bodies already carry their parameters.
                if (contentType != null && contentType.startsWith("multipart/form-data")) {
                    return@run next(request) as W1.z_2
                }
                // An empty body of these methods takes the parameters form-encoded.
                if (request.x().isEmpty()) {
                    val ordinal = request.y().ordinal
                    // Only ordinals 2, 3 and 7, with a blank, missing or form-urlencoded content
                    // type, move parameters into the body.
                    if ((ordinal == 2 || ordinal == 3 || ordinal == 7) &&
                        (contentType == null || contentType.isBlank() || contentType.startsWith("application/x-www-form-urlencoded"))
                    ) {
                        val encoded = request.k("application/x-www-form-urlencoded")
                            .w(Y1.b_2.c(request.r()), Charsets.UTF_8)
                        encoded.d()
                        return@run next(encoded) as W1.z_2
                    }
                }
                // Otherwise the parameters are appended to the URL query.
                var url = request.i()
                val parameters = Y1.b_2.c(request.r())
                // With no parameters the URL is left unchanged.
                if (parameters.length != 0) {
                    val external = url.toExternalForm()
                    val separator = if (external.contains('?')) {
                        if (url.query.length > 0) "&" else ""
                    } else {
                        "?"
                    }
                    url = URL(url.toExternalForm() + separator + parameters)
                }
                request.s(url)
                request.d()
                next(request) as W1.z_2
            }
            8 -> {
                val next = p1 as Function2<*, *, *>
                W1.m_2(this, next, 2)
            }
            */
            9 -> {
                val parent = ((this.data) as BrandMenuFragment).parentFragment
                (parent as? ItemPanelFragment)?.closePanel()
                Unit
            }
            10 -> {
                val parent = ((this.data) as MenuGroupFragment).parentFragment
                (parent as? MenuPanelFragment)?.reloadAll()
                Unit
            }
            11 -> {
                ((this.data) as PrintListFragment).let {
                    it.context().showMessage("뒤로가기 클릭")
                    // Lets the host fragment react to the back action after the message is shown.
                    it.updateHostFragment()
                }
                Unit
            }
            12 -> {
                ((this.data) as SalesDetailFragment).let { fragment ->
                    val activity = fragment.parentActivity()
                    LogUtil.appendAndLog(StringBuilder(), fragment.title, " 닫기 클릭", activity)

                    // The hard cast assumes the detail fragment is always a child of
                    // SalesFragment, and fails otherwise.
                    val salesFragment = fragment.parentFragment as SalesFragment
                    val manager = salesFragment.childFragmentManager
                    // The detail fragment is hidden, not removed, so the same lazily created
                    // instance is reused next time. `commit` only schedules the change; it does
                    // not apply it immediately.
                    val transaction = manager.beginTransaction()
                    transaction.hide(salesFragment.salesDetailLazy.value)
                    transaction.commit()

                    // The `!!` throws if SalesFragment's view binding has already been released.
                    // The overlay is both disabled and hidden so it stops taking touches.
                    val layOverApply: View = salesFragment.binding!!.layOverApply
                    layOverApply.isEnabled = false
                    layOverApply.visibility = View.GONE

                    // Resets the list scroll so the next time the detail view is shown, it opens
                    // at the top.
                    fragment.binding!!.scvList.scrollTo(0, 0)
                }
                Unit
            }
            13 -> {
                ((this.data) as CategoryFragment).let {
                    val _tab = it.tabIndex
                    val mTAG = it.logTag
                    val mDBM = it.dbConnector
                    val resultLauncher = it.resultLauncher

                    // The tab index decides what gets registered: 1 opens item registration, 0
                    // opens category registration, and any other tab does nothing.
                    when (_tab) {
                        // 아이템 추가
                        1 -> {
                            try {
                                // Without permission for the host's user level, no screen is
                                // launched and no message is shown.
                                if (IoUtils.hasPermission(it.hostActivity().userLevel)) {
                                    val _intent = Intent(it.hostActivity(), ActivityItemRegistration::class.java)
                                    _intent.putExtra("mode", "I")
                                    _intent.putExtra("parentType", "S")
                                    val itemFragment = it.itemFragment!!
                                    var _category = ContentValues()
                                    val allItems = itemFragment.str_allitems
                                    // With no categories loaded, `_category` stays empty. That
                                    // sends the else path below with category code "00001" and an
                                    // empty map.
                                    if (allItems.size > 0) {
                                        val binding1 = itemFragment.binding1!!
                                        // The spinner's selected position indexes `str_allitems`,
                                        // so the two must stay the same length and order.
                                        _category = allItems.get(binding1.spnScount.selectedItemPosition) as ContentValues
                                    }

                                    if (_category.containsKey("MG_CODE")) {
                                        _intent.putExtra("categoryCode", _category.get("MG_CODE").toString())
                                        val map = HashMap<String, String>()
                                        // Each value is stringified with `toString`. A null value
                                        // in the row therefore arrives as the string "null".
                                        for (key in _category.keySet()) {
                                            map.put(key, _category.get(key).toString())
                                        }
                                        _intent.putExtra("categoryitem", map)
                                    } else {
                                        _intent.putExtra("categoryCode", "00001")
                                        val map = HashMap<String, String>()
                                        for (key in _category.keySet()) {
                                            map.put(key, _category.get(key).toString())
                                        }
                                        _intent.putExtra("categoryitem", map)
                                    }
                                    // The same `resultLauncher` serves both tabs. The extras
                                    // `returncd` 20003 and `requestCode` 20111 let the result
                                    // handler tell item results from category results, which use
                                    // 20013 and 20222.
                                    _intent.putExtra("returncd", 20003)
                                    _intent.putExtra("level", IoUtils.currentLevel())
                                    _intent.putExtra("requestCode", 20111)
                                    resultLauncher.launch(_intent)
                                }
                            } catch (e: Exception) {
                                // Any failure here, including a `!!` on a missing item fragment or
                                // binding, ends in a generic alert plus a tagged message. The
                                // failure is not passed on to the caller.
                                CustomActivity.showAlert(it.hostActivity(), UnionApp.getInstance().getStrings().errorOccurred())
                                it.hostActivity().showMessage("$mTAG 상품.추가.오류: ${e}")
                            }
                        }
                        // 카테고리 추가
                        0 -> {
                            try {
                                if (IoUtils.hasPermission(it.hostActivity().userLevel)) {
                                    val _intent = Intent(it.hostActivity(), ActivityItemGroupRegistration::class.java)
                                    _intent.putExtra("mode", "I")
                                    _intent.putExtra("returncd", 20013)
                                    _intent.putExtra("level", IoUtils.currentLevel())
                                    _intent.putExtra("requestCode", 20222)
                                    resultLauncher.launch(_intent)
                                }
                            } catch (e: Exception) {
                                CustomActivity.showAlert(it.hostActivity(), UnionApp.getInstance().getStrings().errorOccurred())
                                it.hostActivity().showMessage("$mTAG 카테고리.추가.오류: ${e}")
                            }
                        }
                        else -> {}
                    }
                }
                Unit
            }
            14 -> {
                val it = (data as ScanningActivity)
                val bluetooth = it.bluetooth
                // If the system service is unavailable, the previous adapter value is kept.
                val manager = (bluetooth.context as ScanningActivity).getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager?
                if (manager != null) {
                    bluetooth.adapter = manager.adapter
                }
                val context: Context = bluetooth.context as ScanningActivity
                val filter = IntentFilter("android.bluetooth.adapter.action.STATE_CHANGED")
                // Registers the bluetooth receiver for adapter state changes, so it hears the
                // on/off transition triggered below.
                context.registerReceiver(bluetooth.receiver, filter)

                // Turn the adapter on when it is off, then continue after a short delay.
                val adapter = it.bluetooth.adapter
                if (adapter == null || !adapter.isEnabled) {
                    val current = it.bluetooth
                    val currentAdapter = current.adapter
                    // When the adapter is null, nothing is enabled. The delayed task is still
                    // posted.
                    if (currentAdapter != null && !currentAdapter.isEnabled) {
                        currentAdapter.enable()
                    }
                }
                // The no-argument Handler binds to the calling thread's Looper. This kind must
                // therefore run on a thread that has one, such as the main thread.
                Handler().postDelayed(DeferredTask(2, it), 1000L)
                Unit
            }
            15 -> {
                ((this.data) as ListenableFuture<*>).cancel(false)
                Unit
            }
            19 -> {
                // ActivityScan's decode callback: the scanned code goes back to the caller
                // ("result", "format") and the scan screen closes.
                MultiTypeAdapter(19, this.data).finishWithResult(p1 as BarcodeResult)
                Unit
            }
            else -> {
                // Fallback predicate: true when the row's MM_CODE is in the set. A missing code is
                // checked as "".
                val values = p1 as ContentValues
                val asString = values.getAsString("MM_CODE")
                val code = asString ?: ""
                ((this.data) as HashSet<*>).contains(code)
            }
        }
}
