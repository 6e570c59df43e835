// Stand-in for the chat SDK's FileNameValidator (the rest of the maker's library): a profile folder's name is a valid id (letters, digits, '-' and '_').
package unnamed

object FileNameValidator {
    fun isValid(name: String): Boolean = name.isNotEmpty() && name.all { it.isLetterOrDigit() || it == '-' || it == '_' }
}
