// Stand-in for the payment SDK's bind-card screen fragment (the maker's library; a billing service is not rebuilt here).
package com.yandex.payment.divkit.bind

import androidx.fragment.app.Fragment

class DKBindCardFragment : Fragment()
