// Stand-in for the maker's payment SDK (com.yandex.payment.divkit, not served by any registry): the
// names the select-method screen gives banks and method kinds, under their obfuscated accessors
// (BankNameForMethod: i() its method name, d() its SBP schema; StringMethod: d() its name).
package com.yandex.payment.divkit

enum class BankNameForMethod(private val methodName: String, private val schema: String) {
    ALPHA_BANK("alfabank", "bank100000000008"),
    SBERBANK("sberbank", "bank100000000111"),
    TINKOFF("tinkoff", "bank100000000004"),
    VTB("vtb", "bank110000000005"),
    GAZPROM("gazprombank", "bank100000000001"),
    OPEN_BANK("openbank", "bank100000000015"),
    PROMSVYAZ("psb", "bank100000000010"),
    ROSBANK("rosbank", "bank100000000012"),
    UNICREDIT_BANK("unicredit", "bank100000000030"),
    RAIFFEISEN_BANK("raiffeisen", "bank100000000007"),
    UNKNOWN("unknown", "");

    fun i() = methodName

    fun d() = schema
}

enum class StringMethod(private val methodName: String) {
    CARD("card"), CASH("cash"), GOOGLE("google_pay"), ADD_CARD("add_card"), SBP("sbp"),
    SBP_TOKEN("sbp_token"), YANDEX_BANK("yandex_bank"), SPLIT("split");

    fun d() = methodName
}
