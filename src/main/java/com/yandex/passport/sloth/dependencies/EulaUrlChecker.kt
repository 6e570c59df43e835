/*
 * Answers whether a URL counts as a EULA link; the implementation supplies the rule.
 */
package com.yandex.passport.sloth.dependencies

interface EulaUrlChecker {

    fun isEulaUrl(url: String): Boolean
}
