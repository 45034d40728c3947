/*
 * Maps the service's address-family strings to typed values: known families are singleton objects,
 * and any other string is kept in SdkUnknown.
 */
package aws.sdk.kotlin.services.networkmonitor.model

public sealed class AddressFamily {
    public abstract val value: String

    public companion object {
        /**
         * Matching is exact and case-sensitive, so "ipv4" becomes SdkUnknown("ipv4"), whose value
         * still holds the raw string.
         */
        public fun fromValue(value: String): AddressFamily = when (value) {
            "IPV4" -> Ipv4
            "IPV6" -> Ipv6
            else -> SdkUnknown(value)
        }

        /**
         * Lists only the known families, never SdkUnknown, and the list is built once on first
         * access.
         */
        public fun values(): List<AddressFamily> = values

        private val values: List<AddressFamily> by lazy {
            listOf(
                Ipv4,
                Ipv6,
            )
        }
    }

    public object Ipv4 : AddressFamily() {
        override val value: String = "IPV4"
        override fun toString(): String = "Ipv4"
    }

    public object Ipv6 : AddressFamily() {
        override val value: String = "IPV6"
        override fun toString(): String = "Ipv6"
    }

    public data class SdkUnknown(override val value: String) : AddressFamily() {
        override fun toString(): String = "SdkUnknown($value)"
    }
}
