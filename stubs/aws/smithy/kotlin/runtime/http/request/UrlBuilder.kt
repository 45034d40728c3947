// Stand-in for the missing runtime (see README): a small working replacement, not the real library.
package aws.smithy.kotlin.runtime.http.request

import aws.smithy.kotlin.runtime.text.encoding.PercentEncoding

/**
 * The path and query of a request, kept encoded as they go on the wire.
 */
public class UrlBuilder {
    public val path: Path = Path()
    public val parameters: Parameters = Parameters()

    /**
     * The path with its query, for instance `/monitors?maxResults=10`.
     */
    public val encodedPathAndQuery: String
        get() = path.encoded + parameters.encoded.joinToString("&").let { if (it.isEmpty()) "" else "?$it" }

    public class Path {
        public var encoded: String = ""

        /**
         * Appends the segments that [block] adds, each already encoded.
         */
        public fun encodedSegments(block: MutableList<String>.() -> Unit) {
            encoded += buildList(block).joinToString("") { "/$it" }
        }
    }

    public class Parameters {
        internal val encoded = mutableListOf<String>()

        /**
         * Adds the parameters that [block] gives decoded, encoding names and values with [encoding].
         */
        public fun decodedParameters(encoding: PercentEncoding, block: Decoded.() -> Unit) {
            Decoded(encoding).block()
        }

        public inner class Decoded(private val encoding: PercentEncoding) {
            public fun add(name: String, value: String) {
                encoded += encoding.encode(name) + "=" + encoding.encode(value)
            }
        }
    }
}
