/*
 * Builds the confirm button of the add-standard dialog: on click it turns the chosen category
 * index and two text states into a new CertificationStandard and passes it to onConfirm.
 */
package com.raltero.app.ui

import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import com.raltero.app.data.CertificationStandard
import java.util.UUID

/**
 * The state holders are read only when the button is clicked, so the standard reflects whatever
 * they hold at that moment.
 */
internal class AddStandardDialogConfirmButton(
    private val categories: List<Pair<String, String>>,
    private val onConfirm: (CertificationStandard) -> Unit,
    private val selectedCategory: MutableIntState,
    private val passingScore: MutableState<String>,
    private val minPracticeCount: MutableState<String>
) {

    @Composable
    operator fun invoke() {
        // selectedCategory must be a valid index into categories. Text that does not parse falls
        // back to defaults: a passing score of "abc" gives 8.0 and a blank count gives 3, while
        // "7.5" gives 7.5. Each click draws a fresh UUID, so two clicks produce two standards with
        // different ids.
        TextButton(
            onClick = {
                val (id, name) = categories[selectedCategory.intValue]
                onConfirm(
                    CertificationStandard(
                        id = UUID.randomUUID().toString(),
                        category = id,
                        categoryName = name,
                        passingScore = passingScore.value.toDoubleOrNull() ?: 8.0,
                        minPracticeCount = minPracticeCount.value.toIntOrNull() ?: 3
                    )
                )
            },
            content = { with(CertificationScreenLambda8) { invoke() } }
        )
    }
}
