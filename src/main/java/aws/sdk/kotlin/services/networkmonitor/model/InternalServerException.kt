/*
 * Models the service's internal failure as a NetworkMonitorException built through its DSL
 * builder. The only field is the message, which goes to the base constructor.
 */
package aws.sdk.kotlin.services.networkmonitor.model

import aws.smithy.kotlin.runtime.SdkDsl
import aws.smithy.kotlin.runtime.ServiceErrorMetadata
import aws.smithy.kotlin.runtime.ServiceException

/**
 * The service failed while handling the request.
 */
public class InternalServerException private constructor(builder: Builder) : NetworkMonitorException(builder.message) {
    init {
        // Tagging the error as Server lets callers, like the example's catch block, read where the
        // fault lies from sdkErrorMetadata without matching on the class.
        sdkErrorMetadata.attributes[ServiceErrorMetadata.ErrorType] = ServiceException.ErrorType.Server
    }

    public companion object {
        public operator fun invoke(block: Builder.() -> kotlin.Unit): InternalServerException = Builder().apply(block).build()
    }

    @SdkDsl
    public class Builder {
        public var message: String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): InternalServerException = InternalServerException(this)
    }
}
