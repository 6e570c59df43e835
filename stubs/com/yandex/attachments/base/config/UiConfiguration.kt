// Stand-in for the maker's attachments library (com.yandex.attachments.base.config): its UI setup.
package com.yandex.attachments.base.config

class UiConfiguration
