/*
 * Key function returning an OcrLine's centerY as a Comparable, for compareBy.
 */
package com.raltero.app.engine

internal val teleAiCenterYKey: (OcrLine) -> Comparable<*> = { it.centerY }
