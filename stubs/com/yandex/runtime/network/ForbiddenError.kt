// Stand-in for the Yandex runtime (network): a request the server refused as forbidden.
package com.yandex.runtime.network

interface ForbiddenError : RemoteError
