// Stand-in for the map SDK's annotations (the maker's SDK): the voice that speaks route annotations.
package com.yandex.mapkit.annotations

interface Speaker
