/*
 * Pairs a user id with a long value. The no-argument constructor passes mask 3 to the
 * default-argument constructor, which sets both bits, so userId becomes 0 and value 0L.
 */
package app.user.form;

import com.app.model.form.Form;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class UserIdForm extends Form {
    public int userId;
    public long value;

    public UserIdForm(int i, long j) {
        this.userId = i;
        this.value = j;
    }

    public final int getUserId() {
        return this.userId;
    }

    public final long getValue() {
        return this.value;
    }

    // Bits set in i2 select the default value for the matching argument.
    public UserIdForm(int i, long j, int i2, DefaultConstructorMarker defaultConstructorMarker) {
        this((i2 & 1) != 0 ? 0 : i, (i2 & 2) != 0 ? 0L : j);
    }

    public UserIdForm() {
        this(0, 0L, 3, null);
    }
}
