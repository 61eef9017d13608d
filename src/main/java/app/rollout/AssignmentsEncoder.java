/*
 * Writes an assignments object through the Firebase encoders API as one field, assignments,
 * holding its list; the context encodes each list element with the encoder it has for that
 * element's type.
 */
package app.rollout;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

import java.io.IOException;
import java.util.List;

public final class AssignmentsEncoder implements ObjectEncoder {
    public static final AssignmentsEncoder instance;
    public static final FieldDescriptor assignmentsKey;

    @Override
    public final void encode(Object _obj, Object _writer) throws IOException {
        // Reading the list needs an AssignmentsHolder, so any other AssignmentsBase subtype fails
        // with ClassCastException.
        AssignmentsBase base = (AssignmentsBase) _obj;
        ObjectEncoderContext writer = (ObjectEncoderContext) _writer;
        List<?> assignments = ((AssignmentsHolder) base).assignments;
        writer.add(assignmentsKey, assignments);
    }

    static {
        assignmentsKey = FieldDescriptor.of("assignments");
        instance = new AssignmentsEncoder();
    }
}
