// Stand-in for the sign-in library's login-flow component (a sign-in service is not rebuilt here):
// makes the screens' view models.
package com.yandex.passport.internal.ui.domik

import com.yandex.passport.internal.ui.domik.username.UsernameInputViewModel

class DomikComponent {
    fun newUsernameInputViewModel() = UsernameInputViewModel()
}
