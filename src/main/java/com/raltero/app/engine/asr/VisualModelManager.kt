/*
 * Stores visual-assistant model files under filesDir/visual-assistant-models and downloads them
 * with HttpURLConnection, reporting progress as a fraction from 0 to 1. A download streams into
 * "<name>.tmp", rejects results smaller than id.minSize, and only then replaces the destination,
 * so a failed attempt leaves any earlier file in place. downloadModel does blocking network I/O,
 * so it must run off the main thread. The object also builds a vector icon once and caches it.
 */
package com.raltero.app.engine.asr

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import com.raltero.app.engine.visual.VisualModelId

object VisualModelManager {

    private var _healthAndSafetyIcon: ImageVector? = null
    /**
     * The first read builds the icon on a 24x24 viewport and stores it through also; later reads
     * return that same instance.
     */
    val healthAndSafetyIcon: ImageVector get() = _healthAndSafetyIcon ?: ImageVector.Builder(
        name = "Filled.HealthAndSafety",
        defaultWidth = 24.0.dp,
        defaultHeight = 24.0.dp,
        viewportWidth = 24.0f,
        viewportHeight = 24.0f
    ).apply {
        // Two closed subpaths filled black, written with absolute and relative path commands.
        path(fill = SolidColor(Color.Black)) {
            moveTo(10.5f, 13.0f)
            horizontalLineTo(8.0f)
            verticalLineToRelative(-3.0f)
            horizontalLineToRelative(2.5f)
            verticalLineTo(7.5f)
            horizontalLineToRelative(3.0f)
            verticalLineTo(10.0f)
            horizontalLineTo(16.0f)
            verticalLineToRelative(3.0f)
            horizontalLineToRelative(-2.5f)
            verticalLineToRelative(2.5f)
            horizontalLineToRelative(-3.0f)
            verticalLineTo(13.0f)
            close()
            moveTo(12.0f, 2.0f)
            lineTo(4.0f, 5.0f)
            verticalLineToRelative(6.09f)
            curveToRelative(0.0f, 5.05f, 3.41f, 9.76f, 8.0f, 10.91f)
            curveToRelative(4.59f, -1.15f, 8.0f, -5.86f, 8.0f, -10.91f)
            verticalLineTo(5.0f)
            lineTo(12.0f, 2.0f)
            close()
        }
    }.build().also { _healthAndSafetyIcon = it }

    /**
     * Creates the directory on every call so the temp file can be written beside the destination;
     * the returned path may not exist yet.
     */
    fun getModelFile(context: android.content.Context, id: VisualModelId): java.io.File {
        val dir = java.io.File(context.filesDir, "visual-assistant-models")
        dir.mkdirs()
        return java.io.File(dir, id.fileName)
    }

    fun downloadModel(
        context: android.content.Context,
        id: VisualModelId,
        onProgress: (Float) -> Unit,
    ): Boolean {
        val dest = getModelFile(context, id)
        // The remote name matches the local file name, so the server layout mirrors the local
        // directory.
        val downloadUrl = "${com.raltero.app.ApiEndpoints.visualAssistantModelsUrl}/${id.fileName}"

        var connection: java.net.HttpURLConnection
        try {
            connection = java.net.URL(downloadUrl).openConnection() as java.net.HttpURLConnection
            // Waits up to 15 s to connect and up to 60 s for each read.
            connection.connectTimeout = 15000
            connection.readTimeout = 60000
            connection.instanceFollowRedirects = true
            connection.setRequestProperty("User-Agent", "Mozilla/5.0")
            // Reading responseCode sends the request; a non-2xx status returns false before
            // anything is written.
            if (connection.responseCode !in 200..299) {
                android.util.Log.w("VisualModelManager", "HTTP ${connection.responseCode} for $downloadUrl")
                connection.disconnect()
                return false
            }
        } catch (e: Exception) {
            android.util.Log.e("VisualModelManager", "Open connection failed: ${e.message}", e)
            return false
        }

        // This is -1 when the server sends no length, and then no intermediate progress is
        // reported.
        val contentLength = connection.contentLengthLong

        // 先写入临时文件，完成后再替换正式文件
        val tempFile = java.io.File(dest.parentFile, dest.name + ".tmp")
        try {
            connection.inputStream.use { input ->
                tempFile.outputStream().use { output ->
                    val buf = ByteArray(8192)
                    var read: Long = 0
                    var count: Int
                    while (input.read(buf).also { count = it } != -1) {
                        output.write(buf, 0, count)
                        read += count
                        // For example, 4 MB read of a 16 MB body reports 0.25.
                        if (contentLength > 0) onProgress(read.toFloat() / contentLength)
                    }
                }
            }

            // An undersized download is discarded and the previous file is kept.
            if (tempFile.length() < id.minSize) {
                tempFile.delete()
                connection.disconnect()
                return false
            }
            // The old file is removed only after the new download has passed the size check.
            dest.let { if (it.exists()) it.delete() }
            tempFile.renameTo(dest)

            android.util.Log.i("VisualModelManager", "Downloaded ${downloadUrl.substringAfterLast('/')} -> ${dest.length() / 1024}KB")
            connection.disconnect()

            // Re-checks the final path, so false is returned if the rename did not produce a file
            // of at least minSize; progress 1 is sent only on success.
            val downloaded = getModelFile(context, id)
            val success = downloaded.exists() && downloaded.length() >= id.minSize
            if (success) onProgress(1f)
            return success

        } catch (e: Exception) {
            // Any stream error deletes the partial temp file. The destination is replaced only
            // after a complete read, so an error while reading leaves it unchanged.
            android.util.Log.e("VisualModelManager", "Download error: ${e.message}", e)
            tempFile.delete()
            connection.disconnect()
            return false
        }
    }
}
