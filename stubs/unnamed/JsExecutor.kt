// Stand-in for the chat SDK's JsExecutor (the rest of the maker's library): runs JS in the
// mini-app's page (the WebView host is not rebuilt: it hands each script to its runner).
package unnamed

class JsExecutor(private val runner: (String) -> Unit) {
    fun send(script: String) = runner(script)
}
