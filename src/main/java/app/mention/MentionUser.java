/*
 * Value object for a mentioned user. Equality and hashing use id, name and colour together, so the
 * same id with a different name or colour is a different value. buildSpan makes the coloured
 * "@name" text that LayoutMentionProvider draws into an image.
 */
package app.mention;

import kotlin.jvm.internal.Intrinsics;

import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;

public final class MentionUser {
    public final String id;
    /**
     * name and color are public and not final. Changing either after the object is used as a hash
     * key changes its hashCode.
     */
    public String name;
    public String color;

    public MentionUser(String id, String name, String color) {
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(color, "color");
        this.id = id;
        this.name = name;
        this.color = color;
    }

    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof MentionUser) {
                MentionUser mentionUser = (MentionUser) obj;
                if (Intrinsics.areEqual(this.id, mentionUser.id) && Intrinsics.areEqual(this.name, mentionUser.name) && Intrinsics.areEqual(this.color, mentionUser.color)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    public int hashCode() {
        String str = this.id;
        int i = 0;
        // Combines the three hashes as (h(id) * 31 + h(name)) * 31 + h(color), counting a null
        // field as 0.
        int hashCode = (str != null ? str.hashCode() : 0) * 31;
        String str2 = this.name;
        int hashCode2 = (hashCode + (str2 != null ? str2.hashCode() : 0)) * 31;
        String str3 = this.color;
        if (str3 != null) {
            i = str3.hashCode();
        }
        return hashCode2 + i;
    }

    public final String getId() {
        return this.id;
    }

    public final Spannable buildSpan() {
        SpannableString spannableString = new SpannableString("@" + this.name);
        // Color.parseColor throws IllegalArgumentException for a colour string it cannot parse.
        // SPAN_EXCLUSIVE_EXCLUSIVE: text typed at either edge does not inherit the colour.
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor(this.color + "")), 0, spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    public final String getName() {
        return this.name;
    }

    public String toString() {
        return "User(id=\'" + this.id + "\', name=\'" + this.name + "\'" + ",color ='" + this.color + "'" + ')';
    }

    public final String getColor() {
        return this.color;
    }
}
