package com.raltero.app.ui

import com.raltero.app.SharePayload

// Pairs the boolean flag with the latest share payload.
class AppNavigation2Suspend2 : suspend (Boolean, SharePayload) -> Pair<Boolean, SharePayload> {
    /**
     * Returns both inputs unchanged, flag first then payload, with no checks on either.
     */
    override suspend fun invoke(value: Boolean, payload: SharePayload): Pair<Boolean, SharePayload> {
        return Pair(value, payload)
    }
}
