/*
 * Writes an identifier object through the Firebase encoders API as one string field named
 * identifier.
 */
package app.rollout;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

import java.io.IOException;

public final class IdentifierEncoder implements ObjectEncoder {
    /**
     * Stateless shared encoder; the descriptor is created in the static block before the instance.
     */
    public static final IdentifierEncoder instance;
    public static final FieldDescriptor identifierKey;

    @Override
    public final void encode(Object _obj, Object _writer) throws IOException {
        IdentifierBase _objCopy = (IdentifierBase) _obj;
        ObjectEncoderContext _writerCopy = (ObjectEncoderContext) _writer;
        // The object must be an Identifier; another IdentifierBase subtype throws
        // ClassCastException here.
        String obj = ((Identifier) _objCopy).identifier;
        _writerCopy.add(identifierKey, obj);
    }

    static {
        identifierKey = FieldDescriptor.of("identifier");
        instance = new IdentifierEncoder();
    }
}
