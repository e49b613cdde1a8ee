/*
 * Masks one string: whole-string phone, ID-card or bank-card numbers keep a few edge digits, and
 * anything else keeps only its first and last characters.
 */
package com.raltero.app.viewmodel

private val ID_CARD_REGEX = Regex("""\b\d{17}[\dXx]\b""")

private val PHONE_REGEX = Regex("""(?<!\d)1[3-9]\d[\s-]?\d{4}[\s-]?\d{4}(?!\d)""")

private val BANK_CARD_REGEX = Regex("""(?<!\d)(?:\d[\s-]?){13,18}\d(?!\d)""")

/** 字符串脱敏：>2 字中间替换 [*]，≤2 字全部替换 */
internal fun desensitizeText(text: String): String {
    if (text.isBlank()) return text
    // Each branch needs the entire text to match, and an 18-digit string fits both the ID and bank
    // patterns but gets the ID mask because that branch comes first.
    return when {
        // 手机号，允许空格/横线分隔
        text.matches(PHONE_REGEX) -> text.replace(PHONE_REGEX) { m ->
            val v = m.value
            "${v.take(3)}****${v.takeLast(2)}"
        }
        // 身份证号
        text.matches(ID_CARD_REGEX) -> text.replace(ID_CARD_REGEX) { m ->
            "${m.value.take(3)}***********${m.value.takeLast(4)}"
        }
        // 银行卡号，允许空格/横线分隔
        text.matches(BANK_CARD_REGEX) -> text.replace(BANK_CARD_REGEX) { m ->
            "${m.value.take(4)}****${m.value.takeLast(4)}"
        }
        text.length <= 2 -> "*".repeat(text.length)
        text.length == 3 -> "${text[0]}*${text[2]}"
        else -> "${text.first()}${"*".repeat(text.length - 2)}${text.last()}"
    }
}
