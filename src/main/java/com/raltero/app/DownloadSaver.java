/*
 * Saves content produced by a caller-supplied write block into the device's Downloads collection
 * and reports the outcome as a DownloadSaveResult. saveFile picks the MediaStore path or the
 * legacy file path by SDK level and turns any Exception from either into a failed result. The
 * MediaStore path inserts a pending row, writes to it, then publishes it, and deletes the row if
 * writing fails.
 */
package com.raltero.app;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;

import android.provider.MediaStore;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.OutputStream;
import kotlin.io.CloseableKt;
import kotlin.jvm.internal.Intrinsics;

public abstract class DownloadSaver {
    public static String defaultMode = "professional";
    public static boolean enabled = false;

    public static DownloadSaveResult saveFile(Context context, String fileName, String mimeType, kotlin.jvm.functions.Function1<? super java.io.OutputStream, kotlin.Unit> writeBlock) {
        DownloadSaveResult saveToMediaStore;
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(fileName, "fileName");
        try {
            // Android 10+ saves through MediaStore, older versions write to the public Downloads directory.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                saveToMediaStore = saveToMediaStore(context, fileName, mimeType, writeBlock);
            } else {
                saveToMediaStore = saveToDownloadsLegacy(context, fileName, writeBlock);
            }
            return saveToMediaStore;
        } catch (Exception e) {
            String message = e.getMessage();
            if (message == null) {
                message = e.getClass().getSimpleName();
            }
            return new DownloadSaveResult(false, "", null, null, message, 12);
        }
    }

    public static DownloadSaveResult saveText(String fileName, String mimeType, String content, Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(fileName, "fileName");
        // The content is wrapped in SaveTextLambda, which becomes the write block handed to
        // saveFile.
        return saveFile(context, fileName, mimeType, new SaveTextLambda(content));
    }

    public static DownloadSaveResult saveToMediaStore(Context context, String fileName, String mimeType, kotlin.jvm.functions.Function1 writeBlock) throws FileNotFoundException {
        ContentResolver contentResolver = context.getContentResolver();
        Uri contentUri = MediaStore.Downloads.getContentUri(MediaStore.VOLUME_EXTERNAL_PRIMARY);
        Intrinsics.checkNotNullExpressionValue(contentUri, "getContentUri(...)");
        ContentValues contentValues = new ContentValues();
        contentValues.put("_display_name", fileName);
        contentValues.put("mime_type", mimeType);
        // Marking the row pending keeps it hidden from other apps until the final update clears
        // the flag.
        contentValues.put("is_pending", 1);
        Uri insert = contentResolver.insert(contentUri, contentValues);
        // A null insert means no row was created, so nothing needs cleaning up before the failure
        // is returned.
        if (insert == null) {
            return new DownloadSaveResult(false, "", null, null, "MediaStore \u63d2\u5165\u5931\u8d25\uff08\u65e0\u5199\u5165\u6743\u9650\u6216\u88ab\u62d2\u7edd\uff09", 12);
        }
        try {
            OutputStream openOutputStream = contentResolver.openOutputStream(insert);
            if (openOutputStream == null) {
                // The row already exists at this point, so it is deleted before reporting that no
                // stream could be opened.
                contentResolver.delete(insert, null, null);
                return new DownloadSaveResult(false, "", null, null, "\u65e0\u6cd5\u6253\u5f00 MediaStore \u8f93\u51fa\u6d41", 12);
            }
            try {
                writeBlock.invoke(openOutputStream);
            } catch (Throwable e) {
                try {
                    throw e;
                } finally {
                    CloseableKt.closeFinally(openOutputStream, e);
                }
            }
            CloseableKt.closeFinally(openOutputStream, null);
        } catch (Exception e) {
            // Drop the pending entry when writing failed.
            try {
                // A failed delete is ignored so that the original write error is the one rethrown,
                // which saveFile then turns into a failed result.
                contentResolver.delete(insert, null, null);
            } catch (Exception unused) {
            }
            throw e;
        }
        // Clearing first makes the update change only is_pending and not send the name and MIME
        // type again.
        contentValues.clear();
        contentValues.put("is_pending", 0);
        contentResolver.update(insert, contentValues, null, null);
        return new DownloadSaveResult(true, com.raltero.app.util.StringSteps.concat("Download/", fileName), insert, null, null, 24);
    }

    public static DownloadSaveResult saveToDownloadsLegacy(Context context, String fileName, kotlin.jvm.functions.Function1 writeBlock) throws FileNotFoundException {
        String absolutePath;
        File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), fileName);
        // Creating the parent lets a file name that contains subfolders work; if the file still
        // cannot be opened, FileOutputStream throws FileNotFoundException and saveFile reports it.
        File parentFile = file.getParentFile();
        if (parentFile != null) {
            parentFile.mkdirs();
        }
        FileOutputStream fileOutputStream = new FileOutputStream(file);
        try {
            writeBlock.invoke(fileOutputStream);
        } catch (Throwable e) {
            try {
                throw e;
            } finally {
                CloseableKt.closeFinally(fileOutputStream, e);
            }
        }
        CloseableKt.closeFinally(fileOutputStream, null);
        try {
            // The media-scan broadcast is best effort, and any failure is ignored because the file
            // is already written.
            Intent intent = new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE");
            intent.setData(Uri.fromFile(file));
            context.sendBroadcast(intent);
        } catch (Exception unused) {
        }
        absolutePath = file.getAbsolutePath();
        Intrinsics.checkNotNullExpressionValue(absolutePath, "getAbsolutePath(...)");
        return new DownloadSaveResult(true, absolutePath, null, file, null, 20);
    }
}
