package app.config;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * The app's file log: each line is appended to yyyyMMdd.log (one file a day) in logDir, which
 * the application sets to its files/log folder when it starts. Before that nothing is written.
 */
public final class ApiConfig {
    public static final ApiConfig INSTANCE = new ApiConfig();
    public static volatile File logDir;

    private ApiConfig() {
    }

    /** Today's log file, or null before the application has started. */
    public static File currentFile() {
        File dir = logDir;
        if (dir == null) {
            return null;
        }
        String day = new SimpleDateFormat("yyyyMMdd", Locale.KOREA).format(new Date());
        return new File(dir, day + ".log");
    }

    public static synchronized void log(String line) {
        File file = currentFile();
        if (file == null) {
            return;
        }
        file.getParentFile().mkdirs();
        try (FileWriter writer = new FileWriter(file, true)) {
            writer.write(line);
            writer.write('\n');
        } catch (IOException ignored) {
            // a log line that cannot be written is dropped
        }
    }

    public void writeLog(String line) {
        log(line);
    }
}
