package com.raltero.app

import com.raltero.app.admin.AdminConfigManager
import com.raltero.app.billing.SignedInUser
import java.io.File
import java.nio.file.Files
import org.robolectric.RuntimeEnvironment
import standin.ai.AiStandins
import standin.backend.StandinBackend

/**
 * The stand-ins, started once per test JVM and left running: the app's singletons (BackendFactory's
 * adapter, ApiEndpoints) keep the address that they read first, so every test meets the same one.
 * Files under [dir]/files/www are served as the models and prompts hosts.
 */
object StandIns {
    val dir: File = Files.createTempDirectory("standin").toFile()
    val backend: StandinBackend = StandinBackend.start(dir, 0)
    val ai: AiStandins = AiStandins.start(backend.baseUrl()).also { ai ->
        System.setProperty("javax.net.ssl.trustStore", ai.trustStore.path) // the TLS stand-in's own certificate
        System.setProperty("javax.net.ssl.trustStorePassword", AiStandins.PLACEHOLDER)
        ai.adminConfig().forEach { (category, values) -> backend.putAdminConfig(category, values) }
    }

    /** The app's backend setting, written where its SharedPreferences live, before RalteRoApp.onCreate. */
    fun pointAppAtBackend() = SignedInUser.pointAppAt(backend)

    /**
     * The app pointed at the stand-ins and started, once the admin config it fetches at its start
     * holds [category]'s [key] (an AI client's address or key).
     */
    fun startApp(category: String = "ai_text", key: String = "apiKey"): RalteRoApp {
        pointAppAtBackend()
        val app = RuntimeEnvironment.getApplication() as RalteRoApp
        SignedInUser.await { AdminConfigManager.getString(category, key, "").isNotBlank() }
        return app
    }
}
