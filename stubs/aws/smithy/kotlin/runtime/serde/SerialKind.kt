// Stand-in for the missing runtime (see README): a small working replacement, not the real library.
package aws.smithy.kotlin.runtime.serde

public enum class SerialKind { String, Integer, Long, Enum, Timestamp, List, Map, Struct }
