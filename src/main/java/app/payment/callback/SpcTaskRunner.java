package app.payment.callback;

/* Library internals (Bluetooth lazy): only the closed default branch uses this; kept for reading, not compiled.
import android.bluetooth.BluetoothManager;
*/
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;

/* Library internals (AndroidX Lifecycle, Bluetooth lazy): only the closed kind-8 and default branches use these; kept for reading, not compiled.
import androidx.lifecycle.W_2;
import androidx.lifecycle.a0_2;
import androidx.lifecycle.e0_2;
*/

/* Library internals (Fuel): only the closed kind-2 branch uses this; kept for reading, not compiled.
import app.api.ApiClient;
*/
import app.binding.LottieBinding;
import app.home.HomeFragment;
import app.printer2.PrinterFragment;
/* Library internals (Fuel): only the closed kind-6 branch uses this; kept for reading, not compiled.
import app.io.ByteSource;
*/
import app.payment.OverlayBinding;
/* Library internals (Fuel): only the closed kind-2 branch uses this; kept for reading, not compiled.
import app.payment.SaleDownloadLambda;
*/
import app.receipt.CashReceiptFragment;
import app.receipt.KeypadFragment;
import app.receipt.ReceiptService;
/* Kind 9 only (closed below): PaymentSessionFragment exists nowhere.
import app.payment.fragment.PaymentSessionFragment;
*/
import app.receipt.ReturnReceiptFragment;
import app.receipt.SalesReceiptFragment;
import app.printer.PrinterWorkerFragment;
/* Library internals (Fuel): only the closed kind-3 and 4 branches use these; kept for reading, not compiled.
import app.provider.ProviderHolder;
import app.provider.ServiceHolder;
*/
import app.delivery.DeliveryOrderFragment;
import net.jalriro.SessionTask;
/* Library internals (Fuel, AndroidX DataStore): only the closed kind-1, 2 and 6 branches use these; kept for reading, not compiled.
import app.settings.HttpMethod;
import app.settings.LoadResult;
import app.settings.SettingsHolder;
import app.settings.SettingsKeys;
import app.storage.PreferencesFileSource;
*/
import app.payment2.PaymentService;
import app.payment.pending.PendingPaymentFragment;

import androidx.fragment.app.Fragment;

import com.tellevex.unionlite.activity.ActivityMainT;
import com.tellevex.unionlite.activity.payment.SpcPayment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;

/* Library internals (Fuel): only the closed kind-6 branch uses this; kept for reading, not compiled.
import java.io.BufferedInputStream;
*/
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
/* Library internals (Fuel): only the closed kind-2 branch uses this; kept for reading, not compiled.
import java.util.List;
*/

// One Function0 shared by several call sites; classId picks the body that runs.
public final class SpcTaskRunner extends Lambda implements Function0 {
   /**
    * classId picks the branch in invoke(), and captured must be the type that branch casts to. A
    * mismatched pair fails with ClassCastException when invoked, not when constructed.
    */
   public final int classId;
   public final Object captured;

   public SpcTaskRunner(int classId, Object captured) {
      super(0);
      this.classId = classId;
      this.captured = captured;
   }

