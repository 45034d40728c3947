/*
 * Checks the model builders' rules. A required field left null makes build throw
 * IllegalArgumentException with a message naming the field. copy changes one field and keeps the
 * others, while equality and hashCode follow field values. The two fixtures are built per test
 * instance and compared against their copies.
 */
package aws.sdk.kotlin.services.networkmonitor.model

import kotlin.test.Test
import kotlin.test.assertEquals
import kotlin.test.assertFailsWith
import kotlin.test.assertNotEquals

class ModelTest {
    private val probe = CreateMonitorProbeInput { destination = "192.0.2.10"; protocol = Protocol.Icmp; sourceArn = "arn:s"; packetSize = 56 }
    private val response = UpdateProbeResponse { destination = "d"; protocol = Protocol.Tcp; sourceArn = "arn:s"; tags = mapOf("a" to "b") }

    @Test
    fun `a missing required field fails the build`() {
        val e = assertFailsWith<IllegalArgumentException> { CreateMonitorProbeInput { destination = "d"; protocol = Protocol.Tcp } }
        assertEquals("A non-null value must be provided for sourceArn", e.message)
        // copy goes through the same required-field check, so clearing protocol on a built
        // response throws too.
        assertFailsWith<IllegalArgumentException> { response.copy { protocol = null } }
    }

    @Test
    fun `copy changes one field and keeps the rest, and equal values hash alike`() {
        val moved = probe.copy { destination = "198.51.100.1" }
        assertEquals(listOf("198.51.100.1", Protocol.Icmp, "arn:s", 56), listOf(moved.destination, moved.protocol, moved.sourceArn, moved.packetSize))
        assertNotEquals(probe, moved)
        // Copying back to the original destination gives an equal object with the same hash, so
        // equality compares field values, not identity.
        assertEquals(probe, moved.copy { destination = "192.0.2.10" })
        assertEquals(probe.hashCode(), moved.copy { destination = "192.0.2.10" }.hashCode())

        val copied = response.copy { vpcId = "vpc-1" }
        assertEquals(listOf("d", mapOf("a" to "b"), "vpc-1"), listOf(copied.destination, copied.tags, copied.vpcId))
        assertEquals(response, copied.copy { vpcId = null })
        assertEquals(response.hashCode(), copied.copy { vpcId = null }.hashCode())

        val denied = AccessDeniedException { message = "no" }
        assertEquals(denied, denied.copy())
        assertEquals(denied.hashCode(), denied.copy().hashCode())
        assertNotEquals(denied, denied.copy { message = "other" })
    }
}
