// Stand-in for the maker's payment SDK (com.yandex.payment.sdk.core.utils, not served by any
// registry): the build settings of the payment library.
package com.yandex.payment.sdk.core.utils

class LibraryBuildConfig
