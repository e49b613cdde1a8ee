/*
 * Four severity levels, each with a display label, declared from HIGH to OK.
 */
package com.raltero.app.audiotuner

object TuningAdvisor {
enum class Severity(
    val label: String,
) {
    HIGH("需优先处理"),

    MEDIUM("建议调整"),

    LOW("可选微调"),

    OK("良好")
}
}
