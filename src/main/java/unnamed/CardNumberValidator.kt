/*
 * Runs the Luhn checksum over a string of decimal digits. Any character that does not parse as a
 * digit fails the check, and an empty string passes because the sum stays zero.
 */
package unnamed

import com.yandex.xplat.common.parseIntOrNull
import com.yandex.xplat.common.substr

internal fun isLuhnValid(digits: String): Boolean {
    var sum = 0
    for (i in digits.indices) {
        var number = digits.substr(i, 1).parseIntOrNull() ?: return false
        // Doubles every second digit counting from the right end. For "18", the 1 doubles to 2,
        // and 2 plus 8 gives 10, which passes.
        if ((digits.length - i) % 2 == 0) {
            number *= 2
            if (number > 9) {
                number -= 9
            }
        }
        sum += number
    }
    return sum % 10 == 0
}
