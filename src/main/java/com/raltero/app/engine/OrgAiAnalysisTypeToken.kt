package com.raltero.app.engine

import com.google.gson.reflect.TypeToken
import com.raltero.app.data.OrgAiAnalysis

/** Gson TypeToken helper for [OrgAiAnalysis]. */
class OrgAiAnalysisTypeToken : TypeToken<OrgAiAnalysis>()
