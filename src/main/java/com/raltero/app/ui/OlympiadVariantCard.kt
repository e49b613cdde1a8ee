/*
 * Draws one variant question in a full-width card and hands its whole body to
 * OlympiadVariantCardLambda1, given the variant and its index.
 */
package com.raltero.app.ui

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Card
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.raltero.app.engine.OlympiadVariant

/** 奥赛变式题卡片：题目、难度星级，答案与解析点「查看答案」后显示 */
@Composable
fun OlympiadVariantCard(index: Int, variant: OlympiadVariant) {
    Card(Modifier.fillMaxWidth()) {
        with(OlympiadVariantCardLambda1(variant, index)) { invoke() }
    }
}
