/*
 * Base of a field-by-field serializer. Subclasses supply the raw value encoding and the field
 * markers; this class adds id-tagged wrappers and handling for nested objects. Each id-tagged
 * writer calls setOutputField before its value writer. Each id-tagged reader returns the given
 * default, without reading, when readField reports the id absent. A nested object is written as
 * the name of its companion Parcelizer class, followed by a sub-parcel filled by that class's
 * static write method; reading resolves the class from the name and calls its static read method.
 * Reflection lookups are kept in the three maps passed to the constructor, which are filled on
 * first use.
 */
package androidx.versionedparcelable;

import android.os.Parcelable;

import app.parcel.ParcelMarker;

import androidx.collection.ArrayMap;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public abstract class tu0_2 {
    /**
     * Keyed by Parcelizer class name, holding that class's static read(tu0_2) method.
     */
    public final ArrayMap<String, Method> mReadCache;
    /**
     * Keyed by the value's class name, holding the matching Parcelizer's static write method.
     */
    public final ArrayMap<String, Method> mWriteCache;
    /**
     * Keyed by the value's class name, holding the Parcelizer class resolved for it.
     */
    public final ArrayMap<String, Class> mParcelizerCache;

    /**
     * The maps are stored as given, not copied, so instances built with the same maps share their
     * lookups.
     */
    public tu0_2(ArrayMap<String, Method> readCache, ArrayMap<String, Method> writeCache, ArrayMap<String, Class> parcelizerCache) {
        this.mReadCache = readCache;
        this.mWriteCache = writeCache;
        this.mParcelizerCache = parcelizerCache;
    }

    public abstract void closeField();

    public abstract tu0_2 createSubParcel();

    /**
     * Has no effect in this base class; it is not abstract, so subclasses need not override it.
     */
    public void setSerializationFlags(boolean deprecation, boolean removeHard) {
    }

    public abstract void writeInt(int val);

    public abstract void writeParcelable(Parcelable val);

    public abstract void writeCharSequence(CharSequence text);

    public abstract void writeString(String val);

    public abstract void writeByteArray(byte[] val);

    /**
     * All field readers follow this pattern: when readField(fieldId) is false, the default is returned
     * and nothing is read.
     */
    public boolean readBoolean(boolean defaultValue, int fieldId) {
        if (!readField(fieldId)) {
            return defaultValue;
        }
        return readBoolean();
    }

    public abstract boolean readBoolean();

    /**
     * All field writers call setOutputField(fieldId) first and then the value writer. The readers check the
     * same id with readField.
     */
    public void writeVersionedParcelable(ParcelMarker value, int fieldId) {
        setOutputField(fieldId);
        writeVersionedParcelable(value);
    }

    /**
     * A null value is written as a null string, and readVersionedParcelable reads that back as null. Otherwise the
     * Parcelizer name is written first and the fields follow in a sub-parcel that is closed with
     * closeField(). readVersionedParcelable reads the name first to choose the Parcelizer, so this order must stay.
     */
    public void writeVersionedParcelable(ParcelMarker value) {
        if (value == null) {
            writeString(null);
            return;
        }
        writeVersionedParcelableCreator(value);
        tu0_2 subParcel = createSubParcel();
        // The Parcelizer's write runs against the sub-parcel, not this parcel, so the object's
        // fields land inside their own nested section.
        writeToParcel(value, subParcel);
        subParcel.closeField();
    }

    /**
     * Writes the fully qualified Parcelizer name, so a value of class a.b.Foo yields
     * "a.b.FooParcelizer". A missing Parcelizer is turned into an unchecked RuntimeException that
     * names the value's simple class name.
     */
    public final void writeVersionedParcelableCreator(ParcelMarker val) {
        try {
            Class<?> cls = findParcelClass(val.getClass());
            writeString(cls.getName());
        } catch (ClassNotFoundException e) {
            throw new RuntimeException(val.getClass().getSimpleName() + " does not have a Parcelizer", e);
        }
    }

    public byte[] readByteArray(byte[] defaultValue, int fieldId) {
        if (!readField(fieldId)) {
            return defaultValue;
        }
        return readByteArray();
    }

    public abstract byte[] readByteArray();

    public void writeByteArray(byte[] val, int fieldId) {
        setOutputField(fieldId);
        writeByteArray(val);
    }

    public CharSequence readCharSequence(CharSequence defaultValue, int fieldId) {
        if (!readField(fieldId)) {
            return defaultValue;
        }
        return readCharSequence();
    }

    public abstract CharSequence readCharSequence();

    public <T extends Parcelable> T readParcelable(T defaultValue, int fieldId) {
        if (!readField(fieldId)) {
            return defaultValue;
        }
        return readParcelable();
    }

    public abstract <T extends Parcelable> T readParcelable();

    public <T extends ParcelMarker> T readVersionedParcelable(T defaultValue, int fieldId) {
        if (!readField(fieldId)) {
            return defaultValue;
        }
        return readVersionedParcelable();
    }

    /**
     * Reads the name written by writeVersionedParcelableCreator. A null name means writeVersionedParcelable wrote a null value.
     */
    public <T extends ParcelMarker> T readVersionedParcelable() {
        String name = readString();
        if (name == null) {
            return null;
        }
        // A fresh sub-parcel mirrors the one the write side created, so the Parcelizer reads the
        // nested fields from their own section.
        return readFromParcel(name, createSubParcel());
    }

    public String readString(String defaultValue, int fieldId) {
        if (!readField(fieldId)) {
            return defaultValue;
        }
        return readString();
    }

    public abstract String readString();

    public int readInt(int defaultValue, int fieldId) {
        if (!readField(fieldId)) {
            return defaultValue;
        }
        return readInt();
    }

    public abstract int readInt();

    public abstract boolean readField(int fieldId);

    public void writeBoolean(boolean val, int fieldId) {
        setOutputField(fieldId);
        writeBoolean(val);
    }

    public abstract void writeBoolean(boolean val);

    public abstract void setOutputField(int fieldId);

    public void writeString(String val, int fieldId) {
        setOutputField(fieldId);
        writeString(val);
    }

    public void writeParcelable(Parcelable val, int fieldId) {
        setOutputField(fieldId);
        writeParcelable(val);
    }

    public void writeCharSequence(CharSequence text, int fieldId) {
        setOutputField(fieldId);
        writeCharSequence(text);
    }

    public void writeInt(int val, int fieldId) {
        setOutputField(fieldId);
        writeInt(val);
    }

    /**
     * Looks up the Parcelizer's static write method, using the cache, and invokes it with a null
     * receiver. A RuntimeException thrown inside write is rethrown unchanged; any other cause, and
     * each reflection failure, is wrapped in a RuntimeException.
     */
    public <T extends ParcelMarker> void writeToParcel(T val, tu0_2 subParcel) {
        try {
            Method m = getWriteMethod(val.getClass());
            m.invoke(null, val, subParcel);
        } catch (IllegalAccessException e) {
            throw new RuntimeException("VersionedParcel encountered IllegalAccessException", e);
        } catch (InvocationTargetException e) {
            if (e.getCause() instanceof RuntimeException) {
                throw ((RuntimeException) e.getCause());
            }
            throw new RuntimeException("VersionedParcel encountered InvocationTargetException", e);
        } catch (NoSuchMethodException e) {
            throw new RuntimeException("VersionedParcel encountered NoSuchMethodException", e);
        } catch (ClassNotFoundException e) {
            throw new RuntimeException("VersionedParcel encountered ClassNotFoundException", e);
        }
    }

    /**
     * Calls the static read(parcel) of the named Parcelizer. The result is cast to T without a
     * check, so a mismatched T fails at the caller with ClassCastException. Exceptions are handled
     * as in writeToParcel.
     */
    public <T extends ParcelMarker> T readFromParcel(String parcelizerName, tu0_2 subParcel) {
        try {
            Method m = getReadMethod(parcelizerName);
            return (T) m.invoke(null, subParcel);
        } catch (IllegalAccessException e) {
            throw new RuntimeException("VersionedParcel encountered IllegalAccessException", e);
        } catch (InvocationTargetException e) {
            if (e.getCause() instanceof RuntimeException) {
                throw ((RuntimeException) e.getCause());
            }
            throw new RuntimeException("VersionedParcel encountered InvocationTargetException", e);
        } catch (NoSuchMethodException e) {
            throw new RuntimeException("VersionedParcel encountered NoSuchMethodException", e);
        } catch (ClassNotFoundException e) {
            throw new RuntimeException("VersionedParcel encountered ClassNotFoundException", e);
        }
    }

    /**
     * A cache hit skips reflection. On a miss, getDeclaredMethod needs write's first parameter to
     * be exactly the value's runtime class, so a Parcelizer that declares a supertype there gives
     * NoSuchMethodException. No setAccessible call is made, so write must be accessible from this
     * class.
     */
    public final Method getWriteMethod(Class pClass) throws IllegalAccessException, NoSuchMethodException, ClassNotFoundException {
        Method m = mWriteCache.get(pClass.getName());
        if (m != null) {
            return m;
        }
        Class<?> cls = findParcelClass(pClass);
        System.currentTimeMillis();
        Method result = cls.getDeclaredMethod("write", pClass, tu0_2.class);
        mWriteCache.put(pClass.getName(), result);
        return result;
    }

    /**
     * Unlike findParcelClass, this loads the Parcelizer by name with initialization, through this
     * class's loader, because the read side has only the name and no value class to take a loader
     * from.
     */
    public final Method getReadMethod(String parcelizerName) throws IllegalAccessException, NoSuchMethodException, ClassNotFoundException {
        Method m = mReadCache.get(parcelizerName);
        if (m != null) {
            return m;
        }
        System.currentTimeMillis();
        Class c = Class.forName(parcelizerName, true, tu0_2.class.getClassLoader());
        Method result = c.getDeclaredMethod("read", tu0_2.class);
        mReadCache.put(parcelizerName, result);
        return result;
    }

    public final Class findParcelClass(Class<? extends ParcelMarker> c) throws ClassNotFoundException {
        Class cls = mParcelizerCache.get(c.getName());
        if (cls != null) {
            return cls;
        }
        // Builds "<package>.<SimpleName>Parcelizer" and loads it without initializing, using the
        // value class's loader. For a nested class the simple name leaves out the outer class, so
        // the Parcelizer is named after the inner name alone.
        Class result = Class.forName(String.format("%s.%sParcelizer", c.getPackage().getName(), c.getSimpleName()), false, c.getClassLoader());
        mParcelizerCache.put(c.getName(), result);
        return result;
    }

    /**
     * Returns false by default; subclasses can override it.
     */
    public boolean isStream() {
        return false;
    }
}
