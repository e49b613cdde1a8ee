/*
 * Gives Gson a runtime type for a list of string-to-string maps.
 */
package com.raltero.app.viewmodel

import com.google.gson.reflect.TypeToken

class ChangeLogTypeToken : TypeToken<List<Map<String, String>>>()
