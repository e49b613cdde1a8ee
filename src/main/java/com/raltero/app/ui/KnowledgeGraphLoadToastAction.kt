/*
 * Shows a short toast with name inserted into its message, and runs as a no-argument callback such
 * as an onClick.
 */
package com.raltero.app.ui

import android.content.Context
import android.widget.Toast

class KnowledgeGraphLoadToastAction(
    private val context: Context,
    private val name: String
) : Function0<Unit> {

    override fun invoke() {
        Toast.makeText(context, "正在加载「$name」的知识图谱详情...", Toast.LENGTH_SHORT).show()
    }
}
