/*
 * Writes one rollout assignment through the Firebase encoders API as four fields: rolloutVariant,
 * parameterKey, parameterValue and templateVersion. The variant is a nested object, so the context
 * encodes it with the encoder it holds for that type rather than as a plain value; the other three
 * are written directly.
 */
package app.rollout;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

import java.io.IOException;

public final class RolloutAssignmentEncoder implements ObjectEncoder {
    public static final RolloutAssignmentEncoder instance;
    public static final FieldDescriptor rolloutVariantKey;
    public static final FieldDescriptor parameterKeyKey;
    public static final FieldDescriptor parameterValueKey;
    public static final FieldDescriptor templateVersionKey;

    @Override
    public final void encode(Object _obj, Object _writer) throws IOException {
        RolloutAssignmentBase _objCopy = (RolloutAssignmentBase) _obj;
        ObjectEncoderContext _writerCopy = (ObjectEncoderContext) _writer;
        // The cast requires a RolloutAssignment; other RolloutAssignmentBase subtypes throw
        // ClassCastException.
        RolloutAssignment rollout = (RolloutAssignment) _objCopy;

        RolloutVariant rolloutVariant = rollout.rolloutVariant;
        _writerCopy.add(rolloutVariantKey, rolloutVariant);

        String parameterKey = rollout.parameterKey;
        _writerCopy.add(parameterKeyKey, parameterKey);

        _writerCopy.add(parameterValueKey, rollout.parameterValue);
        _writerCopy.add(templateVersionKey, rollout.templateVersion);
    }

    static {
        // These names are the keys in the encoded output; changing one changes what readers of the
        // data see.
        rolloutVariantKey = FieldDescriptor.of("rolloutVariant");
        parameterKeyKey = FieldDescriptor.of("parameterKey");
        parameterValueKey = FieldDescriptor.of("parameterValue");
        templateVersionKey = FieldDescriptor.of("templateVersion");
        instance = new RolloutAssignmentEncoder();
    }
}
