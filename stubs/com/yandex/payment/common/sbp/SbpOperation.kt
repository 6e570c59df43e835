// Stand-in for the payment SDK's SBP operation (the maker's library; a billing service is not rebuilt here).
package com.yandex.payment.common.sbp

class SbpOperation
