/*
 * Holds the mipmap resource ids for packet icons, ribbons and explosion frames. It picks random
 * icons and ribbons from a shared Random and tells whether a frame id belongs to the explosion
 * sequence.
 */
package daldevo;

import com.ixveto.daldevo.R;

import java.util.Random;

public class RedPacketResources {
    /**
     * One Random instance is shared by both random pickers.
     */
    public static final Random random = new Random();
    public static final int[] iconResIds = new int[]{
            R.mipmap.icon_redpacket_1,
            R.mipmap.icon_redpacket_2,
            R.mipmap.icon_redpacket_3,
            R.mipmap.icon_redpacket_4};

    /**
     * Always equals the first entry of iconResIds.
     */
    public static final int firstIconRes = iconResIds[0];

    public static final int[] ribbonResIds = {
            R.mipmap.img_red_packet_ribbon_1,
            R.mipmap.img_red_packet_ribbon_2,
            R.mipmap.img_red_packet_ribbon_3,
            R.mipmap.img_red_packet_ribbon_4,
            R.mipmap.img_red_packet_ribbon_5,
            R.mipmap.img_red_packet_ribbon_6,
            R.mipmap.img_red_packet_ribbon_7,
            R.mipmap.img_red_packet_ribbon_8,
            R.mipmap.img_red_packet_ribbon_9};

    public static final int[] boomResIds = {
            R.mipmap.img_red_packet_boom_1,
            R.mipmap.img_red_packet_boom_2,
            R.mipmap.img_red_packet_boom_3,
            R.mipmap.img_red_packet_boom_4,
            R.mipmap.img_red_packet_boom_5,
            R.mipmap.img_red_packet_boom_6,
            R.mipmap.img_red_packet_boom_7,
            R.mipmap.img_red_packet_boom_8,
            R.mipmap.img_red_packet_boom_9,
            R.mipmap.img_red_packet_boom_10,
            R.mipmap.img_red_packet_boom_11,
            R.mipmap.img_red_packet_boom_12,
            R.mipmap.img_red_packet_boom_13};

    /**
     * Holds the same 13 explosion ids, in the same order, as boomResIds. isBoomFrame scans the
     * second half of this array.
     */
    public static final int[] boomFrameIds = {
            R.mipmap.img_red_packet_boom_1,
            R.mipmap.img_red_packet_boom_2,
            R.mipmap.img_red_packet_boom_3,
            R.mipmap.img_red_packet_boom_4,
            R.mipmap.img_red_packet_boom_5,
            R.mipmap.img_red_packet_boom_6,
            R.mipmap.img_red_packet_boom_7,
            R.mipmap.img_red_packet_boom_8,
            R.mipmap.img_red_packet_boom_9,
            R.mipmap.img_red_packet_boom_10,
            R.mipmap.img_red_packet_boom_11,
            R.mipmap.img_red_packet_boom_12,
            R.mipmap.img_red_packet_boom_13};
    /**
     * isBoomFrame scans every entry of this array.
     */
    public static final int[] boomFrameIdsCopy = {
            R.mipmap.img_red_packet_boom_1,
            R.mipmap.img_red_packet_boom_2,
            R.mipmap.img_red_packet_boom_3,
            R.mipmap.img_red_packet_boom_4,
            R.mipmap.img_red_packet_boom_5,
            R.mipmap.img_red_packet_boom_6,
            R.mipmap.img_red_packet_boom_7,
            R.mipmap.img_red_packet_boom_8,
            R.mipmap.img_red_packet_boom_9,
            R.mipmap.img_red_packet_boom_10,
            R.mipmap.img_red_packet_boom_11,
            R.mipmap.img_red_packet_boom_12,
            R.mipmap.img_red_packet_boom_13};

    /**
     * nextInt(9) gives an index from 0 to 8, so each of the nine ribbons is equally likely.
     */
    public static int randomRibbonRes() {
        return ribbonResIds[random.nextInt(ribbonResIds.length)];
    }

    /**
     * Returns true for any of the 13 explosion ids. The first loop starts at index 13/2 = 6 and
     * covers boom_7 to boom_13. The second loop covers all 13 ids in boomFrameIdsCopy, so an
     * earlier frame such as boom_2 is found there. Any other id returns false.
     */
    public static boolean isBoomFrame(int frameRes) {
        for (int i = boomFrameIds.length / 2; i < boomFrameIds.length; i++) {
            if (boomFrameIds[i] == frameRes) {
                return true;
            }
        }
        for (int id : boomFrameIdsCopy) {
            if (id == frameRes) {
                return true;
            }
        }
        return false;
    }

    /**
     * Picks one of the four icons with equal chance.
     */
    public static int randomIconRes() {
        return iconResIds[random.nextInt(iconResIds.length)];
    }

}
