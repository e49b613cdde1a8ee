/*
 * Deletes a certification standard by id on the IO dispatcher of the given scope, and returns
 * without waiting for the delete to finish.
 */
package com.raltero.app.ui

import com.raltero.app.data.AppDatabase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/** 删除认证标准 */
class CertificationStandardDeleter(
    private val scope: CoroutineScope,
    private val database: AppDatabase
) {
    fun delete(id: String) {
        scope.launch(Dispatchers.IO) {
            database.certificationStandardDao().deleteStandard(id)
        }
    }
}
