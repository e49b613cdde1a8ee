/*
 * Key function returning an OcrItem's cy value as a Comparable, for compareBy.
 */
package com.raltero.app.engine

internal val digitCyKey: (OcrItem) -> Comparable<*> = { it.cy }
