/*
 * Holds one Handler, copied once from a Builder's field when build() calls the private
 * constructor. The holder cannot change it afterwards, and the Builder in this code sets no value
 * on that field before building.
 */
package location2;

import android.os.Handler;

public class HandlerHolder {
    private final Handler handler;

    public static Builder builder() {
        return new Builder();
    }

    public Handler getHandler() {
        return this.handler;
    }

    private HandlerHolder(Builder builder) {
        this.handler = Builder.handlerOf(builder);
    }

    public static class Builder {
        private Handler handler = null;

        static Handler handlerOf(Builder builder) {
            return builder.handler;
        }

        public HandlerHolder build() {
            return new HandlerHolder(this);
        }

    }
}
