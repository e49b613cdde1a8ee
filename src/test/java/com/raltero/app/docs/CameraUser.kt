package com.raltero.app.docs

import android.Manifest
import com.raltero.app.StandIns
import com.raltero.app.admin.AdminConfigManager
import com.raltero.app.billing.SignedInUser
import com.raltero.app.billing.SubscriptionManager
import com.raltero.app.cloud.CloudService
import com.raltero.app.viewmodel.AuthViewModel
import java.io.File
import kotlinx.coroutines.runBlocking
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import standin.backend.BillingTestData

/**
 * The camera granted, [frame] given to the camera stand-in, and [phone] signed in on a paid plan
 * whose one feature is [feature], with [quotas], once the vision settings have loaded.
 */
internal fun cameraUserOnPlan(frame: File, phone: String, feature: String, quotas: Map<String, Long>): AuthViewModel {
    shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)
    System.setProperty("camera.standin.image", frame.absolutePath)
    SignedInUser.await { AdminConfigManager.getString("ai_vision", "volcesVisionApiKey", "").isNotBlank() }
    val vm = SignedInUser.signIn(StandIns.backend, phone)
    BillingTestData.addPlan(StandIns.backend, "plan_std", "标准版", 2900, 0, listOf(feature))
    BillingTestData.markPaid(StandIns.backend, CloudService.userId, "plan_std", quotas)
    runBlocking { SubscriptionManager.refresh() }
    return vm
}
