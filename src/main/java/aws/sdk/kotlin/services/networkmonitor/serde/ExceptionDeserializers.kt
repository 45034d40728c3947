/*
 * Turns an error response body into the matching NetworkMonitorException subclass. One generic
 * deserializer reads the JSON message field and hands it to a builder lambda, and each concrete
 * class only supplies the lambda that runs its exception's DSL builder. The context and HttpCall
 * are taken to fit HttpDeserializer.NonStreaming, but only the payload decides the result.
 */
package aws.sdk.kotlin.services.networkmonitor.serde

import aws.sdk.kotlin.services.networkmonitor.model.AccessDeniedException
import aws.sdk.kotlin.services.networkmonitor.model.ConflictException
import aws.sdk.kotlin.services.networkmonitor.model.InternalServerException
import aws.sdk.kotlin.services.networkmonitor.model.NetworkMonitorException
import aws.sdk.kotlin.services.networkmonitor.model.ResourceNotFoundException
import aws.sdk.kotlin.services.networkmonitor.model.ServiceQuotaExceededException
import aws.sdk.kotlin.services.networkmonitor.model.ThrottlingException
import aws.sdk.kotlin.services.networkmonitor.model.ValidationException
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonDeserializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

/**
 * Deserializes a service error whose body carries only its `message`, and builds the exception
 * from that message.
 */
internal open class MessageExceptionDeserializer<T : NetworkMonitorException>(
    private val build: (String?) -> T,
) : HttpDeserializer.NonStreaming<T> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): T {
        // The descriptors are local to each call, and the class mutates no field, so one instance
        // can serve many calls.
        val MESSAGE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("message"))
        val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
            field(MESSAGE_DESCRIPTOR)
        }
        var message: String? = null
        // Only a null payload skips parsing, giving a null message. The example passes null when
        // standard input is empty.
        if (payload != null) {
            JsonDeserializer(payload).deserializeStruct(OBJ_DESCRIPTOR) {
                while (true) {
                    // findNextFieldIndex returns the index of the next known key, or null at the
                    // end of the object; any other key's value is consumed by skipValue so the
                    // reader stays aligned. For {"message":"no","code":7}, message becomes "no"
                    // and code is skipped. If message repeats, the last one wins.
                    when (findNextFieldIndex()) {
                        MESSAGE_DESCRIPTOR.index -> message = deserializeString()
                        null -> break
                        else -> skipValue()
                    }
                }
            }
        }
        // build is called even when message is null, so a body of {} still yields the exception,
        // just without a message.
        return build(message)
    }
}

/**
 * Each subclass binds the type parameter and a lambda that runs that exception's builder with the
 * parsed message.
 */
internal class AccessDeniedExceptionDeserializer : MessageExceptionDeserializer<AccessDeniedException>({ AccessDeniedException { message = it } })

internal class ConflictExceptionDeserializer : MessageExceptionDeserializer<ConflictException>({ ConflictException { message = it } })

internal class InternalServerExceptionDeserializer : MessageExceptionDeserializer<InternalServerException>({ InternalServerException { message = it } })

internal class ResourceNotFoundExceptionDeserializer : MessageExceptionDeserializer<ResourceNotFoundException>({ ResourceNotFoundException { message = it } })

internal class ServiceQuotaExceededExceptionDeserializer : MessageExceptionDeserializer<ServiceQuotaExceededException>({ ServiceQuotaExceededException { message = it } })

internal class ThrottlingExceptionDeserializer : MessageExceptionDeserializer<ThrottlingException>({ ThrottlingException { message = it } })

internal class ValidationExceptionDeserializer : MessageExceptionDeserializer<ValidationException>({ ValidationException { message = it } })
