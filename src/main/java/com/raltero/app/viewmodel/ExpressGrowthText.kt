package com.raltero.app.viewmodel

import com.raltero.app.engine.innovation.AdviceCandidate
import com.raltero.app.engine.innovation.StudentGrowthAdvisor

/**
 * Lets the advisor turn the candidates into advice text, 让文本厂商填充建议文本.
 *
 * The fallback text is handed to the advisor along with the candidates.
 */
suspend fun StudentGrowthViewModel.expressText(candidates: List<AdviceCandidate>, fallback: String): String =
    StudentGrowthAdvisor.expressAdvice(fallback, candidates)
