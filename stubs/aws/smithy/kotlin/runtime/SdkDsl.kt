// Stand-in for the missing runtime (see README): a small working replacement, not the real library.
package aws.smithy.kotlin.runtime

/**
 * Marks the model builders, so that a nested builder block cannot set the outer builder's fields.
 */
@DslMarker
public annotation class SdkDsl
