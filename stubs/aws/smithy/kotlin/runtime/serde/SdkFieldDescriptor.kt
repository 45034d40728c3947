// Stand-in for the missing runtime (see README): a small working replacement, not the real library.
package aws.smithy.kotlin.runtime.serde

/**
 * One field of a struct: its kind and traits, and its [index], its place in its [SdkObjectDescriptor].
 */
public class SdkFieldDescriptor(public val kind: SerialKind, vararg traits: FieldTrait) {
    public val traits: List<FieldTrait> = traits.toList()

    public var index: Int = 0
        internal set
}
