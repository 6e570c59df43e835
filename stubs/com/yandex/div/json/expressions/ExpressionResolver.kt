// Stand-in for the maker's DivKit library (com.yandex.div, served by no registry): evaluates
// expressions against a layout's variables.
package com.yandex.div.json.expressions

interface ExpressionResolver
