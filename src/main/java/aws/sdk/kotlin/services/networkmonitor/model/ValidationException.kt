/*
 * Defines the validation error as an immutable exception built only through its Builder, via the
 * companion invoke or copy. Each instance is tagged as a client error at construction, and
 * equality and hashing depend on message alone.
 */
package aws.sdk.kotlin.services.networkmonitor.model

import aws.smithy.kotlin.runtime.SdkDsl
import aws.smithy.kotlin.runtime.ServiceErrorMetadata
import aws.smithy.kotlin.runtime.ServiceException

/**
 * Input validation failed. Check your syntax and try again.
 */
public class ValidationException private constructor(builder: Builder) : NetworkMonitorException(builder.message) {
    /**
     * Runs for every construction, including copies, so each instance carries the client error
     * type in its metadata.
     */
    init {
        sdkErrorMetadata.attributes[ServiceErrorMetadata.ErrorType] = ServiceException.ErrorType.Client
    }

    override fun toString(): String = buildString {
        append("ValidationException(")
        append("message=$message")
        append(")")
    }

    /**
     * A null message hashes to 0, consistent with equals, which compares only message.
     */
    override fun hashCode(): Int = message?.hashCode() ?: 0

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as ValidationException

        if (message != other.message) return false

        return true
    }

    /**
     * Seeds a Builder from this instance, so the block overrides only what it sets.
     */
    inline fun copy(block: Builder.() -> kotlin.Unit = {}): ValidationException = Builder(this).apply(block).build()

    public companion object {
        public operator fun invoke(block: Builder.() -> kotlin.Unit): ValidationException = Builder().apply(block).build()
    }

    @SdkDsl
    public class Builder {
        public var message: String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal constructor(x: ValidationException) : this() {
            this.message = x.message
        }

        @PublishedApi
        internal fun build(): ValidationException = ValidationException(this)

        /**
         * Nothing needs a default here, because message may stay null.
         */
        internal fun correctErrors(): Builder {
            return this
        }
    }
}
