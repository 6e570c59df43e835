// Stand-in for the Yandex runtime (network): a failed network request.
package com.yandex.runtime.network

interface NetworkError : com.yandex.runtime.Error
