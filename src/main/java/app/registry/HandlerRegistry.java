/*
 * Indexes TypedHandler instances by the class each reports from getHandledType, for lookup by
 * type.
 */
package app.registry;

import app.handler.TypedHandler;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class HandlerRegistry {
    /**
     * Keys are the handled classes; a second handler for the same class overwrites the first.
     */
    public Map<Class<?>, TypedHandler> handlers = new HashMap<Class<?>, TypedHandler>();

    public HandlerRegistry(List<TypedHandler> handlerList) {
        new HashMap<>();
        // A null list leaves the registry empty instead of failing.
        if (handlerList == null) {
            return;
        }
        for (TypedHandler dispatcher : handlerList) {
            // Insertion follows list order, so the last handler for a given type wins.
            this.handlers.put(dispatcher.getHandledType(), dispatcher);
        }
    }
}
