/*
 * Tests ListMonitors serialization into a query string and deserialization of a page of monitors.
 * The file also defines the package-level context and call helper that CreateProbeTest shares. The
 * tests cover sending only the set query parameters, skipping unknown fields in the page and in
 * each monitor, and rejecting null monitors or malformed JSON.
 */
package aws.sdk.kotlin.services.networkmonitor.serde

import aws.sdk.kotlin.services.networkmonitor.model.ListMonitorsRequest
import aws.smithy.kotlin.runtime.http.Headers
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.HttpResponse
import aws.smithy.kotlin.runtime.http.HttpStatusCode
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.DeserializationException
import kotlin.test.Test
import kotlin.test.assertEquals
import kotlin.test.assertFailsWith
import kotlin.test.assertNull

internal val context = ExecutionContext()

/**
 * Each pair becomes one response header; with no pairs the headers are empty.
 */
internal fun call(status: Int, vararg headers: Pair<String, String>) =
    HttpCall(HttpResponse(HttpStatusCode(status), Headers().apply { headers.forEach { (name, value) -> set(name, value) } }))

class ListMonitorsTest {
    private fun pathAndQuery(request: ListMonitorsRequest) =
        ListMonitorsOperationSerializer().serialize(context, request).url.encodedPathAndQuery

    @Test
    fun `request sends only the set fields in the query, percent-encoded`() {
        val request = ListMonitorsOperationSerializer().serialize(context, ListMonitorsRequest { maxResults = 10; state = "ACTIVE" })
        assertEquals(HttpMethod.GET, request.method)
        assertEquals("/monitors?maxResults=10&state=ACTIVE", request.url.encodedPathAndQuery)
        // Query values are percent-encoded: "a/b c=" becomes a%2Fb%20c%3D, so the slash, space and
        // equals sign cannot break the query.
        assertEquals("/monitors?nextToken=a%2Fb%20c%3D", pathAndQuery(ListMonitorsRequest { nextToken = "a/b c=" }))
        // With no field set, no '?' is written at all.
        assertEquals("/monitors", pathAndQuery(ListMonitorsRequest {}))
    }

    @Test
    fun `response reads every monitor and the next token, skipping unknown fields`() {
        val body = """{"monitors":[
            {"monitorArn":"arn:1","monitorName":"one","state":"ACTIVE","aggregationPeriod":60,"tags":{"team":"net"},"extra":{"a":[1]}},
            {"monitorArn":"arn:2","monitorName":"two","state":"PENDING","tags":null}],
            "unknown":true,"nextToken":"page2"}"""
        val response = ListMonitorsOperationDeserializer().deserialize(context, call(200), body.encodeToByteArray())
        // Destructuring needs at least two elements, so both monitors in the body must come
        // through.
        val (first, second) = response.monitors!!
        assertEquals(listOf("arn:1", "one", "ACTIVE", 60L, mapOf("team" to "net")),
            listOf(first.monitorArn, first.monitorName, first.state, first.aggregationPeriod, first.tags))
        assertEquals(listOf("arn:2", "two", "PENDING"), listOf(second.monitorArn, second.monitorName, second.state))
        // A JSON null for tags leaves the field null rather than an empty map.
        assertNull(second.tags)
        assertEquals("page2", response.nextToken)
    }

    @Test
    fun `a null monitor or malformed JSON is rejected`() {
        // Covers three cases: a null list element, a body cut off mid-array, and nextToken given
        // as an object. Each must raise DeserializationException, and the body is passed as the
        // assertion message to name the failing case.
        for (body in listOf("""{"monitors":[null]}""", """{"monitors":[""", """{"nextToken":{}}""")) {
            assertFailsWith<DeserializationException>(body) {
                ListMonitorsOperationDeserializer().deserialize(context, call(200), body.encodeToByteArray())
            }
        }
    }
}