   @Override
   public final Object invoke() {
      switch(this.classId) {
         case 0: {
            SpcPayment payment = (SpcPayment)this.captured;
            LayoutInflater inflater = payment.getLayoutInflater();
            return LottieBinding.inflate(inflater);
         }
/* Library internals (AndroidX DataStore: preferences_pb file check), kind 1: no app path constructs it; kept for reading, not compiled.
         case 1: {
            File file = (File)((PreferencesFileSource)this.captured).invoke();
            String name = file.getName();
            Intrinsics.checkNotNullExpressionValue(name, "getName(...)");
            boolean matches;
            // Only a name whose g2 result equals "preferences_pb" passes. Any other name throws
            // before a file is returned.
            if (X6.j_2.g2(name, "").equals("preferences_pb")) {
               matches = true;
            } else {
               matches = false;
            }

            if (!matches) {
               StringBuilder builder = new StringBuilder();
               builder.append("File extension for file: ");
               builder.append(file);
               builder.append(" does not match required extension for Preferences file: preferences_pb");
               String message = builder.toString();
               // Throwing here means callers never receive a file of another kind.
               throw new IllegalStateException(message.toString());
            }

            return file;
         }
*/
/* Library internals (Fuel: request download), kind 2: no app path constructs it; kept for reading, not compiled.
         case 2: {
            ApiClient client = (ApiClient)this.captured;
            SaleDownloadLambda downloader = (SaleDownloadLambda)client.downloader;
            String url = (String)client.url;
            List items = (List)client.items;
            // All four download arguments come from the same client, so the casts fail at once if
            // it holds other types.
            return (LoadResult)downloader.download((HttpMethod)client.method, url, items);
         }
*/
/* Library internals (Fuel: service holder load), kind 3: no app path constructs it; kept for reading, not compiled.
         case 3:
            return ((ServiceHolder)this.captured).setOwner.store.load();
*/
/* Library internals (Fuel: content length provider), kind 4: no app path constructs it; kept for reading, not compiled.
         case 4: {
            Function0 provider = ((ProviderHolder)this.captured).provider;
            // Null provider, null result and -1 all become null. A provider returning 42 yields
            // 42, and one returning -1 yields null.
            Long result = null;
            if (provider != null) {
               Number number = (Long)provider.invoke();
               if (number != null) {
                  long value = number.longValue();
                  if (value != -1L) {
                     result = value;
                  }
               }
            }

            return result;
         }
*/
         case 5:
            try {
               return new FileInputStream((File)this.captured);
            } catch (FileNotFoundException e) {
               // Pass the checked exception on unchanged, as the Kotlin caller expects.
               throw sneakyThrow(e);
            }
/* Library internals (Fuel: buffered body stream), kind 6: no app path constructs it; kept for reading, not compiled.
         case 6: {
            SettingsKeys companion = SettingsHolder.Companion;
            // The buffer size is read from the settings holder on every call, so a changed setting
            // applies to the next stream.
            int bufferSize = ((SettingsHolder)SettingsHolder.lazy.getValue(SettingsKeys.delegatedProperties[0], companion)).bufferSize;
            ByteSource source = (ByteSource)this.captured;
            return new BufferedInputStream(source, bufferSize);
         }
*/
         case 7: {
            Long element = (Long)((Ref.ObjectRef)this.captured).element;
            long value;
            if (element != null) {
               value = element;
            } else {
               value = -1L;
            }

            return value;
         }
/* Library internals (AndroidX Lifecycle: SavedStateHandle creation), kind 8: no app path constructs it; kept for reading, not compiled.
         case 8:
            return W_2.f((e0_2)this.captured);
*/
         /* Kind 9: a session lookup on PaymentSessionFragment, a class that exists nowhere (nor its getSession());
            nothing constructs kind 9. Kept for reading, not compiled.
         case 9:
            return new SessionTask(((PaymentSessionFragment)this.captured).getSession());
         */
         case 10: {
            // An existing fragment under the tag is reused, so a recreated screen gets no
            // duplicate. The cast throws if another type sits under that tag.
            Fragment found = ((CashReceiptFragment)this.captured).getChildFragmentManager().findFragmentByTag("fpr_cash_receipt");
            ReceiptService receipt;
            if (found != null) {
               receipt = (ReceiptService)found;
            } else {
               receipt = new ReceiptService();
            }

            return receipt;
         }
         case 11: {
            Fragment found = ((SalesReceiptFragment)this.captured).getChildFragmentManager().findFragmentByTag("fpr_cash_receipt");
            ReturnReceiptFragment approval;
            if (found != null) {
               approval = (ReturnReceiptFragment)found;
            } else {
               approval = new ReturnReceiptFragment();
            }

            return approval;
         }
         case 12: {
            Fragment found = ((ReturnReceiptFragment)this.captured).getChildFragmentManager().findFragmentByTag("fva_cash_receipt");
            ReceiptService receipt;
            if (found != null) {
               receipt = (ReceiptService)found;
            } else {
               receipt = new ReceiptService();
            }

            return receipt;
         }
         case 13: {
            Fragment found = ((DeliveryOrderFragment)this.captured).getChildFragmentManager().findFragmentByTag("open_price");
            KeypadFragment openPrice;
            if (found != null) {
               openPrice = (KeypadFragment)found;
            } else {
               openPrice = new KeypadFragment();
            }

            return openPrice;
         }
         case 14: {
            PendingPaymentFragment fragment = (PendingPaymentFragment)this.captured;
            return new PaymentService(fragment.sharedPreferences, fragment.repository);
         }
         case 15: {
            PrinterFragment fragment = (PrinterFragment)this.captured;
            Fragment found = fragment.getChildFragmentManager().findFragmentByTag(fragment.printerWorkerTag);
            PrinterWorkerFragment worker;
            if (found != null) {
               worker = (PrinterWorkerFragment)found;
            } else {
               worker = new PrinterWorkerFragment();
            }

            return worker;
         }
         case 16: {
            HomeFragment fragment = (HomeFragment)this.captured;
            StringBuilder builder = new StringBuilder();
            builder.append(fragment.screenTag);
            builder.append(" 상품분석 바로가기 클릭");
            fragment.getParentActivity().logAlert(builder.toString());
            ActivityMainT activity = (ActivityMainT)fragment.getParentActivity();
            // Order matters here: show the overlay, switch to tab 2, then post the task 10 ms
            // later on the main looper. The task then runs after the tab change has been handled.
            activity.showOverlayWithMessage(activity, "");
            activity.changeTab(2);
            Handler handler = new Handler(Looper.getMainLooper());
            handler.postDelayed(new OverlayBinding(activity, 3), 10L);
            return Unit.INSTANCE;
         }
         case 17:
            ((View)this.captured).invalidate();
            return Unit.INSTANCE;
         // Every classId not listed above lands here, including out-of-range ones.
/* Library internals (Android Bluetooth: lazy BluetoothManager adapter), kind default: no app path constructs it; kept for reading, not compiled.
         default: {
            Object value = ((z6.i)((a0_2)this.captured).q).getValue();
            // getValue must not return null, otherwise this check throws before the manager is
            // used.
            Intrinsics.checkNotNullExpressionValue(value, "getValue(...)");
            return ((BluetoothManager)value).getAdapter();
         }
*/
      }
      // Kinds whose library branch is closed above: nothing in the app constructs them.
      return null;
   }

   /**
    * T is inferred as an unchecked type at the call site, so a checked exception passes without
    * being declared. The method never returns; its return type only lets callers write "throw".
    */
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T)thrown;
   }

   /** Runs the task (invoke), as the click adapters call it. */
   public final void run() {
      invoke();
   }
}
