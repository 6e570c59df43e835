/*
 * The bytes of one metadata sample to decode.
 */
package unnamed

import java.nio.ByteBuffer

class MetadataBuffer(val data: ByteBuffer)
