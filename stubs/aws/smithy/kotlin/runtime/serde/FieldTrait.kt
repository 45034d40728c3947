// Stand-in for the missing runtime (see README): a small working replacement, not the real library.
package aws.smithy.kotlin.runtime.serde

/**
 * Something a format needs to know of a field, such as its name on the wire.
 */
public interface FieldTrait
