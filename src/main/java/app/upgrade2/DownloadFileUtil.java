/*
 * Builds, saves, reads and deletes the files that track an upgrade download, storing
 * FileDownloadModel and UpgradeInfo as JSON with Gson. The download model is written to its own
 * info file path and read back through Okio. The upgrade info is written to and read from a path
 * the caller passes. The read methods return null when the file is missing or holds no data, and
 * the save methods return false when writing throws.
 */
package app.upgrade2;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.lanvitor.android.sdk.prome.model.FileDownloadModel;
import com.lanvitor.android.sdk.prome.model.UpgradeInfo;

import okio.BufferedSink;
import okio.BufferedSource;
import okio.Okio;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;

public class DownloadFileUtil {
    /**
     * Only the url, the file name and the folder are set, and the file name is derived from the
     * URL by DownloadPaths.
     */
    public static FileDownloadModel createDownloadModel(UpgradeInfo upgradeInfo) {
        String url = upgradeInfo.getDownloadUrl();

        FileDownloadModel fileDownloadModel = new FileDownloadModel();
        fileDownloadModel.setUrl(url);
        fileDownloadModel.setFileName(DownloadPaths.getFileName(url));
        fileDownloadModel.setPath(DownloadPaths.getDownloadDir());
        return fileDownloadModel;
    }

    public static void deleteDownloadFiles(FileDownloadModel fileDownloadModel) {
        // Removes the info, target and temp files that belong to this download.
        DownloadPaths.deleteFile(fileDownloadModel.getInfoFilePath());
        DownloadPaths.deleteFile(fileDownloadModel.getTargetFilePath());
        DownloadPaths.deleteFile(fileDownloadModel.getTempFilePath());
    }

    @Nullable
    public static FileDownloadModel readDownloadModel(String path) {
        File file = new File(path);
        if (file.exists()) {
            BufferedSource bufferedSource = null;
            try {
                bufferedSource = Okio.buffer(Okio.source(file));
                Gson gson = new Gson();
                // An empty file reads as "", which Gson turns into null, so an empty info file
                // also yields null.
                String s = bufferedSource.readUtf8();
                return gson.fromJson(s, FileDownloadModel.class);
            } catch (IOException e) {
                e.printStackTrace();
                return null;
            } finally {
                if (bufferedSource != null) {
                    try {
                        bufferedSource.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        } else {
            return null;
        }
    }

    @Nullable
    public static UpgradeInfo readUpgradeInfo(String path) {
        File file = new File(path);

        if (file.exists()) {
            StringBuilder builder = new StringBuilder();
            try (BufferedReader bufferedReader = new BufferedReader(new FileReader(file))) {
                String line;
                // Lines are joined without separators, which JSON parsing tolerates because
                // newlines are only whitespace there. A read error is ignored, and if nothing was
                // read the method returns null.
                while ((line = bufferedReader.readLine()) != null) {
                    builder.append(line);
                }
                bufferedReader.close();
            } catch (IOException ignored) {
            }

            String s = builder.toString();
            if (!TextUtils.isEmpty(s)) {
                Gson gson = new Gson();
                return gson.fromJson(s, UpgradeInfo.class);
            }
        }
        return null;
    }

    public static boolean saveDownloadModel(FileDownloadModel FileDownloadModel) {
        String path = FileDownloadModel.getInfoFilePath();
        File file = new File(path);
        BufferedSink sink = null;
        try {
            if (!file.exists()) {
                file.createNewFile();
            }
            // Okio.sink opens the file without append, so any earlier JSON is replaced rather than
            // extended.
            sink = Okio.buffer(Okio.sink(file));
            String json = new Gson().toJson(FileDownloadModel);
            sink.writeUtf8(json);
            return true;
        } catch (Exception e) {
            // Any exception, whether from file creation, serialization or writing, is reported as
            // false.
            return false;
        } finally {
            if (sink != null) {
                try {
                    sink.close();
                } catch (IOException ignored) {
                }
            }
        }
    }

    public static boolean saveUpgradeInfo(UpgradeInfo upgradeInfo, String path) {
        File file = new File(path);
        // The old file is deleted and recreated before writing, so the saved JSON is its only
        // content.
        if (file.exists()) {
            //noinspection ResultOfMethodCallIgnored
            file.delete();
        }

        BufferedSink sink = null;
        try {
            if (!file.exists()) {
                file.createNewFile();
            }
            sink = Okio.buffer(Okio.sink(file));
            String json = new Gson().toJson(upgradeInfo);
            UpgradeLog.log("saveUpgradeInfoLocal->" + json);
            sink.writeUtf8(json);
            return true;
        } catch (Exception e) {
            return false;
        } finally {
            if (sink != null) {
                try {
                    sink.close();
                } catch (IOException ignored) {
                }
            }
        }
    }
}
