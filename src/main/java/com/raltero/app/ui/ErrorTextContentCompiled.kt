/*
 * Renders the error message held in a shared state as a Text inside a Card's column content. It
 * uses the theme's error color, 12 dp padding and 13 sp type.
 */
package com.raltero.app.ui

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

internal class ErrorTextContentCompiled(
    private val error: MutableState<String?>,
) : Function3<ColumnScope, Composer?, Int, Unit> {
	@Composable
	override fun invoke(
		`$this$Card`: ColumnScope,
		`$composer`: Composer?,
		`$changed`: Int,
	) {
		// error.value is read with !!, so this must only be composed while the state holds a
		// message; a null value throws NullPointerException. Reading the state here also makes the
		// Text recompose when the message changes.
		Text(
		    text = error.value!!,
		    modifier = Modifier.padding(12.dp),
		    color = MaterialTheme.colorScheme.error,
		    fontSize = 13.sp,
		)
	}
}
