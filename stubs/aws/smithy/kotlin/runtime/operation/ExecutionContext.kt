// Stand-in for the missing runtime (see README): a small working replacement, not the real library.
package aws.smithy.kotlin.runtime.operation

/**
 * The context of one operation call, handed to its serializer and deserializer.
 */
public class ExecutionContext
