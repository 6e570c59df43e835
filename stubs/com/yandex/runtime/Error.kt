// Stand-in for the Yandex runtime (runtime): a failure reported by the SDK.
package com.yandex.runtime

interface Error
