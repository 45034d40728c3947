/*
 * Turns a ListMonitors HTTP response into a ListMonitorsResponse. Failed statuses are routed to
 * throwListMonitorsError, which never returns. Successful ones are filled from the JSON body
 * through a builder.
 */
package aws.sdk.kotlin.services.networkmonitor.serde

import aws.sdk.kotlin.services.networkmonitor.model.ListMonitorsResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

/**
 * Deserialize for the `ListMonitors` operation.
 */
public class ListMonitorsOperationDeserializer : HttpDeserializer.NonStreaming<ListMonitorsResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): ListMonitorsResponse {
        if (!call.response.status.isSuccess()) {
            throwListMonitorsError(context, call, payload)
        }

        val builder = ListMonitorsResponse.Builder()
        // A null payload leaves the builder empty rather than failing, and correctErrors and build
        // still run.
        if (payload != null) {
            deserializeListMonitorsOperationBody(builder, payload)
        }
        builder.correctErrors()
        return builder.build()
    }
}
