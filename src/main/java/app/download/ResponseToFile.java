/*
 * Supplies the file Fuel writes a download into, built from ApkUpdater's static storageDir,
 * appFolder and fileName. The response and URL arguments are ignored, so the values set by the
 * latest downloadApk decide the target.
 */
package app.download;

import app.query.JsonValues;
import app.text.StringFormatter;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

import java.io.File;

public final class ResponseToFile extends Lambda implements Function2 {

    public static final ResponseToFile INSTANCE = new ResponseToFile(2);

    @Override
    public final Object invoke(Object response, Object url) {
        try {
            File folder = new File(StringFormatter.concat(ApkUpdater.storageDir, ApkUpdater.appFolder));

            File fileMake;
            if (!folder.exists()) {
                folder.mkdir();
            }

            fileMake = new File(JsonValues.joinFour(ApkUpdater.storageDir, ApkUpdater.appFolder, "/", ApkUpdater.fileName));
            // createNewFile leaves an existing file in place and only returns false.
            fileMake.createNewFile();

            return fileMake;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    public ResponseToFile(int arity) {
        super(arity);
    }

    // 검사 예외(IOException 등)를 선언 없이 그대로 다시 던진다
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
