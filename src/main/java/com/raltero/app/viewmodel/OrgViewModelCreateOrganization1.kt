/*
 * A singleton no-op function whose type matches the onSuccess parameter of createOrganizationBody.
 */
package com.raltero.app.viewmodel

object OrgViewModelCreateOrganization1 : () -> Unit {
    // 默认的空回调
    override operator fun invoke(): Unit { }
}
