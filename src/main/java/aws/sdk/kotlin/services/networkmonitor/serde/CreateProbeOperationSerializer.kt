/*
 * Builds the HTTP request for CreateProbe: a POST to monitors/{monitorName}/probes with a JSON
 * body from serializeCreateProbeOperationBody.
 */
package aws.sdk.kotlin.services.networkmonitor.serde

import aws.sdk.kotlin.services.networkmonitor.model.CreateProbeRequest
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerializer
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.text.encoding.PercentEncoding

class CreateProbeOperationSerializer : HttpSerializer.NonStreaming<CreateProbeRequest> {
    override fun serialize(context: ExecutionContext, input: CreateProbeRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.POST
        // monitorName forms a path segment, so a null value fails here with
        // IllegalArgumentException before any request is built.
        val monitorName = requireNotNull(input.monitorName) { "monitorName is bound to the URI and must not be null" }
        builder.url.path.encodedSegments {
            add(PercentEncoding.Path.encode("monitors"))
            // The monitor name uses label encoding, while the fixed segments use path encoding.
            add(PercentEncoding.SmithyLabel.encode(monitorName))
            add(PercentEncoding.Path.encode("probes"))
        }

        val payload = serializeCreateProbeOperationBody(context, input)
        builder.body = HttpBody.fromBytes(payload)
        // Content-Type is set only for a non-empty body, and only if no Content-Type header is
        // already present.
        if (builder.body !is HttpBody.Empty) {
            builder.headers.setMissing("Content-Type", "application/json")
        }
        return builder
    }
}
