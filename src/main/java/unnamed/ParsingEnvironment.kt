// What a div layout is parsed in (its templates and error log).
package unnamed

open class ParsingEnvironment
