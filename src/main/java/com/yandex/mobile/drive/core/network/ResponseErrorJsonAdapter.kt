/*
 * Converts ResponseError to and from a JSON object whose only known key is error_details, and
 * hands the nested value to the Moshi adapter for ResponseError.Details. Reading skips every other
 * key and copies details onto a fresh ResponseError only when the key was present. An absent key
 * therefore keeps the constructor's value, while an explicit null clears it. Writing always emits
 * the key, even when its value is null, and rejects a null ResponseError.
 */
package com.yandex.mobile.drive.core.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

// This file is generated.

@Suppress("DEPRECATION", "DEPRECATION_ERROR", "unused", "ClassName", "REDUNDANT_PROJECTION",
    "RedundantVisibilityModifier", "LocalVariableName", "RedundantExplicitType",
    "RemoveExplicitTypeArguments", "PublicApiImplicitType", "MemberVisibilityCanBePrivate",
    "RemoveRedundantQualifierName", "CanBeVal", "PropertyName", "EqualsOrHashCode",
    "MayBeConstant", "RedundantSemicolon", "SyntacticRedundantRequireNotNullCall")
internal class ResponseErrorJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ResponseError>() {
    private val options: JsonReader.Options = JsonReader.Options.of("error_details")

    /**
     * The "details" argument is the property name Moshi reports when the nested adapter fails.
     */
    private val nullableDetailsAdapter: JsonAdapter<ResponseError.Details?> =
        moshi.adapter<ResponseError.Details?>(ResponseError.Details::class.javaObjectType,
        setOf(), "details")

    override fun fromJson(reader: JsonReader): ResponseError {
        var result: ResponseError?
        reader.beginObject()

        var details: ResponseError.Details? = null

        var readDetails: Boolean = false

        loop@ while (reader.hasNext()) {
            // selectName returns 0 for error_details, the only option, and -1 for any other name.
            when (reader.selectName(options)) {
                0 -> {
                    details = this.nullableDetailsAdapter.fromJson(reader)
                    readDetails = true
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        result = ResponseError()
        if (readDetails) {
            result.details = details
        }

        return result
    }

    override fun toJson(writer: JsonWriter, value_: ResponseError?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("error_details")
        this.nullableDetailsAdapter.toJson(writer, value_.details)
        writer.endObject()
    }

    override fun toString(): String {
        // The capacity of 35 is the exact length of "GeneratedJsonAdapter(ResponseError)": 21 + 13
        // + 1 characters.
        val stringBuilder = StringBuilder(35)
        return stringBuilder.append("GeneratedJsonAdapter(").append("ResponseError").append(')')
                .toString()
    }
}
