package com.raltero.app.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.l_2
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.i1_2
import androidx.compose.material3.x8_2
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.google.android.gms.internal.mlkit_vision_common.e9_2

/**
 * Intro content for the card in OlympiadScreenLambda7; the ColumnScope receiver is supplied by
 * that Card's content lambda.
 */
internal object OlympiadScreenLambda6 {
    @Composable
    operator fun ColumnScope.invoke() {
        Column(modifier = Modifier.padding(20.dp),
            verticalArrangement = l_2.c,
            horizontalAlignment = androidx.compose.ui.b_2.r) {
            // The icon is decorative, so contentDescription is null; it uses the title's colour at
            // half alpha.
            Icon(e9_2.a(), contentDescription = null,
                modifier = Modifier.size(48.dp), tint = i1_2.a.current.a.copy(alpha = 0.5f))
            Spacer(modifier = Modifier.height(12.dp))
            Text("奥赛知识殿堂", color = i1_2.a.current.a,
                fontWeight = FontWeight.f, style = x8_2.a.current.h)
            Spacer(modifier = Modifier.height(8.dp))
            // The \n splits the subtitle into two lines, and 0.6 alpha keeps it less prominent
            // than the title.
            Text("选择科目开始学习，所有内容由AI实时生成\n小学奥数趣味化讲解，中学奥赛竞赛级深度",
                color = i1_2.a.current.q.copy(alpha = 0.6f), style = x8_2.a.current.l,
                modifier = Modifier.padding(horizontal = 16.dp))
        }
    }
}
