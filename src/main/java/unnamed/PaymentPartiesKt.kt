/*
 * The payer and merchant in the cross-platform payment SDK's terms.
 */
package unnamed

import com.yandex.payment.sdk.core.data.Merchant
import com.yandex.payment.sdk.core.data.Payer
import com.yandex.xplat.payment.sdk.XplatMerchant
import com.yandex.xplat.payment.sdk.XplatPayer

fun Payer.toXplatPayer() = XplatPayer(oauthToken, uid, email)

fun Merchant.toXplatMerchant() = XplatMerchant(serviceToken)
