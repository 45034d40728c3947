// Stand-in for the missing runtime (see README): a small working replacement, not the real library.
package aws.smithy.kotlin.runtime.http

/**
 * One exchange with the service, as far as a deserializer reads it: the response.
 */
public data class HttpCall(val response: HttpResponse)
