/*
 * Turns the HTTP response of the CreateProbe call into either a built response object or a thrown
 * service exception. deserialize checks the status first. A non-success status goes to
 * throwCreateProbeError, which never returns. A success with a body hands the bytes to
 * deserializeCreateProbeOperationBody, which fills the builder one field at a time. Error handling
 * reads the error code from the headers and payload, picks the matching exception deserializer,
 * and attaches error metadata before throwing.
 */
package aws.sdk.kotlin.services.networkmonitor.serde

import aws.sdk.kotlin.services.networkmonitor.model.AddressFamily
import aws.sdk.kotlin.services.networkmonitor.model.NetworkMonitorException
import aws.sdk.kotlin.services.networkmonitor.model.ProbeState
import aws.sdk.kotlin.services.networkmonitor.model.Protocol
import aws.sdk.kotlin.services.networkmonitor.model.UpdateProbeResponse
import aws.smithy.kotlin.runtime.awsprotocol.setAseErrorMetadata
import aws.smithy.kotlin.runtime.awsprotocol.withPayload
import aws.smithy.kotlin.runtime.awsprotocol.json.RestJsonErrorDeserializer
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.DeserializationException
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeMap
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonDeserializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.time.TimestampFormat

/**
 * Deserialize for the `CreateProbe` operation.
 */
public class CreateProbeOperationDeserializer : HttpDeserializer.NonStreaming<UpdateProbeResponse> {
    /**
     * Because throwCreateProbeError returns Nothing, control reaches the builder only when the
     * status is a success.
     */
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): UpdateProbeResponse {
        if (!call.response.status.isSuccess()) {
            throwCreateProbeError(context, call, payload)
        }

        val builder = UpdateProbeResponse.Builder()
        // A null payload leaves every builder field unset, and the empty builder still goes
        // through correctErrors and build.
        if (payload != null) {
            deserializeCreateProbeOperationBody(builder, payload)
        }
        // correctErrors runs after all fields are read and before build, so whatever it adjusts
        // sees the complete parsed state.
        builder.correctErrors()
        return builder.build()
    }
}

/**
 * This function always ends by throwing. The Nothing return type lets callers treat the call as a
 * branch that never falls through.
 */
internal fun throwCreateProbeError(
    context: ExecutionContext,
    call: HttpCall,
    payload: ByteArray?,
): Nothing {
    // The payload is wrapped into the response and the call is copied. This gives the per-error
    // deserializers and the metadata step a response whose body is the bytes already read.
    val wrappedResponse = call.response.withPayload(payload)
    val wrappedCall = call.copy(response = wrappedResponse)
    // If the error envelope cannot be parsed at all, a generic exception is thrown with the parse
    // failure as its cause. Its metadata is set with null details, since none were read.
    val errorDetails = try {
        RestJsonErrorDeserializer.deserialize(call.response.headers, payload)
    } catch (ex: Exception) {
        throw NetworkMonitorException("Failed to parse response as 'restJson1' error", ex)
            .also { it.setAseErrorMetadata(wrappedCall.response, null) }
    }
    // Codes are matched as exact strings. For example, the code "ThrottlingException" builds the
    // throttling exception from the same payload. Any code not listed falls back to a generic
    // exception that carries only the parsed message.
    val exception: NetworkMonitorException = when (errorDetails.code) {
        "AccessDeniedException" -> AccessDeniedExceptionDeserializer().deserialize(
            context,
            wrappedCall,
            payload,
        )
        "InternalServerException" -> InternalServerExceptionDeserializer().deserialize(
            context,
            wrappedCall,
            payload,
        )
        "ResourceNotFoundException" -> ResourceNotFoundExceptionDeserializer().deserialize(
            context,
            wrappedCall,
            payload,
        )
        "ServiceQuotaExceededException" -> ServiceQuotaExceededExceptionDeserializer().deserialize(
            context,
            wrappedCall,
            payload,
        )
        "ThrottlingException" -> ThrottlingExceptionDeserializer().deserialize(
            context,
            wrappedCall,
            payload,
        )
        "ValidationException" -> ValidationExceptionDeserializer().deserialize(
            context,
            wrappedCall,
            payload,
        )
        else -> NetworkMonitorException(errorDetails.message)
    }
    // Metadata is taken from the wrapped response, so the thrown exception carries the buffered
    // body together with the parsed code and message.
    exception.setAseErrorMetadata(wrappedResponse, errorDetails)
    throw exception
}

/**
 * Reads one JSON object from payload into builder. Top-level fields are handled in whatever order
 * they appear, and fields absent from the JSON stay unset on the builder.
 */
