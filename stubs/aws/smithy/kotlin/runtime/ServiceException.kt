// Stand-in for the missing runtime (see README): a small working replacement, not the real library.
package aws.smithy.kotlin.runtime

/**
 * Base of the errors that a service answers with.
 */
public open class ServiceException(message: String?, cause: Throwable? = null) : RuntimeException(message, cause) {
    /**
     * Who is at fault. [Unknown] until a subclass says otherwise.
     */
    public enum class ErrorType { Client, Server, Unknown }

    public val sdkErrorMetadata: ServiceErrorMetadata = ServiceErrorMetadata()
}
