/*
 * Employee details within one organization. isEmpty is true when every text field is null or
 * blank, and it ignores organizationId.
 */
package unnamed

data class EmployeeInfo(
    val organizationId: Long,
    val department: String?,
    val position: String?,
    val email: String?,
    val phone: String?,
    val workPhone: String?,
    val nickname: String?
) {
    fun isEmpty() = listOf(
        department, position, email, phone, workPhone, nickname
    ).find { !it.isNullOrBlank() } == null
}
