/*
 * Downloads an update package over HTTP or HTTPS into the cache "updates" folder, verifies its MD5
 * when one is given, and hands the file to the system package installer. Progress, errors and the
 * busy flag go out through the shared UpdateDownloader state flows (isDownloading,
 * downloadProgress, downloadError), which UpdateDialog collects. Each return path, including the
 * outer catch, sets isDownloading back to false. The HTTP client is picked from the URL's scheme
 * and whether it names the gateway.
 */
package com.raltero.app.update

import android.content.Context
import android.content.Intent
import androidx.core.content.FileProvider
import com.raltero.app.ApiEndpoints
import java.io.File
import java.io.FileOutputStream
import kotlinx.coroutines.withContext
import okhttp3.Request

// Downloads the APK into cache/updates, checks its MD5 when one is given and then launches the
// system installer on the main thread. Returns whether the download succeeded.
internal suspend fun downloadAndInstallBlock(downloadUrl: String, context: Context, fileName: String, expectedMd5: String): Boolean {
    return try {
        // 安全: 只允许 HTTP/HTTPS 协议
        val isHttps = downloadUrl.startsWith("https://")
        val isHttp = downloadUrl.startsWith("http://")
        if (!isHttps && !isHttp) {
            android.util.Log.e("UpdateDownloader", "\u62d2\u7edd\u975e HTTP(S) \u4e0b\u8f7d\u5730\u5740: $downloadUrl")
            UpdateDownloader.downloadError.value = "\u4ec5\u5141\u8bb8 HTTP(S) \u4e0b\u8f7d\u5730\u5740"
            UpdateDownloader.isDownloading.value = false
            return false
        }
        // Resets progress and clears any earlier error so the dialog starts from 0% with no stale
        // message.
        UpdateDownloader.isDownloading.value = true
        UpdateDownloader.downloadProgress.value = 0
        UpdateDownloader.downloadError.value = null
        val updateDir = File(context.cacheDir, "updates")
        if (!updateDir.exists()) {
            updateDir.mkdirs()
        }
        val cacheDir = updateDir
        // Empties the folder so only the new package remains; listFiles returns null when the
        // directory can't be listed, and the loop is then skipped.
        val files = cacheDir.listFiles()
        if (files != null) {
            for (file in files) {
                file.delete()
            }
        }
        val cachedFile = File(cacheDir, fileName)
        android.util.Log.i("UpdateDownloader", "Downloading APK from: $downloadUrl")
        android.util.Log.i("UpdateDownloader", "Target file: ${cachedFile.absolutePath}, cacheDir=${context.cacheDir}")
        // 网关地址的 HTTPS 下载走 client(不校验主机名)，其余 HTTPS 走标准客户端，HTTP 走普通客户端
        val isGatewayUrl =
            downloadUrl.contains(ApiEndpoints.serverHost) || downloadUrl.contains(":9443")
        // https plus gateway uses client, any other https uses standardHttpsClient, and http uses
        // httpClient.
        val updateClient = if (isHttps && isGatewayUrl) {
            client
        } else if (isHttps) {
            standardHttpsClient
        } else {
            httpClient
        }
        val builder = Request.Builder().url(downloadUrl)
        val request = builder.get().build()
        // execute() blocks the current thread until the response headers arrive; only the install
        // step below switches dispatcher.
        val response = updateClient.newCall(request).execute()
        android.util.Log.i("UpdateDownloader", "Response: code=${response.code}, message=${response.message}, isSuccessful=${response.isSuccessful}")
        android.util.Log.i("UpdateDownloader", "Response headers: ${response.headers}")
        if (!response.isSuccessful) {
            android.util.Log.e("UpdateDownloader", "HTTP error: ${response.code} ${response.message}")
            response.close()
            UpdateDownloader.downloadError.value = "下载失败: HTTP ${response.code}"
            UpdateDownloader.isDownloading.value = false
            return false
        }
        val body = response.body
        if (body == null) {
            android.util.Log.e("UpdateDownloader", "Response body is null")
            response.close()
            UpdateDownloader.downloadError.value = "下载失败: 无响应内容"
            UpdateDownloader.isDownloading.value = false
            return false
        }
        // contentLength() is -1 when the server sends no length; progress then stays at 0 until it
        // is set to 100 after the loop.
        val totalBytes = body.contentLength()
        val input = body.byteStream()
        input.use {
            FileOutputStream(cachedFile).use { output ->
                val buffer = ByteArray(8192)
                var downloadedBytes = 0L
                while (true) {
                    val len = input.read(buffer)
                    if (len != -1) {
                        output.write(buffer, 0, len)
                        downloadedBytes += len.toLong()
                        if (totalBytes > 0) {
                            // The Long multiply keeps large files from overflowing: 4,500,000 of
                            // 9,000,000 bytes gives 450,000,000 / 9,000,000 = 50.
                            val percent = ((downloadedBytes * 100) / totalBytes).toInt()
                            UpdateDownloader.downloadProgress.value = percent
                        }
                    } else {
                        break
                    }
                }
            }
        }
        // A blank expectedMd5 skips verification entirely. Otherwise the expected value is
        // lowercased before the compare, so an uppercase hex string from the server still matches.
        if (expectedMd5.isNotBlank()) {
            val actualMd5 = UpdateDownloader.computeMd5(cachedFile)
            if (actualMd5 != expectedMd5.lowercase()) {
                android.util.Log.e("UpdateDownloader", "MD5 校验失败: expected=$expectedMd5 actual=$actualMd5")
                UpdateDownloader.downloadError.value = "安装包校验失败(MD5不匹配)，已拒绝安装"
                // The rejected file is removed so the installer can never be pointed at it.
                cachedFile.delete()
                UpdateDownloader.isDownloading.value = false
                return false
            }
        }
        // Forces 100% even when the length was unknown and the loop never reported progress.
        UpdateDownloader.downloadProgress.value = 100
        android.util.Log.i("UpdateDownloader", "APK downloaded: ${cachedFile.length()} bytes")
        // The install intent is started on the main thread. A failure here is caught locally, so
        // the function still returns true even though downloadError is set.
        withContext(kotlinx.coroutines.Dispatchers.Main) {
            try {
                // getUriForFile throws if no FileProvider with this authority covers the file; the
                // inner catch then reports it as an install error.
                val contentUri = FileProvider.getUriForFile(context, "${context.packageName}.fileprovider", cachedFile)
                val intent = Intent(Intent.ACTION_VIEW).apply {
                    setDataAndType(contentUri, "application/vnd.android.package-archive")
                    // The read grant lets the installer open the content URI, and NEW_TASK is
                    // needed because the context may not be an Activity.
                    addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                }
                context.startActivity(intent)
                android.util.Log.i("UpdateDownloader", "Install intent launched")
            } catch (e: Exception) {
                android.util.Log.e("UpdateDownloader", "Install error: ${e.message}")
                UpdateDownloader.downloadError.value = "\u5b89\u88c5\u5931\u8d25: ${e.message}"
            }
        }
        UpdateDownloader.isDownloading.value = false
        true
    } catch (e: Exception) {
        android.util.Log.e("UpdateDownloader", "Download error: ${e.message}", e)
        UpdateDownloader.downloadError.value = "下载失败: ${e.message}"
        UpdateDownloader.isDownloading.value = false
        false
    }
}
