/*
 * Checks rules that the library keeps: Luhn validation, calendar-day and month comparison of
 * dates, sorted insertion and single removal in BusinessItemList, and when a ConcurrentSegment
 * counts as removed. It also covers div template parsers that inherit fields from a parent
 * template and reject wrong values with ParsingException. Finally, it checks how
 * CloseableGroup.combine handles zero, one and several groups.
 */
package unnamed

import com.yandex.messaging.internal.entities.BusinessItem
import java.util.Calendar
import java.util.Date
import java.util.concurrent.TimeUnit
import kotlin.coroutines.CoroutineContext
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test

class Roots00RulesTest {
    @Test
    fun luhnDoublesEverySecondDigitFromTheRightAndRejectsNonDigits() {
        // For 79927398713, doubling every second digit from the right gives 2, 16→7, 6, 4 and
        // 18→9, which sum to 28. The other digits sum to 42, and the total of 70 passes. "0" and
        // "" sum to 0 and pass too.
        assertEquals(listOf(true, true, false, false, true),
            listOf("79927398713", "0", "79927398710", "7992739871x", "").map { isLuhnValid(it) })
    }

    @Test
    fun datesCompareByCalendarDayAcrossTheYearsEnd() {
        // set changes year, month, day, hour and minute only; seconds and milliseconds keep the
        // current time. Adding 2 hours to 23:00 on 31 December gives 01:00 on 1 January of the
        // next year.
        val newYearsEve = Calendar.getInstance().apply { set(2026, Calendar.DECEMBER, 31, 23, 0) }.time
        val newYear = Date(newYearsEve.time + TimeUnit.HOURS.toMillis(2))
        val lastYear = Calendar.getInstance().apply { set(2025, Calendar.DECEMBER, 31, 23, 0) }.time
        // The next hour falls on another day and in another month. The same date a year earlier is
        // not the same day, so the year counts.
        assertEquals(listOf(false, false, true, false, true),
            listOf(newYearsEve.isSameDay(newYear), newYearsEve.isSameMonth(newYear), newYear.isSameMonth(newYear),
                newYearsEve.isSameDay(lastYear), newYearsEve.isSameMonth(newYearsEve)))
        assertEquals(listOf(false, true), listOf(Date().isTomorrow(), Date(Date().time + TimeUnit.DAYS.toMillis(1)).isTomorrow()))
    }

    @Test
    fun sortedAddsKeepOrderAndRemovalTakesOneMatch() {
        val list = BusinessItemList()
        // Duplicates are kept: the second m is inserted next to the first.
        for (uuid in listOf("m", "a", "z", "m")) list.addSorted(BusinessItem(uuid), compareBy { it.uuid })
        assertEquals(listOf("a", "m", "m", "z"), list.getItems().map { it.uuid })
        // Only one of the two m items is removed, and an unknown id changes nothing.
        list.removeItem("m")
        list.removeItem("nope")
        assertEquals(listOf("a", "m", "z"), list.getItems().map { it.uuid })
        assertFalse(list.hasItem("nope"))
    }

    /**
     * A segment with two slots whose cancellation does nothing.
     */
    private class Segment(id: Long, prev: Segment?, pointers: Int) : ConcurrentSegment<Segment>(id, prev, pointers) {
        override val maxSlots = 2
        override fun onCancellation(index: Int, cause: Throwable?, context: CoroutineContext) {}
    }

    @Test
    fun aSegmentIsRemovedOnceAllSlotsAreCleanedAndNoPointerIsLeftUnlessItIsTheTail() {
        // first starts with one pointer and second with none.
        val first = Segment(0, null, 1)
        val second = Segment(1, first, 0)
        assertTrue(first.trySetNext(second))
        first.onSlotCleaned()
        first.onSlotCleaned()
        // Both slots are cleaned, but a pointer remains, so first is not removed yet.
        assertFalse(first.isRemoved)
        // Releasing the last pointer removes the segment, and a removed segment cannot be acquired
        // again.
        assertTrue(first.releasePointer())
        assertTrue(first.isRemoved)
        assertFalse(first.tryAcquire())
        second.onSlotCleaned()
        second.onSlotCleaned()
        // second has all slots cleaned and no pointers, but no segment follows it, so it stays and
        // can still be acquired.
        assertFalse(second.isRemoved)
        assertTrue(second.tryAcquire())
    }

