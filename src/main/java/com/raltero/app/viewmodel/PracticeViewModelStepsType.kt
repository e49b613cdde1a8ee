/*
 * Gson type token carrying the generic List<String> type for deserialization.
 */
package com.raltero.app.viewmodel

import com.google.gson.reflect.TypeToken

class PracticeViewModelStepsType : TypeToken<List<String>>()
