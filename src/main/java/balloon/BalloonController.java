package balloon;

import android.view.View;

import com.skydoves.balloon.Balloon;

/**
 * A help tooltip of a registration screen: one Skydoves Balloon, built once by the screen and
 * shown next to the help icon that was tapped.
 */
public final class BalloonController {
    public final Balloon balloon;

    public BalloonController(Balloon balloon) {
        this.balloon = balloon;
    }

    /** Shows the tooltip at the anchor, where its builder placed the arrow. */
    public static void show(BalloonController controller, View anchor) {
        controller.balloon.show(anchor);
    }
}
