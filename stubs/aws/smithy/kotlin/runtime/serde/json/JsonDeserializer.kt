// Stand-in for the missing runtime (see README): a small working replacement, not the real library.
package aws.smithy.kotlin.runtime.serde.json

import aws.smithy.kotlin.runtime.serde.DeserializationException
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.time.Instant
import aws.smithy.kotlin.runtime.time.TimestampFormat
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import java.io.StringReader
import java.math.BigDecimal

/**
 * Reads a JSON payload through Gson's streaming reader. A field whose value is null counts as
 * absent; JSON that is malformed, or not of the shape asked for, throws [DeserializationException].
 */
public class JsonDeserializer(payload: ByteArray) : Deserializer {
    private val reader = JsonReader(StringReader(payload.decodeToString()))
    private val structs = ArrayDeque<SdkObjectDescriptor>()

    private inline fun <T> read(block: () -> T): T = try {
        block()
    } catch (e: Exception) {
        throw DeserializationException("Invalid JSON: ${e.message}", e)
    }

    override fun beginStruct(descriptor: SdkObjectDescriptor): Unit = read {
        reader.beginObject()
        structs.addLast(descriptor)
    }

    override fun beginList(): Unit = read { reader.beginArray() }

    override fun beginMap(): Unit = read { reader.beginObject() }

    override fun findNextFieldIndex(): Int? = read {
        while (reader.hasNext()) {
            val name = reader.nextName()
            if (reader.peek() == JsonToken.NULL) {
                reader.nextNull()
                continue
            }
            return structs.last().fields.find { it.serialName == name }?.index ?: -1
        }
        reader.endObject()
        structs.removeLast()
        null
    }

    override fun hasNextElement(): Boolean = read { reader.hasNext().also { if (!it) reader.endArray() } }

    override fun hasNextEntry(): Boolean = read { reader.hasNext().also { if (!it) reader.endObject() } }

    override fun key(): String = read { reader.nextName() }

    override fun nextHasValue(): Boolean = read { reader.peek() != JsonToken.NULL }

    override fun skipValue(): Unit = read { reader.skipValue() }

    override fun deserializeString(): String = read { reader.nextString() }

    override fun deserializeInt(): Int = read { reader.nextInt() }

    override fun deserializeLong(): Long = read { reader.nextLong() }

    /**
     * The format argument is never read: every timestamp is parsed as epoch seconds, with up to
     * nine fraction digits kept as nanoseconds and any further digits dropped. The library's
     * deserializer instead parses according to the format it is given.
     */
    override fun deserializeInstant(format: TimestampFormat): Instant = read {
        val seconds = BigDecimal(reader.nextString())
        val whole = seconds.toLong()
        Instant.ofEpochSecond(whole, seconds.subtract(BigDecimal(whole)).movePointRight(9).toLong())
    }
}
