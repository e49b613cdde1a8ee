// Stand-in for the OCR engine (com.brirerex.ocr): see README, "Stand-ins".
package com.brirerex.ocr

/** Runtime settings of the engine; the stand-in runs on the calling thread. */
data class EngineConfig(val cpuThreadNum: Int)
