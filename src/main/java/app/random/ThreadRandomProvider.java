package app.random;

import checks.NullChecks;
import randomcore.PlatformRandom;

import java.util.Random;
import java.util.concurrent.ThreadLocalRandom;

/**
 * 基于 ThreadLocalRandom 的随机数来源
 */
public final class ThreadRandomProvider extends PlatformRandom {

    @Override
    public Random getRandom() {
        // The instance is per thread, so the returned Random should not be shared with other
        // threads.
        ThreadLocalRandom threadLocalRandom = ThreadLocalRandom.current();
        NullChecks.checkNotNullValue(threadLocalRandom, "ThreadLocalRandom.current()");
        return threadLocalRandom;
    }

}
