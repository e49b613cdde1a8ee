/*
 * Key function returning an OcrItem's cx value as a Comparable, for compareBy.
 */
package com.raltero.app.engine

internal val digitCxKey: (OcrItem) -> Comparable<*> = { it.cx }
