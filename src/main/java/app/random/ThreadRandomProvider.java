/*
 * Backs Kotlin's platform random API with ThreadLocalRandom, fetched afresh on each getImpl call
 * so every calling thread draws from its own generator.
 */
package app.random;

import kotlin.jvm.internal.Intrinsics;
import kotlin.random.AbstractPlatformRandom;

import java.util.Random;
import java.util.concurrent.ThreadLocalRandom;

/**
 * 基于 ThreadLocalRandom 的随机数来源
 */
public final class ThreadRandomProvider extends AbstractPlatformRandom {

    @Override
    public Random getImpl() {
        ThreadLocalRandom threadLocalRandom = ThreadLocalRandom.current();
        Intrinsics.checkNotNullExpressionValue(threadLocalRandom, "ThreadLocalRandom.current()");
        return threadLocalRandom;
    }

}
