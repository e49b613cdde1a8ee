package com.raltero.app.update;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import kotlin.collections.p_2;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

import support.Checks;

public final class UpdateDownloader {

    public static final kotlin.b_2 client = kotlin.d_2.b(UpdateDownloader$client$2.INSTANCE);
    public static final kotlin.b_2 httpClient = kotlin.d_2.b(UpdateDownloader$httpClient$2.INSTANCE);
    public static final kotlin.b_2 standardHttpsClient = kotlin.d_2.b(UpdateDownloader$standardHttpsClient$2.INSTANCE);
    public static final PinnedTrustManager pinnedTrustManager = new PinnedTrustManager();

    // 下载进度
    public static final MutableStateFlow downloadProgress = StateFlowKt.MutableStateFlow(0);
    public static final MutableStateFlow progress = UpdateDownloader.downloadProgress;
    // 是否正在下载
    public static final MutableStateFlow isDownloading = StateFlowKt.MutableStateFlow(Boolean.FALSE);
    public static final MutableStateFlow downloading = UpdateDownloader.isDownloading;
    // 下载错误信息
    public static final MutableStateFlow downloadError = StateFlowKt.MutableStateFlow(null);
    public static final MutableStateFlow error = UpdateDownloader.downloadError;

    /**
     * 下载 APK 并打开安装页面。
     */
    public static Object downloadAndInstall(Context context, String downloadUrl, String expectedMd5, Continuation continuation) {
        return BuildersKt.withContext(Dispatchers.getIO(), new UpdateDownloader$downloadAndInstall$2(downloadUrl, context, "sampleapp-update.apk", expectedMd5, null), continuation);
    }

    public static final String computeMd5(File file) throws IOException, NoSuchAlgorithmException {
        MessageDigest messageDigest = MessageDigest.getInstance("MD5");
        FileInputStream fileInputStream = new FileInputStream(file);
        try {
            byte[] buffer = new byte[8192];
            while (true) {
                int read = fileInputStream.read(buffer);
                if (read == -1) {
                    break;
                }
                messageDigest.update(buffer, 0, read);
            }
        } catch (Throwable thrown) {
            try {
                throw thrown;
            } finally {
                Checks.closeFinally(fileInputStream, thrown);
            }
        }
        Checks.closeFinally(fileInputStream, null);
        byte[] digest = messageDigest.digest();
        Checks.checkNotNull(digest, "digest(...)");
        return p_2.i0(digest, UpdateDownloader$computeMd5$2.INSTANCE);
    }
}
