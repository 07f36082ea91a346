/*
 * Static entry points that forward each call unchanged to one helper class and return that
 * helper's result. The methods taking a Continuation follow the Kotlin convention for calling
 * suspending functions from Java. In that convention the Continuation comes last and the returned
 * Object carries the outcome.
 */
package app.flow;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.Unit;

/**
 * Facade for flow operators.
 *
 */
public final class FlowExtensionsKt {

    public static <T> Flow<T> flowFromBlock(Function2<? super FlowCollector<? super T>, ? super Continuation<? super Unit>, ?> block) {
        return BuilderOps.flowFromBlock(block);
    }

    public static <T> Flow<T> filterFlow(Flow<? extends T> flow, Function2<? super T, ? super Continuation<? super Boolean>, ?> block) {
        return FilterOps.filterFlow(flow, block);
    }

    public static <T> Flow<T> catchFlow(Flow<? extends T> flow, Function3<? super FlowCollector<? super T>, ? super Throwable, ? super Continuation<? super Unit>, ?> block) {
        return FlowOps.catchFlow(flow, block);
    }

    /**
     * The result is whatever FlowOps.collectFlow gives back. This wrapper neither inspects nor
     * converts it.
     */
    public static <T> Object collectFlow(Flow<? extends T> flow, FlowCollector<? super T> collector, Continuation<? super Throwable> continuation) {
        return FlowOps.collectFlow(flow, collector, continuation);
    }

    public static <T> Object emitAllFlow(FlowCollector<? super T> flowCollector, Flow<? extends T> flow, Continuation<? super Unit> continuation) {
        return EmitOps.emitAllFlow(flowCollector, flow, continuation);
    }

    /**
     * The only method here with no return value; it just delegates to CloseOps.
     */
    public static void closeProducer(FlowCollector<?> flowCollector) {
        CloseOps.closeProducer(flowCollector);
    }

    public static <T> Object firstOrNull(Flow<? extends T> flow, Continuation<? super T> continuation) {
        return FirstOps.firstOrNull(flow, continuation);
    }
}
