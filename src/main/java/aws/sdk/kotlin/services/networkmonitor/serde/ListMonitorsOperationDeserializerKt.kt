/*
 * Holds the two helpers behind the ListMonitors deserializer: one maps a failed response to a
 * typed exception and throws it, the other reads a successful JSON body into the response builder.
 * The error path first parses the restJson1 error code and message, then picks an exception
 * deserializer for that code. The body path walks the top-level object field by field.
 */
@file:JvmName("ListMonitorsOperationDeserializerKt")

package aws.sdk.kotlin.services.networkmonitor.serde

import aws.sdk.kotlin.services.networkmonitor.model.ListMonitorsResponse
import aws.sdk.kotlin.services.networkmonitor.model.MonitorSummary
import aws.sdk.kotlin.services.networkmonitor.model.NetworkMonitorException
import aws.smithy.kotlin.runtime.awsprotocol.setAseErrorMetadata
import aws.smithy.kotlin.runtime.awsprotocol.withPayload
import aws.smithy.kotlin.runtime.awsprotocol.json.RestJsonErrorDeserializer
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.DeserializationException
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeList
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonDeserializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

internal fun throwListMonitorsError(context: ExecutionContext, call: HttpCall, payload: ByteArray?): Nothing {
    // The payload is attached to a copied call so each exception deserializer below can read the
    // body again from wrappedCall.
    val wrappedResponse = call.response.withPayload(payload)
    val wrappedCall = call.copy(response = wrappedResponse)
    val errorDetails = try {
        RestJsonErrorDeserializer.deserialize(call.response.headers, payload)
    } catch (ex: Exception) {
        // If even the error envelope cannot be parsed, a generic exception carrying the cause is
        // thrown, with response metadata but no error details.
        throw NetworkMonitorException("Failed to parse response as 'restJson1' error", ex)
            .also { it.setAseErrorMetadata(wrappedCall.response, null) }
    }
    // Codes outside the four listed, for example an unrecognized "FooException", fall back to a
    // generic NetworkMonitorException with the server's message.
    val exception = when (errorDetails.code) {
        "ThrottlingException" -> ThrottlingExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "AccessDeniedException" -> AccessDeniedExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "InternalServerException" -> InternalServerExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "ValidationException" -> ValidationExceptionDeserializer().deserialize(context, wrappedCall, payload)
        else -> NetworkMonitorException(errorDetails.message)
    }
    exception.setAseErrorMetadata(wrappedResponse, errorDetails)
    throw exception
}

internal fun deserializeListMonitorsOperationBody(builder: ListMonitorsResponse.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
    // Descriptors are rebuilt on each call, and the field indexes they receive are what
    // findNextFieldIndex returns below.
    val MONITORS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("monitors"))
    val NEXTTOKEN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("nextToken"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(MONITORS_DESCRIPTOR)
        field(NEXTTOKEN_DESCRIPTOR)
    }

    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        while (true) {
            // Fields are read in whatever order they appear; unknown names are skipped, and null
            // marks the end of the object and ends the loop.
            when (findNextFieldIndex()) {
                MONITORS_DESCRIPTOR.index -> builder.monitors =
                    deserializer.deserializeList(MONITORS_DESCRIPTOR) {
                        val monitors = mutableListOf<MonitorSummary>()
                        while (hasNextElement()) {
                            // A null list entry is an error, so [{...}, null] throws instead of
                            // yielding a one-element list.
                            val monitor = if (nextHasValue()) {
                                deserializeMonitorSummaryDocument(deserializer)
                            } else {
                                throw DeserializationException("Invalid server response, missing required field from 'monitors'.")
                            }
                            monitors.add(monitor)
                        }
                        monitors
                    }
                // nextToken is stored unchanged; ListMonitorsRequest carries a field of the same
                // name.
                NEXTTOKEN_DESCRIPTOR.index -> builder.nextToken = deserializeString()
                null -> break
                else -> skipValue()
            }
        }
    }
}
