/*
 * Downloads one model type's file into its own folder under app storage and returns the final file
 * or a failure. An existing file that matches the expected MD5 skips the network. Otherwise the
 * data streams into a .tmp file, resumed with an HTTP Range request when possible, with
 * percentages sent to the optional callback. The finished file is renamed into place, MD5-checked
 * and unzipped if needed, and only then is the version file saved.
 */
package com.raltero.app.engine.asr

import android.content.Context
import android.util.Log
import java.io.BufferedInputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.util.concurrent.TimeUnit
import java.util.zip.ZipInputStream
import okhttp3.OkHttpClient
import okhttp3.Request

private const val TAG = "ModelManager"

internal class ModelDownloadBlock(
    private val context: Context,
    private val modelType: String,
    private val progressCallback: ((Int) -> Unit)?,
) {
    /**
     * Any exception thrown while downloading, such as a network or file error, is logged and
     * returned as a failed Result instead of propagating.
     */
    operator fun invoke(): Result<File> = try {
        download()
    } catch (e: Exception) {
        Log.e(TAG, "模型下载失败: $modelType, ${e.message}")
        Result.failure(e)
    }

    private fun download(): Result<File> {
        val info = ModelManager.getModelInfo(modelType)
            ?: return Result.failure(Exception("未知模型类型: $modelType"))

        val modelDir = File(context.filesDir, "asr_models/$modelType").also { it.mkdirs() }
        val outputFile = File(modelDir, info.fileName)

        // 检查是否已下载
        if (outputFile.exists() && info.expectedMd5.isNotEmpty()) {
            // The shortcut applies only when an MD5 is configured; a file whose hash differs falls
            // through, is downloaded again and is replaced by the renamed temp file.
            val md5 = ModelManager.calculateMd5(outputFile)
            if (md5 == info.expectedMd5) {
                Log.i(TAG, "模型文件已存在且MD5匹配，跳过下载: $modelType")
                ModelManager.saveVersionFile(modelDir, info)
                return Result.success(outputFile)
            }
        }

        // 使用后台 API 地址
        val backendUrl = com.raltero.app.engine.backend.BackendFactory.backend?.baseUrl
            ?: com.raltero.app.ApiEndpoints.baseUrl
        val downloadUrl = "$backendUrl/models/${info.fileName}"
        Log.i(TAG, "开始下载模型: $modelType from $downloadUrl")
        progressCallback?.invoke(0)

        val client = OkHttpClient.Builder()
            .connectTimeout(30, TimeUnit.SECONDS)
            .readTimeout(300, TimeUnit.SECONDS)
            .build()

        // 断点续传：检查已下载的临时文件
        val tempFile = File(modelDir, "${info.fileName}.tmp")
        // Bytes left in the temp file by an interrupted run become the resume offset, sent as
        // Range bytes=N- so the server returns only the rest.
        var existingBytes = 0L
        if (tempFile.exists()) {
            existingBytes = tempFile.length()
            Log.i(TAG, "发现未完成下载: ${tempFile.name}, 已下载 $existingBytes 字节")
        }

        val requestBuilder = Request.Builder().url(downloadUrl)
        if (existingBytes > 0) {
            requestBuilder.header("Range", "bytes=$existingBytes-")
            Log.i(TAG, "断点续传: 从 $existingBytes 字节处继续")
        }

        val response = client.newCall(requestBuilder.build()).execute()
        // Status 206 means the server honoured the Range; any other non-2xx status returns a
        // failure after the response is closed.
        val isRangeSupported = response.code == 206
        if (!response.isSuccessful && response.code != 206) {
            response.close()
            return Result.failure(Exception("下载失败: HTTP ${response.code}"))
        }

        val body = response.body ?: run {
            response.close()
            return Result.failure(Exception("下载响应体为空"))
        }
        var totalBytes = body.contentLength()

        // 如果服务器返回了 Range，实际总大小 = 已下载 + 剩余
        if (isRangeSupported) {
            val contentRange = response.header("Content-Range") // "bytes 1234-5678/9999"
            val totalHeader = contentRange?.let {
                Regex("/(\\d+)$").find(it)?.groupValues?.get(1)?.toLongOrNull()
            }
            // The full size is read after the slash in Content-Range, so bytes 1000-4999/5000
            // gives 5000; without that header it is the remaining body length plus the bytes
            // already held, 4000 + 1000 = 5000.
            totalBytes = totalHeader ?: (totalBytes + existingBytes)
        } else {
            // A plain 200 reply to a ranged request carries the whole file, so the partial temp
            // file is discarded and counting restarts at zero.
            if (existingBytes > 0) {
                Log.w(TAG, "服务器不支持断点续传，重新下载")
                tempFile.delete()
                existingBytes = 0
            }
        }

        var downloaded = if (isRangeSupported) existingBytes else 0L
        // Starting from the percentage already held keeps the first callback from repeating it;
        // 1000 of 5000 bytes starts at 20.
        var lastProgress: Int = if (totalBytes > 0) ((downloaded * 100) / totalBytes).toInt() else 0

        FileOutputStream(tempFile, isRangeSupported && existingBytes > 0).use { fos ->
            body.byteStream().use { input ->
                val buffer = ByteArray(8192)
                var bytesRead: Int
                while (input.read(buffer).also { bytesRead = it } != -1) {
                    fos.write(buffer, 0, bytesRead)
                    downloaded += bytesRead
                    if (totalBytes > 0) {
                        // Integer percent, so 2500 * 100 / 5000 = 50; the callback fires once for
                        // each whole-percent change, and not at all while the length is unknown.
                        val progress = ((downloaded * 100) / totalBytes).toInt()
                        if (progress != lastProgress) {
                            lastProgress = progress
                            progressCallback?.invoke(progress)
                        }
                    }
                }
            }
        }

        // 下载完成，重命名临时文件
        tempFile.renameTo(outputFile)

        // 校验MD5
        if (info.expectedMd5.isNotEmpty()) {
            // On a mismatch the renamed file is deleted and no temp file remains, so the next
            // attempt downloads from the start.
            val md5 = ModelManager.calculateMd5(outputFile)
            if (md5 != info.expectedMd5) {
                outputFile.delete()
                return Result.failure(Exception("MD5校验失败: expected=${info.expectedMd5}, actual=$md5"))
            }
        }

        // 如果是 ZIP 文件，解压缩并删除 ZIP
        if (info.fileName.endsWith(".zip")) {
            try {
                ZipInputStream(
                    BufferedInputStream(FileInputStream(outputFile), 8192)
                ).use { zipInput ->
                    val buffer = ByteArray(8192)
                    var entry = zipInput.nextEntry
                    while (entry != null) {
                        if (!entry.isDirectory) {
                            // 提取文件名（去掉 zip 内可能的目录前缀）
                            val entryFile = entry.name.substringAfterLast("/")
                            val outFile = File(modelDir, entryFile)
                            outFile.parentFile?.mkdirs()
                            FileOutputStream(outFile).use { fos ->
                                var len: Int
                                while (zipInput.read(buffer).also { len = it } > 0) {
                                    fos.write(buffer, 0, len)
                                }
                            }
                            Log.d(TAG, "Extracted: $entryFile (${outFile.length()} bytes)")
                        }
                        zipInput.closeEntry()
                        entry = zipInput.nextEntry
                    }
                }
                // 删除 ZIP 文件
                outputFile.delete()
                Log.i(TAG, "Zip已解压并删除: ${outputFile.name}")
                Log.i(TAG, "模型解压完成: $modelType -> ${modelDir.absolutePath}")
            } catch (e: Exception) {
                // A failure while unpacking leaves the verified zip in place and writes no version
                // file.
                Log.e(TAG, "模型解压失败: $modelType, ${e.message}")
                return Result.failure(Exception("模型解压失败: ${e.message}"))
            }
        }

        // 保存版本文件
        ModelManager.saveVersionFile(modelDir, info)

        // The version file is written only after the MD5 check and any unpacking succeed, and 100
        // is reported even when the length was unknown.
        Log.i(TAG, "模型下载完成: $modelType, size=${outputFile.length()}")
        progressCallback?.invoke(100)
        return Result.success(outputFile)
    }
}
