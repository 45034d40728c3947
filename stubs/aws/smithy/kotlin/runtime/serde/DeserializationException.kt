// Stand-in for the missing runtime (see README): a small working replacement, not the real library.
package aws.smithy.kotlin.runtime.serde

/**
 * A payload that cannot be read as the shape it should have.
 */
public class DeserializationException(message: String?, cause: Throwable? = null) : RuntimeException(message, cause)
