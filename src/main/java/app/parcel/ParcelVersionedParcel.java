/*
 * Adapts an android.os.Parcel to the tu0_2 field-based read/write contract. Each field is written
 * as a header, a length int and then the field id, followed by its data. setOutputField writes a
 * zero length placeholder that closeField later overwrites with the real length. Reading walks
 * these headers from readPosition toward end, using each stored length to jump to the next header
 * until the wanted id is found. Sub-parcels share the same Parcel and method caches.
 */
package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.SparseIntArray;

import androidx.versionedparcelable.tu0_2;

import java.lang.reflect.Method;

import androidx.collection.ArrayMap;

/**
 * 基于 Parcel 的 VersionedParcel 实现
 */
public class ParcelVersionedParcel extends tu0_2 {

    public final Parcel parcel;
    /**
     * Maps each field id to the parcel position of its header, which closeField needs to backfill
     * the length.
     */
    public final SparseIntArray fieldPositions;
    public final int offset;
    public final int end;
    /**
     * Grows by two spaces for each nested sub-parcel; here it is only passed along.
     */
    public final String prefix;
    /**
     * -1 means no field is open, so closeField does nothing.
     */
    public int writingFieldId;
    public int readPosition;
    public int readFieldId;

    public ParcelVersionedParcel(Parcel p) {
        // Covers the range from the current data position to the end of the data, with fresh empty
        // caches.
        this(p, p.dataPosition(), p.dataSize(), "", new ArrayMap<String, Method>(), new ArrayMap<String, Method>(), new ArrayMap<String, Class>());
    }

    public ParcelVersionedParcel(Parcel p, int offset, int end, String prefix, ArrayMap<String, Method> readCache, ArrayMap<String, Method> writeCache, ArrayMap<String, Class> parcelizerCache) {
        super(readCache, writeCache, parcelizerCache);
        this.fieldPositions = new SparseIntArray();
        this.writingFieldId = -1;
        this.readPosition = 0;
        this.readFieldId = -1;
        this.parcel = p;
        this.offset = offset;
        this.end = end;
        this.readPosition = this.offset;
        this.prefix = prefix;
    }

    @Override
    public tu0_2 createSubParcel() {
        // The child starts at the parcel's current position. Its end is the parent's end if the
        // parent has not yet scanned a header, otherwise the parent's readPosition, which is the
        // start of the next field.
        return new ParcelVersionedParcel(this.parcel, this.parcel.dataPosition(), this.readPosition == this.offset ? this.end : this.readPosition, this.prefix + "  ", this.mReadCache, this.mWriteCache, this.mParcelizerCache);
    }

    @Override
    public void writeParcelable(Parcelable value) {
        this.parcel.writeParcelable(value, 0);
    }

    @Override
    public void writeInt(int value) {
        this.parcel.writeInt(value);
    }

    /**
     * Writes the length, or -1 for null; readByteArray reads it back and returns null for any negative
     * length.
     */
    @Override
    public void writeByteArray(byte[] value) {
        if (value != null) {
            this.parcel.writeInt(value.length);
            this.parcel.writeByteArray(value);
        } else {
            this.parcel.writeInt(-1);
        }

    }

    @Override
    public CharSequence readCharSequence() {
        return TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(this.parcel);
    }

    @Override
    public void writeCharSequence(CharSequence value) {
        TextUtils.writeToParcel(value, this.parcel, 0);
    }

    @Override
    public void writeString(String value) {
        this.parcel.writeString(value);
    }

    @Override
    public byte[] readByteArray() {
        int len = this.parcel.readInt();
        if (len < 0) {
            return null;
        } else {
            byte[] bytes = new byte[len];
            this.parcel.readByteArray(bytes);
            return bytes;
        }
    }

    @Override
    public <T extends Parcelable> T readParcelable() {
        return this.parcel.readParcelable(ParcelVersionedParcel.class.getClassLoader());
    }

    @Override
    public boolean readField(int fieldId) {
        // 依次跳过字段，直到找到目标字段或已越过它
        while (this.readPosition < this.end) {
            if (this.readFieldId == fieldId) {
                return true;
            }

            // Ids are compared as decimal strings, so the order is lexicographic. When looking for
            // 2, a current id of 10 gives "10" versus "2", which is negative, so scanning
            // continues; when looking for 10, a current id of 9 gives "9" versus "10", which is
            // positive, so it returns false.
            if (String.valueOf(this.readFieldId).compareTo(String.valueOf(fieldId)) > 0) {
                return false;
            }

            // Seeks to the next header and reads its length and id, leaving the parcel just past
            // the header so the field's data can be read next. The stored length counts from the
            // header start, so adding it lands readPosition on the following header.
            this.parcel.setDataPosition(this.readPosition);
            int size = this.parcel.readInt();
            this.readFieldId = this.parcel.readInt();
            this.readPosition += size;
        }

        // The last header read inside the loop may be the target even after readPosition has
        // reached end.
        return this.readFieldId == fieldId;
    }

    @Override
    public String readString() {
        return this.parcel.readString();
    }

    @Override
    public boolean readBoolean() {
        // Any nonzero int reads as true; writeBoolean writes 1 or 0.
        return this.parcel.readInt() != 0;
    }

    @Override
    public void setOutputField(int fieldId) {
        // Closes the previous field first so that its length is filled in before the new header
        // begins.
        this.closeField();
        this.writingFieldId = fieldId;
        this.fieldPositions.put(fieldId, this.parcel.dataPosition());
        // 字段头：长度占位 + 字段 id
        this.writeInt(0);
        this.writeInt(fieldId);
    }

    @Override
    public void writeBoolean(boolean value) {
        this.parcel.writeInt(value ? 1 : 0);
    }

    @Override
    public void closeField() {
        // 回填当前字段的长度
        if (this.writingFieldId >= 0) {
            int position = this.fieldPositions.get(this.writingFieldId);
            int dataPosition = this.parcel.dataPosition();
            this.parcel.setDataPosition(position);
            // The length includes the 8-byte header. A header at 100 followed by one int ends at
            // 112, so 12 is stored, and readField adds it to 100 to reach the next header at 112.
            this.parcel.writeInt(dataPosition - position);
            this.parcel.setDataPosition(dataPosition);
        }

    }

    @Override
    public int readInt() {
        return this.parcel.readInt();
    }
}
