package androidx.versionedparcelable;

import android.os.Parcelable;

import app.parcel.ParcelMarker;

import androidx.collection.ArrayMap;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * Base for writing and reading ParcelMarker values through a companion Parcelizer class found by
 * reflection. Each of the three caches is keyed by class name, so each reflective lookup runs only
 * once per type.
 */
public abstract class tu0_2 {
    public final ArrayMap<String, Method> tu0;
    public final ArrayMap<String, Method> AY1;
    public final ArrayMap<String, Class> tT2;

    /**
     * The caches come from the caller, so instances built with the same caches share their
     * lookups.
     */
    public tu0_2(ArrayMap<String, Method> readCache, ArrayMap<String, Method> writeCache, ArrayMap<String, Class> parcelizerCache) {
        this.tu0 = readCache;
        this.AY1 = writeCache;
        this.tT2 = parcelizerCache;
    }

    public abstract void tu0();

    public abstract tu0_2 AY1();

    /**
     * Does nothing here; subclasses may override it.
     */
    public void yf23(boolean deprecation, boolean removeHard) {
    }

    public abstract void Aq30(int val);

    public abstract void Ag32(Parcelable val);

    public abstract void Mb28(CharSequence text);

    public abstract void Yj34(String val);

    public abstract void Ez26(byte[] val);

    /**
     * All field readers follow this pattern: when nW12(fieldId) is false, the default is returned
     * and nothing is read.
     */
    public boolean Ul7(boolean defaultValue, int fieldId) {
        if (!nW12(fieldId)) {
            return defaultValue;
        }
        return rd6();
    }

    public abstract boolean rd6();

    /**
     * All field writers call rn22(fieldId) first and then the value writer. The readers check the
     * same id with nW12.
     */
    public void nq38(ParcelMarker value, int fieldId) {
        rn22(fieldId);
        sP37(value);
    }

    /**
     * A null value is written as a null string, and JV20 reads that back as null. Otherwise the
     * Parcelizer name is written first and the fields follow in a sub-parcel that is closed with
     * tu0(). JV20 reads the name first to choose the Parcelizer, so this order must stay.
     */
    public void sP37(ParcelMarker value) {
        if (value == null) {
            Yj34(null);
            return;
        }
        az39(value);
        tu0_2 subParcel = AY1();
        Kv36(value, subParcel);
        subParcel.tu0();
    }

    /**
     * Writes the Parcelizer's full class name, not the value's own class name. A class without a
     * Parcelizer fails here with a RuntimeException.
     */
    public final void az39(ParcelMarker val) {
        try {
            Class<?> cls = tT2(val.getClass());
            Yj34(cls.getName());
        } catch (ClassNotFoundException e) {
            throw new RuntimeException(val.getClass().getSimpleName() + " does not have a Parcelizer", e);
        }
    }

    public byte[] BA9(byte[] defaultValue, int fieldId) {
        if (!nW12(fieldId)) {
            return defaultValue;
        }
        return Zx8();
    }

    public abstract byte[] Zx8();

    public void aZ27(byte[] val, int fieldId) {
        rn22(fieldId);
        Ez26(val);
    }

    public CharSequence ao11(CharSequence defaultValue, int fieldId) {
        if (!nW12(fieldId)) {
            return defaultValue;
        }
        return LN10();
    }

    public abstract CharSequence LN10();

    public <T extends Parcelable> T uH17(T defaultValue, int fieldId) {
        if (!nW12(fieldId)) {
            return defaultValue;
        }
        return jn16();
    }

    public abstract <T extends Parcelable> T jn16();

    public <T extends ParcelMarker> T Hz21(T defaultValue, int fieldId) {
        if (!nW12(fieldId)) {
            return defaultValue;
        }
        return JV20();
    }

    /**
     * Reads the name written by az39. A null name means sP37 wrote a null value.
     */
    public <T extends ParcelMarker> T JV20() {
        String name = oW18();
        if (name == null) {
            return null;
        }
        return RO13(name, AY1());
    }

    public String an19(String defaultValue, int fieldId) {
        if (!nW12(fieldId)) {
            return defaultValue;
        }
        return oW18();
    }

    public abstract String oW18();

    public int vm15(int defaultValue, int fieldId) {
        if (!nW12(fieldId)) {
            return defaultValue;
        }
        return xe14();
    }

    public abstract int xe14();

    public abstract boolean nW12(int fieldId);

    public void XY25(boolean val, int fieldId) {
        rn22(fieldId);
        ts24(val);
    }

    public abstract void ts24(boolean val);

    public abstract void rn22(int fieldId);

    public void af35(String val, int fieldId) {
        rn22(fieldId);
        Yj34(val);
    }

    public void fr33(Parcelable val, int fieldId) {
        rn22(fieldId);
        Ag32(val);
    }

    public void mo29(CharSequence text, int fieldId) {
        rn22(fieldId);
        Mb28(text);
    }

    public void JG31(int val, int fieldId) {
        rn22(fieldId);
        Aq30(val);
    }

    /**
     * Calls the static write(value, parcel) of the value's Parcelizer. A RuntimeException thrown
     * inside write is rethrown unwrapped. Checked causes and lookup failures are wrapped in a
     * RuntimeException.
     */
    public <T extends ParcelMarker> void Kv36(T val, tu0_2 subParcel) {
        try {
            Method m = oU4(val.getClass());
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
     * as in Kv36.
     */
    public <T extends ParcelMarker> T RO13(String parcelizerName, tu0_2 subParcel) {
        try {
            Method m = TY3(parcelizerName);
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
     * getDeclaredMethod needs the exact parameter types: the value's own class and tu0_2.
     */
    public final Method oU4(Class pClass) throws IllegalAccessException, NoSuchMethodException, ClassNotFoundException {
        Method m = AY1.get(pClass.getName());
        if (m != null) {
            return m;
        }
        Class<?> cls = tT2(pClass);
        System.currentTimeMillis();
        Method result = cls.getDeclaredMethod("write", pClass, tu0_2.class);
        AY1.put(pClass.getName(), result);
        return result;
    }

    /**
     * Loads and initializes the Parcelizer with tu0_2's class loader, keyed by the name read from
     * the parcel.
     */
    public final Method TY3(String parcelizerName) throws IllegalAccessException, NoSuchMethodException, ClassNotFoundException {
        Method m = tu0.get(parcelizerName);
        if (m != null) {
            return m;
        }
        System.currentTimeMillis();
        Class c = Class.forName(parcelizerName, true, tu0_2.class.getClassLoader());
        Method result = c.getDeclaredMethod("read", tu0_2.class);
        tu0.put(parcelizerName, result);
        return result;
    }

    /**
     * For a value class a.b.Foo this yields "a.b.FooParcelizer". The class is loaded without
     * initialization through the value's loader. Only the simple name is used, so a.b.Outer$Foo
     * also maps to "a.b.FooParcelizer".
     */
    public final Class tT2(Class<? extends ParcelMarker> c) throws ClassNotFoundException {
        Class cls = tT2.get(c.getName());
        if (cls != null) {
            return cls;
        }
        Class result = Class.forName(String.format("%s.%sParcelizer", c.getPackage().getName(), c.getSimpleName()), false, c.getClassLoader());
        tT2.put(c.getName(), result);
        return result;
    }

    /**
     * Always false here; subclasses may override it.
     */
    public boolean NZ5() {
        return false;
    }
}
