package galnorio;

/**
 * {@code ChatView} 的默认实现: 什么都不做
 */
public final class ChatViewDefaults {

    public static void onRefreshLantaRen(ChatView view) {
    }
}
