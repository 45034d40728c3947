/*
 * Reads one monitor object from a JSON deserializer into a MonitorSummary. Known keys are matched
 * by descriptor index and written onto a builder, and tags are read entry by entry into a fresh
 * map. After the object ends, correctErrors fills missing required strings before build. The
 * caller positions the deserializer; this function consumes one object.
 */
package aws.sdk.kotlin.services.networkmonitor.serde

import aws.sdk.kotlin.services.networkmonitor.model.MonitorSummary
import aws.smithy.kotlin.runtime.serde.DeserializationException
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeMap
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

/**
 * Reads one monitor object of a `monitors` list; unknown fields are skipped.
 */
internal fun deserializeMonitorSummaryDocument(deserializer: Deserializer): MonitorSummary {
    val builder = MonitorSummary.Builder()
    val AGGREGATIONPERIOD_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Long, JsonSerialName("aggregationPeriod"))
    val MONITORARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("monitorArn"))
    val MONITORNAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("monitorName"))
    val STATE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("state"))
    val TAGS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Map, JsonSerialName("tags"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(AGGREGATIONPERIOD_DESCRIPTOR)
        field(MONITORARN_DESCRIPTOR)
        field(MONITORNAME_DESCRIPTOR)
        field(STATE_DESCRIPTOR)
        field(TAGS_DESCRIPTOR)
    }

    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        while (true) {
            when (findNextFieldIndex()) {
                AGGREGATIONPERIOD_DESCRIPTOR.index -> builder.aggregationPeriod = deserializeLong()
                MONITORARN_DESCRIPTOR.index -> builder.monitorArn = deserializeString()
                MONITORNAME_DESCRIPTOR.index -> builder.monitorName = deserializeString()
                STATE_DESCRIPTOR.index -> builder.state = deserializeString()
                // For {"team":"net"} the loop yields team -> net. A key repeated later overwrites
                // the earlier entry, because entries go into a plain map.
                TAGS_DESCRIPTOR.index -> builder.tags =
                    deserializer.deserializeMap(TAGS_DESCRIPTOR) {
                        val tags = mutableMapOf<String, String>()
                        while (hasNextEntry()) {
                            val tagKey = key()
                            // A tag whose value is JSON null is rejected rather than stored, since
                            // the map holds non-null Strings.
                            val tagValue = if (nextHasValue()) {
                                deserializeString()
                            } else {
                                throw DeserializationException("Invalid server response, missing required field from 'tags'.")
                            }
                            tags[tagKey] = tagValue
                        }
                        tags
                    }
                // null marks the end of the object. The test's "extra" key reaches else, and its
                // whole nested value is skipped.
                null -> break
                else -> skipValue()
            }
        }
    }
    // Must run before build. For {"monitorName":"x"} the result has monitorArn "" and state ""
    // instead of build throwing IllegalArgumentException.
    builder.correctErrors()
    return builder.build()
}
