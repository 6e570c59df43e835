// Stand-in for the sign-in library's backend error body (a sign-in service is not rebuilt here).
package com.yandex.passport.common.network

interface ErrorResponse
