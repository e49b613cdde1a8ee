/*
 * Builds the dialog's submit element through j_2.c, reading the same category, title and
 * description states that the form edits. The enabled flag is recomputed from the current title
 * and description each time this body runs, so edits made in the form decide whether submitting is
 * possible. Clicking hands the states to a CreateTicketDialogSubmitAction.
 */
package com.raltero.app.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.MutableIntState

// 创建工单弹窗的提交按钮，标题和描述都不为空时才可用
internal class CreateTicketDialogContent(
    private val onSubmit: (String, String, String) -> Unit,
    private val categories: List<String>,
    private val selectedCategory: MutableIntState,
    private val title: MutableState<String>,
    private val description: MutableState<String>,
) : Function2<Composer, Int, Unit> {

    override fun invoke(p1: Composer, p2: Int) {
        if ((p2 and 0xb) == 2) {
            val composerImpl = p1 as androidx.compose.runtime.n_2
            if (composerImpl.G()) {
                composerImpl.W()
                return
            }
        }
        // A new action is built on every run instead of being remembered. It reads the states only
        // when clicked, so it sends the values current at that moment. Because isBlank counts
        // whitespace-only text as empty, a title of three spaces keeps the element disabled.
        androidx.compose.material3.j_2.c(
            CreateTicketDialogSubmitAction(
                onSubmit = onSubmit,
                categories = categories,
                selectedCategory = selectedCategory,
                title = title,
                description = description,
            ),
            null,
            !title.value.isBlank() && !description.value.isBlank(),
            null,
            null,
            null,
            null,
            null,
            null,
            CustomerServiceScreenLambdas.submitButtonContent,
            p1,
            805306368,
            506,
        )
    }
}
