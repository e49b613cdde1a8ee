/*
 * Holds a detection tensor's flat float data and shape, plus the original image height and width.
 * Equality and hashing are written by hand for the arrays.
 */
package com.brirerex.ocr.preprocess

data class DetPreprocessResult(
 val tensorData: FloatArray,
 val shape: LongArray,
 val originalH: Int,
 val originalW: Int
) {
 override fun equals(other: Any?): Boolean {
 if (this === other) return true
 if (other !is DetPreprocessResult) return false
 // Arrays are compared by reference
 if (tensorData !== other.tensorData) return false
 if (shape !== other.shape) return false
 if (originalH != other.originalH) return false
 if (originalW != other.originalW) return false
 return true
 }
 
 override fun hashCode(): Int {
 // Hashes array contents, so equal results, which share the same array instances, always hash
 // alike.
 var result = tensorData.contentHashCode()
 result = 31 * result + shape.contentHashCode()
 result = 31 * result + originalH
 result = 31 * result + originalW
 return result
 }
}
