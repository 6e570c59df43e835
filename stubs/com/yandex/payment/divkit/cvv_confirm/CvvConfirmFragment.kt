// Stand-in for the payment SDK's CVV confirmation fragment (the maker's library; a billing service is not rebuilt here).
package com.yandex.payment.divkit.cvv_confirm

import androidx.fragment.app.Fragment

class CvvConfirmFragment : Fragment()
