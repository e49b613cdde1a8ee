/*
 * Click action that reads the shared category index, title and description at click time and
 * forwards them to onSubmit as three strings.
 */
package com.raltero.app.ui

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState

// 工单提交: onSubmit(categories[selectedCategory], title, description)
internal class CreateTicketDialogSubmitAction(
    private val onSubmit: (String, String, String) -> Unit,
    private val categories: List<String>,
    private val selectedCategory: MutableIntState,
    private val title: MutableState<String>,
    private val description: MutableState<String>,
) : Function0<Unit> {
    override fun invoke() {
        // The index must lie within categories. With an empty list, any index throws
        // IndexOutOfBoundsException.
        onSubmit(
            categories[selectedCategory.intValue],
            title.value,
            description.value,
        )
    }
}
