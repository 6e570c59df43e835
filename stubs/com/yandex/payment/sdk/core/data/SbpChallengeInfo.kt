// Stand-in for the payment SDK's data (the maker's library): the challenge a fast-payment-system payment asks the user to pass.
package com.yandex.payment.sdk.core.data

class SbpChallengeInfo {
    class SbpChallengeMethod
}
