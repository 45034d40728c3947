/*
 * Maps the service's probe state strings to a closed set of singleton objects plus a catch-all
 * SdkUnknown, so decoding never fails on a new state. fromValue turns wire text into an object,
 * value turns it back, and values() lists only the six known singletons.
 */
package aws.sdk.kotlin.services.networkmonitor.model

/**
 * The state of a probe.
 */
public sealed class ProbeState {
    public abstract val value: String

    public companion object {
        /**
         * An unrecognised string never throws. It becomes SdkUnknown holding the raw text, so
         * value still round-trips.
         */
        public fun fromValue(value: String): ProbeState = when (value) {
            "PENDING" -> Pending
            "ACTIVE" -> Active
            "INACTIVE" -> Inactive
            "ERROR" -> Error
            "DELETING" -> Deleting
            "DELETED" -> Deleted
            else -> SdkUnknown(value)
        }

        /**
         * Only the known members are listed; SdkUnknown never appears here.
         */
        public fun values(): List<ProbeState> = values

        /**
         * Lazy, so the list is built on the first values() call rather than while the companion is
         * being initialised.
         */
        private val values: List<ProbeState> by lazy {
            listOf(
                Pending,
                Active,
                Inactive,
                Error,
                Deleting,
                Deleted,
            )
        }
    }

    public object Pending : ProbeState() {
        /**
         * value is the wire text that fromValue matches, while toString gives the Kotlin-side
         * name, so printing shows Pending, not PENDING.
         */
        override val value: String = "PENDING"
        override fun toString(): String = "Pending"
    }

    public object Active : ProbeState() {
        override val value: String = "ACTIVE"
        override fun toString(): String = "Active"
    }

    public object Inactive : ProbeState() {
        override val value: String = "INACTIVE"
        override fun toString(): String = "Inactive"
    }

    public object Error : ProbeState() {
        override val value: String = "ERROR"
        override fun toString(): String = "Error"
    }

    public object Deleting : ProbeState() {
        override val value: String = "DELETING"
        override fun toString(): String = "Deleting"
    }

    public object Deleted : ProbeState() {
        override val value: String = "DELETED"
        override fun toString(): String = "Deleted"
    }

    /**
     * A data class rather than an object, so two SdkUnknown values with the same text are equal:
     * fromValue("PAUSED") == SdkUnknown("PAUSED").
     */
    public data class SdkUnknown(override val value: String) : ProbeState() {
        override fun toString(): String = "SdkUnknown($value)"
    }
}
