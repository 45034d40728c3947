// Stand-in for the missing runtime (see README): a small working replacement, not the real library.
package aws.smithy.kotlin.runtime.text.encoding

/**
 * RFC 3986 percent-encoding of a string's UTF-8 bytes, leaving the characters it allows as they are.
 */
public class PercentEncoding private constructor(private val allowed: Set<Char>) {
    public fun encode(decoded: String): String = buildString {
        for (byte in decoded.encodeToByteArray()) {
            val code = byte.toInt() and 0xff
            if (code.toChar() in allowed) append(code.toChar()) else append("%%%02X".format(code))
        }
    }

    public companion object {
        private val UNRESERVED = (('A'..'Z') + ('a'..'z') + ('0'..'9') + "-._~".toList()).toSet()

        /** A path label: the unreserved characters only. */
        public val SmithyLabel: PercentEncoding = PercentEncoding(UNRESERVED)

        /** A path segment: the unreserved characters, the sub-delims, ':' and '@'. */
        public val Path: PercentEncoding = PercentEncoding(UNRESERVED + "!$&'()*+,;=:@".toSet())
    }
}
