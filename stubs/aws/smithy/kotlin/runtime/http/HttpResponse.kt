// Stand-in for the missing runtime (see README): a small working replacement, not the real library.
package aws.smithy.kotlin.runtime.http

public data class HttpResponse(
    val status: HttpStatusCode,
    val headers: Headers = Headers(),
    val body: HttpBody = HttpBody.Empty,
)
