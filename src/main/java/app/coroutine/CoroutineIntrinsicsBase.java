package app.coroutine;

/**
 * Base of SuspendIntrinsics; kotlin.coroutines.intrinsics has no public class to extend.
 */
public abstract class CoroutineIntrinsicsBase {
}
