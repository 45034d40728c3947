/*
 * Holds the parameters for creating a monitor probe as an immutable value built through a Builder.
 * The companion invoke starts from an empty builder, and copy starts from one pre-filled with this
 * instance's fields. Either one runs the caller's block and calls build, whose constructor reads
 * each builder field. Destination, protocol and sourceArn are required, while port, packet size
 * and tags may stay null. Equality, hashing and the string form cover all six fields in the same
 * order.
 */
package aws.sdk.kotlin.services.networkmonitor.model

import aws.smithy.kotlin.runtime.SdkDsl
import kotlin.contracts.ExperimentalContracts
import kotlin.contracts.InvocationKind
import kotlin.contracts.contract

public class CreateMonitorProbeInput private constructor(builder: Builder) {
    /**
     * The destination of the probe.
     */
    public val destination: kotlin.String = requireNotNull(builder.destination) { "A non-null value must be provided for destination" }

    /**
     * The port associated with the destination.
     */
    public val destinationPort: kotlin.Int? = builder.destinationPort

    /**
     * The size of the packets generated in the probe.
     */
    public val packetSize: kotlin.Int? = builder.packetSize

    /**
     * The tags assigned to the probe.
     */
    public val probeTags: Map<kotlin.String, kotlin.String>? = builder.probeTags

    /**
     * The protocol associated with the probe.
     */
    public val protocol: Protocol = requireNotNull(builder.protocol) { "A non-null value must be provided for protocol" }

    /**
     * This field is checked during construction, as destination and protocol are: if the builder
     * left it null, requireNotNull throws IllegalArgumentException with this message, so no
     * instance can exist with a required field missing.
     */
    public val sourceArn: kotlin.String = requireNotNull(builder.sourceArn) { "A non-null value must be provided for sourceArn" }

    override fun toString(): String = buildString {
        append("CreateMonitorProbeInput")
        append("(")
        append("destination=$destination").append(",")
        append("destinationPort=$destinationPort").append(",")
        append("packetSize=$packetSize").append(",")
        append("probeTags=$probeTags").append(",")
        append("protocol=$protocol").append(",")
        // Every field is printed in declaration order, and a null value appears as the text null.
        append("sourceArn=$sourceArn")
        append(")")
    }

    override fun hashCode(): Int {
        var result = destination.hashCode()
        // Int fields add their value directly, with null counted as 0. For example, a destination
        // hash h and port 443 give 31*h + 443 before the next step, and a null port hashes the
        // same as port 0.
        result = 31 * result + (destinationPort ?: 0)
        result = 31 * result + (packetSize ?: 0)
        result = 31 * result + (probeTags?.hashCode() ?: 0)
        result = 31 * result + (protocol.hashCode())
        result = 31 * result + (sourceArn.hashCode())
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as CreateMonitorProbeInput

        if (destination != other.destination) return false
        // Int? comparison tells null from 0, so two inputs that hash alike because one has a null
        // port and the other a zero port are still unequal.
        if (destinationPort != other.destinationPort) return false
        if (packetSize != other.packetSize) return false
        if (probeTags != other.probeTags) return false
        if (protocol != other.protocol) return false
        if (sourceArn != other.sourceArn) return false

        return true
    }

    /**
     * Returns a [copy][Builder] of this [CreateMonitorProbeInput] instance
     */
    @OptIn(ExperimentalContracts::class)
    public fun copy(block: Builder.() -> Unit = {}): CreateMonitorProbeInput {
        contract { callsInPlace(block, InvocationKind.EXACTLY_ONCE) }
        val builder = Builder(this)
        builder.block()
        return builder.build()
    }

    @OptIn(ExperimentalContracts::class)
    public companion object {
        /**
         * Construct an instance of [CreateMonitorProbeInput] using a DSL builder.
         */
        public operator fun invoke(block: Builder.() -> Unit): CreateMonitorProbeInput {
            contract { callsInPlace(block, InvocationKind.EXACTLY_ONCE) }
            val builder = Builder()
            builder.block()
            return builder.build()
        }
    }

    @SdkDsl
    public class Builder {
        /**
         * The destination of the probe.
         */
        public var destination: kotlin.String? = null

        /**
         * The port associated with the destination.
         */
        public var destinationPort: kotlin.Int? = null

        /**
         * The size of the packets generated in the probe.
         */
        public var packetSize: kotlin.Int? = null

        /**
         * The tags assigned to the probe.
         */
        public var probeTags: Map<kotlin.String, kotlin.String>? = null

        /**
         * The protocol associated with the probe.
         */
        public var protocol: Protocol? = null

        public var sourceArn: kotlin.String? = null

        @PublishedApi
        internal constructor() {
        }

        @PublishedApi
        internal constructor(x: CreateMonitorProbeInput) : this() {
            this.destination = x.destination
            this.destinationPort = x.destinationPort
            this.packetSize = x.packetSize
            // The tag map reference is carried over as is, so the copy and the original share the
            // same map object.
            this.probeTags = x.probeTags
            this.protocol = x.protocol
            this.sourceArn = x.sourceArn
        }

        @PublishedApi
        internal fun build(): CreateMonitorProbeInput = CreateMonitorProbeInput(this)

        /**
         * Fills only the three required fields that are still null and leaves set values alone, so
         * a following build() passes the requireNotNull checks; the optional fields stay null.
         */
        internal fun correctErrors(): Builder = apply {
            if (destination == null) destination = ""
            if (protocol == null) protocol = Protocol.SdkUnknown("no value provided")
            if (sourceArn == null) sourceArn = ""
        }
    }
}
