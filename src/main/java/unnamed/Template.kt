// A parsed template of the layout library, and where templates are found (TemplateProvider) and kept (TemplateStorage).
package unnamed

interface Template<T>

interface TemplateProvider<T> {
    fun get(templateId: String): T?
}

interface TemplateStorage<T> : TemplateProvider<T> {
    fun put(templateId: String, template: T)

    fun copyTo(target: MutableMap<String, T>)
}
