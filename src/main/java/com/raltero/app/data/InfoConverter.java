/*
 * Converts a RespondentInfo to and from a JSON column with Gson. fromJson substitutes an instance
 * with all seven fields empty when Gson returns null, so readers never receive null.
 */
package com.raltero.app.data;

import androidx.room.TypeConverter;

import com.google.gson.Gson;

public final class InfoConverter {
    public static final int $stable = 8;
    private final Gson gson = new Gson();

    @TypeConverter
    public final RespondentInfo fromJson(String json) {
        RespondentInfo respondentInfo = this.gson.fromJson(json, RespondentInfo.class);
        return respondentInfo != null ? respondentInfo : new RespondentInfo("", "", "", "", "", "", "");
    }

    @TypeConverter
    public final String toJson(RespondentInfo respondentInfo) {
        return this.gson.toJson(respondentInfo);
    }
}
