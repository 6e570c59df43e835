// Stand-in for the maker's DivKit library (com.yandex.div, served by no registry): what a view is
// bound with: its layout view and the resolver of its expressions.
package com.yandex.div.core.view2

import com.yandex.div.json.expressions.ExpressionResolver

class BindingContext(val divView: Div2View, val expressionResolver: ExpressionResolver)
