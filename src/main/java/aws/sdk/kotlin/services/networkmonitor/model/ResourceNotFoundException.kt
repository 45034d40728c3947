/*
 * Models the service's "resource not found" error as a NetworkMonitorException built through its
 * DSL builder. The only field is the message, which the base constructor receives.
 */
package aws.sdk.kotlin.services.networkmonitor.model

import aws.smithy.kotlin.runtime.SdkDsl
import aws.smithy.kotlin.runtime.ServiceErrorMetadata
import aws.smithy.kotlin.runtime.ServiceException

/**
 * The resource that the request named does not exist.
 */
public class ResourceNotFoundException private constructor(builder: Builder) : NetworkMonitorException(builder.message) {
    init {
        // The error type is Client because the request named something absent. Callers read this
        // tag from sdkErrorMetadata, as the example does.
        sdkErrorMetadata.attributes[ServiceErrorMetadata.ErrorType] = ServiceException.ErrorType.Client
    }

    public companion object {
        public operator fun invoke(block: Builder.() -> kotlin.Unit): ResourceNotFoundException = Builder().apply(block).build()
    }

    @SdkDsl
    public class Builder {
        public var message: String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): ResourceNotFoundException = ResourceNotFoundException(this)
    }
}
