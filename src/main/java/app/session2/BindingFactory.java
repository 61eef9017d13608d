/*
 * Turns an integer kind into a value each time invoke() runs. Most kinds inflate a layout through
 * the owner's getLayoutInflater(), require every listed id to resolve to a non-null view, and wrap
 * chosen views in a binding object. Kind 1 instead reads one line from a Socket and passes it to
 * the static SocketListener.callback. Each branch casts the owner to its own concrete type, so
 * kind and owner must match. The first id that fails is named in a NullPointerException, every
 * throwable is rethrown unchanged through sneakyThrow, and nothing is cached between calls.
 */
package app.session2;


import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.ActivityAlertBinding;
import app.binding.ActivityCashBinding;
import app.binding.SearchBarBinding;
import app.binding.ResultRowBinding;
import app.binding.CalculatorBinding;
import app.binding.CardAuthBinding;
import app.binding.HeaderBinding;
import app.binding.FooterBinding;
import app.binding.LinearRelativeBinding;
import app.binding.FormBinding;
import app.binding.ItemGroupBinding;
import app.binding.ItemOptionBinding;
import app.binding.LottieBinding;
import app.binding.MemoBinding;
import app.binding.PayAuthBinding;
import app.binding.SaleDownBinding;
import app.binding.ScanBinding;
import app.binding.SpinnerRowBinding;
import binding.SsiViewHolder;

import com.airbnb.lottie.LottieAnimationView;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;
import com.tellevex.unionlite.activity.ActivityCardAuth;
import com.tellevex.unionlite.activity.ActivityCashAuth;
import com.tellevex.unionlite.activity.ActivityItemGroupRegistration;
import com.tellevex.unionlite.activity.ActivityItemOption;
import com.tellevex.unionlite.activity.ActivityItemRegistration;
import com.tellevex.unionlite.activity.ActivityKioskCardAuth;
import com.tellevex.unionlite.activity.ActivityKioskItemOption;
import com.tellevex.unionlite.activity.ActivityMemoLite;
import com.tellevex.unionlite.activity.ActivityOptionManage;
import com.tellevex.unionlite.activity.ActivityPayAuth;
import com.tellevex.unionlite.activity.ActivitySaleDown;
import com.tellevex.unionlite.activity.ActivityScan;
import com.tellevex.unionlite.activity.common.ActivityAddrSearchAlert;
import com.tellevex.unionlite.activity.common.ActivityAlert;
import com.tellevex.unionlite.activity.common.ActivityCalculator;
import com.tellevex.unionlite.activity.common.ActivityChangeAlert;
import com.tellevex.unionlite.activity.common.ActivityCustomerAlert;
import com.tellevex.unionlite.activity.common.ActivityDownProgress;
import com.tellevex.unionlite.activity.payment.DaouPayment;
import com.tellevex.unionlite.activity.payment.JtnetPayment;
import com.tellevex.unionlite.activity.payment.KftcPayment;
import com.tellevex.unionlite.activity.payment.KisPayment;
import com.tellevex.unionlite.activity.payment.KocesPayment;
import com.tellevex.unionlite.activity.payment.KovanPayment;
import com.tellevex.unionlite.activity.payment.KsnetPayment;
import com.tellevex.unionlite.activity.payment.NicePayment;
import com.tellevex.unionlite.activity.payment.SmartroPayment;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.net.Socket;
import java.util.Set;

import app.callback.ResultCallback;
import app.printer.SocketListener;
import app.log.DebugLog;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;
import app.ui.swipe.SwipeDragCallback;
import app.binding.DownProgressBinding;
import app.binding.CustomerAlertBinding;
import app.binding.ChangeAlertBinding;
import app.binding.AlertBinding;
import app.binding.AddrSearchAlertBinding;

// Builds the view binding (or other value) selected by index for the given owner.
public final class BindingFactory extends Lambda<Object> implements Function0<Object> {
    /**
     * Chooses the branch of invoke(). It is final and set once in the constructor, so one instance
     * always yields the same kind of result. A value with no matching case falls to the default
     * branch, which casts the owner to SmartroPayment. That includes 0, 20, 29 and any negative
     * value. Such a kind paired with any other owner therefore fails with ClassCastException
     * rather than with an error about the kind.
     */
    public final int index;

    /**
     * The object the chosen branch works on. It is typed Object so one class serves every kind,
     * and its runtime class must fit the kind: a Socket for kind 1, the class named in the branch
     * for kinds 2 to 28, and SmartroPayment otherwise. A mismatch throws ClassCastException at the
     * cast, which invoke's catch rethrows as is. A null owner passes any cast but fails with
     * NullPointerException at the first call on it (getInputStream or getLayoutInflater).
     */
    public final Object owner;

    /**
     * Nothing is validated here. A wrong pairing of kind and owner only shows up when invoke()
     * runs, and it shows up again on every later call because both fields are final.
     */
    public BindingFactory(int index, Object owner) {
        // Kotlin's Lambda base takes the arity of the function. Zero matches Function0, whose
        // invoke() takes no arguments.
        super(0);
        this.index = index;
        this.owner = owner;
    }

