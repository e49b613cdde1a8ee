/*
 * Saves a certification standard stamped with the current organization id, doing the insert on the
 * IO dispatcher of the given scope.
 */
package com.raltero.app.ui

import androidx.compose.runtime.State
import com.raltero.app.data.OrgMembershipState
import com.raltero.app.data.AppDatabase
import com.raltero.app.data.CertificationStandard
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/** 保存认证标准，并写入当前机构 ID */
class CertificationStandardSaver(
    private val scope: CoroutineScope,
    private val database: AppDatabase,
    private val orgState: State<OrgMembershipState>
) {
    fun save(standard: CertificationStandard) {
        scope.launch(Dispatchers.IO) {
            // The state is read inside the coroutine, so the org id used is the one current when
            // the job runs.
            val current = orgState.value
            val standardWithOrg = standard.copy(orgId = current.orgId)
            database.certificationStandardDao().insertStandard(standardWithOrg)
        }
    }
}
