/*
 * Maps a probe protocol string to one of two singletons, or to SdkUnknown holding the raw string,
 * so an unrecognized value is kept in value instead of failing.
 */
package aws.sdk.kotlin.services.networkmonitor.model

/**
 * The protocol that a probe uses.
 */
public sealed class Protocol {
    public abstract val value: String

    public companion object {
        /**
         * Matching is exact and case-sensitive: "tcp" gives SdkUnknown("tcp"), not Tcp.
         */
        public fun fromValue(value: String): Protocol = when (value) {
            "TCP" -> Tcp
            "ICMP" -> Icmp
            else -> SdkUnknown(value)
        }

        public fun values(): List<Protocol> = values

        /**
         * Lists only the known objects; SdkUnknown values never appear here.
         */
        private val values: List<Protocol> by lazy {
            listOf(
                Tcp,
                Icmp,
            )
        }
    }

    public object Tcp : Protocol() {
        override val value: String = "TCP"
        override fun toString(): String = "Tcp"
    }

    public object Icmp : Protocol() {
        override val value: String = "ICMP"
        override fun toString(): String = "Icmp"
    }

    public data class SdkUnknown(override val value: String) : Protocol() {
        override fun toString(): String = "SdkUnknown($value)"
    }
}