    @Test
    fun templateParsersReadOverTheParentAndRejectWrongValues() {
        val logged = mutableListOf<Exception>()
        val topLevel = ParsingContext({ logged += it }, true)
        val component = com.yandex.div2.JsonParserComponent()
        val arguments = DivFunctionArgumentTemplateParser(component)
        val parent = arguments.deserialize(topLevel, null, org.json.JSONObject("""{"name": "price", "type": "number"}"""))
        // The child template sets only type and inherits name from its parent, which the
        // serialized JSON shows.
        val child = arguments.deserialize(topLevel, parent, org.json.JSONObject("""{"type": "integer"}"""))
        assertEquals("""{"name":"price","type":"integer"}""", arguments.serialize(topLevel, child).toString())
        val nested = ParsingContext({ logged += it }, false)
        // A number for name and an unknown type are both thrown as ParsingException.
        for (bad in listOf("""{"name": 5}""", """{"type": "colour"}""")) {
            assertTrue(bad, runCatching { arguments.deserialize(topLevel, null, org.json.JSONObject(bad)) }
                .exceptionOrNull() is com.yandex.div.json.ParsingException)
        }
        val extensions = DivExtensionTemplateCodec(component)
        val extension = extensions.deserialize(topLevel, null, org.json.JSONObject("""{"id": "shimmer", "params": {"speed": 2}}"""))
        assertEquals("""{"id":"shimmer","params":{"speed":2}}""", extensions.serialize(topLevel, extension).toString())
        // Even with a parent, an empty object fails under the nested context.
        assertTrue(runCatching { extensions.deserialize(nested, extension, org.json.JSONObject("{}")) }
            .exceptionOrNull() is com.yandex.div.json.ParsingException)
        val colours = ColorValueJsonParser(component)
        val fallback = com.yandex.div2.ColorValueTemplate(com.yandex.div.json.expressions.Expression.Constant(7))
        val resolver = object : com.yandex.div.json.expressions.ExpressionResolver {}
        // "#f00" expands to opaque red 0xffff0000, and the 8-digit form puts alpha first. With no
        // value, the fallback's constant 7 is used.
        assertEquals(listOf(0xffff0000.toInt(), 0x80112233.toInt(), 7), listOf("""{"value": "#f00"}""",
            """{"value": "#80112233"}""", "{}").map { colours.parse(topLevel, fallback, org.json.JSONObject(it)).value.evaluate(resolver) })
        for (bad in listOf("""{"value": "red"}""", """{"value": 5}""")) {
            assertTrue(bad, runCatching { colours.parse(topLevel, fallback, org.json.JSONObject(bad)) }
                .exceptionOrNull() is com.yandex.div.json.ParsingException)
        }
        assertEquals(emptyList<Exception>(), logged)
    }

    @Test
    fun closeableGroupsCombineToNothingTheOnlyOneOrAllOfThem() {
        // This result is completed by hand later, so the combined shutdown has to wait for it.
        val done = OperationResult()
        val slow = object : CloseableGroup {
            override fun shutdown() = done
        }
        val quick = object : CloseableGroup {}
        // A single group is returned as it is, not wrapped.
        assertSame(quick, CloseableGroup.combine(listOf(quick)))
        assertTrue(CloseableGroup.combine(emptyList()).shutdown().isSuccess)
        val both = CloseableGroup.combine(listOf(quick, slow)).shutdown()
        // While one group is still pending, the combined shutdown is not done.
        assertFalse(both.await(50, TimeUnit.MILLISECONDS).isDone)
        done.complete(false)
        // Once the slow group completes with false, the combined result is done but not
        // successful.
        assertEquals(true to false, both.await(5, TimeUnit.SECONDS).isDone to both.isSuccess)
    }
}
