package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;

import app.binding.ActivityTimeoutBinding;
import androidx.viewbinding.ViewBindings;
import app.ui.swipe.SwipeDragCallback;

public final class LottieBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final ActivityTimeoutBinding animationPanel;

    /** The payment screens' names for the root and the panel (header: its close button). */
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final ActivityTimeoutBinding header;


    public LottieBinding(@NonNull ConstraintLayout rootLayout, @NonNull ActivityTimeoutBinding animationPanel) {
        this.rootLayout = rootLayout;
        this.animationPanel = animationPanel;
        this.root = rootLayout;
        this.header = animationPanel;
        this.content = new Panel(animationPanel);
        this.binding = this.content;
    }

    /**
     * The waiting panel of the payment bridges: the panel itself (shown while the terminal works),
     * its content layout (zoomed in and out), the close image and the Lottie animation.
     */
    public static final class Panel {
        public final ConstraintLayout overlayLayout;
        public final ConstraintLayout loadingLayout;
        public final ConstraintLayout animatedLayout;
        public final ImageView imageView;
        public final LottieAnimationView lottieView;

        Panel(ActivityTimeoutBinding panel) {
            this.overlayLayout = panel.root;
            this.loadingLayout = panel.root;
            this.animatedLayout = panel.fhiRootLayout;
            this.imageView = panel.buttonClose;
            this.lottieView = (LottieAnimationView) panel.bfRootLayout;
        }
    }

    /** The waiting panel's views, under the names the KFTC animation callbacks use. */
    public final Panel content;

    /** The same views, under the name the SMARTRO animation callback uses. */
    public final Panel binding;

    /**
     * Inflates with no parent, so the root's layout_ attributes are not applied and the caller
     * must attach it. Throws NullPointerException naming the first missing view.
     */
    @NonNull
    public static LottieBinding inflate(@NonNull LayoutInflater inflater) {
        View rootView = inflater.inflate(2131558450, null, false);
        // The panel is checked first and fails on its own, because every later lookup searches
        // inside it.
        View animationPanel = ViewBindings.findChildViewById(rootView, 2131364318);
        if (animationPanel == null) {
            String missingId = rootView.getResources().getResourceName(2131364318);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // viewId tracks the ID being searched, so the message below names the first missing view
        // inside the panel.
        int viewId = 2131364290;
        ImageView closeImage = (ImageView) ViewBindings.findChildViewById(animationPanel, 2131364290);
        if (closeImage != null) {
            viewId = 2131364291;
            LottieAnimationView animationView = (LottieAnimationView) ViewBindings.findChildViewById(animationPanel, 2131364291);
            if (animationView != null) {
                viewId = 2131364292;
                ConstraintLayout contentLayout = (ConstraintLayout) ViewBindings.findChildViewById(animationPanel, 2131364292);
                if (contentLayout != null) {
                    viewId = 2131364293;
                    TextView titleText = (TextView) ViewBindings.findChildViewById(animationPanel, 2131364293);
                    if (titleText != null) {
                        // The panel itself is passed as the first ActivityTimeoutBinding argument,
                        // followed by the close image, animation, content and title.
                        ConstraintLayout panelLayout = (ConstraintLayout) animationPanel;
                        viewId = 2131364295;
                        // Only its presence is required; the view is not kept in the binding.
                        TextView subtitleText = (TextView) ViewBindings.findChildViewById(animationPanel, 2131364295);
                        if (subtitleText != null) {
                            ActivityTimeoutBinding animationBinding = new ActivityTimeoutBinding(panelLayout, closeImage, animationView, contentLayout, titleText);
                            return new LottieBinding((ConstraintLayout) rootView, animationBinding);
                        }
                    }
                }
            }
        }
        String missingId = animationPanel.getResources().getResourceName(viewId);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /** The SMARTRO status views: the message text and the payment animation (hidden for some states). */
    public static final class PaymentPanel {
        public final View txtPaymentMsg;
        public final View imgPaymentIcon;

        PaymentPanel(ActivityTimeoutBinding panel) {
            this.txtPaymentMsg = panel.wrapDetail;
            this.imgPaymentIcon = panel.bfRootLayout;
        }
    }

    /** The waiting panel's status views, as the SMARTRO status update (DispatchTask kind 11) names them. */
    public PaymentPanel getLayoutPayment() {
        return new PaymentPanel(animationPanel);
    }
}
