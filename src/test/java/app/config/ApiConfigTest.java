package app.config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class ApiConfigTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @After
    public void unset() {
        ApiConfig.logDir = null;
    }

    @Test
    public void linesAreAppendedToTodaysFile() throws Exception {
        ApiConfig.logDir = new File(folder.getRoot(), "log");
        ApiConfig.log("first");
        ApiConfig.INSTANCE.writeLog("second");

        File file = ApiConfig.currentFile();
        assertEquals(Arrays.asList("first", "second"), Files.readAllLines(file.toPath(), StandardCharsets.UTF_8));
    }

    @Test
    public void nothingIsWrittenBeforeTheAppSetsTheFolder() {
        assertNull(ApiConfig.currentFile());
        ApiConfig.log("dropped");
    }
}
