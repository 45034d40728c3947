/*
 * Turns a ListTagsForResource HTTP response into a ListTagsForResourceResponse. Failed statuses go
 * to throwListTagsForResourceError, which always throws. Successful ones are read from the JSON
 * body.
 */
package aws.sdk.kotlin.services.networkmonitor.serde

import aws.sdk.kotlin.services.networkmonitor.model.ListTagsForResourceResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

/**
 * Deserialize for the `ListTagsForResource` operation.
 */
public class ListTagsForResourceOperationDeserializer : HttpDeserializer.NonStreaming<ListTagsForResourceResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): ListTagsForResourceResponse {
        if (!call.response.status.isSuccess()) {
            throwListTagsForResourceError(context, call, payload)
        }

        val builder = ListTagsForResourceResponse.Builder()
        // With no payload the builder stays empty, but correctErrors and build still run, so an
        // empty body yields a response rather than an error.
        if (payload != null) {
            deserializeListTagsForResourceOperationBody(builder, payload)
        }
        builder.correctErrors()
        return builder.build()
    }
}
