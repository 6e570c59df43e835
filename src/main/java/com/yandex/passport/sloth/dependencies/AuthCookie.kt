/*
 * The session cookie that AuthCookieProvider gives for a uid and host.
 */
package com.yandex.passport.sloth.dependencies

class AuthCookie(val value: String)
