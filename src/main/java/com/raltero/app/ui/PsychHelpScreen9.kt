package com.raltero.app.ui

import androidx.compose.material3.Button
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import kotlin.jvm.internal.Lambda

internal class PsychHelpScreen9(private val viewModel: PsychHelpViewModel, private val target: PsychProfile) : Lambda<Any>(2), Function2<Any?, Any?, Any> { override fun invoke(p1: Any?, p2: Any?): Any { invoke(p1 as Composer, (p2 as Number).toInt()); return Unit }
    @Composable fun invoke(composer: Composer, i: Int) {
              // Clicking jumps straight to the report for the captured target; the incoming i
              // flags are never read.
              Button(
                  onClick = { viewModel.skipToReport(target) },
                  content = PsychHelpScreenComposables.buttonContent,
              )

    }
}
