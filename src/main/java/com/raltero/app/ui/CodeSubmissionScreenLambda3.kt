/*
 * Shows a monospaced C++ starter program; its \n escapes break it into lines and leave an indented
 * empty line inside main.
 */
package com.raltero.app.ui

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.sp

/**
 * The 0.3 alpha on onSurface fades the sample so it reads as a hint, not as typed code.
 */
object CodeSubmissionScreenLambda3 {
// Placeholder shown in the empty code editor
@Composable
operator fun invoke() = Text(
    text = "// 请在此输入C++代码\n#include <iostream>\nusing namespace std;\n\nint main() {\n    \n    return 0;\n}",
    fontSize = 13.sp,
    color = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.3f),
    fontFamily = FontFamily.Monospace,
)

}
