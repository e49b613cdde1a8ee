/*
 * Gives every Context access to one preferences DataStore stored under the name "auth".
 */
package com.raltero.app.viewmodel

import android.content.Context
import androidx.datastore.preferences.preferencesDataStore

val Context.authDataStore by preferencesDataStore(name = "auth")
