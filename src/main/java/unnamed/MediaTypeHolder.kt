/*
 * Holds one mutable media type that starts as MediaPicker.DefaultMediaType.
 */
package unnamed

class MediaTypeHolder {
    private var mediaType: MediaPicker.MediaType = MediaPicker.DefaultMediaType

    fun getMediaType(): MediaPicker.MediaType {
        return mediaType
    }

    fun setMediaType(mediaType: MediaPicker.MediaType) {
        this.mediaType = mediaType
    }

    /**
     * The builder keeps its own value, which also defaults to DefaultMediaType. build copies that
     * value into a new holder, so later builder changes do not touch holders already built.
     */
    class Builder {
        private var mediaType: MediaPicker.MediaType = MediaPicker.DefaultMediaType

        fun setMediaType(mediaType: MediaPicker.MediaType): Builder {
            this.mediaType = mediaType
            return this
        }

        fun build(): MediaTypeHolder {
            val holder = MediaTypeHolder()
            holder.setMediaType(mediaType)
            return holder
        }
    }
}
