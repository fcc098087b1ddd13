package giftmodel;

/**
 * One gift to show in the gift animation slots, the SVGA queue and the banner: who sent what to
 * whom, how many, and the combo state the slots keep while equal gifts keep coming.
 */
public class GiftMessage {
    private String giftId;
    private String senderNickname;
    private String senderAvatar;
    private int senderId;
    private int receiverId;
    private String receiverNickname;
    private String giftName;
    private String imageUrl;
    private String svgaUrl;
    private String bannerSvgaUrl;
    private String content;
    private String from;
    /** Gifts sent at once. */
    private int giftNum;
    /** Gifts shown so far in a slot, grown by each equal gift merged into it. */
    private int count;
    private int highlight;
    /** A gift of a type other than "normal": it goes ahead of the others. */
    private boolean special;
    private long timestamp = System.currentTimeMillis();
    private long updateTime;
    private boolean finished;
    private boolean needRefresh = true;
    private boolean exiting;

    public GiftMessage setGiftId(String giftId) {
        this.giftId = giftId;
        return this;
    }

    public String getGiftId() {
        return giftId;
    }

    public GiftMessage setSenderNickname(String senderNickname) {
        this.senderNickname = senderNickname;
        return this;
    }

    public String getNickname() {
        return senderNickname;
    }

    public String getSenderName() {
        return senderNickname;
    }

    public GiftMessage setSenderAvatar(String senderAvatar) {
        this.senderAvatar = senderAvatar;
        return this;
    }

    public String getAvatar() {
        return senderAvatar;
    }

    public GiftMessage setSenderId(int senderId) {
        this.senderId = senderId;
        return this;
    }

    public int getSenderId() {
        return senderId;
    }

    public GiftMessage setReceiverId(int receiverId) {
        this.receiverId = receiverId;
        return this;
    }

    public GiftMessage setReceiverNickname(String receiverNickname) {
        this.receiverNickname = receiverNickname;
        return this;
    }

    public String getReceiverName() {
        return receiverNickname;
    }

    public GiftMessage setGiftName(String giftName) {
        this.giftName = giftName;
        return this;
    }

    public String getGiftName() {
        return giftName;
    }

    public GiftMessage setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
        return this;
    }

    public String getGiftImage() {
        return imageUrl;
    }

    public GiftMessage setSvgaUrl(String svgaUrl) {
        this.svgaUrl = svgaUrl;
        return this;
    }

    public String getSvgaUrl() {
        return svgaUrl;
    }

    public GiftMessage setBannerSvgaUrl(String bannerSvgaUrl) {
        this.bannerSvgaUrl = bannerSvgaUrl;
        return this;
    }

    public GiftMessage setContent(String content) {
        this.content = content;
        return this;
    }

    public GiftMessage setFrom(String from) {
        this.from = from;
        return this;
    }

    /** Where the gift was sent from (live room, voice room...), which picks the banner's look. */
    public String getMessageType() {
        return from;
    }

    public GiftMessage setNum(int num) {
        this.giftNum = num;
        return this;
    }

    public int getGiftNum() {
        return giftNum;
    }

    public int getGiftCount() {
        return giftNum;
    }

    public GiftMessage setDisplayNum(int displayNum) {
        this.count = displayNum;
        return this;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    /** The count a slot's combo runs up to. */
    public int getComboNum() {
        return count;
    }

    /** The combo background shows for special gifts. */
    public int getComboLevel() {
        return special ? 1 : 0;
    }

    public GiftMessage setHighlight(int highlight) {
        this.highlight = highlight;
        return this;
    }

    public boolean isHighlight() {
        return highlight == 1;
    }

    public GiftMessage setSpecial(boolean special) {
        this.special = special;
        return this;
    }

    public boolean isTop() {
        return special;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }

    public boolean isFinished() {
        return finished;
    }

    public void setFinished(boolean finished) {
        this.finished = finished;
    }

    public boolean isNeedRefresh() {
        return needRefresh;
    }

    public void setNeedRefresh(boolean needRefresh) {
        this.needRefresh = needRefresh;
    }

    public void setExiting(boolean exiting) {
        this.exiting = exiting;
    }

    @Override
    public String toString() {
        return "GiftMessage{" + giftId + " " + giftName + " x" + giftNum + " from " + senderId + " to " + receiverId + " svga=" + svgaUrl + "}";
    }
}
