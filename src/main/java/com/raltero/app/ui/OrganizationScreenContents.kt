package com.raltero.app.ui

/**
 * The member management dialog's button labels, as memberManageActions and
 * memberManageDismissButton read them: the organisation screen's singletons 40 to 43.
 */
internal object OrganizationScreenContents {
    val setMemberButton = lambda_40
    val setAdminButton = lambda_41
    val removeButton = lambda_42
    val dismissButton = lambda_43
}
