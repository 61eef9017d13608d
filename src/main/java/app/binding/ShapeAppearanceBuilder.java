package app.binding;

/* Imports used only by the closed Material shape-model internals below; kept for reading, not compiled.
import app.shape.AbsoluteSize;
import app.shape.CornerSizeSpec;
import app.shape.CutCorner;
import app.shape.EdgeShape;
import app.shape.RoundedCorner;
import app.shape.ShapeModel;
import app.ui.swipe.SwipeDragCallback;
*/

/**
 * Fields are typed Object and only cast in build. A value of the wrong type fails there with
 * ClassCastException, not when it is assigned.
 */
public class ShapeAppearanceBuilder {
    public Object topLeftCorner;
    public Object topRightCorner;
    public Object bottomRightCorner;
    public Object bottomLeftCorner;
    public Object topLeftSize;
    public Object topRightSize;
    public Object bottomRightSize;
    public Object bottomLeftSize;
    public Object topLeftEdge;
    public Object topRightEdge;
    public Object bottomRightEdge;
    public Object bottomLeftEdge;
    /** The receipt tab's bottom-message length counter (bottomLeftEdge), as the message watcher (TextChangeListener 7) names it. */
    public Object l;

    /**
     * Defaults: rounded corners of size 0 and EdgeShape(0) on every edge.
     */
    /* Library internals (Material: ShapeAppearanceModel.Builder defaults): no app code calls it; kept for reading, not compiled.
    public ShapeAppearanceBuilder() {
        this.topLeftCorner = new RoundedCorner();
        this.topRightCorner = new RoundedCorner();
        this.bottomRightCorner = new RoundedCorner();
        this.bottomLeftCorner = new RoundedCorner();
        this.topLeftSize = new AbsoluteSize(0.0f);
        this.topRightSize = new AbsoluteSize(0.0f);
        this.bottomRightSize = new AbsoluteSize(0.0f);
        this.bottomLeftSize = new AbsoluteSize(0.0f);
        this.topLeftEdge = new EdgeShape(0);
        this.topRightEdge = new EdgeShape(0);
        this.bottomRightEdge = new EdgeShape(0);
        this.bottomLeftEdge = new EdgeShape(0);
    }
    */

    /**
     * Only inspects the treatment's type and has no other effect.
     */
    /* Library internals (Material: ShapeAppearanceModel.Builder corner-treatment check): no app code calls it; kept for reading, not compiled.
    public static void checkTreatment(SwipeDragCallback treatment) {
        if (treatment instanceof RoundedCorner) {
            ((RoundedCorner) treatment).getClass();
        } else if (treatment instanceof CutCorner) {
            ((CutCorner) treatment).getClass();
        }
    }
    */

    /**
     * The model receives the builder's own objects, not copies, so mutating them after build also
     * changes the model.
     */
    /* Library internals (Material: ShapeAppearanceModel.Builder build): no app code calls it; kept for reading, not compiled.
    public ShapeModel build() {
        ShapeModel model = new ShapeModel(0);
        model.topLeftCorner = (SwipeDragCallback) this.topLeftCorner;
        model.topRightCorner = (SwipeDragCallback) this.topRightCorner;
        model.bottomRightCorner = (SwipeDragCallback) this.bottomRightCorner;
        model.bottomLeftCorner = (SwipeDragCallback) this.bottomLeftCorner;
        model.topLeftSize = (CornerSizeSpec) this.topLeftSize;
        model.topRightSize = (CornerSizeSpec) this.topRightSize;
        model.bottomRightSize = (CornerSizeSpec) this.bottomRightSize;
        model.bottomLeftSize = (CornerSizeSpec) this.bottomLeftSize;
        model.topLeftEdge = (EdgeShape) this.topLeftEdge;
        model.topRightEdge = (EdgeShape) this.topRightEdge;
        model.bottomRightEdge = (EdgeShape) this.bottomRightEdge;
        model.bottomLeftEdge = (EdgeShape) this.bottomLeftEdge;
        return model;
    }
    */

    // Leaves every field unset.
    public ShapeAppearanceBuilder(int marker) {
    }

    /**
     * The admin settings "receipt" tab (layout ic_tab_content4) is bound to this class too: each field
     * holds the view with the field's id (switches, the bottom-message field, its length counter and the
     * print-mode spinner).
     */
    public static ShapeAppearanceBuilder bind(android.view.View root) {
        ShapeAppearanceBuilder binding = new ShapeAppearanceBuilder(0);
        int[] ids = {com.tellevex.unionlite.R.id.topLeftCorner, com.tellevex.unionlite.R.id.topRightCorner,
                com.tellevex.unionlite.R.id.bottomRightCorner, com.tellevex.unionlite.R.id.bottomLeftCorner,
                com.tellevex.unionlite.R.id.topLeftSize, com.tellevex.unionlite.R.id.topRightSize,
                com.tellevex.unionlite.R.id.bottomRightSize, com.tellevex.unionlite.R.id.bottomLeftSize,
                com.tellevex.unionlite.R.id.topLeftEdge, com.tellevex.unionlite.R.id.topRightEdge,
                com.tellevex.unionlite.R.id.bottomRightEdge, com.tellevex.unionlite.R.id.bottomLeftEdge};
        android.view.View[] views = new android.view.View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            views[i] = androidx.viewbinding.ViewBindings.findChildViewById(root, ids[i]);
            if (views[i] == null) {
                throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(ids[i]));
            }
        }
        binding.topLeftCorner = views[0];
        binding.topRightCorner = views[1];
        binding.bottomRightCorner = views[2];
        binding.bottomLeftCorner = views[3];
        binding.topLeftSize = views[4];
        binding.topRightSize = views[5];
        binding.bottomRightSize = views[6];
        binding.bottomLeftSize = views[7];
        binding.topLeftEdge = views[8];
        binding.topRightEdge = views[9];
        binding.bottomRightEdge = views[10];
        binding.bottomLeftEdge = views[11];
        binding.l = views[11];
        return binding;
    }
}
