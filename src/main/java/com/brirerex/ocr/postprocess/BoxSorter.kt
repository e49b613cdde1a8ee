/*
 * Sorts OCR boxes top to bottom by the y of their first point, then x, and then reorders boxes
 * whose y values differ by less than 10 so they run left to right.
 */
package com.brirerex.ocr.postprocess

import com.brirerex.ocr.model.OCRBox
import kotlin.math.abs

object BoxSorter {
 
 private const val ROW_THRESHOLD_Y = 10f
 
 fun sortInReadingOrder(boxes: List<OCRBox>): List<OCRBox> {
 if (boxes.size <= 1) return boxes
 
 val sorted = boxes.toMutableList()
 
 sorted.sortWith(compareBy({ it.points[0].y }, { it.points[0].x }))
 
 // Within a row (close y), move boxes further left to the front
 for (i in 0 until sorted.size - 1) {
 // Walks back from the new box and swaps while it sits in the same row as, and left of, its
 // neighbour. For example, (50,100) then (10,105) swap, because 5 < 10 and 10 < 50.
 for (j in i downTo 0) {
 val current = sorted[j + 1]
 val previous = sorted[j]
 if (abs(current.points[0].y - previous.points[0].y) < ROW_THRESHOLD_Y &&
 current.points[0].x < previous.points[0].x) {
 val temp = sorted[j]
 sorted[j] = sorted[j + 1]
 sorted[j + 1] = temp
 } else {
 break
 }
 }
 }
 
 return sorted
 }
}
