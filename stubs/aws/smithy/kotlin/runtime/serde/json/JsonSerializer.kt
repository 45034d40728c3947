// Stand-in for the missing runtime (see README): a small working replacement, not the real library.
package aws.smithy.kotlin.runtime.serde.json

import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import com.google.gson.stream.JsonWriter
import java.io.StringWriter

/**
 * Writes a JSON payload through Gson's streaming writer. A field whose value is null is left out.
 */
public class JsonSerializer {
    private val buffer = StringWriter()
    private val writer = JsonWriter(buffer).apply { serializeNulls = false }

    public fun serializeStruct(descriptor: SdkObjectDescriptor, block: JsonSerializer.() -> Unit) {
        writer.beginObject()
        block()
        writer.endObject()
    }

    /**
     * Writes [descriptor]'s field as the struct that [block] fills.
     */
    public fun structField(descriptor: SdkFieldDescriptor, struct: SdkObjectDescriptor, block: JsonSerializer.() -> Unit) {
        writer.name(descriptor.serialName)
        serializeStruct(struct, block)
    }

    public fun field(descriptor: SdkFieldDescriptor, value: String?) {
        writer.name(descriptor.serialName).value(value)
    }

    public fun field(descriptor: SdkFieldDescriptor, value: Int?) {
        writer.name(descriptor.serialName).value(value)
    }

    public fun field(descriptor: SdkFieldDescriptor, value: Map<String, String>?) {
        writer.name(descriptor.serialName)
        if (value == null) {
            writer.nullValue()
            return
        }
        writer.beginObject()
        value.forEach { (key, entry) -> writer.name(key).value(entry) }
        writer.endObject()
    }

    public fun toByteArray(): ByteArray {
        writer.flush()
        return buffer.toString().encodeToByteArray()
    }
}
