package example

import aws.sdk.kotlin.services.networkmonitor.model.ListMonitorsRequest
import aws.sdk.kotlin.services.networkmonitor.model.NetworkMonitorException
import aws.sdk.kotlin.services.networkmonitor.serde.ListMonitorsOperationDeserializer
import aws.sdk.kotlin.services.networkmonitor.serde.ListMonitorsOperationSerializer
import aws.smithy.kotlin.runtime.ServiceErrorMetadata
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.HttpResponse
import aws.smithy.kotlin.runtime.http.HttpStatusCode
import aws.smithy.kotlin.runtime.operation.ExecutionContext

/**
 * A caller's side of ListMonitors. Arguments: maxResults, state, and the response status (200 if
 * left out). Prints the request it would send, then reads the response body from standard input
 * and prints the response, or the service error.
 */
fun main(args: Array<String>) {
    val context = ExecutionContext()
    val request = ListMonitorsRequest {
        maxResults = args.getOrNull(0)?.toInt()
        state = args.getOrNull(1)
    }
    val httpRequest = ListMonitorsOperationSerializer().serialize(context, request)
    println("${httpRequest.method} ${httpRequest.url.encodedPathAndQuery}")

    val payload = System.`in`.readBytes().takeIf { it.isNotEmpty() }
    val call = HttpCall(HttpResponse(HttpStatusCode(args.getOrNull(2)?.toInt() ?: 200)))
    try {
        println(ListMonitorsOperationDeserializer().deserialize(context, call, payload))
    } catch (e: NetworkMonitorException) {
        val errorType = e.sdkErrorMetadata.attributes[ServiceErrorMetadata.ErrorType]
        println("${e::class.simpleName}: ${e.message} ($errorType)")
    }
}