    /**
     * Dispatches on the kind and returns the built value as Object, so the caller must cast it to
     * the binding class for that kind. Kind 1 returns Unit.INSTANCE instead. Branches 2 to 10 run
     * their lookups inline, kinds 11 to 28 delegate to private helpers, and the default inflates
     * LottieBinding. Each call inflates a new view tree, so calling twice gives two independent
     * bindings over two different hierarchies.
     */
    @Override
    public final Object invoke() {
        // Shared by branches 2 to 10 as the id most recently tried. Each step sets it just before
        // its lookup, so when a lookup gives null and control drops out of the nested ifs, it
        // still holds the failing id for the message. For example, in case 2, if 2131361922
        // resolves and the lookup for 2131361923 gives null, index stays 2131361923 and that
        // resource name is reported.
        int index;
        // Wraps the whole switch so that everything leaving any branch passes through one catch
        // and sneakyThrow. That covers checked IOExceptions from kind 1 (getInputStream, readLine,
        // close), the missing-view NullPointerExceptions, and ClassCastExceptions from owner or
        // view casts. Function0.invoke() declares no checked exceptions, so without this the
        // socket branch could not rethrow them unchanged.
        try {
        switch(this.index) {
            /* Library internals (DataStore: a preferences serializer holder, kind 0, on a type that exists nowhere): no app path constructs this kind; kept for reading, not compiled.
            case 0: {
                // This branch inflates nothing. It only wraps the owner, which must be a T.h.
                return new DayClickListener(((T.h)this.owner));
            }
            */
            case 1: {
                // Reads one line from the socket, hands it to the listener and closes the socket
                Socket socket = (Socket)this.owner;
                // getInputStream is outside the inner try. If it throws, no callback fires and the
                // socket is not closed here, and the exception goes straight to the outer catch
                // and is rethrown. InputStreamReader is given no charset, so bytes are decoded
                // with the platform default.
                BufferedReader bufferedReader0 = new BufferedReader(new InputStreamReader(socket.getInputStream()));
                // The body runs exactly once: condition starts true and the update sets it false
                // after the first pass. There is no retry, and at most one line is read per
                // invoke, so each further line needs another instance or another call.
                for(boolean condition = true; condition; condition = false) {
                    try {
                        // readLine waits until a line ending, end of stream or an error. It
                        // returns the text without the line terminator. At end of stream it
                        // returns null, and the check below then skips the callback, so a peer
                        // that closes without sending anything produces no callback on this path.
                        String line = bufferedReader0.readLine();
                        // Blank input, a line of only whitespace, is treated like a closed stream
                        // and gives no callback. StringsKt.isBlank is Kotlin's
                        // CharSequence.isBlank, so a line of three spaces is dropped, while a line
                        // with text and surrounding spaces is passed on whole, without trimming.
                        if(line != null && !StringsKt.isBlank(line)) {
                            DebugLog.log();
                            // The static callback is read once into a local, so the null check and
                            // the call use the same reference even if another thread replaces
                            // SocketListener.callback in between. When no callback is registered,
                            // the line is read and not delivered anywhere.
                            ResultCallback callback = SocketListener.callback;
                            if(callback != null) {
                                // The listener runs on whatever thread calls invoke(), inside the
                                // inner try. A RuntimeException thrown by the listener is
                                // therefore caught by the handler below, which then calls the
                                // listener again with an empty string.
                                callback.onResult(line);
                            }
                        }
                        // The peer address is read in its own try so that a failure there is only
                        // logged and cannot skip socket.close() just after it.
                        try {
                            socket.getInetAddress().getHostAddress();
                            DebugLog.log();
                        }
                        catch(Exception exception) {
                            exception.toString();
                            DebugLog.log();
                        }
                        // Close runs inside the inner try. An IOException from it therefore lands
                        // in the catch below, which calls the listener again with an empty string
                        // and closes a second time. A listener can thus receive the line and then
                        // an empty string from the same call.
                        socket.close();
                    }
                    catch(Exception exception2) {
                        // Any Exception from readLine, the listener or close above comes here. The
                        // stack trace goes to standard error, then the log call runs.
                        exception2.printStackTrace();
                        exception2.toString();
                        DebugLog.log();
                        // On failure the listener gets an empty string instead of nothing. The
                        // success path never delivers an empty or blank line, so this is the only
                        // way an empty value reaches it from this branch, while a peer that sends
                        // nothing gives no call at all.
                        ResultCallback errorCallback = SocketListener.callback;
                        if(errorCallback != null) {
                            errorCallback.onResult("");
                        }
                        // As on the success path, the address read is guarded separately so that
                        // its failure cannot stop the close that follows.
                        try {
                            socket.getInetAddress().getHostAddress();
                            DebugLog.log();
                        }
                        catch(Exception exception3) {
                            exception3.toString();
                            DebugLog.log();
                        }
                        // This close is not inside any try of this block. An IOException here is
                        // not caught by the sibling catch(Throwable) below, because sibling catch
                        // clauses do not cover each other. It leaves the loop and reaches invoke's
                        // outer catch, which rethrows it.
                        socket.close();
                    }
                    catch(Throwable throwable) {
                        // Takes what the Exception clause does not, in practice Errors, and
                        // rethrows them untouched. Such a throw skips both the empty-string
                        // callback and close, and invoke's outer catch passes it on through
                        // sneakyThrow.
                        throw throwable;
                    }
                }
                // This kind yields Kotlin's Unit object, not a binding. The line itself reaches
                // the rest of the program only through the callback.
                return Unit.INSTANCE;
            }
            case 2: {
                // Inflates with a null parent and attachToRoot false. The returned view is the
                // layout's own root and is attached to nothing, and the layout_ attributes on that
                // root get no LayoutParams until it is added to a parent. A ClassCastException at
                // this cast means the owner is not an ActivityCardAuth.
                View view0 = ((ActivityCardAuth)this.owner).getLayoutInflater().inflate(2131558432, null, false);
                // Each step sets index to the id it is about to look up, then casts the result
                // before testing for null. Because the cast runs first, a view of the wrong class
                // under an id throws ClassCastException instead of the missing-view message. A
                // null passes the cast and takes the error path.
                index = 2131361922;
                // A null result here skips every nested block and falls to the throw after the
                // chain, with index still 2131361922.
                LottieAnimationView lottieAnimationView0 = (LottieAnimationView)SwipeDragCallback.findDescendantView(view0, 2131361922);
                if(lottieAnimationView0 != null) {
                    index = 2131361923;
                    TextView textView0 = (TextView)SwipeDragCallback.findDescendantView(view0, 2131361923);
                    if(textView0 != null) {
                        index = 2131361924;
                        TextView textView1 = (TextView)SwipeDragCallback.findDescendantView(view0, 2131361924);
                        if(textView1 != null) {
                            index = 2131361925;
                            TextView textView2 = (TextView)SwipeDragCallback.findDescendantView(view0, 2131361925);
                            if(textView2 != null) {
                                index = 2131361926;
                                TextView textView3 = (TextView)SwipeDragCallback.findDescendantView(view0, 2131361926);
                                if(textView3 != null) {
                                    index = 2131361927;
                                    TextView textView4 = (TextView)SwipeDragCallback.findDescendantView(view0, 2131361927);
                                    if(textView4 != null) {
                                        index = 2131361928;
                                        TextView textView5 = (TextView)SwipeDragCallback.findDescendantView(view0, 2131361928);
                                        if(textView5 != null) {
                                            index = 2131361929;
                                            TextView textView6 = (TextView)SwipeDragCallback.findDescendantView(view0, 2131361929);
                                            if(textView6 != null) {
                                                index = 2131361930;
                                                TextView textView7 = (TextView)SwipeDragCallback.findDescendantView(view0, 2131361930);
                                                if(textView7 != null) {
                                                    index = 2131361931;
                                                    TextView textView8 = (TextView)SwipeDragCallback.findDescendantView(view0, 2131361931);
                                                    if(textView8 != null) {
                                                        index = 2131361932;
                                                        TextView textView9 = (TextView)SwipeDragCallback.findDescendantView(view0, 2131361932);
                                                        if(textView9 != null) {
                                                            index = 2131361933;
                                                            ImageView imageView0 = (ImageView)SwipeDragCallback.findDescendantView(view0, 2131361933);
                                                            if(imageView0 != null) {
                                                                index = 2131361934;
                                                                TextView textView10 = (TextView)SwipeDragCallback.findDescendantView(view0, 2131361934);
                                                                if(textView10 != null) {
                                                                    index = 2131361936;
                                                                    ImageView imageView1 = (ImageView)SwipeDragCallback.findDescendantView(view0, 2131361936);
                                                                    if(imageView1 != null) {
                                                                        index = 2131361938;
                                                                        // Cast to ConstraintLayout, so the view under
                                                                        // 2131361938 must be that class or a subclass. The
                                                                        // same id is also cast to ConstraintLayout in kind
                                                                        // 3, so both layouts must keep that class under it.
                                                                        ConstraintLayout constraintLayout0 = (ConstraintLayout)SwipeDragCallback.findDescendantView(view0, 2131361938);
                                                                        if(constraintLayout0 != null) {
                                                                            index = 2131361939;
                                                                            // AppCompatSpinner is narrower than Spinner. A plain
                                                                            // Spinner under 2131361939 fails this cast with
                                                                            // ClassCastException before the null check is
                                                                            // reached.
                                                                            AppCompatSpinner appCompatSpinner0 = (AppCompatSpinner)SwipeDragCallback.findDescendantView(view0, 2131361939);
                                                                            if(appCompatSpinner0 != null) {
                                                                                index = 2131361940;
                                                                                TextView textAmountLabel = (TextView)SwipeDragCallback.findDescendantView(view0, 2131361940);
                                                                                if(textAmountLabel != null) {
                                                                                    // The root cast sits in the middle of the chain. A
                                                                                    // root that is not a ConstraintLayout is therefore
                                                                                    // reported by ClassCastException only after the
                                                                                    // seventeen lookups before it resolved. If one of
                                                                                    // those is missing, the missing-view
                                                                                    // NullPointerException comes first.
                                                                                    ConstraintLayout constraintLayout1 = (ConstraintLayout)view0;
                                                                                    index = 2131361947;
                                                                                    SwitchCompat switchCompat0 = (SwitchCompat)SwipeDragCallback.findDescendantView(view0, 2131361947);
                                                                                    if(switchCompat0 != null) {
                                                                                        index = 2131361949;
                                                                                        TextView textView11 = (TextView)SwipeDragCallback.findDescendantView(view0, 2131361949);
                                                                                        if(textView11 != null) {
                                                                                            index = 2131361950;
                                                                                            TextView textView12 = (TextView)SwipeDragCallback.findDescendantView(view0, 2131361950);
                                                                                            if(textView12 != null) {
                                                                                                index = 2131361951;
                                                                                                TextView textView13 = (TextView)SwipeDragCallback.findDescendantView(view0, 2131361951);
                                                                                                if(textView13 != null) {
                                                                                                    index = 2131361952;
                                                                                                    TextView textView14 = (TextView)SwipeDragCallback.findDescendantView(view0, 2131361952);
                                                                                                    if(textView14 != null) {
                                                                                                        index = 2131361953;
                                                                                                        TextView textView15 = (TextView)SwipeDragCallback.findDescendantView(view0, 2131361953);
                                                                                                        if(textView15 != null) {
                                                                                                            index = 2131361954;
                                                                                                            TextView textView16 = (TextView)SwipeDragCallback.findDescendantView(view0, 2131361954);
                                                                                                            if(textView16 != null) {
                                                                                                                index = 2131361955;
                                                                                                                // ShimmerFrameLayout comes from the Facebook Shimmer
                                                                                                                // library. The view under 2131361955 must be that
                                                                                                                // class; kind 3 requires the same class under the
                                                                                                                // same id.
                                                                                                                ShimmerFrameLayout shimmerFrameLayout0 = (ShimmerFrameLayout)SwipeDragCallback.findDescendantView(view0, 2131361955);
                                                                                                                if(shimmerFrameLayout0 != null) {
                                                                                                                    index = 2131361956;
                                                                                                                    TextView noCardText = (TextView)SwipeDragCallback.findDescendantView(view0, 2131361956);
                                                                                                                    if(noCardText != null) {
                                                                                                                        index = 2131361957;
                                                                                                                        TextView cardInfoText = (TextView)SwipeDragCallback.findDescendantView(view0, 2131361957);
                                                                                                                        if(cardInfoText != null) {
                                                                                                                            index = 2131361958;
                                                                                                                            ImageView imageView2 = (ImageView)SwipeDragCallback.findDescendantView(view0, 2131361958);
                                                                                                                            if(imageView2 != null) {
                                                                                                                                // When several ids are missing, only the first in
                                                                                                                                // check order is reported, because index stops
                                                                                                                                // changing at the first null. With both 2131362533
                                                                                                                                // and 2131362550 absent, the message names
                                                                                                                                // 2131362533.
                                                                                                                                index = 2131362533;
                                                                                                                                TextView textView17 = (TextView)SwipeDragCallback.findDescendantView(view0, 2131362533);
                                                                                                                                if(textView17 != null) {
                                                                                                                                    index = 2131362549;
                                                                                                                                    TextView textView18 = (TextView)SwipeDragCallback.findDescendantView(view0, 2131362549);
                                                                                                                                    if(textView18 != null) {
                                                                                                                                        index = 2131362550;
                                                                                                                                        TextView okText = (TextView)SwipeDragCallback.findDescendantView(view0, 2131362550);
                                                                                                                                        if(okText != null) {
                                                                                                                                            index = 2131365017;
                                                                                                                                            // Stored as a plain View, so any view class is
                                                                                                                                            // accepted under this id and the ones after it. A
                                                                                                                                            // null still aborts the build with this id in the
                                                                                                                                            // message.
                                                                                                                                            View f = SwipeDragCallback.findDescendantView(view0, 2131365017);
                                                                                                                                            if(f != null) {
                                                                                                                                                index = 2131365018;
                                                                                                                                                View f1 = SwipeDragCallback.findDescendantView(view0, 2131365018);
                                                                                                                                                if(f1 != null) {
                                                                                                                                                    index = 2131365025;
                                                                                                                                                    View f2 = SwipeDragCallback.findDescendantView(view0, 2131365025);
                                                                                                                                                    if(f2 != null) {
                                                                                                                                                        // Reached only when every lookup above succeeded, so
                                                                                                                                                        // all arguments are non-null. The root
                                                                                                                                                        // constraintLayout1 fills two slots, the first and a
                                                                                                                                                        // later one, so two fields of the binding refer to
                                                                                                                                                        // the same view. The constructor is positional and
                                                                                                                                                        // most arguments are TextViews, so a swap of two of
                                                                                                                                                        // them still compiles but binds the wrong widgets.
                                                                                                                                                        return new CardAuthBinding(constraintLayout1, lottieAnimationView0, textView0, textView1, textView2, textView3, textView4, textView5, textView6, textView7, textView8, textView9, imageView0, textView10, imageView1, constraintLayout0, appCompatSpinner0, textAmountLabel, constraintLayout1, switchCompat0, textView12, textView13, textView15, shimmerFrameLayout0, noCardText, cardInfoText, textView17, textView18, okText);
                                                                                                                                                    }
                                                                                                                                                }
                                                                                                                                            }
                                                                                                                                        }
                                                                                                                                    }
                                                                                                                                }
                                                                                                                            }
                                                                                                                        }
                                                                                                                    }
                                                                                                                }
                                                                                                            }
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // Reached only when a lookup returned null, because every success path returns.
                // getResourceName turns the id held in index into its package:type/name form. For
                // an id missing from the resources it throws Resources.NotFoundException instead,
                // which invoke's catch rethrows.
                String string = view0.getResources().getResourceName(index);
                // An unchecked exception, so it passes through invoke's catch unchanged. The
                // inflated view is dropped and no partial binding is returned.
                throw new NullPointerException("Missing required view with ID: " + string);
            }
            case 3: {
                // Inflates a different layout for an ActivityCashAuth owner, detached from any
                // parent as in kind 2. The first fifteen lookups use the same ids as kind 2,
                // 2131361922 through 2131361938, so both layouts must define them with the same
                // view classes.
                View view1 = ((ActivityCashAuth)this.owner).getLayoutInflater().inflate(2131558433, null, false);
                index = 2131361922;
                LottieAnimationView lottieAnimationView1 = (LottieAnimationView)SwipeDragCallback.findDescendantView(view1, 2131361922);
                if(lottieAnimationView1 != null) {
                    index = 2131361923;
                    TextView textView19 = (TextView)SwipeDragCallback.findDescendantView(view1, 2131361923);
                    if(textView19 != null) {
                        index = 2131361924;
                        TextView textView20 = (TextView)SwipeDragCallback.findDescendantView(view1, 2131361924);
                        if(textView20 != null) {
                            index = 2131361925;
                            TextView textView21 = (TextView)SwipeDragCallback.findDescendantView(view1, 2131361925);
                            if(textView21 != null) {
                                index = 2131361926;
                                TextView textView22 = (TextView)SwipeDragCallback.findDescendantView(view1, 2131361926);
                                if(textView22 != null) {
                                    index = 2131361927;
                                    TextView textView23 = (TextView)SwipeDragCallback.findDescendantView(view1, 2131361927);
                                    if(textView23 != null) {
                                        index = 2131361928;
                                        TextView textView24 = (TextView)SwipeDragCallback.findDescendantView(view1, 2131361928);
                                        if(textView24 != null) {
                                            index = 2131361929;
                                            TextView textView25 = (TextView)SwipeDragCallback.findDescendantView(view1, 2131361929);
                                            if(textView25 != null) {
                                                index = 2131361930;
                                                TextView textView26 = (TextView)SwipeDragCallback.findDescendantView(view1, 2131361930);
                                                if(textView26 != null) {
                                                    index = 2131361931;
                                                    TextView textView27 = (TextView)SwipeDragCallback.findDescendantView(view1, 2131361931);
                                                    if(textView27 != null) {
                                                        index = 2131361932;
                                                        TextView textView28 = (TextView)SwipeDragCallback.findDescendantView(view1, 2131361932);
                                                        if(textView28 != null) {
                                                            index = 2131361933;
                                                            ImageView imageView3 = (ImageView)SwipeDragCallback.findDescendantView(view1, 2131361933);
                                                            if(imageView3 != null) {
                                                                index = 2131361934;
                                                                TextView textView29 = (TextView)SwipeDragCallback.findDescendantView(view1, 2131361934);
                                                                if(textView29 != null) {
                                                                    index = 2131361936;
                                                                    ImageView imageView4 = (ImageView)SwipeDragCallback.findDescendantView(view1, 2131361936);
                                                                    if(imageView4 != null) {
                                                                        index = 2131361938;
                                                                        // Cast to ConstraintLayout. The same id holds the
                                                                        // same class in kind 2's layout, and the view is
                                                                        // passed on to the binding.
                                                                        ConstraintLayout cashContent = (ConstraintLayout)SwipeDragCallback.findDescendantView(view1, 2131361938);
                                                                        if(cashContent != null) {
                                                                            // The root is cast after the first fifteen lookups.
                                                                            // A root of another class is reported by
                                                                            // ClassCastException only once those ids all
                                                                            // resolve.
                                                                            ConstraintLayout constraintLayout2 = (ConstraintLayout)view1;
                                                                            index = 2131361947;
                                                                            SwitchCompat switchCompat1 = (SwitchCompat)SwipeDragCallback.findDescendantView(view1, 2131361947);
                                                                            if(switchCompat1 != null) {
                                                                                index = 2131361949;
                                                                                TextView textView30 = (TextView)SwipeDragCallback.findDescendantView(view1, 2131361949);
                                                                                if(textView30 != null) {
                                                                                    // Ids 2131361919 to 2131361921 are checked after
                                                                                    // 2131361949. If both 2131361919 and 2131361947 are
                                                                                    // missing, the message names 2131361947, which comes
                                                                                    // earlier in check order.
                                                                                    index = 2131361919;
                                                                                    TextView textAmountLabel1 = (TextView)SwipeDragCallback.findDescendantView(view1, 2131361919);
                                                                                    if(textAmountLabel1 != null) {
                                                                                        index = 2131361920;
                                                                                        TextView textView32 = (TextView)SwipeDragCallback.findDescendantView(view1, 2131361920);
                                                                                        if(textView32 != null) {
                                                                                            index = 2131361921;
                                                                                            TextView textView33 = (TextView)SwipeDragCallback.findDescendantView(view1, 2131361921);
                                                                                            if(textView33 != null) {
                                                                                                index = 2131361954;
                                                                                                TextView textView34 = (TextView)SwipeDragCallback.findDescendantView(view1, 2131361954);
                                                                                                if(textView34 != null) {
                                                                                                    index = 2131361955;
                                                                                                    // Same ShimmerFrameLayout class under 2131361955 as
                                                                                                    // in kind 2. A different class here fails the cast
                                                                                                    // before the null test.
                                                                                                    ShimmerFrameLayout shimmerFrameLayout1 = (ShimmerFrameLayout)SwipeDragCallback.findDescendantView(view1, 2131361955);
                                                                                                    if(shimmerFrameLayout1 != null) {
                                                                                                        index = 2131361957;
                                                                                                        TextView cardInfoText1 = (TextView)SwipeDragCallback.findDescendantView(view1, 2131361957);
                                                                                                        if(cardInfoText1 != null) {
                                                                                                            index = 2131361958;
                                                                                                            ImageView imageView5 = (ImageView)SwipeDragCallback.findDescendantView(view1, 2131361958);
                                                                                                            if(imageView5 != null) {
                                                                                                                index = 2131361959;
                                                                                                                TextView textView36 = (TextView)SwipeDragCallback.findDescendantView(view1, 2131361959);
                                                                                                                if(textView36 != null) {
                                                                                                                    index = 2131362533;
                                                                                                                    TextView textView37 = (TextView)SwipeDragCallback.findDescendantView(view1, 2131362533);
                                                                                                                    if(textView37 != null) {
                                                                                                                        index = 2131362549;
                                                                                                                        TextView textView38 = (TextView)SwipeDragCallback.findDescendantView(view1, 2131362549);
                                                                                                                        if(textView38 != null) {
                                                                                                                            index = 2131362550;
                                                                                                                            TextView textView39 = (TextView)SwipeDragCallback.findDescendantView(view1, 2131362550);
                                                                                                                            if(textView39 != null) {
                                                                                                                                index = 2131365017;
                                                                                                                                // Plain View lookups accept any class under
                                                                                                                                // 2131365017, 2131365018 and 2131365025. Only a null
                                                                                                                                // aborts, with that id named.
                                                                                                                                View f3 = SwipeDragCallback.findDescendantView(view1, 2131365017);
                                                                                                                                if(f3 != null) {
                                                                                                                                    index = 2131365018;
                                                                                                                                    View f4 = SwipeDragCallback.findDescendantView(view1, 2131365018);
                                                                                                                                    if(f4 != null) {
                                                                                                                                        index = 2131365025;
                                                                                                                                        View f5 = SwipeDragCallback.findDescendantView(view1, 2131365025);
                                                                                                                                        if(f5 != null) {
                                                                                                                                            // Built only when all lookups passed. The root
                                                                                                                                            // constraintLayout2 fills two slots. Arguments line
                                                                                                                                            // up with the ActivityCashBinding constructor by
                                                                                                                                            // position only, so adding or reordering a view
                                                                                                                                            // needs matching changes on both sides.
                                                                                                                                            return new ActivityCashBinding(constraintLayout2, lottieAnimationView1, textView19, textView20, textView21, textView22, textView23, textView24, textView25, textView26, textView27, textView28, imageView3, textView29, imageView4, cashContent, constraintLayout2, switchCompat1, textAmountLabel1, textView33, shimmerFrameLayout1, cardInfoText1, textView37, textView38, textView39);
                                                                                                                                        }
                                                                                                                                    }
                                                                                                                                }
                                                                                                                            }
                                                                                                                        }
                                                                                                                    }
                                                                                                                }
                                                                                                            }
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // Same failure path as kind 2, resolved through view1's resources. Depending on
                // which lookup failed, index can be any id from 2131361919 to 2131365025.
                String string = view1.getResources().getResourceName(index);
                // Thrown once per failing inflate. The half-built view tree is dropped, and
                // nothing from this attempt is kept.
                throw new NullPointerException("Missing required view with ID: " + string);
            }
            case 4: {
                // Inflates the group registration layout for an ActivityItemGroupRegistration
                // owner, with no parent and not attached.
                View view2 = ((ActivityItemGroupRegistration)this.owner).getLayoutInflater().inflate(2131558439, null, false);
                // Here the root is cast before any lookup. A root of the wrong class therefore
                // fails with ClassCastException even when every id is present, and before any
                // missing-id check runs.
                ConstraintLayout constraintLayout3 = (ConstraintLayout)view2;
                index = 2131362051;
                ImageView imageView6 = (ImageView)SwipeDragCallback.findDescendantView(view2, 2131362051);
                if(imageView6 != null) {
                    index = 2131362052;
                    TextView textView40 = (TextView)SwipeDragCallback.findDescendantView(view2, 2131362052);
                    if(textView40 != null) {
                        index = 2131362053;
                        // Cast to ConstraintLayout before its null test. The view under 2131362053
                        // must be that class even though the result is only checked for presence.
                        ConstraintLayout groupNameLayout = (ConstraintLayout)SwipeDragCallback.findDescendantView(view2, 2131362053);
                        if(groupNameLayout != null) {
                            index = 2131362054;
                            TextView groupIdLabel = (TextView)SwipeDragCallback.findDescendantView(view2, 2131362054);
                            if(groupIdLabel != null) {
                                index = 2131362055;
                                TextView groupNameLabel = (TextView)SwipeDragCallback.findDescendantView(view2, 2131362055);
                                if(groupNameLabel != null) {
                                    index = 2131362056;
                                    TextView textView43 = (TextView)SwipeDragCallback.findDescendantView(view2, 2131362056);
                                    if(textView43 != null) {
                                        index = 2131362057;
                                        TextView textView44 = (TextView)SwipeDragCallback.findDescendantView(view2, 2131362057);
                                        if(textView44 != null) {
                                            index = 2131362058;
                                            ImageView backBtn = (ImageView)SwipeDragCallback.findDescendantView(view2, 2131362058);
                                            if(backBtn != null) {
                                                index = 2131362059;
                                                TextView textView46 = (TextView)SwipeDragCallback.findDescendantView(view2, 2131362059);
                                                if(textView46 != null) {
                                                    index = 2131362060;
                                                    // Cast to EditText, so the view under 2131362060
                                                    // must be an EditText or a subclass. A plain
                                                    // TextView there throws ClassCastException before
                                                    // the null test.
                                                    EditText itemGroupNameValue = (EditText)SwipeDragCallback.findDescendantView(view2, 2131362060);
                                                    if(itemGroupNameValue != null) {
                                                        index = 2131365019;
                                                        // Plain View lookups for 2131365019 and 2131365025.
                                                        // Any class is accepted; a null still aborts with
                                                        // that id.
                                                        View f6 = SwipeDragCallback.findDescendantView(view2, 2131365019);
                                                        if(f6 != null) {
                                                            index = 2131365025;
                                                            View f11 = SwipeDragCallback.findDescendantView(view2, 2131365025);
                                                            if(f11 != null) {
                                                                // constraintLayout3 fills the first two of the nine
                                                                // slots, so both fields refer to the root. The
                                                                // remaining seven arguments follow the constructor's
                                                                // order.
                                                                return new ItemGroupBinding(constraintLayout3, constraintLayout3, imageView6, textView40, textView43, textView44, backBtn, textView46, itemGroupNameValue);
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // For example, if 2131362051 through 2131362059 resolve but 2131362060 gives null,
                // index is 2131362060 and its resource name appears in the message.
                String string = view2.getResources().getResourceName(index);
                throw new NullPointerException("Missing required view with ID: " + string);
            }
            case 5: {
                // Inflates the option layout for an ActivityItemOption owner, detached from any
                // parent.
                View view3 = ((ActivityItemOption)this.owner).getLayoutInflater().inflate(2131558440, null, false);
                index = 2131362061;
                LinearLayout linearLayout0 = (LinearLayout)SwipeDragCallback.findDescendantView(view3, 2131362061);
                if(linearLayout0 != null) {
                    index = 2131362062;
                    ConstraintLayout constraintLayout4 = (ConstraintLayout)SwipeDragCallback.findDescendantView(view3, 2131362062);
                    if(constraintLayout4 != null) {
                        index = 2131362063;
                        // ScrollView cast: the view under 2131362063 must be a ScrollView or a
                        // subclass. A NestedScrollView would fail, since it does not extend
                        // ScrollView.
                        ScrollView scrollView0 = (ScrollView)SwipeDragCallback.findDescendantView(view3, 2131362063);
                        if(scrollView0 != null) {
                            index = 2131362064;
                            // Plain View, so any class under 2131362064 is accepted. A null still
                            // ends the chain here with this id.
                            View f7 = SwipeDragCallback.findDescendantView(view3, 2131362064);
                            if(f7 != null) {
                                index = 2131362065;
                                ImageView imageView7 = (ImageView)SwipeDragCallback.findDescendantView(view3, 2131362065);
                                if(imageView7 != null) {
                                    index = 2131362066;
                                    TextView textView49 = (TextView)SwipeDragCallback.findDescendantView(view3, 2131362066);
                                    if(textView49 != null) {
                                        index = 2131362067;
                                        TextView textView50 = (TextView)SwipeDragCallback.findDescendantView(view3, 2131362067);
                                        if(textView50 != null) {
                                            index = 2131362068;
                                            TextView textView51 = (TextView)SwipeDragCallback.findDescendantView(view3, 2131362068);
                                            if(textView51 != null) {
                                                // The root is cast only after all eight lookups
                                                // succeed. It fills both the first and the last slot
                                                // of ItemOptionBinding.
                                                ConstraintLayout constraintLayout5 = (ConstraintLayout)view3;
                                                return new ItemOptionBinding(constraintLayout5, linearLayout0, constraintLayout4, scrollView0, imageView7, textView49, textView50, constraintLayout5);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // Reached with index between 2131362061 and 2131362068, the id of the first lookup
                // that gave null.
                String string = view3.getResources().getResourceName(index);
                throw new NullPointerException("Missing required view with ID: " + string);
            }
            case 6: {
                // Inflates the registration form for an ActivityItemRegistration owner. This
                // branch checks more ids than any other in the class, about eighty, and builds
                // FormBinding from them.
                View view4 = ((ActivityItemRegistration)this.owner).getLayoutInflater().inflate(2131558441, null, false);
                // Cast before any lookup, as in kind 4. A wrong root class fails first, regardless
                // of which ids are present.
                ConstraintLayout constraintLayout6 = (ConstraintLayout)view4;
                index = 2131362076;
                ConstraintLayout constraintLayout7 = (ConstraintLayout)SwipeDragCallback.findDescendantView(view4, 2131362076);
                if(constraintLayout7 != null) {
                    index = 2131362077;
                    ConstraintLayout constraintLayout8 = (ConstraintLayout)SwipeDragCallback.findDescendantView(view4, 2131362077);
                    if(constraintLayout8 != null) {
                        index = 2131362078;
                        // An ImageView is required under 2131362078. Any other class there throws
                        // ClassCastException before the null check.
                        ImageView backBtn = (ImageView)SwipeDragCallback.findDescendantView(view4, 2131362078);
                        if(backBtn != null) {
                            index = 2131362079;
                            ConstraintLayout constraintLayout9 = (ConstraintLayout)SwipeDragCallback.findDescendantView(view4, 2131362079);
                            if(constraintLayout9 != null) {
                                index = 2131362080;
                                TextView textView53 = (TextView)SwipeDragCallback.findDescendantView(view4, 2131362080);
                                if(textView53 != null) {
                                    index = 2131362081;
                                    ImageView imageView10 = (ImageView)SwipeDragCallback.findDescendantView(view4, 2131362081);
                                    if(imageView10 != null) {
                                        index = 2131362082;
                                        ImageView imageView11 = (ImageView)SwipeDragCallback.findDescendantView(view4, 2131362082);
                                        if(imageView11 != null) {
                                            index = 2131362083;
                                            ImageView imageView12 = (ImageView)SwipeDragCallback.findDescendantView(view4, 2131362083);
                                            if(imageView12 != null) {
                                                index = 2131362084;
                                                ImageView imageView13 = (ImageView)SwipeDragCallback.findDescendantView(view4, 2131362084);
                                                if(imageView13 != null) {
                                                    index = 2131362085;
                                                    ImageView imageView14 = (ImageView)SwipeDragCallback.findDescendantView(view4, 2131362085);
                                                    if(imageView14 != null) {
                                                        // Ids 2131362071 to 2131362074 are checked after
                                                        // 2131362085. With both 2131362071 and 2131362080
                                                        // absent, the message names 2131362080, because it
                                                        // is reached first.
                                                        index = 2131362071;
                                                        TextView textView54 = (TextView)SwipeDragCallback.findDescendantView(view4, 2131362071);
                                                        if(textView54 != null) {
                                                            index = 2131362072;
                                                            AppCompatRadioButton appCompatRadioButton0 = (AppCompatRadioButton)SwipeDragCallback.findDescendantView(view4, 2131362072);
                                                            if(appCompatRadioButton0 != null) {
                                                                index = 2131362073;
                                                                AppCompatRadioButton appCompatRadioButton1 = (AppCompatRadioButton)SwipeDragCallback.findDescendantView(view4, 2131362073);
                                                                if(appCompatRadioButton1 != null) {
                                                                    index = 2131362074;
                                                                    // A RadioGroup is required under 2131362074. The two
                                                                    // radio buttons before it are found independently,
                                                                    // so the check does not depend on them being inside
                                                                    // this group.
                                                                    RadioGroup radioGroup0 = (RadioGroup)SwipeDragCallback.findDescendantView(view4, 2131362074);
                                                                    if(radioGroup0 != null) {
                                                                        index = 2131362086;
                                                                        TextView textView55 = (TextView)SwipeDragCallback.findDescendantView(view4, 2131362086);
                                                                        if(textView55 != null) {
                                                                            index = 2131362087;
                                                                            TextView textView56 = (TextView)SwipeDragCallback.findDescendantView(view4, 2131362087);
                                                                            if(textView56 != null) {
                                                                                index = 2131362088;
                                                                                TextView textView58 = (TextView)SwipeDragCallback.findDescendantView(view4, 2131362088);
                                                                                if(textView58 != null) {
                                                                                    index = 2131362089;
                                                                                    TextView textView57 = (TextView)SwipeDragCallback.findDescendantView(view4, 2131362089);
                                                                                    if(textView57 != null) {
                                                                                        index = 2131362090;
                                                                                        // Spinner cast. An AppCompatSpinner under this id
                                                                                        // also passes, since it extends Spinner, while any
                                                                                        // other class throws ClassCastException.
                                                                                        Spinner spinner0 = (Spinner)SwipeDragCallback.findDescendantView(view4, 2131362090);
                                                                                        if(spinner0 != null) {
                                                                                            index = 2131362091;
                                                                                            // EditText casts here and under 2131362092 and
                                                                                            // 2131362093 require editable fields. A TextView
                                                                                            // placed there fails the cast rather than the null
                                                                                            // check.
                                                                                            EditText advancedPointsValue = (EditText)SwipeDragCallback.findDescendantView(view4, 2131362091);
                                                                                            if(advancedPointsValue != null) {
                                                                                                index = 2131362092;
                                                                                                EditText advancedStampsValue = (EditText)SwipeDragCallback.findDescendantView(view4, 2131362092);
                                                                                                if(advancedStampsValue != null) {
                                                                                                    index = 2131362093;
                                                                                                    EditText item = (EditText)SwipeDragCallback.findDescendantView(view4, 2131362093);
                                                                                                    if(item != null) {
                                                                                                        index = 2131362094;
                                                                                                        ConstraintLayout taxInfo = (ConstraintLayout)SwipeDragCallback.findDescendantView(view4, 2131362094);
                                                                                                        if(taxInfo != null) {
                                                                                                            index = 2131362095;
                                                                                                            TextView vatLabel = (TextView)SwipeDragCallback.findDescendantView(view4, 2131362095);
                                                                                                            if(vatLabel != null) {
                                                                                                                index = 2131362096;
                                                                                                                TextView textView62 = (TextView)SwipeDragCallback.findDescendantView(view4, 2131362096);
                                                                                                                if(textView62 != null) {
                                                                                                                    index = 2131362097;
                                                                                                                    TextView textView63 = (TextView)SwipeDragCallback.findDescendantView(view4, 2131362097);
                                                                                                                    if(textView63 != null) {
                                                                                                                        index = 2131362098;
                                                                                                                        TextView textView64 = (TextView)SwipeDragCallback.findDescendantView(view4, 2131362098);
                                                                                                                        if(textView64 != null) {
                                                                                                                            index = 2131362099;
                                                                                                                            TextView optionKeysLabel = (TextView)SwipeDragCallback.findDescendantView(view4, 2131362099);
                                                                                                                            if(optionKeysLabel != null) {
                                                                                                                                index = 2131362100;
                                                                                                                                TextView textView66 = (TextView)SwipeDragCallback.findDescendantView(view4, 2131362100);
                                                                                                                                if(textView66 != null) {
                                                                                                                                    index = 2131362101;
                                                                                                                                    TextView textView67 = (TextView)SwipeDragCallback.findDescendantView(view4, 2131362101);
                                                                                                                                    if(textView67 != null) {
                                                                                                                                        index = 2131362102;
                                                                                                                                        TextView textView68 = (TextView)SwipeDragCallback.findDescendantView(view4, 2131362102);
                                                                                                                                        if(textView68 != null) {
                                                                                                                                            index = 2131362103;
                                                                                                                                            TextView textView69 = (TextView)SwipeDragCallback.findDescendantView(view4, 2131362103);
                                                                                                                                            if(textView69 != null) {
                                                                                                                                                index = 2131362104;
                                                                                                                                                TextView textView70 = (TextView)SwipeDragCallback.findDescendantView(view4, 2131362104);
                                                                                                                                                if(textView70 != null) {
                                                                                                                                                    index = 2131362105;
                                                                                                                                                    TextView taxableSwitchLabelsContainer = (TextView)SwipeDragCallback.findDescendantView(view4, 2131362105);
                                                                                                                                                    if(taxableSwitchLabelsContainer != null) {
                                                                                                                                                        index = 2131362106;
                                                                                                                                                        // A RecyclerView is required under 2131362106. Its
                                                                                                                                                        // adapter and layout manager are not set here, so
                                                                                                                                                        // the binding's holder must configure them before
                                                                                                                                                        // use.
                                                                                                                                                        RecyclerView recyclerView0 = (RecyclerView)SwipeDragCallback.findDescendantView(view4, 2131362106);
                                                                                                                                                        if(recyclerView0 != null) {
                                                                                                                                                            index = 2131362107;
                                                                                                                                                            TextView textView72 = (TextView)SwipeDragCallback.findDescendantView(view4, 2131362107);
                                                                                                                                                            if(textView72 != null) {
                                                                                                                                                                index = 2131362108;
                                                                                                                                                                // A second ScrollView, under 2131362108, separate
                                                                                                                                                                // from the one kind 5 checks. Each layout has its
                                                                                                                                                                // own id.
                                                                                                                                                                ScrollView scrollView2 = (ScrollView)SwipeDragCallback.findDescendantView(view4, 2131362108);
                                                                                                                                                                if(scrollView2 != null) {
                                                                                                                                                                    index = 2131362109;
                                                                                                                                                                    TextView textView73 = (TextView)SwipeDragCallback.findDescendantView(view4, 2131362109);
                                                                                                                                                                    if(textView73 != null) {
                                                                                                                                                                        index = 2131362110;
                                                                                                                                                                        TextView textView74 = (TextView)SwipeDragCallback.findDescendantView(view4, 2131362110);
                                                                                                                                                                        if(textView74 != null) {
                                                                                                                                                                            index = 2131362111;
                                                                                                                                                                            TextView textView75 = (TextView)SwipeDragCallback.findDescendantView(view4, 2131362111);
                                                                                                                                                                            if(textView75 != null) {
                                                                                                                                                                                index = 2131362112;
                                                                                                                                                                                TextView textView76 = (TextView)SwipeDragCallback.findDescendantView(view4, 2131362112);
                                                                                                                                                                                if(textView76 != null) {
                                                                                                                                                                                    index = 2131362113;
                                                                                                                                                                                    TextView textView77 = (TextView)SwipeDragCallback.findDescendantView(view4, 2131362113);
                                                                                                                                                                                    if(textView77 != null) {
                                                                                                                                                                                        index = 2131362114;
                                                                                                                                                                                        TextView textView78 = (TextView)SwipeDragCallback.findDescendantView(view4, 2131362114);
                                                                                                                                                                                        if(textView78 != null) {
                                                                                                                                                                                            index = 2131362115;
                                                                                                                                                                                            TextView textView79 = (TextView)SwipeDragCallback.findDescendantView(view4, 2131362115);
                                                                                                                                                                                            if(textView79 != null) {
                                                                                                                                                                                                index = 2131362116;
                                                                                                                                                                                                TextView textView80 = (TextView)SwipeDragCallback.findDescendantView(view4, 2131362116);
                                                                                                                                                                                                if(textView80 != null) {
                                                                                                                                                                                                    index = 2131362117;
                                                                                                                                                                                                    ImageView restrictionEnableButton = (ImageView)SwipeDragCallback.findDescendantView(view4, 2131362117);
                                                                                                                                                                                                    if(restrictionEnableButton != null) {
                                                                                                                                                                                                        index = 2131362118;
                                                                                                                                                                                                        TextView restrictionLabel = (TextView)SwipeDragCallback.findDescendantView(view4, 2131362118);
                                                                                                                                                                                                        if(restrictionLabel != null) {
                                                                                                                                                                                                            index = 2131362119;
                                                                                                                                                                                                            ImageView imageView15 = (ImageView)SwipeDragCallback.findDescendantView(view4, 2131362119);
                                                                                                                                                                                                            if(imageView15 != null) {
                                                                                                                                                                                                                index = 2131362120;
                                                                                                                                                                                                                TextView textView82 = (TextView)SwipeDragCallback.findDescendantView(view4, 2131362120);
                                                                                                                                                                                                                if(textView82 != null) {
                                                                                                                                                                                                                    index = 2131362121;
                                                                                                                                                                                                                    ImageView checkTaxableDuringSale = (ImageView)SwipeDragCallback.findDescendantView(view4, 2131362121);
                                                                                                                                                                                                                    if(checkTaxableDuringSale != null) {
                                                                                                                                                                                                                        index = 2131362122;
                                                                                                                                                                                                                        ImageView imageView17 = (ImageView)SwipeDragCallback.findDescendantView(view4, 2131362122);
                                                                                                                                                                                                                        if(imageView17 != null) {
                                                                                                                                                                                                                            index = 2131362123;
                                                                                                                                                                                                                            ImageView imageView18 = (ImageView)SwipeDragCallback.findDescendantView(view4, 2131362123);
                                                                                                                                                                                                                            if(imageView18 != null) {
                                                                                                                                                                                                                                index = 2131362124;
                                                                                                                                                                                                                                TextView textView83 = (TextView)SwipeDragCallback.findDescendantView(view4, 2131362124);
                                                                                                                                                                                                                                if(textView83 != null) {
                                                                                                                                                                                                                                    index = 2131362125;
                                                                                                                                                                                                                                    EditText ssiNameSmall = (EditText)SwipeDragCallback.findDescendantView(view4, 2131362125);
                                                                                                                                                                                                                                    if(ssiNameSmall != null) {
                                                                                                                                                                                                                                        index = 2131362126;
                                                                                                                                                                                                                                        EditText ssiNameInput = (EditText)SwipeDragCallback.findDescendantView(view4, 2131362126);
                                                                                                                                                                                                                                        if(ssiNameInput != null) {
                                                                                                                                                                                                                                            index = 2131362127;
                                                                                                                                                                                                                                            // Cast to AppCompatEditText, narrower than the
                                                                                                                                                                                                                                            // EditText casts around it. The view under
                                                                                                                                                                                                                                            // 2131362127 must be that class or a subclass.
                                                                                                                                                                                                                                            AppCompatEditText ssiName = (AppCompatEditText)SwipeDragCallback.findDescendantView(view4, 2131362127);
                                                                                                                                                                                                                                            if(ssiName != null) {
                                                                                                                                                                                                                                                index = 2131362128;
                                                                                                                                                                                                                                                AppCompatRadioButton appCompatRadioButton2 = (AppCompatRadioButton)SwipeDragCallback.findDescendantView(view4, 2131362128);
                                                                                                                                                                                                                                                if(appCompatRadioButton2 != null) {
                                                                                                                                                                                                                                                    index = 2131362129;
                                                                                                                                                                                                                                                    AppCompatRadioButton ssiTaxYes = (AppCompatRadioButton)SwipeDragCallback.findDescendantView(view4, 2131362129);
                                                                                                                                                                                                                                                    if(ssiTaxYes != null) {
                                                                                                                                                                                                                                                        index = 2131362130;
                                                                                                                                                                                                                                                        // A RadioGroup under 2131362130 is required. Each of
                                                                                                                                                                                                                                                        // the three radio groups in this branch is checked
                                                                                                                                                                                                                                                        // on its own, so any one missing ends the chain.
                                                                                                                                                                                                                                                        RadioGroup radioGroup1 = (RadioGroup)SwipeDragCallback.findDescendantView(view4, 2131362130);
                                                                                                                                                                                                                                                        if(radioGroup1 != null) {
                                                                                                                                                                                                                                                            index = 2131362131;
                                                                                                                                                                                                                                                            AppCompatRadioButton ssiAvoidedYes = (AppCompatRadioButton)SwipeDragCallback.findDescendantView(view4, 2131362131);
                                                                                                                                                                                                                                                            if(ssiAvoidedYes != null) {
                                                                                                                                                                                                                                                                index = 2131362132;
                                                                                                                                                                                                                                                                AppCompatRadioButton ssiAvoidedNo = (AppCompatRadioButton)SwipeDragCallback.findDescendantView(view4, 2131362132);
                                                                                                                                                                                                                                                                if(ssiAvoidedNo != null) {
                                                                                                                                                                                                                                                                    index = 2131362133;
                                                                                                                                                                                                                                                                    RadioGroup ssiAvoidedGroup = (RadioGroup)SwipeDragCallback.findDescendantView(view4, 2131362133);
                                                                                                                                                                                                                                                                    if(ssiAvoidedGroup != null) {
                                                                                                                                                                                                                                                                        index = 2131362134;
                                                                                                                                                                                                                                                                        ImageView ssiAvoidedYesButton = (ImageView)SwipeDragCallback.findDescendantView(view4, 2131362134);
                                                                                                                                                                                                                                                                        if(ssiAvoidedYesButton != null) {
                                                                                                                                                                                                                                                                            index = 2131362135;
                                                                                                                                                                                                                                                                            ImageView ssiAvoidedNoButton = (ImageView)SwipeDragCallback.findDescendantView(view4, 2131362135);
                                                                                                                                                                                                                                                                            if(ssiAvoidedNoButton != null) {
                                                                                                                                                                                                                                                                                index = 2131362136;
                                                                                                                                                                                                                                                                                ImageView checkYesButton = (ImageView)SwipeDragCallback.findDescendantView(view4, 2131362136);
                                                                                                                                                                                                                                                                                if(checkYesButton != null) {
                                                                                                                                                                                                                                                                                    index = 2131362137;
                                                                                                                                                                                                                                                                                    ImageView imageView20 = (ImageView)SwipeDragCallback.findDescendantView(view4, 2131362137);
                                                                                                                                                                                                                                                                                    if(imageView20 != null) {
                                                                                                                                                                                                                                                                                        index = 2131362138;
                                                                                                                                                                                                                                                                                        ImageView checkNoButton = (ImageView)SwipeDragCallback.findDescendantView(view4, 2131362138);
                                                                                                                                                                                                                                                                                        if(checkNoButton != null) {
                                                                                                                                                                                                                                                                                            index = 2131362139;
                                                                                                                                                                                                                                                                                            ImageView addWaitingButton = (ImageView)SwipeDragCallback.findDescendantView(view4, 2131362139);
                                                                                                                                                                                                                                                                                            if(addWaitingButton != null) {
                                                                                                                                                                                                                                                                                                index = 2131362140;
                                                                                                                                                                                                                                                                                                ImageView imageView22 = (ImageView)SwipeDragCallback.findDescendantView(view4, 2131362140);
                                                                                                                                                                                                                                                                                                if(imageView22 != null) {
                                                                                                                                                                                                                                                                                                    index = 2131362141;
                                                                                                                                                                                                                                                                                                    ImageView editTaxRateButton = (ImageView)SwipeDragCallback.findDescendantView(view4, 2131362141);
                                                                                                                                                                                                                                                                                                    if(editTaxRateButton != null) {
                                                                                                                                                                                                                                                                                                        index = 2131362142;
                                                                                                                                                                                                                                                                                                        ImageView uiImageViewTaxInc = (ImageView)SwipeDragCallback.findDescendantView(view4, 2131362142);
                                                                                                                                                                                                                                                                                                        if(uiImageViewTaxInc != null) {
                                                                                                                                                                                                                                                                                                            index = 2131362143;
                                                                                                                                                                                                                                                                                                            ImageView uiImageViewTaxExc = (ImageView)SwipeDragCallback.findDescendantView(view4, 2131362143);
                                                                                                                                                                                                                                                                                                            if(uiImageViewTaxExc != null) {
                                                                                                                                                                                                                                                                                                                index = 2131362144;
                                                                                                                                                                                                                                                                                                                ImageView uiImageViewTaxFree = (ImageView)SwipeDragCallback.findDescendantView(view4, 2131362144);
                                                                                                                                                                                                                                                                                                                if(uiImageViewTaxFree != null) {
                                                                                                                                                                                                                                                                                                                    index = 2131362145;
                                                                                                                                                                                                                                                                                                                    // Plain View lookup, so any class under 2131362145
                                                                                                                                                                                                                                                                                                                    // is accepted. A null ends the chain here.
                                                                                                                                                                                                                                                                                                                    View restrictionInterval = SwipeDragCallback.findDescendantView(view4, 2131362145);
                                                                                                                                                                                                                                                                                                                    if(restrictionInterval != null) {
                                                                                                                                                                                                                                                                                                                        index = 2131362146;
                                                                                                                                                                                                                                                                                                                        // Spinner under 2131362146. As with 2131362090, an
                                                                                                                                                                                                                                                                                                                        // AppCompatSpinner subclass passes the cast.
                                                                                                                                                                                                                                                                                                                        Spinner timeRestrictionsSpinner = (Spinner)SwipeDragCallback.findDescendantView(view4, 2131362146);
                                                                                                                                                                                                                                                                                                                        if(timeRestrictionsSpinner != null) {
                                                                                                                                                                                                                                                                                                                            index = 2131362147;
                                                                                                                                                                                                                                                                                                                            AppCompatRadioButton appCompatRadioButton5 = (AppCompatRadioButton)SwipeDragCallback.findDescendantView(view4, 2131362147);
                                                                                                                                                                                                                                                                                                                            if(appCompatRadioButton5 != null) {
                                                                                                                                                                                                                                                                                                                                index = 2131362148;
                                                                                                                                                                                                                                                                                                                                AppCompatRadioButton appCompatRadioButton6 = (AppCompatRadioButton)SwipeDragCallback.findDescendantView(view4, 2131362148);
                                                                                                                                                                                                                                                                                                                                if(appCompatRadioButton6 != null) {
                                                                                                                                                                                                                                                                                                                                    index = 2131362149;
                                                                                                                                                                                                                                                                                                                                    RadioGroup uiGlobalPointsStampsSettingsGroup = (RadioGroup)SwipeDragCallback.findDescendantView(view4, 2131362149);
                                                                                                                                                                                                                                                                                                                                    if(uiGlobalPointsStampsSettingsGroup != null) {
                                                                                                                                                                                                                                                                                                                                        // 2131365018, 2131365019 and 2131365025 are also
                                                                                                                                                                                                                                                                                                                                        // checked in several other branches, so those
                                                                                                                                                                                                                                                                                                                                        // layouts share these ids. Renaming one in a layout
                                                                                                                                                                                                                                                                                                                                        // breaks each branch that checks it.
                                                                                                                                                                                                                                                                                                                                        index = 2131365018;
                                                                                                                                                                                                                                                                                                                                        View itemRestrictions = SwipeDragCallback.findDescendantView(view4, 2131365018);
                                                                                                                                                                                                                                                                                                                                        if(itemRestrictions != null) {
                                                                                                                                                                                                                                                                                                                                            index = 2131365019;
                                                                                                                                                                                                                                                                                                                                            View f8 = SwipeDragCallback.findDescendantView(view4, 2131365019);
                                                                                                                                                                                                                                                                                                                                            if(f8 != null) {
                                                                                                                                                                                                                                                                                                                                                index = 2131365025;
                                                                                                                                                                                                                                                                                                                                                View f9 = SwipeDragCallback.findDescendantView(view4, 2131365025);
                                                                                                                                                                                                                                                                                                                                                if(f9 != null) {
                                                                                                                                                                                                                                                                                                                                                    // Reached only with every lookup non-null. The root
                                                                                                                                                                                                                                                                                                                                                    // constraintLayout6 fills the first two slots. Many
                                                                                                                                                                                                                                                                                                                                                    // entries share a type (TextView, ImageView,
                                                                                                                                                                                                                                                                                                                                                    // AppCompatRadioButton), so a misplaced argument
                                                                                                                                                                                                                                                                                                                                                    // still compiles and binds the wrong view. Order
                                                                                                                                                                                                                                                                                                                                                    // must follow FormBinding's constructor exactly.
                                                                                                                                                                                                                                                                                                                                                    return new FormBinding(constraintLayout6, constraintLayout6, constraintLayout8, backBtn, constraintLayout9, textView53, imageView10, imageView11, imageView12, imageView13, imageView14, appCompatRadioButton0, appCompatRadioButton1, textView55, textView56, textView58, textView57, spinner0, advancedPointsValue, advancedStampsValue, item, recyclerView0, textView72, scrollView2, textView73, textView74, textView75, textView76, textView77, textView78, checkTaxableDuringSale, imageView17, imageView18, textView83, ssiNameSmall, ssiNameInput, ssiName, appCompatRadioButton2, ssiTaxYes, ssiAvoidedYes, ssiAvoidedNo, ssiAvoidedNoButton, checkYesButton, imageView20, checkNoButton, addWaitingButton, imageView22, editTaxRateButton, uiImageViewTaxInc, uiImageViewTaxExc, uiImageViewTaxFree, timeRestrictionsSpinner, appCompatRadioButton5, appCompatRadioButton6);
                                                                                                                                                                                                                                                                                                                                                }
                                                                                                                                                                                                                                                                                                                                            }
                                                                                                                                                                                                                                                                                                                                        }
                                                                                                                                                                                                                                                                                                                                    }
                                                                                                                                                                                                                                                                                                                                }
                                                                                                                                                                                                                                                                                                                            }
                                                                                                                                                                                                                                                                                                                        }
                                                                                                                                                                                                                                                                                                                    }
                                                                                                                                                                                                                                                                                                                }
                                                                                                                                                                                                                                                                                                            }
                                                                                                                                                                                                                                                                                                        }
                                                                                                                                                                                                                                                                                                    }
                                                                                                                                                                                                                                                                                                }
                                                                                                                                                                                                                                                                                            }
                                                                                                                                                                                                                                                                                        }
                                                                                                                                                                                                                                                                                    }
                                                                                                                                                                                                                                                                                }
                                                                                                                                                                                                                                                                            }
                                                                                                                                                                                                                                                                        }
                                                                                                                                                                                                                                                                    }
                                                                                                                                                                                                                                                                }
                                                                                                                                                                                                                                                            }
                                                                                                                                                                                                                                                        }
                                                                                                                                                                                                                                                    }
                                                                                                                                                                                                                                                }
                                                                                                                                                                                                                                            }
                                                                                                                                                                                                                                        }
                                                                                                                                                                                                                                    }
                                                                                                                                                                                                                                }
                                                                                                                                                                                                                            }
                                                                                                                                                                                                                        }
                                                                                                                                                                                                                    }
                                                                                                                                                                                                                }
                                                                                                                                                                                                            }
                                                                                                                                                                                                        }
                                                                                                                                                                                                    }
                                                                                                                                                                                                }
                                                                                                                                                                                            }
                                                                                                                                                                                        }
                                                                                                                                                                                    }
                                                                                                                                                                                }
                                                                                                                                                                            }
                                                                                                                                                                        }
                                                                                                                                                                    }
                                                                                                                                                                }
                                                                                                                                                            }
                                                                                                                                                        }
                                                                                                                                                    }
                                                                                                                                                }
                                                                                                                                            }
                                                                                                                                        }
                                                                                                                                    }
                                                                                                                                }
                                                                                                                            }
                                                                                                                        }
                                                                                                                    }
                                                                                                                }
                                                                                                            }
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // index here is the first failing id in check order, anywhere from 2131362071 to
                // 2131365025. For instance, it is 2131362146 when only the time spinner is
                // missing.
                String string = view4.getResources().getResourceName(index);
                throw new NullPointerException("Missing required view with ID: " + string);
            }
            case 7: {
                // Inflates the kiosk card layout for an ActivityKioskCardAuth owner, with no
                // parent.
                View view5 = ((ActivityKioskCardAuth)this.owner).getLayoutInflater().inflate(2131558442, null, false);
                index = 2131362150;
                // AppCompatSpinner is required under 2131362150, as kind 2 requires one under
                // 2131361939. A plain Spinner fails the cast.
                AppCompatSpinner appCompatSpinner2 = (AppCompatSpinner)SwipeDragCallback.findDescendantView(view5, 2131362150);
                if(appCompatSpinner2 != null) {
                    index = 2131362151;
                    TextView textView84 = (TextView)SwipeDragCallback.findDescendantView(view5, 2131362151);
                    if(textView84 != null) {
                        index = 2131362152;
                        // Tested inline without keeping the view. It still aborts on null, and the
                        // LottieAnimationView cast still runs, so the class under 2131362152 must
                        // match.
                        if(((LottieAnimationView)SwipeDragCallback.findDescendantView(view5, 2131362152)) != null) {
                            index = 2131362153;
                            if(((TextView)SwipeDragCallback.findDescendantView(view5, 2131362153)) != null) {
                                index = 2131362154;
                                if(((TextView)SwipeDragCallback.findDescendantView(view5, 2131362154)) != null) {
                                    // Cast after five lookups. A wrong root class shows up only
                                    // when those five ids exist.
                                    ConstraintLayout constraintLayout10 = (ConstraintLayout)view5;
                                    index = 2131362156;
                                    if(((TextView)SwipeDragCallback.findDescendantView(view5, 2131362156)) != null) {
                                        index = 2131362157;
                                        TextView textView86 = (TextView)SwipeDragCallback.findDescendantView(view5, 2131362157);
                                        if(textView86 != null) {
                                            // The root is the third argument, not the first as in
                                            // most branches. Each of the four arguments goes to
                                            // its own slot in SpinnerRowBinding.
                                            return new SpinnerRowBinding(appCompatSpinner2, textView84, constraintLayout10, textView86);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // index is one of 2131362150 to 2131362157 at this point. 2131362155 is never set,
                // because no lookup uses it.
                String string = view5.getResources().getResourceName(index);
                throw new NullPointerException("Missing required view with ID: " + string);
            }
            case 8: {
                // Inflates a layout for an ActivityKioskItemOption owner, detached from any
                // parent.
                View view6 = ((ActivityKioskItemOption)this.owner).getLayoutInflater().inflate(2131558575, null, false);
                index = 2131363884;
                TextView textView87 = (TextView)SwipeDragCallback.findDescendantView(view6, 2131363884);
                if(textView87 != null) {
                    index = 2131363885;
                    TextView textView88 = (TextView)SwipeDragCallback.findDescendantView(view6, 2131363885);
                    if(textView88 != null) {
                        index = 2131363886;
                        // Required but not stored. A TextView cast is applied, and a null ends the
                        // chain with 2131363886 named.
                        if(((TextView)SwipeDragCallback.findDescendantView(view6, 2131363886)) != null) {
                            index = 2131363887;
                            ImageView imageView23 = (ImageView)SwipeDragCallback.findDescendantView(view6, 2131363887);
                            if(imageView23 != null) {
                                index = 2131363888;
                                TextView textView89 = (TextView)SwipeDragCallback.findDescendantView(view6, 2131363888);
                                if(textView89 != null) {
                                    index = 2131363889;
                                    LinearLayout linearLayout1 = (LinearLayout)SwipeDragCallback.findDescendantView(view6, 2131363889);
                                    if(linearLayout1 != null) {
                                        index = 2131363890;
                                        ConstraintLayout constraintLayout11 = (ConstraintLayout)SwipeDragCallback.findDescendantView(view6, 2131363890);
                                        if(constraintLayout11 != null) {
                                            index = 2131363891;
                                            // ScrollView class required under 2131363891. A null
                                            // or wrong class fails here before the later ids are
                                            // checked.
                                            if(((ScrollView)SwipeDragCallback.findDescendantView(view6, 2131363891)) != null) {
                                                index = 2131363892;
                                                // Uncast lookup, so any class under 2131363892 is
                                                // accepted. Only a null fails.
                                                if(SwipeDragCallback.findDescendantView(view6, 2131363892) != null) {
                                                    index = 2131363893;
                                                    if(((TextView)SwipeDragCallback.findDescendantView(view6, 2131363893)) != null) {
                                                        index = 2131363894;
                                                        TextView textView91 = (TextView)SwipeDragCallback.findDescendantView(view6, 2131363894);
                                                        if(textView91 != null) {
                                                            index = 2131363895;
                                                            ImageView imageView24 = (ImageView)SwipeDragCallback.findDescendantView(view6, 2131363895);
                                                            if(imageView24 != null) {
                                                                index = 2131363896;
                                                                TextView textView92 = (TextView)SwipeDragCallback.findDescendantView(view6, 2131363896);
                                                                if(textView92 != null) {
                                                                    // The root is cast after thirteen lookups, so it is
                                                                    // checked last in this branch.
                                                                    ConstraintLayout constraintLayout12 = (ConstraintLayout)view6;
                                                                    // Builds SsiViewHolder from the binding package
                                                                    // rather than app.binding. The root fills the first
                                                                    // and last of its eleven slots.
                                                                    return new SsiViewHolder(constraintLayout12, textView87, textView88, imageView23, textView89, linearLayout1, constraintLayout11, textView91, imageView24, textView92, constraintLayout12);
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // Named against view6's resources. index holds the first failing id between
                // 2131363884 and 2131363896.
                String string = view6.getResources().getResourceName(index);
                throw new NullPointerException("Missing required view with ID: " + string);
            }
            case 9: {
                // Inflates the memo layout for an ActivityMemoLite owner, not attached to any
                // parent.
                View view7 = ((ActivityMemoLite)this.owner).getLayoutInflater().inflate(2131558446, null, false);
                index = 2131362200;
                ImageView imageView25 = (ImageView)SwipeDragCallback.findDescendantView(view7, 2131362200);
                if(imageView25 != null) {
                    index = 2131362201;
                    TextView textView93 = (TextView)SwipeDragCallback.findDescendantView(view7, 2131362201);
                    if(textView93 != null) {
                        index = 2131362202;
                        TextView textView94 = (TextView)SwipeDragCallback.findDescendantView(view7, 2131362202);
                        if(textView94 != null) {
                            index = 2131362203;
                            ConstraintLayout constraintLayout13 = (ConstraintLayout)SwipeDragCallback.findDescendantView(view7, 2131362203);
                            if(constraintLayout13 != null) {
                                // Cast after four lookups. A root of another class fails only once
                                // 2131362200 to 2131362203 resolve.
                                ConstraintLayout constraintLayout14 = (ConstraintLayout)view7;
                                index = 2131362206;
                                if(((TextView)SwipeDragCallback.findDescendantView(view7, 2131362206)) != null) {
                                    index = 2131364093;
                                    // A ProgressBar is required under 2131364093. Other classes
                                    // fail the cast.
                                    ProgressBar progressBar0 = (ProgressBar)SwipeDragCallback.findDescendantView(view7, 2131364093);
                                    if(progressBar0 != null) {
                                        index = 2131364096;
                                        TextView pageValue = (TextView)SwipeDragCallback.findDescendantView(view7, 2131364096);
                                        if(pageValue != null) {
                                            index = 2131364538;
                                            // EditText cast. The view under 2131364538 must accept
                                            // editing input, or ClassCastException is thrown.
                                            EditText memoText = (EditText)SwipeDragCallback.findDescendantView(view7, 2131364538);
                                            if(memoText != null) {
                                                index = 2131364539;
                                                TextView noMemoRow = (TextView)SwipeDragCallback.findDescendantView(view7, 2131364539);
                                                if(noMemoRow != null) {
                                                    index = 2131364540;
                                                    // RecyclerView under 2131364540. The binding
                                                    // receives it unconfigured, without adapter or
                                                    // layout manager.
                                                    RecyclerView memoRecyclerView = (RecyclerView)SwipeDragCallback.findDescendantView(view7, 2131364540);
                                                    if(memoRecyclerView != null) {
                                                        index = 2131364541;
                                                        TextView pageTotal = (TextView)SwipeDragCallback.findDescendantView(view7, 2131364541);
                                                        if(pageTotal != null) {
                                                            index = 2131365025;
                                                            // Plain View under 2131365025, the same id kinds 2,
                                                            // 3, 4 and 6 also require.
                                                            View f10 = SwipeDragCallback.findDescendantView(view7, 2131365025);
                                                            if(f10 != null) {
                                                                // Twelve arguments, with the root constraintLayout14
                                                                // in the first and sixth slots, so both fields point
                                                                // at the same view.
                                                                return new MemoBinding(constraintLayout14, imageView25, textView93, textView94, constraintLayout13, constraintLayout14, progressBar0, pageValue, memoText, noMemoRow, memoRecyclerView, pageTotal);
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // index holds the failing id, such as 2131364539 when every lookup before it
                // resolved and that one gave null.
                String string = view7.getResources().getResourceName(index);
                throw new NullPointerException("Missing required view with ID: " + string);
            }
            case 10: {
                // Inflates a layout for an ActivityOptionManage owner and builds
                // ActivityAlertBinding from it. The class names do not have to match the owner.
                View view8 = ((ActivityOptionManage)this.owner).getLayoutInflater().inflate(2131558447, null, false);
                index = 2131362214;
                TextView textView97 = (TextView)SwipeDragCallback.findDescendantView(view8, 2131362214);
                if(textView97 != null) {
                    index = 2131362215;
                    RecyclerView recyclerView1 = (RecyclerView)SwipeDragCallback.findDescendantView(view8, 2131362215);
                    if(recyclerView1 != null) {
                        index = 2131362216;
                        ImageView imageView26 = (ImageView)SwipeDragCallback.findDescendantView(view8, 2131362216);
                        if(imageView26 != null) {
                            index = 2131362217;
                            ImageView imageView27 = (ImageView)SwipeDragCallback.findDescendantView(view8, 2131362217);
                            if(imageView27 != null) {
                                index = 2131362218;
                                ImageView imageView28 = (ImageView)SwipeDragCallback.findDescendantView(view8, 2131362218);
                                if(imageView28 != null) {
                                    index = 2131362219;
                                    ConstraintLayout constraintLayout15 = (ConstraintLayout)SwipeDragCallback.findDescendantView(view8, 2131362219);
                                    if(constraintLayout15 != null) {
                                        index = 2131362220;
                                        // A run of inline checks, 2131362220 to 2131362224. Each
                                        // must exist with the cast class, and none of them is
                                        // kept.
                                        if(((TextView)SwipeDragCallback.findDescendantView(view8, 2131362220)) != null) {
                                            index = 2131362221;
                                            if(((TextView)SwipeDragCallback.findDescendantView(view8, 2131362221)) != null) {
                                                index = 2131362222;
                                                if(((TextView)SwipeDragCallback.findDescendantView(view8, 2131362222)) != null) {
                                                    index = 2131362223;
                                                    if(((TextView)SwipeDragCallback.findDescendantView(view8, 2131362223)) != null) {
                                                        index = 2131362224;
                                                        if(((ConstraintLayout)SwipeDragCallback.findDescendantView(view8, 2131362224)) != null) {
                                                            index = 2131362225;
                                                            TextView textView98 = (TextView)SwipeDragCallback.findDescendantView(view8, 2131362225);
                                                            if(textView98 != null) {
                                                                index = 2131362226;
                                                                TextView textView99 = (TextView)SwipeDragCallback.findDescendantView(view8, 2131362226);
                                                                if(textView99 != null) {
                                                                    index = 2131362227;
                                                                    ImageView imageView29 = (ImageView)SwipeDragCallback.findDescendantView(view8, 2131362227);
                                                                    if(imageView29 != null) {
                                                                        index = 2131362228;
                                                                        TextView textView100 = (TextView)SwipeDragCallback.findDescendantView(view8, 2131362228);
                                                                        if(textView100 != null) {
                                                                            index = 2131362229;
                                                                            ImageView imageView30 = (ImageView)SwipeDragCallback.findDescendantView(view8, 2131362229);
                                                                            if(imageView30 != null) {
                                                                                index = 2131362230;
                                                                                // EditText cast. The view under 2131362230 must be
                                                                                // an EditText or a subclass.
                                                                                EditText editText0 = (EditText)SwipeDragCallback.findDescendantView(view8, 2131362230);
                                                                                if(editText0 != null) {
                                                                                    index = 2131362231;
                                                                                    ConstraintLayout constraintLayout16 = (ConstraintLayout)SwipeDragCallback.findDescendantView(view8, 2131362231);
                                                                                    if(constraintLayout16 != null) {
                                                                                        index = 2131362232;
                                                                                        if(((ImageView)SwipeDragCallback.findDescendantView(view8, 2131362232)) != null) {
                                                                                            index = 2131362233;
                                                                                            if(((TextView)SwipeDragCallback.findDescendantView(view8, 2131362233)) != null) {
                                                                                                index = 2131362234;
                                                                                                AppCompatRadioButton appCompatRadioButton7 = (AppCompatRadioButton)SwipeDragCallback.findDescendantView(view8, 2131362234);
                                                                                                if(appCompatRadioButton7 != null) {
                                                                                                    index = 2131362235;
                                                                                                    AppCompatRadioButton appCompatRadioButton8 = (AppCompatRadioButton)SwipeDragCallback.findDescendantView(view8, 2131362235);
                                                                                                    if(appCompatRadioButton8 != null) {
                                                                                                        index = 2131362236;
                                                                                                        // A RadioGroup is required under 2131362236, after
                                                                                                        // its two radio buttons are found separately.
                                                                                                        RadioGroup radioGroup2 = (RadioGroup)SwipeDragCallback.findDescendantView(view8, 2131362236);
                                                                                                        if(radioGroup2 != null) {
                                                                                                            index = 2131362237;
                                                                                                            // Spinner under 2131362237. An AppCompatSpinner also
                                                                                                            // passes, as it extends Spinner.
                                                                                                            Spinner spinner2 = (Spinner)SwipeDragCallback.findDescendantView(view8, 2131362237);
                                                                                                            if(spinner2 != null) {
                                                                                                                index = 2131362238;
                                                                                                                ConstraintLayout constraintLayout17 = (ConstraintLayout)SwipeDragCallback.findDescendantView(view8, 2131362238);
                                                                                                                if(constraintLayout17 != null) {
                                                                                                                    index = 2131362239;
                                                                                                                    if(((ImageView)SwipeDragCallback.findDescendantView(view8, 2131362239)) != null) {
                                                                                                                        index = 2131362240;
                                                                                                                        if(((TextView)SwipeDragCallback.findDescendantView(view8, 2131362240)) != null) {
                                                                                                                            index = 2131362241;
                                                                                                                            ImageView imageView31 = (ImageView)SwipeDragCallback.findDescendantView(view8, 2131362241);
                                                                                                                            if(imageView31 != null) {
                                                                                                                                index = 2131362242;
                                                                                                                                TextView textView101 = (TextView)SwipeDragCallback.findDescendantView(view8, 2131362242);
                                                                                                                                if(textView101 != null) {
                                                                                                                                    index = 2131362243;
                                                                                                                                    if(((ConstraintLayout)SwipeDragCallback.findDescendantView(view8, 2131362243)) != null) {
                                                                                                                                        index = 2131362244;
                                                                                                                                        // A second RecyclerView, under 2131362244, besides
                                                                                                                                        // the one under 2131362215. Both are passed on
                                                                                                                                        // unconfigured.
                                                                                                                                        RecyclerView recyclerView2 = (RecyclerView)SwipeDragCallback.findDescendantView(view8, 2131362244);
                                                                                                                                        if(recyclerView2 != null) {
                                                                                                                                            index = 2131362245;
                                                                                                                                            ConstraintLayout constraintLayout18 = (ConstraintLayout)SwipeDragCallback.findDescendantView(view8, 2131362245);
                                                                                                                                            if(constraintLayout18 != null) {
                                                                                                                                                index = 2131362246;
                                                                                                                                                TextView textView102 = (TextView)SwipeDragCallback.findDescendantView(view8, 2131362246);
                                                                                                                                                if(textView102 != null) {
                                                                                                                                                    // The root is cast only after thirty lookups
                                                                                                                                                    // succeed. A wrong root class is invisible until
                                                                                                                                                    // then.
                                                                                                                                                    ConstraintLayout constraintLayout19 = (ConstraintLayout)view8;
                                                                                                                                                    index = 2131362248;
                                                                                                                                                    if(((TextView)SwipeDragCallback.findDescendantView(view8, 2131362248)) != null) {
                                                                                                                                                        index = 2131362249;
                                                                                                                                                        TextView textView103 = (TextView)SwipeDragCallback.findDescendantView(view8, 2131362249);
                                                                                                                                                        if(textView103 != null) {
                                                                                                                                                            index = 2131362250;
                                                                                                                                                            if(((TextView)SwipeDragCallback.findDescendantView(view8, 2131362250)) != null) {
                                                                                                                                                                index = 2131362251;
                                                                                                                                                                TextView textView104 = (TextView)SwipeDragCallback.findDescendantView(view8, 2131362251);
                                                                                                                                                                if(textView104 != null) {
                                                                                                                                                                    // The last three checks use uncast results, so any
                                                                                                                                                                    // class under 2131365018, 2131365019 and 2131365023
                                                                                                                                                                    // is accepted. 2131365023 is not checked in any
                                                                                                                                                                    // other branch.
                                                                                                                                                                    index = 2131365018;
                                                                                                                                                                    if(SwipeDragCallback.findDescendantView(view8, 2131365018) != null) {
                                                                                                                                                                        index = 2131365019;
                                                                                                                                                                        if(SwipeDragCallback.findDescendantView(view8, 2131365019) != null) {
                                                                                                                                                                            index = 2131365023;
                                                                                                                                                                            if(SwipeDragCallback.findDescendantView(view8, 2131365023) != null) {
                                                                                                                                                                                // Twenty-seven arguments. The root
                                                                                                                                                                                // constraintLayout19 is the first and the
                                                                                                                                                                                // twenty-fifth, so two binding fields share it.
                                                                                                                                                                                return new ActivityAlertBinding(constraintLayout19, textView97, recyclerView1, imageView26, imageView27, imageView28, constraintLayout15, textView98, textView99, imageView29, textView100, imageView30, editText0, constraintLayout16, appCompatRadioButton7, appCompatRadioButton8, radioGroup2, spinner2, constraintLayout17, imageView31, textView101, recyclerView2, constraintLayout18, textView102, constraintLayout19, textView103, textView104);
                                                                                                                                                                            }
                                                                                                                                                                        }
                                                                                                                                                                    }
                                                                                                                                                                }
                                                                                                                                                            }
                                                                                                                                                        }
                                                                                                                                                    }
                                                                                                                                                }
                                                                                                                                            }
                                                                                                                                        }
                                                                                                                                    }
                                                                                                                                }
                                                                                                                            }
                                                                                                                        }
                                                                                                                    }
                                                                                                                }
                                                                                                            }
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // Resolved through view8's resources. index holds the first failing id in check
                // order, which runs 2131362214 to 2131362251, then 2131365018, 2131365019 and
                // 2131365023.
                String string = view8.getResources().getResourceName(index);
                throw new NullPointerException("Missing required view with ID: " + string);
            }
            case 11: {
                // Kinds 11 to 28 delegate to private helpers. Each helper casts the owner to its
                // own type and shares invoke's catch and rethrow.
                return this.payAuthBinding();
            }
            case 12: {
                // The owner must be an ActivitySaleDown. The helper throws the missing-view error
                // itself, and the outer catch passes it on.
                return this.saleDownBinding();
            }
            case 13: {
                // The owner must be an ActivityScan. A missing barcode view under 2131362445 is
                // reported like any other id.
                return this.scanBinding();
            }
            case 14: {
                // The owner must be an ActivityAddrSearchAlert. The result is a SearchBarBinding,
                // not a class named after the owner.
                return this.addrSearchAlertBinding();
            }
            case 15: {
                // The owner must be an ActivityAlert. The binding comes from
                // ResultRowBinding.inflate, and this class does no id checks for it.
                return this.alertBinding();
            }
            case 16: {
                // The owner must be an ActivityCalculator. Thirteen AppCompatButtons are required
                // by the helper.
                return this.calculatorBinding();
            }
            case 17: {
                // The owner must be an ActivityChangeAlert. The result type is HeaderBinding.
                return this.changeAlertBinding();
            }
            case 18: {
                // The owner must be an ActivityCustomerAlert. The result type is FooterBinding.
                return this.customerAlertBinding();
            }
            case 19: {
                // The owner must be an ActivityDownProgress. It is the only helper here that casts
                // its root to LinearLayout.
                return this.downProgressBinding();
            }
            /* Library internals (DataStore: the active-file check, kind 20): no app path constructs this kind; kept for reading, not compiled.
            case 20: {
                return this.activeFile();
            }
            */
            case 21: {
                // Kinds 21 to 28 and the default all return LottieBinding. They differ only in the
                // owner class each casts to.
                return this.daouPaymentBinding();
            }
            case 22: {
                return this.jtnetPaymentBinding();
            }
            case 23: {
                return this.kftcPaymentBinding();
            }
            case 24: {
                return this.kisPaymentBinding();
            }
            case 25: {
                return this.kocesPaymentBinding();
            }
            case 26: {
                return this.kovanPaymentBinding();
            }
            case 27: {
                return this.ksnetPaymentBinding();
            }
            case 28: {
                return this.nicePaymentBinding();
            }
            default: {
                // Any kind not matched above lands here, so an unexpected kind with an owner that
                // is not a SmartroPayment throws ClassCastException. LottieBinding.inflate
                // receives only the owner's LayoutInflater, the same call the payment helpers make
                // for their own owner types.
                return LottieBinding.inflate(((SmartroPayment)this.owner).getLayoutInflater());
            }
        }
        }
        catch(Throwable thrown) {
            // sneakyThrow never returns. Writing throw in front of it tells the compiler this path
            // ends. The caught object is rethrown as is, keeping its class and stack trace, so a
            // caller sees the original NullPointerException, ClassCastException, IOException or
            // Error.
            throw BindingFactory.sneakyThrow(thrown);
        }
    }

    /**
     * Builds PayAuthBinding for an ActivityPayAuth owner. Unlike the other helpers, it also checks
     * a sub-layout found under 2131364317 and tracks two failing ids. index is for the outer
     * layout, and childIndex is for the sub-layout; each is named against the view it was looked
     * up in.
     */
    private final Object payAuthBinding() {
        View view = ((ActivityPayAuth)this.owner).getLayoutInflater().inflate(2131558449, null, false);
        // Set before the first lookup so that it is already correct if that very lookup fails.
        int index = 2131362277;
        TextView textView0 = (TextView)SwipeDragCallback.findDescendantView(view, 2131362277);
        // Failures after the included layout was bound fall through to the root error below
        checkRoot: {
            if(textView0 != null) {
                index = 2131362278;
                TextView textView1 = (TextView)SwipeDragCallback.findDescendantView(view, 2131362278);
                if(textView1 != null) {
                    index = 2131362279;
                    TextView textView2 = (TextView)SwipeDragCallback.findDescendantView(view, 2131362279);
                    if(textView2 != null) {
                        index = 2131362280;
                        TextView textView3 = (TextView)SwipeDragCallback.findDescendantView(view, 2131362280);
                        if(textView3 != null) {
                            index = 2131362281;
                            TextView textView4 = (TextView)SwipeDragCallback.findDescendantView(view, 2131362281);
                            if(textView4 != null) {
                                index = 2131362282;
                                TextView textView5 = (TextView)SwipeDragCallback.findDescendantView(view, 2131362282);
                                if(textView5 != null) {
                                    index = 2131362283;
                                    TextView textView6 = (TextView)SwipeDragCallback.findDescendantView(view, 2131362283);
                                    if(textView6 != null) {
                                        index = 2131362284;
                                        TextView textView7 = (TextView)SwipeDragCallback.findDescendantView(view, 2131362284);
                                        if(textView7 != null) {
                                            index = 2131362285;
                                            TextView textView8 = (TextView)SwipeDragCallback.findDescendantView(view, 2131362285);
                                            if(textView8 != null) {
                                                index = 2131362286;
                                                TextView textView9 = (TextView)SwipeDragCallback.findDescendantView(view, 2131362286);
                                                if(textView9 != null) {
                                                    index = 2131362287;
                                                    ImageView imageView0 = (ImageView)SwipeDragCallback.findDescendantView(view, 2131362287);
                                                    if(imageView0 != null) {
                                                        index = 2131362288;
                                                        TextView textView10 = (TextView)SwipeDragCallback.findDescendantView(view, 2131362288);
                                                        if(textView10 != null) {
                                                            index = 2131362289;
                                                            ImageView imageView1 = (ImageView)SwipeDragCallback.findDescendantView(view, 2131362289);
                                                            if(imageView1 != null) {
                                                                index = 2131362290;
                                                                if(((ConstraintLayout)SwipeDragCallback.findDescendantView(view, 2131362290)) != null) {
                                                                    // The outer root is cast after fourteen lookups. A
                                                                    // wrong class here fails only when 2131362277
                                                                    // through 2131362290 all resolve.
                                                                    ConstraintLayout constraintLayout0 = (ConstraintLayout)view;
                                                                    index = 2131362292;
                                                                    if(((TextView)SwipeDragCallback.findDescendantView(view, 2131362292)) != null) {
                                                                        index = 2131362293;
                                                                        TextView textView11 = (TextView)SwipeDragCallback.findDescendantView(view, 2131362293);
                                                                        if(textView11 != null) {
                                                                            index = 2131362294;
                                                                            if(((TextView)SwipeDragCallback.findDescendantView(view, 2131362294)) != null) {
                                                                                index = 2131362295;
                                                                                TextView textView12 = (TextView)SwipeDragCallback.findDescendantView(view, 2131362295);
                                                                                if(textView12 != null) {
                                                                                    index = 2131362296;
                                                                                    if(((TextView)SwipeDragCallback.findDescendantView(view, 2131362296)) != null) {
                                                                                        index = 2131362297;
                                                                                        TextView textView13 = (TextView)SwipeDragCallback.findDescendantView(view, 2131362297);
                                                                                        if(textView13 != null) {
                                                                                            index = 2131362298;
                                                                                            if(((ImageView)SwipeDragCallback.findDescendantView(view, 2131362298)) != null) {
                                                                                                index = 2131362530;
                                                                                                TextView textView14 = (TextView)SwipeDragCallback.findDescendantView(view, 2131362530);
                                                                                                if(textView14 != null) {
                                                                                                    index = 2131362547;
                                                                                                    TextView textView15 = (TextView)SwipeDragCallback.findDescendantView(view, 2131362547);
                                                                                                    if(textView15 != null) {
                                                                                                        index = 2131362548;
                                                                                                        TextView textView16 = (TextView)SwipeDragCallback.findDescendantView(view, 2131362548);
                                                                                                        if(textView16 != null) {
                                                                                                            index = 2131364317;
                                                                                                            // Kept as a plain View because its root is cast
                                                                                                            // later. A null here exits the whole chain, and the
                                                                                                            // outer message names 2131364317.
                                                                                                            View includeView = SwipeDragCallback.findDescendantView(view, 2131364317);
                                                                                                            if(includeView != null) {
                                                                                                                // childIndex tracks the sub-layout's lookups
                                                                                                                // separately, so index keeps 2131364317 meanwhile.
                                                                                                                // For example, if 2131364306 and 2131364307 resolve
                                                                                                                // but 2131364308 gives null, childIndex is
                                                                                                                // 2131364308 and the throw below names it.
                                                                                                                int childIndex = 2131364306;
                                                                                                                // These lookups pass includeView as the starting
                                                                                                                // view, not view, unlike every other lookup in this
                                                                                                                // helper.
                                                                                                                ImageView imageView2 = (ImageView)SwipeDragCallback.findDescendantView(includeView, 2131364306);
                                                                                                                if(imageView2 != null) {
                                                                                                                    childIndex = 2131364307;
                                                                                                                    ImageView imageView3 = (ImageView)SwipeDragCallback.findDescendantView(includeView, 2131364307);
                                                                                                                    if(imageView3 != null) {
                                                                                                                        childIndex = 2131364308;
                                                                                                                        ImageView imageView4 = (ImageView)SwipeDragCallback.findDescendantView(includeView, 2131364308);
                                                                                                                        if(imageView4 != null) {
                                                                                                                            // The sub-layout root is cast after three of its
                                                                                                                            // lookups. If it is not a ConstraintLayout,
                                                                                                                            // ClassCastException is thrown even though those ids
                                                                                                                            // resolved.
                                                                                                                            ConstraintLayout includeLayout = (ConstraintLayout)includeView;
                                                                                                                            childIndex = 2131364310;
                                                                                                                            if(((TextView)SwipeDragCallback.findDescendantView(includeView, 2131364310)) != null) {
                                                                                                                                childIndex = 2131364311;
                                                                                                                                if(((TextView)SwipeDragCallback.findDescendantView(includeView, 2131364311)) != null) {
                                                                                                                                    childIndex = 2131364312;
                                                                                                                                    if(((TextView)SwipeDragCallback.findDescendantView(includeView, 2131364312)) != null) {
                                                                                                                                        childIndex = 2131364313;
                                                                                                                                        if(((TextView)SwipeDragCallback.findDescendantView(includeView, 2131364313)) != null) {
                                                                                                                                            // The sub-layout's root, under a View type. It goes
                                                                                                                                            // to PayAuthBinding as the last argument.
                                                                                                                                            View buttonHolder = includeLayout;
                                                                                                                                            // After the sub-layout passes, three more outer ids
                                                                                                                                            // are checked against view, so index is reused from
                                                                                                                                            // here on.
                                                                                                                                            index = 2131364999;
                                                                                                                                            if(SwipeDragCallback.findDescendantView(view, 2131364999) != null) {
                                                                                                                                                index = 2131365000;
                                                                                                                                                if(SwipeDragCallback.findDescendantView(view, 2131365000) != null) {
                                                                                                                                                    index = 2131365013;
                                                                                                                                                    if(SwipeDragCallback.findDescendantView(view, 2131365013) != null) {
                                                                                                                                                        // Twenty-two arguments. The outer root
                                                                                                                                                        // constraintLayout0 fills the first and fifteenth
                                                                                                                                                        // slots, and the sub-layout root fills the last.
                                                                                                                                                        return new PayAuthBinding(constraintLayout0, textView0, textView1, textView2, textView3, textView4, textView5, textView6, textView7, textView8, textView9, imageView0, textView10, imageView1, constraintLayout0, textView11, textView12, textView13, textView14, textView15, textView16, buttonHolder);
                                                                                                                                                    }
                                                                                                                                                }
                                                                                                                                            }
                                                                                                                                            // Reached when one of the last three outer lookups
                                                                                                                                            // gives null. It skips the sub-layout's throw and
                                                                                                                                            // goes to the outer one, with index holding the
                                                                                                                                            // failing id, for example 2131365000 when only that
                                                                                                                                            // lookup failed.
                                                                                                                                            break checkRoot;
                                                                                                                                        }
                                                                                                                                    }
                                                                                                                                }
                                                                                                                            }
                                                                                                                        }
                                                                                                                    }
                                                                                                                }
                                                                                                                // Uses includeView's resources for the name. It is
                                                                                                                // reached only when a sub-layout lookup failed,
                                                                                                                // because success returns and the later outer checks
                                                                                                                // leave by the break instead.
                                                                                                                String childName = includeView.getResources().getResourceName(childIndex);
                                                                                                                // Thrown directly from inside the labeled block. The
                                                                                                                // outer throw after it is then not reached for this
                                                                                                                // failure.
                                                                                                                throw new NullPointerException("Missing required view with ID: " + childName);
                                                                                                            }
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Covers two routes: a null up to and including 2131364317, reached by falling out of the
        // ifs, and a null among the last three outer ids, reached by the break.
        String string = view.getResources().getResourceName(index);
        throw new NullPointerException("Missing required view with ID: " + string);
    }

    /**
     * Builds SaleDownBinding for an ActivitySaleDown owner. All twelve lookups, 2131362411 to
     * 2131362422, start from view.
     */
    private final Object saleDownBinding() {
        View view = ((ActivitySaleDown)this.owner).getLayoutInflater().inflate(2131558453, null, false);
        int index = 2131362411;
        TextView textView0 = (TextView)SwipeDragCallback.findDescendantView(view, 2131362411);
        if(textView0 != null) {
            index = 2131362412;
            ConstraintLayout constraintLayout0 = (ConstraintLayout)SwipeDragCallback.findDescendantView(view, 2131362412);
            if(constraintLayout0 != null) {
                index = 2131362413;
                ConstraintLayout constraintLayout1 = (ConstraintLayout)SwipeDragCallback.findDescendantView(view, 2131362413);
                if(constraintLayout1 != null) {
                    index = 2131362414;
                    TextView textView1 = (TextView)SwipeDragCallback.findDescendantView(view, 2131362414);
                    if(textView1 != null) {
                        index = 2131362415;
                        ImageView imageView0 = (ImageView)SwipeDragCallback.findDescendantView(view, 2131362415);
                        if(imageView0 != null) {
                            index = 2131362416;
                            // A ProgressBar is required under 2131362416. Other classes fail the
                            // cast before the null test.
                            ProgressBar progressBar0 = (ProgressBar)SwipeDragCallback.findDescendantView(view, 2131362416);
                            if(progressBar0 != null) {
                                index = 2131362417;
                                TextView textView2 = (TextView)SwipeDragCallback.findDescendantView(view, 2131362417);
                                if(textView2 != null) {
                                    index = 2131362418;
                                    TextView textView3 = (TextView)SwipeDragCallback.findDescendantView(view, 2131362418);
                                    if(textView3 != null) {
                                        index = 2131362419;
                                        if(((TextView)SwipeDragCallback.findDescendantView(view, 2131362419)) != null) {
                                            index = 2131362420;
                                            // Uncast, so any class under 2131362420 is accepted.
                                            // Only a null stops the build.
                                            if(SwipeDragCallback.findDescendantView(view, 2131362420) != null) {
                                                index = 2131362421;
                                                TextView textView4 = (TextView)SwipeDragCallback.findDescendantView(view, 2131362421);
                                                if(textView4 != null) {
                                                    index = 2131362422;
                                                    if(((TextView)SwipeDragCallback.findDescendantView(view, 2131362422)) != null) {
                                                        // The root is cast inside the argument list, so it
                                                        // is checked only after every lookup passed. A root
                                                        // that is not a ConstraintLayout throws
                                                        // ClassCastException here.
                                                        return new SaleDownBinding((ConstraintLayout)view, textView0, constraintLayout0, constraintLayout1, textView1, imageView0, progressBar0, textView2, textView3, textView4);
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // index is the first id among 2131362411 to 2131362422 whose lookup gave null.
        String string = view.getResources().getResourceName(index);
        throw new NullPointerException("Missing required view with ID: " + string);
    }

    /**
     * Builds ScanBinding for an ActivityScan owner, with the same check-then-throw steps.
     */
    private final Object scanBinding() {
        View view = ((ActivityScan)this.owner).getLayoutInflater().inflate(2131558455, null, false);
        int index = 2131362401;
        ImageView imageView0 = (ImageView)SwipeDragCallback.findDescendantView(view, 2131362401);
        if(imageView0 != null) {
            index = 2131362402;
            ImageView imageView1 = (ImageView)SwipeDragCallback.findDescendantView(view, 2131362402);
            if(imageView1 != null) {
                index = 2131362403;
                if(((ImageView)SwipeDragCallback.findDescendantView(view, 2131362403)) != null) {
                    index = 2131362404;
                    if(((ConstraintLayout)SwipeDragCallback.findDescendantView(view, 2131362404)) != null) {
                        // Cast after four lookups. The root is checked only once 2131362401 to
                        // 2131362404 exist.
                        ConstraintLayout constraintLayout0 = (ConstraintLayout)view;
                        index = 2131362406;
                        if(((TextView)SwipeDragCallback.findDescendantView(view, 2131362406)) != null) {
                            index = 2131362407;
                            if(((TextView)SwipeDragCallback.findDescendantView(view, 2131362407)) != null) {
                                index = 2131362408;
                                if(((TextView)SwipeDragCallback.findDescendantView(view, 2131362408)) != null) {
                                    index = 2131362409;
                                    if(SwipeDragCallback.findDescendantView(view, 2131362409) != null) {
                                        index = 2131362410;
                                        // Kept as a plain View and passed to the binding. Any
                                        // class under 2131362410 is accepted.
                                        View view0 = SwipeDragCallback.findDescendantView(view, 2131362410);
                                        if(view0 != null) {
                                            index = 2131362445;
                                            // DecoratedBarcodeView is from the journeyapps barcode
                                            // scanner library. It must be present under
                                            // 2131362445, or the build fails here with that id.
                                            DecoratedBarcodeView decoratedBarcodeView0 = (DecoratedBarcodeView)SwipeDragCallback.findDescendantView(view, 2131362445);
                                            if(decoratedBarcodeView0 != null) {
                                                index = 2131365025;
                                                if(SwipeDragCallback.findDescendantView(view, 2131365025) != null) {
                                                    // Six arguments. The root constraintLayout0 fills
                                                    // both the first and the fourth slot.
                                                    return new ScanBinding(constraintLayout0, imageView0, imageView1, constraintLayout0, view0, decoratedBarcodeView0);
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // index holds the first failing id. It is 2131365025 when everything else resolved.
        String string = view.getResources().getResourceName(index);
        throw new NullPointerException("Missing required view with ID: " + string);
    }

    /**
     * Builds SearchBarBinding for an ActivityAddrSearchAlert owner. Eight ids must resolve, and
     * four views go into the binding.
     */
    private final Object addrSearchAlertBinding() {
        View view = ((ActivityAddrSearchAlert)this.owner).getLayoutInflater().inflate(2131558428, null, false);
        int index = 2131361820;
        if(((TextView)SwipeDragCallback.findDescendantView(view, 2131361820)) != null) {
            index = 2131361821;
            RecyclerView recyclerView0 = (RecyclerView)SwipeDragCallback.findDescendantView(view, 2131361821);
            if(recyclerView0 != null) {
                index = 2131361822;
                if(((TextView)SwipeDragCallback.findDescendantView(view, 2131361822)) != null) {
                    index = 2131361823;
                    if(((TextView)SwipeDragCallback.findDescendantView(view, 2131361823)) != null) {
                        index = 2131362505;
                        TextView textView0 = (TextView)SwipeDragCallback.findDescendantView(view, 2131362505);
                        if(textView0 != null) {
                            index = 2131362761;
                            // EditText cast. The view under 2131362761 must be editable, or
                            // ClassCastException is thrown before the null check.
                            EditText editText0 = (EditText)SwipeDragCallback.findDescendantView(view, 2131362761);
                            if(editText0 != null) {
                                index = 2131364909;
                                if(((TextView)SwipeDragCallback.findDescendantView(view, 2131364909)) != null) {
                                    index = 2131365014;
                                    if(SwipeDragCallback.findDescendantView(view, 2131365014) != null) {
                                        // The root is cast in the argument list, after all eight
                                        // checks. A wrong root class fails only here.
                                        return new SearchBarBinding((ConstraintLayout)view, recyclerView0, textView0, editText0);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Named against this view's resources. index holds one of the eight checked ids.
        String string = view.getResources().getResourceName(index);
        throw new NullPointerException("Missing required view with ID: " + string);
    }

    private final Object alertBinding() {
        // Delegates to ResultRowBinding.inflate with the owner's inflater. This class does no
        // lookups for this kind, so any failure comes from that call and is rethrown by invoke's
        // catch.
        return ResultRowBinding.inflate(((ActivityAlert)this.owner).getLayoutInflater());
    }

    private final Object calculatorBinding() {
        // Inflates the calculator layout for an ActivityCalculator owner, detached from any
        // parent.
        View view = ((ActivityCalculator)this.owner).getLayoutInflater().inflate(2131558430, null, false);
        int index = 2131362508;
        // AppCompatButton casts here and from 2131362518 to 2131362528 require that class. A plain
        // Button under one of these ids fails the cast.
        AppCompatButton appCompatButton0 = (AppCompatButton)SwipeDragCallback.findDescendantView(view, 2131362508);
        if(appCompatButton0 != null) {
            index = 2131362509;
            AppCompatButton appCompatButton1 = (AppCompatButton)SwipeDragCallback.findDescendantView(view, 2131362509);
            if(appCompatButton1 != null) {
                index = 2131362510;
                ImageView imageView0 = (ImageView)SwipeDragCallback.findDescendantView(view, 2131362510);
                if(imageView0 != null) {
                    index = 2131362511;
                    ConstraintLayout constraintLayout0 = (ConstraintLayout)SwipeDragCallback.findDescendantView(view, 2131362511);
                    if(constraintLayout0 != null) {
                        index = 2131362512;
                        // Four LinearLayout checks, 2131362512 to 2131362515. Each must exist with
                        // that class, and none is kept.
                        if(((LinearLayout)SwipeDragCallback.findDescendantView(view, 2131362512)) != null) {
                            index = 2131362513;
                            if(((LinearLayout)SwipeDragCallback.findDescendantView(view, 2131362513)) != null) {
                                index = 2131362514;
                                if(((LinearLayout)SwipeDragCallback.findDescendantView(view, 2131362514)) != null) {
                                    index = 2131362515;
                                    if(((LinearLayout)SwipeDragCallback.findDescendantView(view, 2131362515)) != null) {
                                        index = 2131362516;
                                        TextView textView0 = (TextView)SwipeDragCallback.findDescendantView(view, 2131362516);
                                        if(textView0 != null) {
                                            index = 2131362517;
                                            if(((TextView)SwipeDragCallback.findDescendantView(view, 2131362517)) != null) {
                                                index = 2131362518;
                                                AppCompatButton appCompatButton2 = (AppCompatButton)SwipeDragCallback.findDescendantView(view, 2131362518);
                                                if(appCompatButton2 != null) {
                                                    index = 2131362519;
                                                    AppCompatButton appCompatButton3 = (AppCompatButton)SwipeDragCallback.findDescendantView(view, 2131362519);
                                                    if(appCompatButton3 != null) {
                                                        index = 2131362520;
                                                        AppCompatButton appCompatButton4 = (AppCompatButton)SwipeDragCallback.findDescendantView(view, 2131362520);
                                                        if(appCompatButton4 != null) {
                                                            index = 2131362521;
                                                            AppCompatButton appCompatButton5 = (AppCompatButton)SwipeDragCallback.findDescendantView(view, 2131362521);
                                                            if(appCompatButton5 != null) {
                                                                index = 2131362522;
                                                                AppCompatButton appCompatButton6 = (AppCompatButton)SwipeDragCallback.findDescendantView(view, 2131362522);
                                                                if(appCompatButton6 != null) {
                                                                    index = 2131362523;
                                                                    AppCompatButton appCompatButton7 = (AppCompatButton)SwipeDragCallback.findDescendantView(view, 2131362523);
                                                                    if(appCompatButton7 != null) {
                                                                        index = 2131362524;
                                                                        AppCompatButton appCompatButton8 = (AppCompatButton)SwipeDragCallback.findDescendantView(view, 2131362524);
                                                                        if(appCompatButton8 != null) {
                                                                            index = 2131362525;
                                                                            AppCompatButton appCompatButton9 = (AppCompatButton)SwipeDragCallback.findDescendantView(view, 2131362525);
                                                                            if(appCompatButton9 != null) {
                                                                                index = 2131362526;
                                                                                AppCompatButton appCompatButton10 = (AppCompatButton)SwipeDragCallback.findDescendantView(view, 2131362526);
                                                                                if(appCompatButton10 != null) {
                                                                                    index = 2131362527;
                                                                                    AppCompatButton appCompatButton11 = (AppCompatButton)SwipeDragCallback.findDescendantView(view, 2131362527);
                                                                                    if(appCompatButton11 != null) {
                                                                                        index = 2131362528;
                                                                                        AppCompatButton appCompatButton12 = (AppCompatButton)SwipeDragCallback.findDescendantView(view, 2131362528);
                                                                                        if(appCompatButton12 != null) {
                                                                                            index = 2131362529;
                                                                                            // A ProgressBar is required under 2131362529.
                                                                                            if(((ProgressBar)SwipeDragCallback.findDescendantView(view, 2131362529)) != null) {
                                                                                                index = 2131362530;
                                                                                                TextView textView1 = (TextView)SwipeDragCallback.findDescendantView(view, 2131362530);
                                                                                                if(textView1 != null) {
                                                                                                    index = 2131362531;
                                                                                                    // Uncast, so any class under 2131362531 passes. A
                                                                                                    // null ends the chain.
                                                                                                    if(SwipeDragCallback.findDescendantView(view, 2131362531) != null) {
                                                                                                        index = 2131362532;
                                                                                                        if(((TextView)SwipeDragCallback.findDescendantView(view, 2131362532)) != null) {
                                                                                                            // The root is cast last, after all twenty-five
                                                                                                            // lookups. It fills the first and the last slot of
                                                                                                            // CalculatorBinding.
                                                                                                            ConstraintLayout constraintLayout1 = (ConstraintLayout)view;
                                                                                                            return new CalculatorBinding(constraintLayout1, appCompatButton0, appCompatButton1, imageView0, constraintLayout0, textView0, appCompatButton2, appCompatButton3, appCompatButton4, appCompatButton5, appCompatButton6, appCompatButton7, appCompatButton8, appCompatButton9, appCompatButton10, appCompatButton11, appCompatButton12, textView1, constraintLayout1);
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // index holds the first failing id, from 2131362508 to 2131362532.
        String string = view.getResources().getResourceName(index);
        throw new NullPointerException("Missing required view with ID: " + string);
    }

    /**
     * Builds HeaderBinding for an ActivityChangeAlert owner. Seven ids must resolve, and the
     * binding keeps the root, one ImageView, one TextView and one ConstraintLayout.
     */
    private final Object changeAlertBinding() {
        View view = ((ActivityChangeAlert)this.owner).getLayoutInflater().inflate(2131558434, null, false);
        int index = 2131362159;
        ImageView imageView0 = (ImageView)SwipeDragCallback.findDescendantView(view, 2131362159);
        if(imageView0 != null) {
            index = 2131362160;
            if(((ImageView)SwipeDragCallback.findDescendantView(view, 2131362160)) != null) {
                index = 2131362161;
                TextView textView0 = (TextView)SwipeDragCallback.findDescendantView(view, 2131362161);
                if(textView0 != null) {
                    index = 2131362162;
                    if(((TextView)SwipeDragCallback.findDescendantView(view, 2131362162)) != null) {
                        index = 2131362163;
                        if(((TextView)SwipeDragCallback.findDescendantView(view, 2131362163)) != null) {
                            index = 2131362164;
                            if(((TextView)SwipeDragCallback.findDescendantView(view, 2131362164)) != null) {
                                index = 2131362551;
                                ConstraintLayout constraintLayout0 = (ConstraintLayout)SwipeDragCallback.findDescendantView(view, 2131362551);
                                if(constraintLayout0 != null) {
                                    // The root cast sits in the argument list, so it runs only
                                    // after every lookup passed.
                                    return new HeaderBinding((ConstraintLayout)view, imageView0, textView0, constraintLayout0);
                                }
                            }
                        }
                    }
                }
            }
        }
        // index is the first of the seven ids whose lookup gave null.
        String string = view.getResources().getResourceName(index);
        throw new NullPointerException("Missing required view with ID: " + string);
    }

    /**
     * Builds FooterBinding for an ActivityCustomerAlert owner. Eight ids are checked, and four
     * views are kept.
     */
    private final Object customerAlertBinding() {
        View view = ((ActivityCustomerAlert)this.owner).getLayoutInflater().inflate(2131558436, null, false);
        // The root is cast before any lookup, so a wrong root class fails first, even when every
        // id is present.
        ConstraintLayout constraintLayout0 = (ConstraintLayout)view;
        int index = 2131361935;
        TextView textView0 = (TextView)SwipeDragCallback.findDescendantView(view, 2131361935);
        if(textView0 != null) {
            index = 2131361937;
            TextView textView1 = (TextView)SwipeDragCallback.findDescendantView(view, 2131361937);
            if(textView1 != null) {
                index = 2131361941;
                if(((ImageView)SwipeDragCallback.findDescendantView(view, 2131361941)) != null) {
                    index = 2131361942;
                    if(((ImageView)SwipeDragCallback.findDescendantView(view, 2131361942)) != null) {
                        index = 2131361943;
                        ConstraintLayout constraintLayout1 = (ConstraintLayout)SwipeDragCallback.findDescendantView(view, 2131361943);
                        if(constraintLayout1 != null) {
                            index = 2131361944;
                            if(((TextView)SwipeDragCallback.findDescendantView(view, 2131361944)) != null) {
                                index = 2131361945;
                                if(((TextView)SwipeDragCallback.findDescendantView(view, 2131361945)) != null) {
                                    index = 2131361948;
                                    if(((TextView)SwipeDragCallback.findDescendantView(view, 2131361948)) != null) {
                                        // The root is the first argument. The other three are the
                                        // views under 2131361935, 2131361937 and 2131361943.
                                        return new FooterBinding(constraintLayout0, textView0, textView1, constraintLayout1);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // index is the first failing id in check order, from 2131361935 to 2131361948.
        String string = view.getResources().getResourceName(index);
        throw new NullPointerException("Missing required view with ID: " + string);
    }

    /**
     * Builds LinearRelativeBinding for an ActivityDownProgress owner. Eight ids are required, and
     * the binding keeps only the root and one RelativeLayout.
     */
    private final Object downProgressBinding() {
        View view = ((ActivityDownProgress)this.owner).getLayoutInflater().inflate(2131558437, null, false);
        int index = 2131362732;
        if(((RelativeLayout)SwipeDragCallback.findDescendantView(view, 2131362732)) != null) {
            index = 2131362733;
            if(((LinearLayout)SwipeDragCallback.findDescendantView(view, 2131362733)) != null) {
                index = 2131362734;
                if(((ProgressBar)SwipeDragCallback.findDescendantView(view, 2131362734)) != null) {
                    index = 2131362735;
                    RelativeLayout relativeLayout0 = (RelativeLayout)SwipeDragCallback.findDescendantView(view, 2131362735);
                    if(relativeLayout0 != null) {
                        index = 2131362736;
                        if(((TextView)SwipeDragCallback.findDescendantView(view, 2131362736)) != null) {
                            index = 2131364094;
                            // LottieAnimationView under 2131364094 is required and not stored.
                            // Another class there fails the cast.
                            if(((LottieAnimationView)SwipeDragCallback.findDescendantView(view, 2131364094)) != null) {
                                index = 2131364334;
                                if(((RelativeLayout)SwipeDragCallback.findDescendantView(view, 2131364334)) != null) {
                                    index = 2131364401;
                                    if(((TextView)SwipeDragCallback.findDescendantView(view, 2131364401)) != null) {
                                        // A LinearLayout root, unlike every other root this class
                                        // casts. A ConstraintLayout root here throws
                                        // ClassCastException.
                                        LinearLayout linearLayout0 = (LinearLayout)view;
                                        return new LinearRelativeBinding(linearLayout0, relativeLayout0);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // index holds the first id among the eight whose lookup gave null.
        String string = view.getResources().getResourceName(index);
        throw new NullPointerException("Missing required view with ID: " + string);
    }
    /* Library internals (DataStore: only one DataStore active on a file, on types that exist nowhere): kind 20, closed above, calls it; kept for reading, not compiled.
    private final Object activeFile() {
        File file = (File)((H)this.owner).a.invoke();
        // The absolute path is the key, so two File objects for the same path count as the same
        // file. getAbsolutePath does not resolve "." or ".." segments or links. Different
        // spellings of one file therefore give different keys and are not caught as duplicates.
        String absolutePath = file.getAbsolutePath();
        // Only one DataStore may be active on the same file at a time
        synchronized(H.j) {
            Set activeFiles = H.i_2;
            // A path already present throws before anything is added, so the set is unchanged.
            // Example: the first call with path P adds P and the set holds one entry. A second
            // call with P throws, and the set still holds that one entry.
            if(activeFiles.contains(absolutePath)) {
                String message = "There are multiple DataStores active for the same file: " + file + ". You should either maintain your DataStore as a singleton or confirm that there is no two DataStore's active on the same file (by confirming that the scope is cancelled).";
                throw new IllegalStateException(message.toString());
            }
            // This method never removes the path. Any later call for the same absolute path throws
            // until something else removes it from H.i_2.
            activeFiles.add(absolutePath);
        }
        // The File itself is returned, not the path string used as the key.
        return file;
    }
    */
    private final Object daouPaymentBinding() {
        // Kind 21. This is the same inflate call as the other payment kinds, so only the owner
        // cast decides success: the owner must be a DaouPayment.
        return LottieBinding.inflate(((DaouPayment)this.owner).getLayoutInflater());
    }

    private final Object jtnetPaymentBinding() {
        // Kind 22. The owner must be a JtnetPayment; any other class fails the cast before
        // inflating.
        return LottieBinding.inflate(((JtnetPayment)this.owner).getLayoutInflater());
    }

    private final Object kftcPaymentBinding() {
        // Kind 23. The owner must be a KftcPayment.
        return LottieBinding.inflate(((KftcPayment)this.owner).getLayoutInflater());
    }

    private final Object kisPaymentBinding() {
        // Kind 24. The owner must be a KisPayment.
        return LottieBinding.inflate(((KisPayment)this.owner).getLayoutInflater());
    }

    private final Object kocesPaymentBinding() {
        // Kind 25. The owner must be a KocesPayment.
        return LottieBinding.inflate(((KocesPayment)this.owner).getLayoutInflater());
    }

    private final Object kovanPaymentBinding() {
        // Kind 26. The owner must be a KovanPayment.
        return LottieBinding.inflate(((KovanPayment)this.owner).getLayoutInflater());
    }

    private final Object ksnetPaymentBinding() {
        // Kind 27. The owner must be a KsnetPayment.
        return LottieBinding.inflate(((KsnetPayment)this.owner).getLayoutInflater());
    }

    private final Object nicePaymentBinding() {
        // Kind 28. The owner must be a NicePayment. A value one higher is not this kind: it falls
        // to the default and needs a SmartroPayment owner.
        return LottieBinding.inflate(((NicePayment)this.owner).getLayoutInflater());
    }

    // Rethrows any throwable, including checked exceptions, without declaring it
    @SuppressWarnings("unchecked")
    private static <E extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws E {
        // The cast to E is unchecked and erased at runtime, so no check runs and the object is
        // thrown as is. The RuntimeException return type exists only so a caller can write throw
        // before the call. The method never completes normally.
        throw (E)thrown;
    }
}
