// Stand-in for the missing runtime (see README): a small working replacement, not the real library.
package aws.smithy.kotlin.runtime.http

import java.util.TreeMap

/**
 * HTTP headers, one value a name; names are case-insensitive.
 */
public class Headers {
    private val values = TreeMap<String, String>(String.CASE_INSENSITIVE_ORDER)

    public operator fun get(name: String): String? = values[name]

    public operator fun set(name: String, value: String) {
        values[name] = value
    }

    /**
     * Sets [name] only where it has no value yet.
     */
    public fun setMissing(name: String, value: String) {
        values.putIfAbsent(name, value)
    }

    override fun toString(): String = values.toString()
}
