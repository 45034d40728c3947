/*
 * Holds the error and body helpers for ListTagsForResource. A failed response has its restJson1
 * error code parsed and matched against six known codes, each handled by its own exception
 * deserializer. The resulting exception is thrown with error metadata attached. A successful body
 * is read as an object whose only recognized field is a string-to-string tags map.
 */
@file:JvmName("ListTagsForResourceOperationDeserializerKt")

package aws.sdk.kotlin.services.networkmonitor.serde

import aws.sdk.kotlin.services.networkmonitor.model.ListTagsForResourceResponse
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
import aws.smithy.kotlin.runtime.serde.deserializeMap
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonDeserializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

internal fun throwListTagsForResourceError(context: ExecutionContext, call: HttpCall, payload: ByteArray?): Nothing {
    // Wrapping the payload into a copied call lets the chosen exception deserializer read the same
    // body bytes.
    val wrappedResponse = call.response.withPayload(payload)
    val wrappedCall = call.copy(response = wrappedResponse)
    val errorDetails = try {
        RestJsonErrorDeserializer.deserialize(call.response.headers, payload)
    } catch (ex: Exception) {
        // An unparseable error envelope still produces an exception, with the parse failure as its
        // cause and no error details in the metadata.
        throw NetworkMonitorException("Failed to parse response as 'restJson1' error", ex)
            .also { it.setAseErrorMetadata(wrappedCall.response, null) }
    }
    // Unlike ListMonitors, ConflictException and ResourceNotFoundException are also recognized
    // here; any other code becomes a generic NetworkMonitorException.
    val exception = when (errorDetails.code) {
        "ThrottlingException" -> ThrottlingExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "AccessDeniedException" -> AccessDeniedExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "InternalServerException" -> InternalServerExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "ValidationException" -> ValidationExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "ConflictException" -> ConflictExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "ResourceNotFoundException" -> ResourceNotFoundExceptionDeserializer().deserialize(context, wrappedCall, payload)
        else -> NetworkMonitorException(errorDetails.message)
    }
    // Metadata is attached before the throw so callers can inspect the response and parsed error
    // details on whichever exception was chosen.
    exception.setAseErrorMetadata(wrappedResponse, errorDetails)
    throw exception
}

internal fun deserializeListTagsForResourceOperationBody(builder: ListTagsForResourceResponse.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
    val TAGS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Map, JsonSerialName("tags"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(TAGS_DESCRIPTOR)
    }

    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        while (true) {
            // Fields other than tags are skipped, and a null index means the object has ended.
            when (findNextFieldIndex()) {
                TAGS_DESCRIPTOR.index -> builder.tags =
                    deserializer.deserializeMap(TAGS_DESCRIPTOR) {
                        val tags = mutableMapOf<String, String>()
                        while (hasNextEntry()) {
                            val tagKey = key()
                            // A tag whose value is JSON null fails the whole response, e.g.
                            // {"env": null}.
                            val tagValue = if (nextHasValue()) {
                                deserializeString()
                            } else {
                                throw DeserializationException("Invalid server response, missing required field from 'tags'.")
                            }
                            // Duplicate keys do not fail: with {"a":"1","a":"2"} the later value,
                            // "2", replaces the earlier one.
                            tags[tagKey] = tagValue
                        }
                        tags
                    }
                null -> break
                else -> skipValue()
            }
        }
    }
}
