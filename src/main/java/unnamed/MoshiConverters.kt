// The chat database's type converters, each turning its column to and from JSON with the given Moshi.
package unnamed

import com.squareup.moshi.Moshi

class ChatInfoConverter(val moshi: Moshi)

class ChatMembersConverter(val moshi: Moshi)

class MessageDataConverter(val moshi: Moshi)

class FileDataConverter(val moshi: Moshi)

class ExtraDataConverter(val moshi: Moshi)

class ReplyDataConverter(val moshi: Moshi)
