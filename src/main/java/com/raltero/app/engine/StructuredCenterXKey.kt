/*
 * Key function returning an OcrLine's centerX as a Comparable, for compareBy.
 */
package com.raltero.app.engine

internal val structuredCenterXKey: (OcrLine) -> Comparable<*> = { it.centerX }
