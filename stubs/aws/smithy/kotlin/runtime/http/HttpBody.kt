// Stand-in for the missing runtime (see README): a small working replacement, not the real library.
package aws.smithy.kotlin.runtime.http

public sealed class HttpBody {
    public abstract val bytes: ByteArray

    public object Empty : HttpBody() {
        override val bytes: ByteArray = ByteArray(0)
    }

    public class Bytes(override val bytes: ByteArray) : HttpBody()

    public companion object {
        /**
         * No bytes, or none at all, is [Empty].
         */
        public fun fromBytes(bytes: ByteArray?): HttpBody = if (bytes == null || bytes.isEmpty()) Empty else Bytes(bytes)
    }
}
