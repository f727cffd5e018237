/*
 * Exposes one static scheduler that posts work to the Android main looper. The scheduler is built
 * in a nested holder class and checked for null in the static initializer. Any failure there is
 * rethrown through RxJava's ExceptionHelper.wrapOrThrow.
 */
package scheduler;

import android.os.Handler;
import android.os.Looper;

import java.util.Objects;

import io.reactivex.internal.util.ExceptionHelper;

public final class AndroidSchedulers {
    public static final HandlerScheduler MAIN_SCHEDULER;

    public static final class MainSchedulerHolder {
        public static final HandlerScheduler INSTANCE = new HandlerScheduler(new Handler(Looper.getMainLooper()));
    }

    static {
        try {
            HandlerScheduler handlerScheduler = MainSchedulerHolder.INSTANCE;
            Objects.requireNonNull(handlerScheduler, "Scheduler Callable returned null");
            MAIN_SCHEDULER = handlerScheduler;
        } catch (Throwable th) {
            throw ExceptionHelper.wrapOrThrow(th);
        }
    }
}
