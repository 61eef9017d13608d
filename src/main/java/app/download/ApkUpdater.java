/*
 * Downloads an APK over HTTP with the Fuel library into a folder under the app's external files
 * directory, then hands that file to the system installer. State lives in mutable static fields.
 * downloadApk records the URL, file name and storage root; ResponseToFile reads them when Fuel
 * asks where to write; openDownloadedFile rebuilds the same path from them. Progress, completion
 * and failure reach the caller's Handler as messages whose "div" entry is "progress", "finish" or
 * "error", so openDownloadedFile belongs after a finished downloadApk with the same file name.
 */
package app.download;

import app.log.DebugLog;
import app.ui.base.CustomActivity;

import com.github.kittinunf.fuel.core.Method;
import com.github.kittinunf.fuel.core.FuelError;
import com.github.kittinunf.fuel.core.FuelManager;
import com.github.kittinunf.fuel.core.requests.DownloadRequest;

import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.util.Log;

import androidx.core.content.FileProvider;

import java.io.File;

/**
 * 앱 자동업데이트 클래스
 */
public abstract class ApkUpdater {
    /**
     * Starts as the shared external storage root from the static block below; each call of
     * downloadApk or openDownloadedFile replaces it with the app-specific external files
     * directory.
     */
    public static String storageDir = "";
    public static String downloadUrl = "";

    public final static String appFolder = "/UNIONLITE";

    /**
     * Written by downloadApk and read by ResponseToFile and openDownloadedFile, so a second
     * download replaces the name the open step will use.
     */
    public static String fileName = "";
    public final static String fileExtension = "apk";

    static {
        String rootDir;
        rootDir = Environment.getExternalStorageDirectory().getAbsolutePath();
        ApkUpdater.storageDir = rootDir;
    }


    // 파일 다운 메소드
    public static void downloadApk(CustomActivity activity, String newdownUrl, String newFileName, Handler handler) {
        try {
            ApkUpdater.downloadUrl = newdownUrl;
            ApkUpdater.fileName = newFileName;
            DebugLog.log();

            // getExternalFilesDir returns null when external storage is unavailable; the resulting
            // NullPointerException ends in the catch below and is shown through logAlert.
            File externalFilesDir = activity.getApplicationContext().getExternalFilesDir((String) null);
            String storageRoot = externalFilesDir.getAbsolutePath();
            ApkUpdater.storageDir = storageRoot;

            activity.showProgressOverlay(activity, activity.repository.getProgressMessage(), 0);

            // 폴더 생성
            File savePath = new File(storageDir + ApkUpdater.appFolder);
            // mkdir creates only the last level, which is enough because getExternalFilesDir has
            // already created the parent directory.
            if (!savePath.exists())
                savePath.mkdir();

            FuelManager client = FuelManager.Companion.getInstance();
            String url = downloadUrl;
            Method method = Method.GET;
            DownloadRequest fuelRequest = client.download(url, method, null);
            // Fuel calls this destination to get the target File, so fileName and storageDir must
            // already be set, as they are above.
            fuelRequest.destination(new ResponseToFile(2));

            // 다운로드 관련
            DownloadRequest fuel = fuelRequest.getRequest();
            // Kind 0 turns Fuel's read and total byte counts into whole percentages posted to
            // handler.
            DownloadTask result = new DownloadTask(0, handler);
            // Success posts "finish" through kind 1 and failure posts "error" through kind 0;
            // exceptions thrown while building the request go to the catch instead.
            fuel.progress(result).response(new com.github.kittinunf.fuel.core.Handler<byte[]>() {
                @Override
                public void success(byte[] value) {
                    new HandlerReporter(handler, 1).invoke(value);
                }

                @Override
                public void failure(FuelError error) {
                    new HandlerReporter(handler, 0).invoke(error);
                }
            });
        } catch (Exception exception) {
            Log.e("downAPk.Error : ", exception.toString());
            activity.logAlert("downAPk.Error: " + exception);
        }
    }

    // 다운받은 파일 열기
    public static void openDownloadedFile(CustomActivity activity) {
        try {
            Intent insertDataModifyIntent = new Intent();
            insertDataModifyIntent.setAction(Intent.ACTION_VIEW);
            // NEW_TASK together with the read grant lets the installer activity open the content
            // URI handed to it.
            insertDataModifyIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
            File externalFilesDir = activity.getApplicationContext().getExternalFilesDir((String) null);
            String storageRoot = externalFilesDir.getAbsolutePath();
            ApkUpdater.storageDir = storageRoot;
            // Same folder and name ResponseToFile wrote into, as long as no later download changed
            // fileName in between.
            File savePath = new File(storageDir + ApkUpdater.appFolder + "/" + fileName);
            // fileExtension is the final constant "apk", so the content URI and the
            // package-archive MIME type are always set.
            if (fileExtension.equals("apk")) {
                // The authority is the package name plus ".provider"; getUriForFile throws
                // IllegalArgumentException when the file lies outside the paths that provider
                // exposes, and the catch reports it.
                Uri fileAuthHelperUri = FileProvider.getUriForFile(activity, activity.getApplicationContext().getPackageName() + ".provider", savePath);
                insertDataModifyIntent.setDataAndType(fileAuthHelperUri, "application/vnd.android.package-archive");
            }

            activity.startActivity(insertDataModifyIntent);
        } catch (Exception e) {
            e.printStackTrace();
            activity.logAlert("showDownloadFile.Error: " + e);
        }
    }

    /** Log tag of the APK download. */
    public static final String TAG = "ApkUpdater";
}
