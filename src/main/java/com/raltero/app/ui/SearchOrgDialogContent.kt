/*
 * Renders an organization search form: a single-line field bound to the shared keyword state, a
 * full-width search button, and one clickable row for each organization in results. Typing writes
 * straight into keyword. Only the clear icon, which sends an empty string, and the button, which
 * sends the trimmed keyword, call onSearch. Tapping a row only stores that organization in
 * applyingOrg. The rows come from the list passed to the constructor, so other results need a new
 * instance.
 */
package com.raltero.app.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Button
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowRight
import com.raltero.app.data.Organization

internal class SearchOrgDialogContent(private val onSearch: (String) -> Unit, private val results: List<Organization>, private val keyword: MutableState<String>, private val applyingOrg: MutableState<Organization?>) {
    @Composable
    operator fun invoke() {
        Column {
            // The raw text is stored untrimmed, including leading or trailing spaces; trimming
            // happens only when the button sends it.
            TextField(value = keyword.value, onValueChange = { keyword.value = it }, modifier = Modifier.fillMaxWidth(), label = { OrganizationScreenLambda26() }, trailingIcon = {
                // Clear button only while something has been typed
                if (keyword.value.isNotEmpty()) {
                    // Clearing empties keyword and also sends an empty string to onSearch, the
                    // only path that sends one; the button never does.
                    IconButton(onClick = {
                        keyword.value = ""
                        onSearch.invoke("")
                    }, content = { OrganizationScreenLambda27() })
                }
            }, singleLine = true)
            Spacer(Modifier.height(8.dp))
            Button(onClick = {
                if (keyword.value.isNotBlank()) {
                    // Blank or whitespace-only input is ignored, and anything else is trimmed
                    // first, for example "  abc " is sent as "abc".
                    onSearch.invoke(keyword.value.trim())
                }
            }, modifier = Modifier.fillMaxWidth(), content = { OrganizationScreenLambda28() })
            // With an empty results list only the field and the button are shown, with no spacer.
            if (results.isNotEmpty()) {
                Spacer(Modifier.height(8.dp))
                for (org in results) {
                    // The whole row is the click target, and a click only assigns applyingOrg
                    // without calling any callback.
                    Row(modifier = Modifier.fillMaxWidth().clickable { applyingOrg.value = org }.padding(vertical = 6.dp), verticalAlignment = Alignment.CenterVertically) {
                        // The weight lets the text column fill the remaining width, which keeps
                        // the arrow at the row's end.
                        Column(modifier = Modifier.weight(1.0F)) {
                            Text(org.name, fontSize = 14.sp, fontWeight = FontWeight.Normal)
                            // A blank description is left out; otherwise it is cut to one line
                            // ending in an ellipsis.
                            if (org.description.isNotBlank()) {
                                Text(org.description, color = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.5f), fontSize = 12.sp, overflow = TextOverflow.Ellipsis, maxLines = 1)
                            }
                            // The member count is shown with a fixed suffix appended.
                            Text("${org.memberCount}人", color = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.4f), fontSize = 11.sp)
                        }
                        Icon(Icons.AutoMirrored.Filled.KeyboardArrowRight, contentDescription = null, modifier = Modifier.size(16.dp), tint = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.3f))
                    }
                    // A divider follows every row, the last one included.
                    HorizontalDivider()
                }
            }
        }
    }
}
