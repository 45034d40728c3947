/*
 * Checks that the ListTagsForResource deserializer reads a 200 response's tags into a map and
 * throws DeserializationException when a tag's value is JSON null.
 */
package aws.sdk.kotlin.services.networkmonitor.serde

import aws.smithy.kotlin.runtime.serde.DeserializationException
import kotlin.test.Test
import kotlin.test.assertEquals
import kotlin.test.assertFailsWith

class ListTagsForResourceTest {
    @Test
    fun `response reads the tags, and a null tag value is rejected`() {
        val body = """{"tags":{"team":"net","env":"prod"}}""".encodeToByteArray()
        val response = ListTagsForResourceOperationDeserializer().deserialize(context, call(200), body)
        // Map equality ignores entry order, so this holds whatever order the deserializer keeps
        // the two tags in.
        assertEquals(mapOf("team" to "net", "env" to "prod"), response.tags)
        assertFailsWith<DeserializationException> {
            ListTagsForResourceOperationDeserializer().deserialize(context, call(200), """{"tags":{"a":null}}""".encodeToByteArray())
        }
    }
}
