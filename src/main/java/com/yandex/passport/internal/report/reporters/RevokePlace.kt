/*
 * Where an account's tokens were revoked from, for the reports.
 */
package com.yandex.passport.internal.report.reporters

enum class RevokePlace { ACCOUNT_REMOVE, LOGOUT, DROP_TOKEN }
