/*
 * Writes a rollout variant through the Firebase encoders API as two string fields, rolloutId then
 * variantId, under fixed key names.
 */
package app.rollout;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

import java.io.IOException;

public final class RolloutVariantEncoder implements ObjectEncoder {
    /**
     * One stateless shared instance, built in the static block after both descriptors.
     */
    public static final RolloutVariantEncoder instance;
    public static final FieldDescriptor rolloutIdKey;
    public static final FieldDescriptor variantIdKey;

    @Override
    public final void encode(Object _obj, Object _writer) throws IOException {
        RolloutVariantBase base = (RolloutVariantBase) _obj;
        ObjectEncoderContext writer = (ObjectEncoderContext) _writer;
        // Any RolloutVariantBase other than RolloutVariant fails this cast with
        // ClassCastException.
        RolloutVariant variant = (RolloutVariant) base;
        String rolloutId = variant.rolloutId;
        writer.add(rolloutIdKey, rolloutId);
        writer.add(variantIdKey, variant.variantId);
    }

    static {
        rolloutIdKey = FieldDescriptor.of("rolloutId");
        variantIdKey = FieldDescriptor.of("variantId");
        instance = new RolloutVariantEncoder();
    }
}
