package aws.sdk.kotlin.services.networkmonitor.model

import aws.smithy.kotlin.runtime.SdkDsl

public class CreateProbeRequest private constructor(builder: Builder) {
    /**
     * The name of the monitor to add the probe to.
     */
    public val monitorName: String? = builder.monitorName

    /**
     * The probe to create.
     */
    public val probe: CreateMonitorProbeInput? = builder.probe

    public companion object {
        public operator fun invoke(block: Builder.() -> kotlin.Unit): CreateProbeRequest = Builder().apply(block).build()
    }

    @SdkDsl
    public class Builder {
        /**
         * The name of the monitor to add the probe to.
         */
        public var monitorName: String? = null

        /**
         * The probe to create.
         */
        public var probe: CreateMonitorProbeInput? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): CreateProbeRequest = CreateProbeRequest(this)
    }
}
