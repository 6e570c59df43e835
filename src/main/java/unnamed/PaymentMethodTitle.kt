/*
 * Builds the display title for an entry in the payment method picker. An explicit title always
 * wins; otherwise the title depends on the kind of payment method. Cards show their payment system
 * and the last four account digits, and token methods use one of two names. The remaining kinds
 * map to string resources, some of them switched by the debranding flag, and two kinds return
 * fixed text.
 */
package unnamed

import com.yandex.payment.sdk.core.data.CardPaymentSystem
import com.yandex.payment.sdk.core.data.PaymentMethod
import com.yandex.payment.sdk.core.utils.preferAlternativeName
import com.yandex.payment.sdk.core.utils.toSbpTitle
import com.yandex.payment.sdk.ui.view.payment.SelectPaymentAdapter

/**
 * Inactive is checked before order-only, so a method that is both gets the inactive title.
 */
private fun PaymentMethod.YandexBank.yandexBankTitleRes() =
    if (isInactive()) {
        PaymentTitles.yandexBankInactive
    } else if (isOrderOnly()) {
        PaymentTitles.yandexBankOrderOnly
    } else {
        PaymentTitles.yandexBank
    }

internal fun SelectPaymentAdapter.SdkData.getTitle(
    resourceProvider: ResourceProvider,
    enableDebranding: Boolean,
): String =
    title ?: when (val paymentMethod = paymentMethod) {
        is PaymentMethod.Card -> {
            // Without debranding the card's system is always kept; with debranding one listed
            // system is dropped, which leaves an empty system name in the title.
            val paymentSystemToDraw = paymentMethod.system.takeIf { !enableDebranding }
                ?: paymentMethod.system.takeIf { it != CardPaymentSystem.MIR }
            val paymentSystem = paymentSystemToDraw?.toPaymentSystemString() ?: ""
            // takeLast returns fewer characters when the account is shorter; for example, "12"
            // stays "12".
            val lastDigits = paymentMethod.account.takeLast(4)
            resourceProvider.formatString(PaymentTitles.cardTitle, paymentSystem, lastDigits)
        }
        is PaymentMethod.SbpToken -> {
            val sbpToken = paymentMethod.run {
                if (preferAlternativeName()) alternativeName else name
            }
            sbpToken.toSbpTitle()
        }
        is PaymentMethod.YandexBank -> {
            resourceProvider.getString(paymentMethod.yandexBankTitleRes())
        }
        PaymentMethod.Cash -> {
            resourceProvider.getString(PaymentTitles.cash)
        }
        PaymentMethod.GooglePay -> {
            resourceProvider.getString(PaymentTitles.googlePay)
        }
        PaymentMethod.NewCard -> {
            resourceProvider.getString(PaymentTitles.newCard)
        }
        PaymentMethod.Sbp -> {
            // Debranding switches both this kind and NewSbpToken to the same debranded resource.
            val titleRes = if (enableDebranding) PaymentTitles.sbpDebranded else PaymentTitles.sbp
            resourceProvider.getString(titleRes)
        }
        PaymentMethod.NewSbpToken -> {
            val titleRes = if (enableDebranding) PaymentTitles.sbpDebranded else PaymentTitles.newSbpToken
            resourceProvider.getString(titleRes)
        }
        PaymentMethod.TinkoffCredit -> {
            "Tinkoff credit"
        }
        PaymentMethod.Split -> {
            "Split"
        }
    }
