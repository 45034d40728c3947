// Stand-in for the missing runtime (see README): a small working replacement, not the real library.
package aws.smithy.kotlin.runtime.time

/**
 * How a timestamp is written on the wire.
 */
public enum class TimestampFormat {
    /** A number of seconds since 1970-01-01T00:00:00Z, a fraction allowed. */
    EPOCH_SECONDS,
}
