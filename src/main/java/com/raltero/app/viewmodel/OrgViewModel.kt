package com.raltero.app.viewmodel

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

/**
 * 组织 ViewModel
 * 封装组织状态、用户列表、使用记录等
 */
class OrgViewModel {

    /**
     * SupervisorJob keeps one failed load from cancelling the scope or the other loads.
     * Dispatchers.Main runs the callbacks and lastError writes on the main thread.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    fun refreshOrgState() {
        scope.launch {
            repository.refreshOrgState()
        }
    }

    fun loadMembers() {
        scope.launch {
            repository.loadMembers()
        }
    }

    /**
     * 加载成员用量统计
     */
    fun loadMemberUsageStats(startDate: String = "", endDate: String = "") {
        scope.launch {
            // The org id is read when the coroutine runs, not when this is called. With no org id,
            // nothing is requested and no error is set.
            val orgId = membership.value.orgId
            if (orgId.isNotEmpty()) {
                repository.loadMemberUsageStats(orgId, startDate, endDate)
            }
        }
    }

    fun loadMyJoinRequests() {
        scope.launch {
            repository.loadMyJoinRequests()
        }
    }

    fun loadOrgUsers(orgId: String) {
        scope.launch {
            repository.loadOrgUsers(orgId)
        }
    }

    fun loadSubOrgs(parentOrgId: String) {
        scope.launch {
            repository.loadSubOrgs(parentOrgId)
        }
    }

    fun loadPendingJoinRequests(orgId: String) {
        scope.launch {
            repository.loadPendingJoinRequests(orgId)
        }
    }

    fun loadVisitStats(managedOrgPath: String) {
        scope.launch {
            repository.loadVisitStats(managedOrgPath)
        }
    }

    fun loadSubordinateVisits(managedOrgPath: String) {
        scope.launch {
            repository.loadSubordinateVisits(managedOrgPath)
        }
    }

    fun leaveOrganization(onSuccess: () -> Unit) {
        scope.launch {
            // onSuccess is called only on success. Failure sets lastError instead.
            val success = repository.leaveOrganization()
            if (success) {
                onSuccess()
            } else {
                lastError.value = "退出组织失败"
            }
        }
    }
}
