/*
 * Resolves a message role key to display text, trying the fixed roles first, then the session's
 * confirmed role names, and finally the raw key itself.
 */
package com.raltero.app.ui

/**
 * 会话详情中把角色键映射为显示名称的 roleLabel lambda。捕获 proLabel / cliLabel / detail。
 */
internal class RoleLabelLambda(
    private val proLabel: String,
    private val cliLabel: String,
    private val detail: SessionDetail,
) : (String) -> String {
    /**
     * Example: "speaker_2" with no exact entry in confirmedRoles is looked up as "2"; if that is
     * also missing, "speaker_2" is shown unchanged.
     */
    override fun invoke(role: String): String = when (role) {
        "professional" -> proLabel
        "client" -> cliLabel
        "suggestion" -> "AI建议"
        else -> detail.confirmedRoles[role] as String?
            ?: (if (role.startsWith("speaker_")) detail.confirmedRoles[role.removePrefix("speaker_")] as String? else null)
            ?: role
    }
}
