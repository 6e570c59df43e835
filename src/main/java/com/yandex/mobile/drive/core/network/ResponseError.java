/*
 * The error body the backend sends with a failed request: {"error_details": {"ui_message": ...}}.
 */
package com.yandex.mobile.drive.core.network;

import com.squareup.moshi.Json;
import com.squareup.moshi.JsonClass;

@JsonClass(generateAdapter = true)
public class ResponseError {
    public static class Details {
        @Json(name = "ui_message") public String uiMessage;
    }

    @Json(name = "error_details") public Details details;

    public Details getDetails() { return details; }

    public void setDetails(Details details) { this.details = details; }
}
