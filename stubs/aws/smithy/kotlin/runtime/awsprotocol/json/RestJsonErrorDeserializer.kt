// Stand-in for the missing runtime (see README): a small working replacement, not the real library.
package aws.smithy.kotlin.runtime.awsprotocol.json

import aws.smithy.kotlin.runtime.awsprotocol.ErrorDetails
import aws.smithy.kotlin.runtime.http.Headers
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonDeserializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

/**
 * Reads an error response under the restJson1 rules.
 */
public object RestJsonErrorDeserializer {
    /**
     * The code comes from the `X-Amzn-Errortype` header, else the body's `code`, else its
     * `__type`, cut at the first ':' and after the last '#'. The message is the body's `message`
     * or `Message`, the request id the `X-Amzn-RequestId` header. A body that is not JSON throws.
     */
    public fun deserialize(headers: Headers, payload: ByteArray?): ErrorDetails {
        val names = listOf("code", "__type", "message", "Message")
        val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
            names.forEach { field(SdkFieldDescriptor(SerialKind.String, JsonSerialName(it))) }
        }
        val found = mutableMapOf<Int, String>()
        if (payload != null) {
            JsonDeserializer(payload).deserializeStruct(OBJ_DESCRIPTOR) {
                while (true) {
                    when (val index = findNextFieldIndex()) {
                        null -> break
                        in names.indices -> found[index] = deserializeString()
                        else -> skipValue()
                    }
                }
            }
        }
        val code = headers["X-Amzn-Errortype"] ?: found[0] ?: found[1]
        return ErrorDetails(code?.substringBefore(':')?.substringAfterLast('#'), found[2] ?: found[3], headers["X-Amzn-RequestId"])
    }
}
