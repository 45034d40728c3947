/*
 * Models the service's throttling error as a NetworkMonitorException built through its DSL
 * builder. The only field is the message, which is passed to the base constructor.
 */
package aws.sdk.kotlin.services.networkmonitor.model

import aws.smithy.kotlin.runtime.SdkDsl
import aws.smithy.kotlin.runtime.ServiceErrorMetadata
import aws.smithy.kotlin.runtime.ServiceException

/**
 * The request was denied because too many requests were made.
 */
public class ThrottlingException private constructor(builder: Builder) : NetworkMonitorException(builder.message) {
    init {
        // The error type is Client, stored in sdkErrorMetadata under ErrorType, where the
        // example's catch block reads it.
        sdkErrorMetadata.attributes[ServiceErrorMetadata.ErrorType] = ServiceException.ErrorType.Client
    }

    public companion object {
        public operator fun invoke(block: Builder.() -> kotlin.Unit): ThrottlingException = Builder().apply(block).build()
    }

    @SdkDsl
    public class Builder {
        public var message: String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): ThrottlingException = ThrottlingException(this)
    }
}
