/*
 * Lets joinToString list snapshots by their display name.
 */
package com.raltero.app.engine.innovation

/**
 * 成长路径中列出维度时使用的显示名
 */
object GrowthPathLabel : (AbilitySnapshot) -> CharSequence {
    override fun invoke(it: AbilitySnapshot) = it.displayName
}
