package aws.sdk.kotlin.services.networkmonitor.model

import aws.smithy.kotlin.runtime.SdkDsl
import aws.smithy.kotlin.runtime.time.Instant

/**
 * Immutable result of an update. Only destination, protocol and sourceArn are required: building
 * without any one of them throws IllegalArgumentException from requireNotNull.
 */
public class UpdateProbeResponse private constructor(builder: Builder) {
    /**
     * Indicates the address family for the probe.
     */
    public val addressFamily: AddressFamily? = builder.addressFamily

    /**
     * The time and date that the probe was created.
     */
    public val createdAt: Instant? = builder.createdAt

    /**
     * The destination IP address for the probe.
     */
    public val destination: String = requireNotNull(builder.destination) { "A non-null value must be provided for destination" }

    /**
     * The port associated with the destination, if the probe is using TCP.
     */
    public val destinationPort: Int? = builder.destinationPort

    /**
     * The time and date that the probe was last modified.
     */
    public val modifiedAt: Instant? = builder.modifiedAt

    /**
     * The size of packets included in the probe, in bytes.
     */
    public val packetSize: Int? = builder.packetSize

    /**
     * The ARN of the probe.
     */
    public val probeArn: String? = builder.probeArn

    /**
     * The probe ID for the probe. The ID is part of the ARN of the probe.
     */
    public val probeId: String? = builder.probeId

    /**
     * Indicates the protocol being used for the probe.
     */
    public val protocol: Protocol = requireNotNull(builder.protocol) { "A non-null value must be provided for protocol" }

    /**
     * The ARN of the subnet.
     */
    public val sourceArn: String = requireNotNull(builder.sourceArn) { "A non-null value must be provided for sourceArn" }

    /**
     * Indicates the state of the probe.
     */
    public val state: ProbeState? = builder.state

    /**
     * Indicates the tags associated with the probe.
     */
    public val tags: Map<String, String>? = builder.tags

    /**
     * The ID of the VPC.
     */
    public val vpcId: String? = builder.vpcId

    /**
     * Prints every field, including the full tags map.
     */
    override fun toString(): String = buildString {
        append("UpdateProbeResponse(")
        append("addressFamily=$addressFamily,")
        append("createdAt=$createdAt,")
        append("destination=$destination,")
        append("destinationPort=$destinationPort,")
        append("modifiedAt=$modifiedAt,")
        append("packetSize=$packetSize,")
        append("probeArn=$probeArn,")
        append("probeId=$probeId,")
        append("protocol=$protocol,")
        append("sourceArn=$sourceArn,")
        append("state=$state,")
        append("tags=$tags,")
        append("vpcId=$vpcId")
        append(")")
    }

