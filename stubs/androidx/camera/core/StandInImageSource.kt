// Stand-in for CameraX (androidx.camera:camera-core): see README, "Stand-ins". What the stand-in
// camera "sees": the image file named by the system property camera.standin.image, else a blank frame.
package androidx.camera.core

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.IOException

internal object StandInImageSource {
    const val PROPERTY = "camera.standin.image"
    private const val BLANK_WIDTH = 640
    private const val BLANK_HEIGHT = 480

    private fun namedFile(): File? = System.getProperty(PROPERTY)?.let(::File)?.takeIf { it.isFile }

    /** A JPEG of the scene: the named file (re-encoded when it is not a JPEG), else a black frame. */
    fun jpeg(): ByteArray {
        val file = namedFile()
        if (file != null) {
            val bytes = file.readBytes()
            if (bytes.size >= 2 && bytes[0] == 0xFF.toByte() && bytes[1] == 0xD8.toByte()) return bytes
            val bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
                ?: throw IOException("Cannot decode image $file")
            return encode(bitmap)
        }
        val blank = Bitmap.createBitmap(BLANK_WIDTH, BLANK_HEIGHT, Bitmap.Config.ARGB_8888)
        blank.eraseColor(Color.BLACK)
        return encode(blank)
    }

    private var lumaKey: String? = null
    private var lumaCache: ByteArray? = null

    /** The luma (Y) plane of the scene scaled to width x height, one byte a pixel; zeros when blank. */
    @Synchronized
    fun luma(width: Int, height: Int): ByteArray {
        val file = namedFile() ?: return ByteArray(width * height)
        // frames come several times a second: decode the file again only when it or the size changes
        val key = "${file.absolutePath}:${file.lastModified()}:${width}x$height"
        if (key != lumaKey) {
            lumaCache = decodeLuma(file, width, height)
            lumaKey = key
        }
        return lumaCache!!.copyOf()
    }

    private fun decodeLuma(file: File, width: Int, height: Int): ByteArray {
        val y = ByteArray(width * height)
        val decoded = BitmapFactory.decodeFile(file.absolutePath) ?: return y
        val scaled = Bitmap.createScaledBitmap(decoded, width, height, true)
        val pixels = IntArray(width * height)
        scaled.getPixels(pixels, 0, width, 0, 0, width, height)
        for (i in pixels.indices) {
            val p = pixels[i]
            // BT.601 luma, as in the Y plane of a YUV_420_888 frame
            y[i] = ((299 * Color.red(p) + 587 * Color.green(p) + 114 * Color.blue(p)) / 1000).toByte()
        }
        return y
    }

    private fun encode(bitmap: Bitmap): ByteArray {
        val out = ByteArrayOutputStream()
        bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out)
        return out.toByteArray()
    }
}
