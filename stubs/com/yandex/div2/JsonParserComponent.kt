// Stand-in for the maker's DivKit library (com.yandex.div, served by no registry): the parsers of
// all div types, which each parser is given.
package com.yandex.div2

class JsonParserComponent
