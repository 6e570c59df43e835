// Stand-in for the maker's DivKit library (com.yandex.div, served by no registry): the template
// of an extension: its id and its parameters.
package com.yandex.div2

import org.json.JSONObject

class DivExtensionTemplate(val id: String?, val params: JSONObject?)
