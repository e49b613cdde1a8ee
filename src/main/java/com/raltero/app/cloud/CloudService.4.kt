package com.raltero.app.cloud

class CloudService {

    /**
     * Each call posts an "action" name plus a nested "data" map to its endpoint;
     * uploadSpeakerProfiles also sends userId alongside the caller's JSON string.
     */
    suspend fun uploadSpeakerProfiles(speakersJson: String): Result<Any?> {
        val action = "upload"
        return request(
            endpoint = "/api/speaker-profile",
            data = mapOf(
                "action" to action,
                "data" to mapOf("userId" to userId, "speakersJson" to speakersJson)
            )
        )
    }

    suspend fun verifySmsCode(phone: String, code: String, deviceModel: String, deviceSN: String): Result<Any?> {
        val action = "verifyCode"
        return request(
            endpoint = "/api/sms-service",
            data = mapOf(
                "action" to action,
                "data" to mapOf("phone" to phone, "code" to code, "deviceModel" to deviceModel, "deviceSN" to deviceSN)
            )
        )
    }
}
