/*
 * Text-file helpers over the app's private files directory, plus a writer for a given path and a
 * launcher that opens a file. writeFileData encodes as UTF-8 and readFileData decodes through
 * StringUtil with the same charset, so text written by one reads back unchanged through the other.
 */
package com.common.framework.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * 文件读写：应用文件目录里的文本文件（UTF-8）、指定路径的文件和打开文件
 */
public class FileUtils {
    private static final String TAG = "FileUtils";

    /**
     * 写入应用文件目录，覆盖原内容
     */
    public static boolean writeFileData(Context context, String fileName, String content) {
        // MODE_PRIVATE replaces any existing file. The try-with-resources closes the stream on
        // success and on failure, and an IOException is logged and returned as false.
        try (OutputStream out = context.openFileOutput(fileName, Context.MODE_PRIVATE)) {
            out.write(content.getBytes("UTF-8"));
            return true;
        } catch (IOException e) {
            AspLog.e(TAG, "writeFileData " + fileName, e);
            return false;
        }
    }

    /**
     * 读取应用文件目录里的文件，不存在或读取失败时为""
     */
    public static String readFileData(Context context, String fileName) {
        try {
            // inputStreamToString closes the stream itself. A missing file raises
            // FileNotFoundException, which is an IOException, so it also gives "".
            return StringUtil.inputStreamToString(context.openFileInput(fileName), "UTF-8");
        } catch (IOException e) {
            return "";
        }
    }

    public static boolean deleteFile(Context context, String fileName) {
        return context.deleteFile(fileName);
    }

    /**
     * 写入指定路径（UTF-8）
     */
    public static void writeSDFile(String filePath, String content) throws IOException {
        // Unlike writeFileData, failures reach the caller instead of being logged.
        try (OutputStream out = new FileOutputStream(filePath)) {
            out.write(content.getBytes("UTF-8"));
        }
    }

    /**
     * 用能处理该类型的应用打开文件
     */
    public static void startActionFile(Context context, File file, String mimeType) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(Uri.fromFile(file), mimeType);
        // NEW_TASK lets a non-activity Context, such as the application, start the viewer.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
