/*
 * The payment screens' div cards, as analytics names them.
 */
package com.yandex.xplat.payment.sdk

enum class DivCardForAnalytics { SBP_LICENSE }
