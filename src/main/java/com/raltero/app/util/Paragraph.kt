package com.raltero.app.util

import org.apache.poi.xwpf.usermodel.ParagraphAlignment

/**
 * A run of text plus its formatting. All fields are final, and equals and hashCode cover every one
 * of them. Defaults: size 11, not bold, no color, the 宋体 font, LEFT.
 */
data class Paragraph(
    val text: String,
    val fontSize: Float = 11.0f,
    val bold: Boolean = false,
    val color: String? = null,
    val fontName: String = "宋体",
    val alignment: ParagraphAlignment = ParagraphAlignment.LEFT,
) : DocumentElement() {
    val italic: Boolean = false
}
