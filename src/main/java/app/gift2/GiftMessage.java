/*
 * Holds one gift event as a mutable record: sender, receiver, gift, its image and SVGA URLs, and
 * combo and display state. Every setter returns this, so a message can be built in one chained
 * expression, and the fields are public, so other code can also read or write them directly.
 * Several accessors use names that differ from their fields: setImageUrl writes giftUrl, setNum
 * writes giftNum, setSpecial writes isNoble, getComboLevel reads highlight, getFromName reads
 * from, and getNickname reads the sender's userName.
 */
package app.gift2;

public class GiftMessage {

    public String receiver_nickname;
    public String userName;
    public String userAvatar;
    public int sendId;
    public int receiverId;
    public int giftNum;
    public String content;
    public String giftName;
    public String giftUrl;
    public String svgaGiftUrl;
    public String banner_svga_url;
    /**
     * Starts at 1 rather than 0 and is read and written through getCount and setCount.
     */
    public int ComboCount = 1;
    public boolean isComboAnimationOver;
    public long updateTime;
    public boolean isNoble;
    /**
     * Has no getter named after it; getFromName returns it.
     */
    public String from;
    public boolean isRemoving = false;
    /**
     * Read back through getComboLevel and set through setHighlight.
     */
    public int highlight;

    public GiftMessage() {
        super();
    }


    public int getReceiverId() {
        return receiverId;
    }

    public String getGiftUrl() {
        return giftUrl;
    }


    /**
     * Returns the sender's name, not the receiver's; the receiver's name comes from
     * getReceiverNickname.
     */
    public String getNickname() {
        return userName;
    }

    public GiftMessage setSenderNickname(String userName) {
        this.userName = userName;
        return this;
    }


    public GiftMessage setSenderAvatar(String userAvatar) {
        this.userAvatar = userAvatar;
        return this;
    }


    public String getUserAvatar() {
        return userAvatar;
    }

    public int getSendId() {
        return sendId;
    }

    public GiftMessage setSenderId(int sendId) {
        this.sendId = sendId;
        return this;
    }


    public GiftMessage setReceiverId(int receiverId) {
        this.receiverId = receiverId;
        return this;
    }

    public int getGiftNum() {
        return giftNum;
    }

    public GiftMessage setNum(int giftNum) {
        this.giftNum = giftNum;
        return this;
    }

    public String getContent() {
        return content;
    }

    public GiftMessage setContent(String content) {
        this.content = content;
        return this;
    }

    public String getGiftName() {
        return giftName;
    }

    public GiftMessage setGiftName(String giftName) {
        this.giftName = giftName;
        return this;
    }

    /**
     * Fills giftUrl, the value getGiftUrl returns.
     */
    public GiftMessage setImageUrl(String giftUrl) {
        this.giftUrl = giftUrl;
        return this;
    }

    public String getSvgaGiftUrl() {
        return svgaGiftUrl;
    }

    /**
     * GiftResourceUtil.buildFrameUrl reads this value and returns an empty string when it is
     * empty.
     */
    public GiftMessage setSvgaUrl(String svgaGiftUrl) {
        this.svgaGiftUrl = svgaGiftUrl;
        return this;
    }

    /**
     * banner_svga_url has no getter, so readers use the public field.
     */
    public GiftMessage setBannerSvgaUrl(String bannerSvgaUrl) {
        this.banner_svga_url = bannerSvgaUrl;
        return this;
    }

    public int getCount() {
        return ComboCount;
    }

    public GiftMessage setCount(int comboCount) {
        ComboCount = comboCount;
        return this;
    }

    public boolean isComboAnimationOver() {
        return isComboAnimationOver;
    }

    public GiftMessage setComboAnimationOver(boolean comboAnimationOver) {
        isComboAnimationOver = comboAnimationOver;
        return this;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public GiftMessage setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
        return this;
    }

    public boolean isNoble() {
        return isNoble;
    }

    /**
     * Sets isNoble; isNoble() reads it back.
     */
    public GiftMessage setSpecial(boolean noble) {
        isNoble = noble;
        return this;
    }

    /**
     * Accessors of the field "from", read under the name FromName.
     */
    public String getFromName() {
        return from;
    }

    public GiftMessage setFrom(String from) {
        this.from = from;
        return this;
    }

    public int getComboLevel() {
        return highlight;
    }

    public GiftMessage setHighlight(int highlight) {
        this.highlight = highlight;
        return this;
    }

    public boolean isRemoving() {
        return isRemoving;
    }

    public GiftMessage setRemoving(boolean removing) {
        isRemoving = removing;
        return this;
    }

    /**
     * Lists every field, including receiver_nickname and banner_svga_url, which have no other
     * accessors among the getters above.
     */
    @Override
    public String toString() {
        return "GiftMessage{" +
                "receiver_nickname='" + receiver_nickname + '\'' +
                ", userName='" + userName + '\'' +
                ", userAvatar='" + userAvatar + '\'' +
                ", sendId=" + sendId +
                ", receiverId=" + receiverId +
                ", giftNum=" + giftNum +
                ", content='" + content + '\'' +
                ", giftName='" + giftName + '\'' +
                ", giftUrl='" + giftUrl + '\'' +
                ", svgaGiftUrl='" + svgaGiftUrl + '\'' +
                ", banner_svga_url='" + banner_svga_url + '\'' +
                ", ComboCount=" + ComboCount +
                ", isComboAnimationOver=" + isComboAnimationOver +
                ", updateTime=" + updateTime +
                ", isNoble=" + isNoble +
                ", from='" + from + '\'' +
                ", highlight=" + highlight +
                ", isRemoving=" + isRemoving +
                '}';
    }


    public String getReceiverNickname() {
        return receiver_nickname;
    }

    public GiftMessage setReceiverNickname(String receiver_nickname) {
        this.receiver_nickname = receiver_nickname;
        return this;
    }
}
