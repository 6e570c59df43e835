// Stand-in for the Yandex runtime (auth): the error of a request that needs sign-in.
package com.yandex.runtime.auth

interface AuthRequiredError : com.yandex.runtime.Error
