// Stand-in for the Yandex runtime (network): a request the server refused as unauthorized.
package com.yandex.runtime.network

interface UnauthorizedError : RemoteError
