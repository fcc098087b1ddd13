/*
 * Holds one lazily created, process-wide MentionHelper and builds a comma-separated list of the
 * mention ids in an EditText. getMentionIds reads MentionUser objects attached as spans to the
 * field's text, so it finds only mentions inserted with the MentionUser itself as a span.
 */
package app.mention;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;

import android.text.Editable;
import android.text.Spannable;
import android.widget.EditText;

public final class MentionHelper {
    public static volatile MentionHelper instance = null;
    public static final HelperHolder holder = new HelperHolder(null);

    public MentionHelper() {
    }

    public MentionHelper(DefaultConstructorMarker defaultConstructorMarker) {
        this();
    }

    public static final class HelperHolder {
        public HelperHolder() {
        }

        public HelperHolder(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        /**
         * Double-checked locking. The volatile field lets the unlocked first read see a fully
         * built instance, and the second read under the lock keeps two threads from both creating
         * one.
         */
        public final MentionHelper getHelper() {
            MentionHelper mentionHelper;
            MentionHelper instance = MentionHelper.getInstance();
            if (instance != null) {
                return instance;
            }
            synchronized (this) {
                mentionHelper = MentionHelper.getInstance();
                if (mentionHelper == null) {
                    mentionHelper = new MentionHelper(null);
                    MentionHelper.setInstance(mentionHelper);
                }
            }
            return mentionHelper;
        }
    }

    public static final void setInstance(MentionHelper mentionHelper) {
        instance = mentionHelper;
    }

    public static final MentionHelper getInstance() {
        return instance;
    }

    public final String getMentionIds(EditText editText) {
        if (editText != null) {
            Editable text = editText.getText();
            if (editText.getText() != null) {
                Spannable spannable = text;
                int i = 0;
                // Each span counts separately, so a user mentioned twice has their id listed
                // twice.
                MentionUser[] mentionUserArr = spannable.getSpans(0, editText.getText().length(), MentionUser.class);
                if (mentionUserArr != null && (!(mentionUserArr.length == 0))) {
                    StringBuilder sb = new StringBuilder();
                    int length = mentionUserArr.length;
                    while (i < length) {
                        MentionUser mentionUser = mentionUserArr[i];
                        // The comma goes only between ids. For spans with ids 3 and 7 the result
                        // is "3,7", with no trailing comma.
                        if (i == mentionUserArr.length - 1) {
                            sb.append(mentionUser.getId());
                        } else {
                            sb.append(mentionUser.getId());
                            sb.append(",");
                        }
                        i++;
                    }
                    String sb2 = sb.toString();
                    Intrinsics.checkNotNullExpressionValue(sb2, "ids.toString()");
                    return sb2;
                }
            }
        }
        // A null field, null text or a text with no mention spans all end here.
        return "";
    }
}
