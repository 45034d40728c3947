/*
 * Models the service's conflict error as an exception whose only data is an optional message. The
 * companion invoke and copy each fill a Builder through a caller block and pass it to build, which
 * calls the private constructor. That constructor passes the message up and then records the error
 * type. Equality, hash and toString use only the message.
 */
package aws.sdk.kotlin.services.networkmonitor.model

import aws.smithy.kotlin.runtime.SdkDsl
import aws.smithy.kotlin.runtime.ServiceErrorMetadata
import aws.smithy.kotlin.runtime.ServiceException
import kotlin.contracts.ExperimentalContracts
import kotlin.contracts.InvocationKind
import kotlin.contracts.contract

public class ConflictException private constructor(builder: Builder) : NetworkMonitorException(builder.message) {
    init {
        // Because this is set in the initializer, instances from either invoke or copy are
        // labelled as client errors in sdkErrorMetadata.
        sdkErrorMetadata.attributes[ServiceErrorMetadata.ErrorType] = ServiceException.ErrorType.Client
    }

    @OptIn(ExperimentalContracts::class)
    public companion object {
        /**
         * Construct an instance of [ConflictException] using a DSL builder.
         */
        public operator fun invoke(block: Builder.() -> Unit): ConflictException {
            // The exactly-once contract allows a caller's block to initialize captured vals.
            contract { callsInPlace(block, InvocationKind.EXACTLY_ONCE) }
            val builder = Builder()
            builder.block()
            return builder.build()
        }
    }

    override fun toString(): String = buildString {
        append("ConflictException")
        append("(")
        append("""message=$message""")
        append(")")
    }

    /**
     * Matches equals by hashing the message alone, and a null message hashes to 0.
     */
    override fun hashCode(): Int = message?.hashCode() ?: 0

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as ConflictException

        if (message != other.message) return false

        return true
    }

    /**
     * Returns a [copy][Builder] of this [ConflictException] instance
     */
    @OptIn(ExperimentalContracts::class)
    public fun copy(block: Builder.() -> Unit = {}): ConflictException {
        contract { callsInPlace(block, InvocationKind.EXACTLY_ONCE) }
        // Seeding the builder from this keeps the current message unless the block overwrites it.
        val builder = Builder(this)
        builder.block()
        return builder.build()
    }

    @SdkDsl
    public class Builder {
        public var message: kotlin.String? = null

        @PublishedApi
        internal constructor() {
        }

        @PublishedApi
        internal constructor(x: ConflictException) : this() {
            this.message = x.message
        }

        @PublishedApi
        internal fun build(): ConflictException = ConflictException(this)

        internal fun correctErrors(): Builder = apply {
        }
    }
}
