package app.payment.callback;

import android.bluetooth.BluetoothManager;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;

import androidx.lifecycle.W_2;
import androidx.lifecycle.a0_2;
import androidx.lifecycle.e0_2;

import app.api.ApiClient;
import app.binding.LottieBinding;
import app.home.AnalysisShortcutFragment;
import app.printer2.PrinterFragment;
import app.io.ByteSource;
import app.payment.OverlayBinding;
import app.payment.SaleDownloadLambda;
import app.receipt.CashReceiptFragment;
import app.payment.fragment.OpenPriceFragment;
import app.payment.fragment.PaymentResultFragment;
import app.payment.fragment.PaymentSessionFragment;
import app.payment.fragment.VoidApprovalFragment;
import app.payment.fragment.VoidRequestFragment;
import app.printer.PrinterWorkerFragment;
import app.provider.ProviderHolder;
import app.provider.ServiceHolder;
import app.sale.SaleFragment;
import net.jalriro.SessionTask;
import app.settings.HttpMethod;
import app.settings.LoadResult;
import app.settings.SettingsHolder;
import app.settings.SettingsKeys;
import app.storage.PreferencesFileSource;
import app.adapter.TranAdapter;
import app.tran.TranFragment;

import c0.v_2;

import com.tellevex.unionlite.activity.ActivityMainT;
import com.tellevex.unionlite.activity.payment.SpcPayment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.util.List;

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
         case 2: {
            ApiClient client = (ApiClient)this.captured;
            SaleDownloadLambda downloader = (SaleDownloadLambda)client.downloader;
            String url = (String)client.url;
            List items = (List)client.items;
            // All four download arguments come from the same client, so the casts fail at once if
            // it holds other types.
            return (LoadResult)downloader.download((HttpMethod)client.method, url, items);
         }
         case 3:
            return ((ServiceHolder)this.captured).setOwner.store.load();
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
         case 5:
            try {
               return new FileInputStream((File)this.captured);
            } catch (FileNotFoundException e) {
               // Pass the checked exception on unchanged, as the Kotlin caller expects.
               throw sneakyThrow(e);
            }
         case 6: {
            SettingsKeys companion = SettingsHolder.Companion;
            // The buffer size is read from the settings holder on every call, so a changed setting
            // applies to the next stream.
            int bufferSize = ((SettingsHolder)SettingsHolder.lazy.getValue(SettingsKeys.delegatedProperties[0], companion)).bufferSize;
            ByteSource source = (ByteSource)this.captured;
            return new BufferedInputStream(source, bufferSize);
         }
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
         case 8:
            return W_2.f((e0_2)this.captured);
         case 9:
            return new SessionTask(((PaymentSessionFragment)this.captured).getSession());
         case 10: {
            // An existing fragment under the tag is reused, so a recreated screen gets no
            // duplicate. The cast throws if another type sits under that tag.
            v_2 found = ((PaymentResultFragment)this.captured).n().C("fpr_cash_receipt");
            CashReceiptFragment receipt;
            if (found != null) {
               receipt = (CashReceiptFragment)found;
            } else {
               receipt = new CashReceiptFragment();
            }

            return receipt;
         }
         case 11: {
            v_2 found = ((VoidRequestFragment)this.captured).n().C("frr_void_appr");
            VoidApprovalFragment approval;
            if (found != null) {
               approval = (VoidApprovalFragment)found;
            } else {
               approval = new VoidApprovalFragment();
            }

            return approval;
         }
         case 12: {
            v_2 found = ((VoidApprovalFragment)this.captured).n().C("fva_cash_receipt");
            CashReceiptFragment receipt;
            if (found != null) {
               receipt = (CashReceiptFragment)found;
            } else {
               receipt = new CashReceiptFragment();
            }

            return receipt;
         }
         case 13: {
            v_2 found = ((SaleFragment)this.captured).n().C("open_price");
            OpenPriceFragment openPrice;
            if (found != null) {
               openPrice = (OpenPriceFragment)found;
            } else {
               openPrice = new OpenPriceFragment();
            }

            return openPrice;
         }
         case 14: {
            TranFragment fragment = (TranFragment)this.captured;
            return new TranAdapter(fragment.tranPrefs, fragment.tranOptions);
         }
         case 15: {
            PrinterFragment fragment = (PrinterFragment)this.captured;
            v_2 found = fragment.n().C(fragment.printerWorkerTag);
            PrinterWorkerFragment worker;
            if (found != null) {
               worker = (PrinterWorkerFragment)found;
            } else {
               worker = new PrinterWorkerFragment();
            }

            return worker;
         }
         case 16: {
            AnalysisShortcutFragment fragment = (AnalysisShortcutFragment)this.captured;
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
         default: {
            Object value = ((z6.i)((a0_2)this.captured).q).getValue();
            // getValue must not return null, otherwise this check throws before the manager is
            // used.
            Intrinsics.checkNotNullExpressionValue(value, "getValue(...)");
            return ((BluetoothManager)value).getAdapter();
         }
      }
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