internal fun deserializeCreateProbeOperationBody(builder: UpdateProbeResponse.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
    // Each descriptor pairs a JSON key with the kind of value expected. Registering the
    // descriptors in the object descriptor below gives them the indices that the loop matches
    // against.
    val addressFamilyDescriptor = SdkFieldDescriptor(SerialKind.Enum, JsonSerialName("addressFamily"))
    val createdAtDescriptor = SdkFieldDescriptor(SerialKind.Timestamp, JsonSerialName("createdAt"))
    val destinationDescriptor = SdkFieldDescriptor(SerialKind.String, JsonSerialName("destination"))
    val destinationPortDescriptor = SdkFieldDescriptor(SerialKind.Integer, JsonSerialName("destinationPort"))
    val modifiedAtDescriptor = SdkFieldDescriptor(SerialKind.Timestamp, JsonSerialName("modifiedAt"))
    val packetSizeDescriptor = SdkFieldDescriptor(SerialKind.Integer, JsonSerialName("packetSize"))
    val probeArnDescriptor = SdkFieldDescriptor(SerialKind.String, JsonSerialName("probeArn"))
    val probeIdDescriptor = SdkFieldDescriptor(SerialKind.String, JsonSerialName("probeId"))
    val protocolDescriptor = SdkFieldDescriptor(SerialKind.Enum, JsonSerialName("protocol"))
    val sourceArnDescriptor = SdkFieldDescriptor(SerialKind.String, JsonSerialName("sourceArn"))
    val stateDescriptor = SdkFieldDescriptor(SerialKind.Enum, JsonSerialName("state"))
    val tagsDescriptor = SdkFieldDescriptor(SerialKind.Map, JsonSerialName("tags"))
    val vpcIdDescriptor = SdkFieldDescriptor(SerialKind.String, JsonSerialName("vpcId"))
    // The object descriptor is built anew on each call and lists the thirteen fields this reader
    // recognises.
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(addressFamilyDescriptor)
        field(createdAtDescriptor)
        field(destinationDescriptor)
        field(destinationPortDescriptor)
        field(modifiedAtDescriptor)
        field(packetSizeDescriptor)
        field(probeArnDescriptor)
        field(probeIdDescriptor)
        field(protocolDescriptor)
        field(sourceArnDescriptor)
        field(stateDescriptor)
        field(tagsDescriptor)
        field(vpcIdDescriptor)
    }

    // findNextFieldIndex returns the index of the next known key, or null at the end of the
    // object. For keys not registered here it returns some other value, and those values are
    // skipped so unknown fields do not stop parsing.
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@ while (true) {
            when (findNextFieldIndex()) {
                // Enum fields are read as plain strings, and each string is converted through that
                // enum type's fromValue.
                addressFamilyDescriptor.index -> builder.addressFamily = deserializeString().let { AddressFamily.fromValue(it) }
                // Both timestamp fields, createdAt and modifiedAt, are read as seconds since the
                // Unix epoch rather than as date strings.
                createdAtDescriptor.index -> builder.createdAt = deserializeInstant(TimestampFormat.EPOCH_SECONDS)
                destinationDescriptor.index -> builder.destination = deserializeString()
                destinationPortDescriptor.index -> builder.destinationPort = deserializeInt()
                modifiedAtDescriptor.index -> builder.modifiedAt = deserializeInstant(TimestampFormat.EPOCH_SECONDS)
                packetSizeDescriptor.index -> builder.packetSize = deserializeInt()
                probeArnDescriptor.index -> builder.probeArn = deserializeString()
                probeIdDescriptor.index -> builder.probeId = deserializeString()
                protocolDescriptor.index -> builder.protocol = deserializeString().let { Protocol.fromValue(it) }
                sourceArnDescriptor.index -> builder.sourceArn = deserializeString()
                stateDescriptor.index -> builder.state = deserializeString().let { ProbeState.fromValue(it) }
                // Each tag entry must have a non-null string value. A key whose value is JSON null
                // fails the whole response with a DeserializationException rather than dropping
                // that entry. A repeated key keeps the last value read.
                tagsDescriptor.index -> builder.tags = deserializeMap(tagsDescriptor) {
                    val tags = mutableMapOf<String, String>()
                    while (hasNextEntry()) {
                        val tagKey = key()
                        val tagValue = if (nextHasValue()) {
                            deserializeString()
                        } else {
                            throw DeserializationException("Invalid server response, missing required field from 'tags'.")
                        }
                        tags[tagKey] = tagValue
                    }
                    tags
                }
                vpcIdDescriptor.index -> builder.vpcId = deserializeString()
                // The labeled break leaves the while loop, and reaching the end of the object is
                // the only exit.
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}
