package com.raltero.app.engine

// Buckets the x coordinate into 15-pixel steps.
internal val sortLineMixedX: (OcrItem) -> Comparable<*> = {
    java.lang.Math.round(it.cx / 15f) * 15f
}
