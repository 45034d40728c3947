// Stand-in for the missing runtime (see README): a small working replacement, not the real library.
package aws.smithy.kotlin.runtime.http

public data class HttpStatusCode(val value: Int)

/**
 * True for a 2xx status.
 */
public fun HttpStatusCode.isSuccess(): Boolean = value in 200..299
