// Stand-in for the missing runtime (see README): a small working replacement, not the real library.
package aws.smithy.kotlin.runtime.serde

import aws.smithy.kotlin.runtime.time.Instant
import aws.smithy.kotlin.runtime.time.TimestampFormat

/**
 * Reads a payload value by value. A struct, list or map is opened by [deserializeStruct],
 * [deserializeList] or [deserializeMap], and closed when its iterator call finds its end.
 */
public interface Deserializer {
    public fun beginStruct(descriptor: SdkObjectDescriptor)

    public fun beginList()

    public fun beginMap()

    /**
     * The index of the next field of the open struct that has a value; a negative number for a
     * field the struct does not know, whose value the caller skips; null at the struct's end.
     */
    public fun findNextFieldIndex(): Int?

    /** False at the end of the open list. */
    public fun hasNextElement(): Boolean

    /** False at the end of the open map. */
    public fun hasNextEntry(): Boolean

    /** The key of the next map entry. */
    public fun key(): String

    /** False where the next value is null. */
    public fun nextHasValue(): Boolean

    public fun skipValue()

    public fun deserializeString(): String

    public fun deserializeInt(): Int

    public fun deserializeLong(): Long

    public fun deserializeInstant(format: TimestampFormat): Instant
}

public fun <T> Deserializer.deserializeStruct(descriptor: SdkObjectDescriptor, block: Deserializer.() -> T): T {
    beginStruct(descriptor)
    return block()
}

public fun <T> Deserializer.deserializeList(descriptor: SdkFieldDescriptor, block: Deserializer.() -> T): T {
    beginList()
    return block()
}

public fun <T> Deserializer.deserializeMap(descriptor: SdkFieldDescriptor, block: Deserializer.() -> T): T {
    beginMap()
    return block()
}
