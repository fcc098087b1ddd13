package app.presenter;

/**
 * 直播PK的状态
 */
public class PkEventType {
    public static final int IDLE = 0;//没有PK
    public static final int INVITING = 1;//发出了PK邀请
    public static final int INVITED = 2;//收到了PK邀请
    public static final int STARTED = 3;//PK已创建,连线中
    public static final int FIGHTING = 4;//PK进行中
    public static final int SETTLING = 5;//惩罚阶段

    // 主播端与观众端的推送处理用下面的名字称呼同样的状态
    public static final int INVITE = INVITED;
    public static final int CREATE = STARTED;
    public static final int PK = FIGHTING;
    public static final int PUNISH = SETTLING;
    public static final int STATE_CREATE = STARTED;
    public static final int STATE_PK = FIGHTING;
    public static final int STATE_PUNISH = SETTLING;
    public static final int STATE_CLOSE = IDLE;

    public int type = IDLE;

    public int getType() {
        return type;
    }

    public void setState(int type) {
        this.type = type;
    }
}
