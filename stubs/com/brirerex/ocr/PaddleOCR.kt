// Stand-in for the OCR engine (com.brirerex.ocr), a native engine that is not in the tree and no
// registry serves. It finds the text lines of an image (dark rows against the page) and reports each
// with its box; as it reads no characters, a line's text describes it, e.g. "[text line 1: 320x24]".
// See README, "Stand-ins".
package com.brirerex.ocr

import android.content.Context
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.PointF
import com.brirerex.ocr.engine.OCREngineResult
import com.brirerex.ocr.model.OCRBox
import com.brirerex.ocr.model.OCRResult
import com.brirerex.ocr.postprocess.BoxSorter
import java.io.IOException

class PaddleOCR private constructor(
    private val config: PaddleOCRConfig,
    val coldLoadTimeMs: Long,
) {
    @Volatile
    private var released = false

    fun recognize(imageBytes: ByteArray): OCREngineResult {
        check(!released) { "PaddleOCR has been released" }
        val t0 = System.currentTimeMillis()
        val bitmap = BitmapFactory.decodeByteArray(imageBytes, 0, imageBytes.size)
            ?: throw IOException("Cannot decode image (${imageBytes.size} bytes)")
        val w = bitmap.width
        val h = bitmap.height
        val pixels = IntArray(w * h)
        bitmap.getPixels(pixels, 0, w, 0, 0, w, h)
        val luma = FloatArray(w * h) { val p = pixels[it]; (0.299f * Color.red(p) + 0.587f * Color.green(p) + 0.114f * Color.blue(p)) }
        // the page is the bright end of the image: its 90th percentile
        val page = luma.sortedArray()[(luma.size * 9 / 10).coerceAtMost(luma.size - 1)].coerceAtLeast(1f)
        val dark = FloatArray(w * h) { ((page - luma[it]) / page).coerceIn(0f, 1f) }
        val ink = BooleanArray(w * h) { dark[it] > config.detDbThresh }

        // rows holding ink form lines; within a line, the ink's columns give its extent
        val rowInk = IntArray(h) { y -> (0 until w).count { ink[y * w + it] } }
        val minRowInk = maxOf(1, w / 200)
        val boxes = ArrayList<Pair<OCRBox, Float>>()
        var y = 0
        while (y < h) {
            if (rowInk[y] < minRowInk) { y++; continue }
            val top = y
            while (y < h && rowInk[y] >= minRowInk) y++
            val bottom = y - 1
            var left = w
            var right = -1
            var sum = 0f
            var n = 0
            for (yy in top..bottom) for (x in 0 until w) {
                if (ink[yy * w + x]) { left = minOf(left, x); right = maxOf(right, x); sum += dark[yy * w + x]; n++ }
            }
            if (bottom - top + 1 < 3 || right - left + 1 < 3) continue
            val score = sum / n
            if (score < config.detDbBoxThresh) continue
            val box = OCRBox(listOf(
                PointF(left.toFloat(), top.toFloat()), PointF(right.toFloat(), top.toFloat()),
                PointF(right.toFloat(), bottom.toFloat()), PointF(left.toFloat(), bottom.toFloat()),
            ))
            boxes.add(box to score)
        }
        val t1 = System.currentTimeMillis()
        val scores = boxes.associate { it.first to it.second }
        val results = BoxSorter.sortInReadingOrder(boxes.map { it.first })
            .filter { scores.getValue(it) >= config.dropScore }
            .mapIndexed { i, box ->
                val bw = (box.points[1].x - box.points[0].x + 1).toInt()
                val bh = (box.points[2].y - box.points[1].y + 1).toInt()
                OCRResult("[text line ${i + 1}: ${bw}x$bh]", scores.getValue(box), box)
            }
        val t2 = System.currentTimeMillis()
        return OCREngineResult(
            results = results,
            detectionTimeMs = t1 - t0,
            recognitionTimeMs = t2 - t1,
            totalTimeMs = t2 - t0,
            lineCount = results.size,
            coldLoadTimeMs = coldLoadTimeMs,
            detInputShape = listOf(1, 3, h, w),
        )
    }

    fun release() {
        released = true
    }

    companion object {
        fun create(context: Context, config: PaddleOCRConfig, engineConfig: EngineConfig): PaddleOCR {
            val start = System.currentTimeMillis()
            return PaddleOCR(config, System.currentTimeMillis() - start)
        }
    }
}
