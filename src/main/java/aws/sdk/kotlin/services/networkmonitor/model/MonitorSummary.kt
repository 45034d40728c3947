package aws.sdk.kotlin.services.networkmonitor.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * One monitor of a listing. Building throws IllegalArgumentException if monitorArn, monitorName
 * or state is still null.
 */
public class MonitorSummary private constructor(builder: Builder) {
    /**
     * The time between the probe's data points, in seconds.
     */
    public val aggregationPeriod: Long? = builder.aggregationPeriod

    /**
     * The ARN of the monitor.
     */
    public val monitorArn: String = requireNotNull(builder.monitorArn) { "A non-null value must be provided for monitorArn" }

    /**
     * The name of the monitor.
     */
    public val monitorName: String = requireNotNull(builder.monitorName) { "A non-null value must be provided for monitorName" }

    /**
     * The state of the monitor.
     */
    public val state: String = requireNotNull(builder.state) { "A non-null value must be provided for state" }

    /**
     * The tags of the monitor.
     */
    public val tags: Map<String, String>? = builder.tags

    override fun toString(): String = buildString {
        append("MonitorSummary(")
        append("aggregationPeriod=$aggregationPeriod,")
        append("monitorArn=$monitorArn,")
        append("monitorName=$monitorName,")
        append("state=$state,")
        append("tags=$tags")
        append(")")
    }

    @SdkDsl
    public class Builder {
        /**
         * The time between the probe's data points, in seconds.
         */
        public var aggregationPeriod: Long? = null

        /**
         * The ARN of the monitor.
         */
        public var monitorArn: String? = null

        /**
         * The name of the monitor.
         */
        public var monitorName: String? = null

        /**
         * The state of the monitor.
         */
        public var state: String? = null

        /**
         * The tags of the monitor.
         */
        public var tags: Map<String, String>? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): MonitorSummary = MonitorSummary(this)

        /**
         * Required fields that are still null get an empty string, so build() no longer fails on
         * them; the optional fields stay null.
         */
        internal fun correctErrors(): Builder {
            if (monitorArn == null) monitorArn = ""
            if (monitorName == null) monitorName = ""
            if (state == null) state = ""
            return this
        }
    }
}
