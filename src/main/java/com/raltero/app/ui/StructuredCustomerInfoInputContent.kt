/*
 * Renders a titled form section for customer details: a heading row with a tinted icon, a row
 * holding the company and industry fields, then a full-width contact-role field and a multi-line
 * known-info field. The class holds each current value together with its change callback. Every
 * field is controlled: it shows only the value passed in and hands each edit to the matching
 * callback. The text on screen therefore changes only when the caller supplies the new value on a
 * later composition.
 */
package com.raltero.app.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Circle

/**
 * Pairs each text value with the callback that receives edits to it; the four pairs do not depend
 * on one another.
 */
internal class StructuredCustomerInfoInputContent(
    private val contactRole: String,
    private val onContactRoleChange: (String) -> Unit,
    private val knownInfo: String,
    private val onKnownInfoChange: (String) -> Unit,
    private val companyInfo: String,
    private val onCompanyInfoChange: (String) -> Unit,
    private val industry: String,
    private val onIndustryChange: (String) -> Unit,
) {

    @Composable
    operator fun invoke(p1: ColumnScope) {
        // Pads the section by 14 dp and puts 8 dp between the heading row, the field row and the
        // two lower fields.
        Column(
            modifier = Modifier.padding(14.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                // With no content description the icon is decorative; it is drawn at 18 dp in the
                // theme's primary colour.
                Icon(
                    Icons.Filled.Circle, // placeholder: the art is missing
                    null,
                    modifier = Modifier.size(18.dp),
                    tint = MaterialTheme.colorScheme.primary,
                )
                Spacer(Modifier.width(6.dp))
                // Fixed heading text in bold at 14 sp, placed 6 dp after the icon by the spacer
                // above.
                Text(
                    "客户资料（用于AI调研）",
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Bold,
                )
            }

            // Company and industry share one row, each taking half the width
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(8.dp),
            ) {
                // weight(1f) on both fields splits the width left after the 8 dp gap equally; the
                // text is 13 sp and stays on one line.
                OutlinedTextField(
                    value = companyInfo,
                    onValueChange = onCompanyInfoChange,
                    modifier = Modifier.weight(1f),
                    label = { SessionScreenLambda65() },
                    textStyle = LocalTextStyle.current.copy(fontSize = 13.sp),
                    singleLine = true,
                    shape = RoundedCornerShape(10.dp),
                )
                OutlinedTextField(
                    value = industry,
                    onValueChange = onIndustryChange,
                    modifier = Modifier.weight(1f),
                    label = { SessionScreenLambda66() },
                    textStyle = LocalTextStyle.current.copy(fontSize = 13.sp),
                    singleLine = true,
                    shape = RoundedCornerShape(10.dp),
                )
            }
            // Contact role spans the full width and stays on one line, like the fields in the row
            // above.
            OutlinedTextField(
                value = contactRole,
                onValueChange = onContactRoleChange,
                modifier = Modifier.fillMaxWidth(),
                label = { SessionScreenLambda67() },
                textStyle = LocalTextStyle.current.copy(fontSize = 13.sp),
                singleLine = true,
                shape = RoundedCornerShape(10.dp),
            )
            // Known info is the only multi-line field: it is at least two lines tall and grows to
            // four, after which its text scrolls.
            OutlinedTextField(
                value = knownInfo,
                onValueChange = onKnownInfoChange,
                modifier = Modifier.fillMaxWidth(),
                label = { SessionScreenLambda68() },
                textStyle = LocalTextStyle.current.copy(fontSize = 13.sp),
                maxLines = 4,
                minLines = 2,
                shape = RoundedCornerShape(10.dp),
            )
        }
    }
}
