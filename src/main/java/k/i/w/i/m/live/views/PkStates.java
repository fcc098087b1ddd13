package k.i.w.i.m.live.views;

import app.presenter.PkEventType;

/**
 * PK面板按直播间的PK状态(PkEventType)切换显示
 */
public final class PkStates {
    public static final int RESET = PkEventType.IDLE;//清空并隐藏
    public static final int OTHER_JOIN = PkEventType.STARTED;//对方主播加入连线
    public static final int SHOW_FIGHT = PkEventType.FIGHTING;//PK进行中
    public static final int PUNISHMENT = PkEventType.SETTLING;//PK结果与惩罚

    /**
     * 观众端的PK面板
     */
    public static final class PkState {
        public static final int HIDDEN = PkEventType.IDLE;
        public static final int WAITING = PkEventType.STARTED;
        public static final int MATCHING = PkEventType.FIGHTING;
        public static final int RESULT = PkEventType.SETTLING;
    }
}
