/*
 * Declares in Java the operations of a coroutine job held in a CoroutineContext: cancellation,
 * attaching children, completion callbacks and start. JobKey supplies the one key under which a
 * job is stored and looked up in a context, and KEY exposes it again. JobDefaults holds static
 * helpers that take the job as an explicit first argument. Its context operations defer to
 * CoroutineContext.Element.DefaultImpls, while its cancel and invokeOnCompletion helpers fill in
 * omitted arguments from a bit mask before calling the job's own method.
 */
package app.coroutine;

import kotlin.coroutines.CoroutineContext;
import java.util.concurrent.CancellationException;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.ChildHandle;
import kotlinx.coroutines.ChildJob;
import kotlinx.coroutines.CoroutineExceptionHandler;
import kotlinx.coroutines.DisposableHandle;

public interface Job extends CoroutineContext.Element {
    final class JobKey implements CoroutineContext.Key<Job> {
        /**
         * Single shared key; JobKey doesn't override equals, so a context lookup matches a job
         * only when it is stored under this instance.
         */
        public static final JobKey INSTANCE;

        static {
            JobKey val;
            val = new JobKey();
            INSTANCE = val;
            // Reading the key makes sure CoroutineExceptionHandler is initialized
            CoroutineExceptionHandler.Key handlerKey = CoroutineExceptionHandler.Key;
        }
    }

    void cancel(CancellationException cause);

    ChildHandle attachChild(ChildJob child);

    CancellationException getCancellationException();

    boolean isActive();

    DisposableHandle invokeOnCompletion(boolean onCancelling, boolean invokeImmediately, Function1<? super Throwable, Unit> handler);

    boolean start();

    JobKey KEY = JobKey.INSTANCE;

    final class JobDefaults {
        public static <R> R fold(Job $this, R initial, Function2<? super R,
                ? super CoroutineContext.Element, ? extends R> operation) {
            return CoroutineContext.Element.DefaultImpls.fold($this, initial, operation);
        }

        public static <E extends CoroutineContext.Element> E get(Job $this, CoroutineContext.Key<E> key) {
            return CoroutineContext.Element.DefaultImpls.get($this, key);
        }

        public static CoroutineContext minusKey(Job $this, CoroutineContext.Key<?> key) {
            Object $result = CoroutineContext.Element.DefaultImpls.minusKey($this, key);
            return (CoroutineContext)$result;
        }

        public static CoroutineContext plus(Job $this, CoroutineContext context) {
            return CoroutineContext.Element.DefaultImpls.plus($this, context);
        }

        /**
         * Bit 1 of mask marks cause as omitted, so the job is cancelled with a null cause; a
         * non-null marker is rejected before any cancellation happens.
         */
        public static void cancel(Job $this, CancellationException cause, int mask, Object marker) {
            if (marker != null) {
                throw new UnsupportedOperationException(
                    "Super calls with default arguments not supported in this target, function: cancel");
            } else {
                int causeBit = mask & 1;
                if (causeBit != 0) {
                    cause = (CancellationException)null;
                }

                $this.cancel(cause);
            }
        }

        public static DisposableHandle invokeOnCompletion(Job $this, boolean onCancelling, boolean invokeImmediately,
                                                          Function1 handler, int mask, Object marker) {
            if (marker != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: invokeOnCompletion");
            } else {
                // Each mask bit stands for an omitted argument: bit 1 forces onCancelling to false
                // and bit 2 forces invokeImmediately to true. For example, mask 3 calls the job
                // with (false, true) whatever values were passed in.
                int cancellingBit = mask & 1;
                if (cancellingBit != 0) {
                    onCancelling = false;
                }

                int immediateBit = mask & 2;
                if (immediateBit != 0) {
                    invokeImmediately = true;
                }
                DisposableHandle result = $this.invokeOnCompletion(onCancelling, invokeImmediately, handler);

                return result;
            }
        }
    }
}
