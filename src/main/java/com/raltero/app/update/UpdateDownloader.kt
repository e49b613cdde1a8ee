/*
 * Keeps the app-wide download state as three MutableStateFlows, each reachable under two names,
 * and runs the download off the main thread. downloadAndInstall switches to Dispatchers.IO and
 * passes the URL, context, a fixed APK file name and the expected MD5 to downloadAndInstallBlock.
 * computeMd5 turns a file's bytes into an MD5 string.
 */
package com.raltero.app.update

import android.content.Context
import java.io.File
import java.io.FileInputStream
import java.security.MessageDigest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.withContext

// The download clients are the lazies of ClientInit.kt (update gateway), HttpClientInit.kt and
// StandardHttpsClientInit.kt; the download itself is downloadAndInstallBlock.
object UpdateDownloader {

    val pinnedTrustManager = PinnedTrustManager()

    // 下载进度
    val downloadProgress = MutableStateFlow(0)
    /**
     * The alias is the same flow object, not a copy, so a write through either name is seen by
     * both; the same holds for downloading and error.
     */
    val progress = downloadProgress
    // 是否正在下载
    val isDownloading = MutableStateFlow(false)
    val downloading = isDownloading
    // 下载错误信息
    val downloadError = MutableStateFlow<String?>(null)
    val error = downloadError

    /**
     * 下载 APK 并打开安装页面。
     */
    suspend fun downloadAndInstall(context: Context, downloadUrl: String, expectedMd5: String): Boolean =
        withContext(Dispatchers.IO) { downloadAndInstallBlock(downloadUrl, context, "sampleapp-update.apk", expectedMd5) }

    /**
     * Reads the file in 8192-byte chunks, so memory use does not grow with file size.
     */
    fun computeMd5(file: File): String {
        val messageDigest = MessageDigest.getInstance("MD5")
        FileInputStream(file).use { fileInputStream ->
            val buffer = ByteArray(8192)
            while (true) {
                val read = fileInputStream.read(buffer)
                // read returns -1 only at end of stream, which ends the loop.
                if (read == -1) {
                    break
                }
                // Only the bytes actually read are hashed; e.g. a 10000-byte file feeds 8192, then
                // 1808.
                messageDigest.update(buffer, 0, read)
            }
        }
        val digest = messageDigest.digest()
        // Each of the 16 digest bytes is formatted by md5ByteFormatter and joined with no
        // separator.
        return digest.joinToString("", transform = md5ByteFormatter)
    }
}
