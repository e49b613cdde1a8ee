/*
 * Immutable summary of one session for listing: its ID, scene name, date text and a dialog
 * preview, compared and hashed on all four fields.
 */
package com.raltero.app.engine;

import com.raltero.app.util.HashSteps;
import intrinsics.Checks;

/** 会话简讯 */
public final class SessionBrief {
    public final String sessionId;
    public final String sceneName;
    public final String dateStr;
    public final String dialogPreview;

    public SessionBrief(String sessionId, String sceneName, String dateStr, String dialogPreview) {
		// sessionId and sceneName are required; dateStr and dialogPreview may be null.
		Checks.checkParameterNotNull(sessionId, "sessionId"); Checks.checkParameterNotNull(sceneName, "sceneName");
		this.sessionId = sessionId; this.sceneName = sceneName;
		this.dateStr = dateStr; this.dialogPreview = dialogPreview;
    }

    @Override
    public String toString() {
        // dialogPreview, which may be null, is passed to ToStringEnds.endWith together with the
        // closing ")".
        return com.raltero.app.util.ToStringEnds.endWith(new StringBuilder("SessionBrief(sessionId=").append(sessionId).append(", sceneName=")
            .append(sceneName).append(", dateStr=").append(dateStr).append(", dialogPreview="), dialogPreview, ")");
    }

    @Override
    public int hashCode() {
        int result = sessionId.hashCode() * 31;
        result = HashSteps.objectField(sceneName, result, 31);
        // A null dateStr adds nothing beyond the multiply by 31, and a null dialogPreview adds 0
        // below, so hashCode still works when the optional fields are missing.
        result = dateStr == null ? result * 31 : HashSteps.objectField(dateStr, result, 31);
        return (dialogPreview == null ? 0 : dialogPreview.hashCode()) + result;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof SessionBrief)) return false;
        SessionBrief that = (SessionBrief) other;
        if (!Checks.areEqual(this.sessionId, that.sessionId)) return false;
        if (!Checks.areEqual(this.sceneName, that.sceneName)) return false;
        if (!Checks.areEqual(this.dateStr, that.dateStr)) return false;
        if (!Checks.areEqual(this.dialogPreview, that.dialogPreview)) return false;
        return true;
    }
}
