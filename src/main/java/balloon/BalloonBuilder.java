package balloon;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;

import androidx.lifecycle.LifecycleOwner;

import com.skydoves.balloon.ArrowOrientation;
import com.skydoves.balloon.Balloon;
import com.skydoves.balloon.BalloonAnimation;

/**
 * The registration screen's help-tooltip settings, built into a Skydoves Balloon (held by a
 * BalloonController). The screen sets the text and its style, the arrow side (orientation: an
 * ArrowOrientation position, 0 bottom, 1 top, 2 left, 3 right) and place (anchorPosition, 0..1),
 * and whether a touch outside closes it; the init* steps give the shared look.
 */
public final class BalloonBuilder {
    public final Context context;
    public LifecycleOwner lifecycleOwner;
    public CharSequence text = "";
    public int textGravity = android.view.Gravity.CENTER;
    public float textSize = 12f;
    public Typeface typeface;
    public int textColor = Color.WHITE;
    public int orientation = 0;
    public float anchorPosition = 0.5f;
    public boolean autoDismiss = true;
    public float widthRatio;
    public int arrowSize;
    public int backgroundColor;
    public float cornerRadius;
    public int padding;
    public int margin;
    public BalloonAnimation animation = BalloonAnimation.NONE;

    public BalloonBuilder(Context context) {
        this.context = context;
    }

    /** The tooltip's box: wrapped to its text. */
    public void initLayout() {
        widthRatio = 0f;
    }

    /** Half the screen's width at most. */
    public void initSize() {
        widthRatio = 0.5f;
    }

    public void initTextStyle() {
        textColor = Color.WHITE;
    }

    public void initArrow() {
        arrowSize = 10;
    }

    public void initColors() {
        backgroundColor = Color.parseColor("#E6333333");
    }

    public void initCorners() {
        cornerRadius = 8f;
    }

    public void initPadding() {
        padding = 12;
    }

    public void initMargins() {
        margin = 4;
    }

    public void initAnimation() {
        animation = BalloonAnimation.FADE;
    }

    /** Ties the tooltip to the screen's lifecycle, so it closes with the screen. */
    public static void initLifecycle(BalloonBuilder builder) {
        if (builder.context instanceof LifecycleOwner) {
            builder.lifecycleOwner = (LifecycleOwner) builder.context;
        }
    }

    public BalloonController build() {
        Balloon.Builder builder = new Balloon.Builder(context)
                .setText(text)
                .setTextGravity(textGravity)
                .setTextSize(textSize)
                .setTextColor(textColor)
                .setArrowOrientation(ArrowOrientation.values()[orientation])
                .setArrowPosition(anchorPosition)
                .setArrowSize(arrowSize)
                .setIsVisibleArrow(arrowSize > 0)
                .setBackgroundColor(backgroundColor)
                .setCornerRadius(cornerRadius)
                .setPadding(padding)
                .setMargin(margin)
                .setBalloonAnimation(animation);
        if (widthRatio > 0f) {
            builder.setWidthRatio(widthRatio);
        }
        if (typeface != null) {
            builder.setTextTypeface(typeface);
        }
        if (lifecycleOwner != null) {
            builder.setLifecycleOwner(lifecycleOwner);
        }
        builder.dismissWhenTouchOutside = autoDismiss;
        return new BalloonController(builder.build());
    }
}
