// Stand-in for the Yandex runtime (network): an error the server returned.
package com.yandex.runtime.network

interface RemoteError : com.yandex.runtime.Error
