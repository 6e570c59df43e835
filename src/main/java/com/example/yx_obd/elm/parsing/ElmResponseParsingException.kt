/*
 * Carries an ELM error code, with a default message naming that code.
 */
package com.example.yx_obd.elm.parsing

class ElmResponseParsingException(
    val errorCode: String,
    override val message: String = "ELM response parsing error: $errorCode"
) : Exception(message)
