/*
 * Shows a short toast with a fixed message, using the held context.
 */
package com.raltero.app.ui

import android.content.Context
import android.widget.Toast

internal class TeamMembersScreenLambda4Content2Item1(
    private val context: Context
) {
    fun invoke() = Toast.makeText(context, "请在组织管理中查看邀请码", Toast.LENGTH_SHORT).show()
}