    /**
     * Each null field adds 0 and each nullable Int adds its own value, folded with the multiplier
     * 31. For example, with only destination "a", protocol p and sourceArn "s" set, the result is
     * 31^10·"a".hashCode() + 31^4·p.hashCode() + 31^3·"s".hashCode() using wrapping Int
     * arithmetic. It covers the same fields as equals, so equal instances hash equal.
     */
    override fun hashCode(): Int {
        var result = addressFamily?.hashCode() ?: 0
        result = 31 * result + (createdAt?.hashCode() ?: 0)
        result = 31 * result + (destination.hashCode())
        result = 31 * result + (destinationPort ?: 0)
        result = 31 * result + (modifiedAt?.hashCode() ?: 0)
        result = 31 * result + (packetSize ?: 0)
        result = 31 * result + (probeArn?.hashCode() ?: 0)
        result = 31 * result + (probeId?.hashCode() ?: 0)
        result = 31 * result + (protocol.hashCode())
        result = 31 * result + (sourceArn.hashCode())
        result = 31 * result + (state?.hashCode() ?: 0)
        result = 31 * result + (tags?.hashCode() ?: 0)
        result = 31 * result + (vpcId?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Requires the exact same runtime class, not merely an instance of UpdateProbeResponse.
        if (javaClass != other?.javaClass) return false

        other as UpdateProbeResponse

        if (addressFamily != other.addressFamily) return false
        if (createdAt != other.createdAt) return false
        if (destination != other.destination) return false
        if (destinationPort != other.destinationPort) return false
        if (modifiedAt != other.modifiedAt) return false
        if (packetSize != other.packetSize) return false
        if (probeArn != other.probeArn) return false
        if (probeId != other.probeId) return false
        if (protocol != other.protocol) return false
        if (sourceArn != other.sourceArn) return false
        if (state != other.state) return false
        // Compares the maps by content, so two separately built maps with the same entries count
        // as equal.
        if (tags != other.tags) return false
        if (vpcId != other.vpcId) return false

        return true
    }

    /**
     * Rebuilding runs the required-field checks again, so a block that sets destination, protocol
     * or sourceArn to null makes copy() throw.
     */
    inline fun copy(block: Builder.() -> kotlin.Unit = {}): UpdateProbeResponse = Builder(this).apply(block).build()

    public companion object {
        // Throws if the block leaves destination, protocol or sourceArn unset.
        public operator fun invoke(block: Builder.() -> kotlin.Unit): UpdateProbeResponse = Builder().apply(block).build()
    }

    @SdkDsl
    public class Builder {
        /**
         * Indicates the address family for the probe.
         */
        public var addressFamily: AddressFamily? = null

        /**
         * The time and date that the probe was created.
         */
        public var createdAt: Instant? = null

        /**
         * The destination IP address for the probe.
         */
        public var destination: String? = null

        /**
         * The port associated with the destination, if the probe is using TCP.
         */
        public var destinationPort: Int? = null

        /**
         * The time and date that the probe was last modified.
         */
        public var modifiedAt: Instant? = null

        /**
         * The size of packets included in the probe, in bytes.
         */
        public var packetSize: Int? = null

        /**
         * The ARN of the probe.
         */
        public var probeArn: String? = null

        /**
         * The probe ID for the probe. The ID is part of the ARN of the probe.
         */
        public var probeId: String? = null

        /**
         * Indicates the protocol being used for the probe.
         */
        public var protocol: Protocol? = null

        /**
         * The ARN of the subnet.
         */
        public var sourceArn: String? = null

        /**
         * Indicates the state of the probe.
         */
        public var state: ProbeState? = null

        /**
         * Indicates the tags associated with the probe.
         */
        public var tags: Map<String, String>? = null

        /**
         * The ID of the VPC.
         */
        public var vpcId: String? = null

        @PublishedApi
        internal constructor()

        /**
         * Copies every field so that copy() starts from the current values. tags keeps the same
         * map reference rather than a new map.
         */
        @PublishedApi
        internal constructor(x: UpdateProbeResponse) : this() {
            this.addressFamily = x.addressFamily
            this.createdAt = x.createdAt
            this.destination = x.destination
            this.destinationPort = x.destinationPort
            this.modifiedAt = x.modifiedAt
            this.packetSize = x.packetSize
            this.probeArn = x.probeArn
            this.probeId = x.probeId
            this.protocol = x.protocol
            this.sourceArn = x.sourceArn
            this.state = x.state
            this.tags = x.tags
            this.vpcId = x.vpcId
        }

        @PublishedApi
        internal fun build(): UpdateProbeResponse = UpdateProbeResponse(this)

        /**
         * Fills the three required fields with placeholders when they are absent, so a later
         * build() cannot fail on them. Fields already set are left as they are.
         */
        internal fun correctErrors(): Builder {
            if (destination == null) destination = ""
            // SdkUnknown keeps protocol non-null without choosing a real protocol value.
            if (protocol == null) protocol = Protocol.SdkUnknown("no value provided")
            if (sourceArn == null) sourceArn = ""
            return this
        }
    }
}
