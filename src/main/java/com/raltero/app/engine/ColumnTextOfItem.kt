/*
 * Maps an OcrItem to its text field, returned as a CharSequence.
 */
package com.raltero.app.engine

internal val columnTextOfItem: (OcrItem) -> CharSequence = { it.text }
