package com.raltero.app.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.l_2
import androidx.compose.material3.Text
import androidx.compose.material3.i1_2
import androidx.compose.material3.x8_2
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.s_2

// Title and subtitle of the photo help screen.
@Composable
private fun PhotoHelpScreenLambda1() {
                // Stacks the title above the subtitle, both horizontally aligned by the same
                // setting.
                Column(
                    verticalArrangement = l_2.c,
                    horizontalAlignment = androidx.compose.ui.b_2.q
                ) {
                    // Title reads "Photo and listen for help".
                    Text("拍照听音求助", fontWeight = s_2.f)
                    // Subtitle reads "Can't work it out? Photo plus recording, ask AI how."
                    Text("不会操作？拍照+录音问 AI 怎么做", color = i1_2.a.current.s, style = x8_2.a.current.o)
                }
                
}
