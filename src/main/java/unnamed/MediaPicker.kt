/*
 * Media picker types: which kind of media to pick; DefaultMediaType unless set.
 */
package unnamed

object MediaPicker {
    interface MediaType

    object DefaultMediaType : MediaType
}
