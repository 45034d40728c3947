/*
 * Writes a CreateProbeRequest's probe as a JSON body. Field descriptors give each JSON key and its
 * kind, object descriptors group them into the outer and nested shapes, and serializeStruct walks
 * the input in that shape into a JsonSerializer whose bytes are returned. monitorName is not
 * written here. JvmName fixes the JVM class name of these top-level functions.
 */
@file:JvmName("CreateProbeOperationSerializerKt")

package aws.sdk.kotlin.services.networkmonitor.serde

import aws.sdk.kotlin.services.networkmonitor.model.CreateProbeRequest
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.json.JsonSerializer

/**
 * The JSON body `{"probe": {...}}`; a null field is left out.
 */
internal fun serializeCreateProbeOperationBody(context: ExecutionContext, input: CreateProbeRequest): ByteArray {
    val serializer = JsonSerializer()
    val PROBE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("probe"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(PROBE_DESCRIPTOR)
    }
    val DESTINATION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("destination"))
    val DESTINATIONPORT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Integer, JsonSerialName("destinationPort"))
    val PACKETSIZE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Integer, JsonSerialName("packetSize"))
    val PROBETAGS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Map, JsonSerialName("probeTags"))
    val PROTOCOL_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Enum, JsonSerialName("protocol"))
    val SOURCEARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("sourceArn"))
    val PROBE_OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(DESTINATION_DESCRIPTOR)
        field(DESTINATIONPORT_DESCRIPTOR)
        field(PACKETSIZE_DESCRIPTOR)
        field(PROBETAGS_DESCRIPTOR)
        field(PROTOCOL_DESCRIPTOR)
        field(SOURCEARN_DESCRIPTOR)
    }

    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // When probe is null the outer struct gets no fields, so the body is an empty object.
        input.probe?.let { probe ->
            structField(PROBE_DESCRIPTOR, PROBE_OBJ_DESCRIPTOR) {
                field(DESTINATION_DESCRIPTOR, probe.destination)
                field(DESTINATIONPORT_DESCRIPTOR, probe.destinationPort)
                // The test sets no packetSize, and its expected body has no packetSize key.
                field(PACKETSIZE_DESCRIPTOR, probe.packetSize)
                field(PROBETAGS_DESCRIPTOR, probe.probeTags)
                // protocol is read with no null check, so it is non-null on the input. .value
                // writes the wire text: Protocol.Tcp becomes "TCP", and an SdkUnknown writes its
                // raw text.
                field(PROTOCOL_DESCRIPTOR, probe.protocol.value)
                field(SOURCEARN_DESCRIPTOR, probe.sourceArn)
            }
        }
    }
    return serializer.toByteArray()
}
