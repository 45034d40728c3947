/*
 * Holds a resource's tag map, built once through its Builder; the map stays null when no tags were
 * set.
 */
package aws.sdk.kotlin.services.networkmonitor.model

import aws.smithy.kotlin.runtime.SdkDsl

public class ListTagsForResourceResponse private constructor(builder: Builder) {
    /**
     * The tags of the resource.
     */
    public val tags: Map<String, String>? = builder.tags

    @SdkDsl
    public class Builder {
        /**
         * The tags of the resource.
         */
        public var tags: Map<String, String>? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): ListTagsForResourceResponse = ListTagsForResourceResponse(this)

        /**
         * Has nothing to fill in: tags is optional, so build() succeeds with it still null.
         */
        internal fun correctErrors(): Builder {
            return this
        }
    }
}
