package aws.sdk.kotlin.services.networkmonitor.model

import aws.smithy.kotlin.runtime.SdkDsl

public class ListMonitorsResponse private constructor(builder: Builder) {
    /**
     * The monitors of this page.
     */
    public val monitors: List<MonitorSummary>? = builder.monitors

    /**
     * The token of the next page; null on the last page.
     */
    public val nextToken: String? = builder.nextToken

    override fun toString(): String = buildString {
        append("ListMonitorsResponse(")
        append("monitors=$monitors,")
        append("nextToken=$nextToken")
        append(")")
    }

    @SdkDsl
    public class Builder {
        /**
         * The monitors of this page.
         */
        public var monitors: List<MonitorSummary>? = null

        /**
         * The token of the next page; null on the last page.
         */
        public var nextToken: String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): ListMonitorsResponse = ListMonitorsResponse(this)

        /**
         * No field is required here, so there is nothing to fill in.
         */
        internal fun correctErrors(): Builder {
            return this
        }
    }
}
