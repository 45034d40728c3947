/*
 * Builds the HTTP request for ListMonitors as a GET on /monitors with no body, placing each
 * optional request field into the query string.
 */
package aws.sdk.kotlin.services.networkmonitor.serde

import aws.sdk.kotlin.services.networkmonitor.model.ListMonitorsRequest
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerializer
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.request.url
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.text.encoding.PercentEncoding

/**
 * Serialize for the `ListMonitors` operation.
 */
public class ListMonitorsOperationSerializer : HttpSerializer.NonStreaming<ListMonitorsRequest> {
    override fun serialize(context: ExecutionContext, input: ListMonitorsRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()

        builder.method = HttpMethod.GET

        builder.url {
            path.encoded = "/monitors"

            // Parameters are added in decoded form and only when non-null, so maxResults = 10 with
            // nextToken and state unset yields just maxResults=10 in the query.
            parameters.decodedParameters(PercentEncoding.SmithyLabel) {
                // maxResults is sent as its decimal text.
                input.maxResults?.let {
                    add("maxResults", it.toString())
                }
                input.nextToken?.let {
                    add("nextToken", it)
                }
                input.state?.let {
                    add("state", it)
                }
            }
        }
        return builder
    }
}
