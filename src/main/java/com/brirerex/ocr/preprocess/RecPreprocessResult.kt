/*
 * Carries a recognition tensor's flat float data and shape. Two results are equal only when both
 * arrays are the same instances, and hashing uses their contents.
 */
package com.brirerex.ocr.preprocess

data class RecPreprocessResult(
 val tensorData: FloatArray,
 val shape: LongArray
) {
 override fun equals(other: Any?): Boolean {
 if (this === other) return true
 if (other !is RecPreprocessResult) return false
 // Arrays are compared by reference
 if (tensorData !== other.tensorData) return false
 if (shape !== other.shape) return false
 return true
 }
 
 override fun hashCode(): Int {
 var result = tensorData.contentHashCode()
 result = 31 * result + shape.contentHashCode()
 return result
 }
}
