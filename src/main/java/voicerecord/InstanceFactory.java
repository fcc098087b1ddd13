/*
 * Kotlin function object that builds a new RecordController; its INSTANCE is what
 * RecordController's lazy singleton invokes on first access.
 */
package voicerecord;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

public final class InstanceFactory extends Lambda<RecordController> implements Function0<RecordController> {
    public static final InstanceFactory INSTANCE = new InstanceFactory();

    @Override
    public final RecordController invoke() {
        return new RecordController(null);
    }

    public InstanceFactory() {
        super(0);
    }
}
