package com.raltero.app.viewmodel

import com.raltero.app.engine.backend.BackendFactory
import com.raltero.app.engine.backend.CtyunBackendAdapter
import com.raltero.app.engine.backend.EngineConstants

/**
 * The SMS sign-in code through the backend adapter: sendCode asks /api/sms/send for a code (the
 * picture captcha's token and answer go with it), login checks the code with /api/sms/verify. A
 * known user comes back signed in, with its id and token; a new user with neither.
 */
object SmsCodeSender {

    data class LoginResult(val userId: String?, val token: String?)

    private val adapter: CtyunBackendAdapter
        get() = BackendFactory.backend ?: CtyunBackendAdapter(EngineConstants.BASE_TAG)

    suspend fun sendCode(phone: String, captchaToken: String, captchaInput: String): Result<Map<String, Any>> =
        adapter.sendSmsCode(phone, captchaToken, captchaInput)

    suspend fun login(phone: String, code: String, deviceModel: String, deviceId: String): Result<LoginResult> =
        adapter.verifySmsCode(phone, code, deviceModel, deviceId).map { data ->
            LoginResult((data["userId"] as? String)?.takeIf { it.isNotEmpty() }, data["token"] as? String)
        }
}
