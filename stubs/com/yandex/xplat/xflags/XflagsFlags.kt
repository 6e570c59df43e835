// Stand-in for the maker's flags library (com.yandex.xplat.xflags): a set of flag values.
package com.yandex.xplat.xflags

class XflagsFlags
