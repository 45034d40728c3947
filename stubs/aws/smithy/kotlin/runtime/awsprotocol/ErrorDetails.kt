// Stand-in for the missing runtime (see README): a small working replacement, not the real library.
package aws.smithy.kotlin.runtime.awsprotocol

/**
 * What an error response says of itself.
 */
public data class ErrorDetails(val code: String?, val message: String?, val requestId: String?)
