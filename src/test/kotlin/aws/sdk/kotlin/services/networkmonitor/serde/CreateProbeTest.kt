/*
 * Tests the CreateProbe round trip, using the package-level context and call helper defined in
 * ListMonitorsTest. The request test checks method, percent-encoded path label, content type and
 * the exact JSON body, and that a null monitorName is refused. The response tests check every
 * field, including unknown enum text and the fallbacks for absent required fields.
 */
package aws.sdk.kotlin.services.networkmonitor.serde

import aws.sdk.kotlin.services.networkmonitor.model.AddressFamily
import aws.sdk.kotlin.services.networkmonitor.model.CreateMonitorProbeInput
import aws.sdk.kotlin.services.networkmonitor.model.CreateProbeRequest
import aws.sdk.kotlin.services.networkmonitor.model.ProbeState
import aws.sdk.kotlin.services.networkmonitor.model.Protocol
import aws.smithy.kotlin.runtime.http.HttpMethod
import java.time.Instant
import kotlin.test.Test
import kotlin.test.assertEquals
import kotlin.test.assertFailsWith

class CreateProbeTest {
    @Test
    fun `request posts the probe as JSON to the label-encoded monitor path`() {
        val probe = CreateMonitorProbeInput {
            destination = "192.0.2.10"
            destinationPort = 443
            probeTags = mapOf("env" to "test")
            protocol = Protocol.Tcp
            sourceArn = "arn:subnet"
        }
        val request = CreateProbeOperationSerializer().serialize(context, CreateProbeRequest { monitorName = "my monitor/1"; this.probe = probe })
        assertEquals(HttpMethod.POST, request.method)
        // The label is encoded whole, so "my monitor/1" becomes my%20monitor%2F1. The space turns
        // into %20 and the slash into %2F instead of starting a new path segment.
        assertEquals("/monitors/my%20monitor%2F1/probes", request.url.encodedPathAndQuery)
        assertEquals("application/json", request.headers["content-type"])
        // Key order follows the descriptor order in the serializer. No packetSize key appears
        // because it was never set.
        assertEquals(
            """{"probe":{"destination":"192.0.2.10","destinationPort":443,"probeTags":{"env":"test"},"protocol":"TCP","sourceArn":"arn:subnet"}}""",
            request.body.bytes.decodeToString(),
        )
        // Without monitorName the path cannot be built, so serialize throws before any body
        // matters.
        val error = assertFailsWith<IllegalArgumentException> {
            CreateProbeOperationSerializer().serialize(context, CreateProbeRequest { this.probe = probe })
        }
        assertEquals("monitorName is bound to the URI and must not be null", error.message)
    }

    @Test
    fun `response reads all thirteen fields`() {
        val body = """{"addressFamily":"IPV6","createdAt":1700000000.5,"destination":"2001:db8::1","destinationPort":80,
            "modifiedAt":1700000100,"packetSize":56,"probeArn":"arn:probe","probeId":"probe-1","protocol":"UDP",
            "sourceArn":"arn:subnet","state":"ACTIVE","tags":{"a":"b"},"vpcId":"vpc-1"}"""
        val response = CreateProbeOperationDeserializer().deserialize(context, call(200), body.encodeToByteArray())
        assertEquals(AddressFamily.Ipv6, response.addressFamily)
        // createdAt 1700000000.5 is epoch seconds with a fraction; the .5 becomes 500_000_000
        // nanoseconds.
        assertEquals(Instant.ofEpochSecond(1700000000, 500_000_000), response.createdAt)
        assertEquals(Instant.ofEpochSecond(1700000100), response.modifiedAt)
        // UDP is not a known Protocol, so it decodes to SdkUnknown("UDP") instead of failing.
        assertEquals(Protocol.SdkUnknown("UDP"), response.protocol)
        assertEquals(ProbeState.Active, response.state)
        assertEquals(
            listOf("2001:db8::1", 80, 56, "arn:probe", "probe-1", "arn:subnet", mapOf("a" to "b"), "vpc-1"),
            listOf(response.destination, response.destinationPort, response.packetSize, response.probeArn, response.probeId,
                response.sourceArn, response.tags, response.vpcId),
        )
    }

    @Test
    fun `a response missing required fields still builds`() {
        val response = CreateProbeOperationDeserializer().deserialize(context, call(201), """{"probeId":"p"}""".encodeToByteArray())
        // Missing destination and sourceArn become empty strings, and missing protocol becomes
        // SdkUnknown("no value provided"). Status 201 is accepted like 200.
        assertEquals(listOf("", Protocol.SdkUnknown("no value provided"), "", "p"),
            listOf(response.destination, response.protocol, response.sourceArn, response.probeId))
    }
}
