package app.arch.task;

/**
 * 任务执行者，定义主线与子线程执行逻辑
 */
public abstract class TaskExecutor {
    /**
     * 是否位于主线程
     *
     * @return true 主线程
     */
    public abstract boolean isMainThread();

    /**
     * 运行在主线程
     *
     * @param runnable 任务
     */
    public abstract void postToMainThread(Runnable runnable);

    /**
     * 运行在子线程
     *
     * @param runnable 任务
     */
    public abstract void executeOnDiskIO(Runnable runnable);
}
