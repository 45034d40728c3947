package aws.sdk.kotlin.services.networkmonitor.model

import aws.smithy.kotlin.runtime.SdkDsl

public class ListMonitorsRequest private constructor(builder: Builder) {
    /**
     * The number of monitors to return at most.
     */
    public val maxResults: Int? = builder.maxResults

    /**
     * The token of the next page, from the previous response.
     */
    public val nextToken: String? = builder.nextToken

    /**
     * Lists only the monitors in this state.
     */
    public val state: String? = builder.state

    public companion object {
        public operator fun invoke(block: Builder.() -> kotlin.Unit): ListMonitorsRequest = Builder().apply(block).build()
    }

    @SdkDsl
    public class Builder {
        /**
         * The number of monitors to return at most.
         */
        public var maxResults: Int? = null

        /**
         * The token of the next page, from the previous response.
         */
        public var nextToken: String? = null

        /**
         * Lists only the monitors in this state.
         */
        public var state: String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): ListMonitorsRequest = ListMonitorsRequest(this)
    }
}
