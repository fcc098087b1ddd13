/*
 * Value describing one option entry: a name, image identifiers for the normal and selected states,
 * a mutable selected flag and a type string. Each type-check method compares type against one
 * fixed string, so at most one of them is true for any bean. equals, hashCode and toString cover
 * all five fields.
 */
package app.lantaren;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class LantaRenDetailBean {
    public final String name;
    public final int img;
    public final int imgSelect;
    public boolean isSelect;
    public final String type;

    /**
     * A null name or type makes the checkNotNullParameter calls throw before any field is set.
     */
    public LantaRenDetailBean(String name, int img, int imgSelect, boolean isSelect, String type) {
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(type, "type");
        this.name = name;
        this.img = img;
        this.imgSelect = imgSelect;
        this.isSelect = isSelect;
        this.type = type;
    }

    // Bits set in i3 select the default value for the matching argument.
    public LantaRenDetailBean(String str, int i, int i2, boolean z, String str2, int i3, DefaultConstructorMarker defaultConstructorMarker) {
        // Only img, imgSelect and isSelect have defaults; name and type are always passed through.
        // For example, a mask of 14 gives img -1, imgSelect 0 and isSelect false.
        this(str, (i3 & 2) != 0 ? -1 : i, (i3 & 4) != 0 ? 0 : i2, (i3 & 8) != 0 ? false : z, str2);
    }

    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof LantaRenDetailBean) {
                LantaRenDetailBean lantaRenBean = (LantaRenDetailBean) obj;
                // isSelect is mutable yet part of equality. Toggling it makes an otherwise
                // identical bean unequal and changes its hash, so a bean toggled while it sits in
                // a hash set or map ends up in the wrong bucket.
                if (Intrinsics.areEqual(this.name, lantaRenBean.name) && this.img == lantaRenBean.img && this.imgSelect == lantaRenBean.imgSelect && this.isSelect == lantaRenBean.isSelect && Intrinsics.areEqual(this.type, lantaRenBean.type)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    public int hashCode() {
        String str = this.name;
        // Fields fold in the order name, img, imgSelect, isSelect, type, and each step multiplies
        // the running value by 31; isSelect adds 1 or 0.
        int hashCode = (((((str != null ? str.hashCode() : 0) * 31) + this.img) * 31) + this.imgSelect) * 31;
        boolean z = this.isSelect;
        int i = 0;
        if (z) {
            i = 1;
        }
        int i2 = (hashCode + i) * 31;
        String str2 = this.type;
        return i2 + (str2 != null ? str2.hashCode() : 0);
    }

    public String toString() {
        return "LantaRenDetailBean(name=" + this.name + ", img=" + this.img + ", imgSelect=" + this.imgSelect + ", isSelect=" + this.isSelect + ", type=" + this.type + ')';
    }

    public final String getName() {
        return this.name;
    }

    public final int getImg() {
        return this.img;
    }

    public final int getImgSelect() {
        return this.imgSelect;
    }

    public final boolean isSelect() {
        return this.isSelect;
    }

    public final boolean isRoomBg() {
        // Intrinsics.areEqual is null-safe, and type is non-null here because the constructor
        // checks it.
        return Intrinsics.areEqual(this.type, "room_bg");
    }

    public final boolean isMusic() {
        return Intrinsics.areEqual(this.type, "music");
    }

    public final boolean isShare() {
        return Intrinsics.areEqual(this.type, "share");
    }

    public final boolean isRedPackage() {
        return Intrinsics.areEqual(this.type, "red_package");
    }

    public final boolean isRoomManage() {
        return Intrinsics.areEqual(this.type, "room_manage");
    }

    public final boolean isAnnouncement() {
        return Intrinsics.areEqual(this.type, "announcement");
    }

    public final boolean isVoice() {
        return Intrinsics.areEqual(this.type, "voice");
    }

    public final boolean isMic() {
        return Intrinsics.areEqual(this.type, "mic");
    }

    public final boolean isEffects() {
        return Intrinsics.areEqual(this.type, "effects");
    }

    public final boolean isRoomModel() {
        return Intrinsics.areEqual(this.type, "room_model");
    }

    public final boolean isMicModel() {
        return Intrinsics.areEqual(this.type, "mic_model");
    }

    public final boolean isTouristsModel() {
        return Intrinsics.areEqual(this.type, "tourists_model");
    }

    public final boolean isTitle() {
        return Intrinsics.areEqual(this.type, "title");
    }
}
