/*
 * Checks how operation deserializers turn non-2xx responses into NetworkMonitorException
 * subclasses. Each Case pairs a deserializer and an HttpCall with a JSON body and the exception
 * class expected. The loop checks that class and the error metadata the exception carries:
 * message, code, client or server type, and the response whose body still holds the body that was
 * read. The second test covers the fallbacks: a code the operation does not list, and a body that
 * is not JSON, both give the base exception.
 */
package aws.sdk.kotlin.services.networkmonitor.serde

import aws.sdk.kotlin.services.networkmonitor.model.ConflictException
import aws.sdk.kotlin.services.networkmonitor.model.InternalServerException
import aws.sdk.kotlin.services.networkmonitor.model.NetworkMonitorException
import aws.sdk.kotlin.services.networkmonitor.model.ServiceQuotaExceededException
import aws.sdk.kotlin.services.networkmonitor.model.ThrottlingException
import aws.smithy.kotlin.runtime.ServiceErrorMetadata
import aws.smithy.kotlin.runtime.ServiceException.ErrorType
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.HttpResponse
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.serde.DeserializationException
import kotlin.reflect.KClass
import kotlin.test.Test
import kotlin.test.assertEquals
import kotlin.test.assertFailsWith
import kotlin.test.assertIs

class ServiceErrorTest {
    /**
     * Runs the deserializer on body and returns what it throws; the test fails if nothing is
     * thrown or the exception is not a NetworkMonitorException.
     */
    private fun fail(deserializer: HttpDeserializer.NonStreaming<*>, call: HttpCall, body: String) =
        assertFailsWith<NetworkMonitorException> { deserializer.deserialize(context, call, body.encodeToByteArray()) }

    private class Case(val deserializer: HttpDeserializer.NonStreaming<*>, val call: HttpCall, val body: String, val type: KClass<*>)

    @Test
    fun `each operation throws the typed exception that its error code names`() {
        val cases = listOf(
            Case(ListMonitorsOperationDeserializer(), call(429, "x-amzn-errortype" to "ThrottlingException:http://x", "X-Amzn-RequestId" to "req-1"),
                """{"code":"Ignored","message":"slow down"}""", ThrottlingException::class),
            Case(CreateProbeOperationDeserializer(), call(402),
                """{"__type":"com.example#ServiceQuotaExceededException:http://x","message":"too many"}""", ServiceQuotaExceededException::class),
            Case(CreateProbeOperationDeserializer(), call(500), """{"code":"InternalServerException","message":"oops","extra":[1]}""", InternalServerException::class),
            Case(ListTagsForResourceOperationDeserializer(), call(409), """{"code":"com.example#ConflictException","message":"busy"}""", ConflictException::class),
        )
        for (case in cases) {
            val e = fail(case.deserializer, case.call, case.body)
            assertEquals(case.type, e::class)
            val attributes = e.sdkErrorMetadata.attributes
            assertEquals(attributes[ServiceErrorMetadata.ErrorMessage], e.message)
            // The expected code is the class's simple name, so every case's code must reduce to
            // exactly that name after the cutting described above.
            assertEquals(case.type.simpleName, attributes[ServiceErrorMetadata.ErrorCode])
            // Only InternalServerException is expected to be a server fault; the other three cases
            // must be client faults.
            assertEquals(if (case.type == InternalServerException::class) ErrorType.Server else ErrorType.Client, attributes[ServiceErrorMetadata.ErrorType])
            // The attached response must carry the body bytes that were read, so they decode back
            // to the exact body string.
            assertEquals(case.body, (attributes[ServiceErrorMetadata.ProtocolResponse] as HttpResponse).body.bytes.decodeToString())
        }
        /**
         * Reruns the first case to check what the loop does not: the message still comes from the
         * body although the code came from the header, and the request id comes from the
         * X-Amzn-RequestId header.
         */
        val throttling = fail(cases[0].deserializer, cases[0].call, cases[0].body)
        assertEquals(listOf("slow down", "req-1"), listOf(throttling.message, throttling.sdkErrorMetadata.attributes[ServiceErrorMetadata.RequestId]))
    }

    @Test
    fun `a code the operation does not list, or a body that is not JSON, gives the base exception`() {
        // ConflictException is a real code but not one ListMonitors lists, so the base class is
        // thrown while the body's message is still kept.
        val unlisted = fail(ListMonitorsOperationDeserializer(), call(409), """{"code":"ConflictException","message":"busy"}""")
        assertEquals(NetworkMonitorException::class, unlisted::class)
        assertEquals("busy", unlisted.message)
        // Unknown is the value the error metadata starts with, and nothing here replaces it.
        assertEquals(ErrorType.Unknown, unlisted.sdkErrorMetadata.attributes[ServiceErrorMetadata.ErrorType])

        // An HTML body makes the JSON read throw DeserializationException, which becomes the
        // cause; the exception gets a fixed message, and the response is still attached.
        val unparsed = fail(CreateProbeOperationDeserializer(), call(503), "<html>Service Unavailable</html>")
        assertEquals(NetworkMonitorException::class, unparsed::class)
        assertEquals("Failed to parse response as 'restJson1' error", unparsed.message)
        assertIs<DeserializationException>(unparsed.cause)
        assertIs<HttpResponse>(unparsed.sdkErrorMetadata.attributes[ServiceErrorMetadata.ProtocolResponse])
    }
}
