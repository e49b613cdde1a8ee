/*
 * Wraps the eight customer-info values and callbacks as a no-argument composable function, so the
 * form can go wherever a @Composable () -> Unit is expected; invoke passes all of them to
 * StructuredCustomerInfoInput.
 */
package com.raltero.app.ui

import androidx.compose.runtime.Composable

private class StructuredCustomerInfoInputWrapper(
    private val companyInfo: String,
    private val industry: String,
    private val contactRole: String,
    private val knownInfo: String,
    private val onCompanyInfoChange: (String) -> Unit,
    private val onIndustryChange: (String) -> Unit,
    private val onContactRoleChange: (String) -> Unit,
    private val onKnownInfoChange: (String) -> Unit,
) : @Composable (() -> Unit) {

    @Composable
    override fun invoke() {
        // Arguments are passed by name, so the constructor's order need not match the callee's.
        StructuredCustomerInfoInput(
            companyInfo = companyInfo,
            industry = industry,
            contactRole = contactRole,
            knownInfo = knownInfo,
            onCompanyInfoChange = onCompanyInfoChange,
            onIndustryChange = onIndustryChange,
            onContactRoleChange = onContactRoleChange,
            onKnownInfoChange = onKnownInfoChange,
        )
    }
}
