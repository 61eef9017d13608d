/*
 * Writes platform details through the Firebase encoders API as four fields, platform, version,
 * buildVersion and jailbroken, in that order. The platform int goes through the context's int
 * overload and the other values through the overloads matching their field types.
 */
package app.rollout;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

import java.io.IOException;

public final class PlatformInfoEncoder implements ObjectEncoder {
    public static final PlatformInfoEncoder instance;
    public static final FieldDescriptor platformKey;
    public static final FieldDescriptor versionKey;
    public static final FieldDescriptor buildVersionKey;
    public static final FieldDescriptor jailbrokenKey;

    @Override
    public final void encode(Object _obj, Object _writer) throws IOException {
        PlatformInfoBase _objCopy = (PlatformInfoBase) _obj;
        ObjectEncoderContext _writerCopy = (ObjectEncoderContext) _writer;
        // Only PlatformInfo carries these fields, so any other PlatformInfoBase subtype fails on
        // this cast.
        PlatformInfo obj = (PlatformInfo) _objCopy;

        int platform = obj.platform;
        _writerCopy.add(platformKey, platform);

        String version = obj.version;
        _writerCopy.add(versionKey, version);

        _writerCopy.add(buildVersionKey, obj.buildVersion);
        _writerCopy.add(jailbrokenKey, obj.jailbroken);
    }

    static {
        // Descriptor names become the keys in the encoded output, so renaming one changes the
        // written format.
        platformKey = FieldDescriptor.of("platform");
        versionKey = FieldDescriptor.of("version");
        buildVersionKey = FieldDescriptor.of("buildVersion");
        jailbrokenKey = FieldDescriptor.of("jailbroken");
        instance = new PlatformInfoEncoder();
    }
}
