/*
 * Declares three column layouts as an enum: single, double and triple.
 */
package com.raltero.app.engine

public class OcrPostProcessor {

    public enum class ColumnLayout {
        SINGLE,
        DOUBLE,
        TRIPLE,
    }
}
