// Stand-in for the missing runtime (see README): a small working replacement, not the real library.
package aws.smithy.kotlin.runtime

/**
 * What is known of a service error beyond its message, in [attributes] under the keys below.
 */
public class ServiceErrorMetadata {
    public val attributes: MutableMap<String, Any> = mutableMapOf(ErrorType to ServiceException.ErrorType.Unknown)

    public companion object {
        /** A [ServiceException.ErrorType]. */
        public const val ErrorType: String = "ErrorType"

        /** The error code that the response named. */
        public const val ErrorCode: String = "ErrorCode"

        /** The message that the response gave. */
        public const val ErrorMessage: String = "ErrorMessage"

        /** The request id that the response gave. */
        public const val RequestId: String = "RequestId"

        /** The HTTP response that carried the error. */
        public const val ProtocolResponse: String = "ProtocolResponse"
    }
}
