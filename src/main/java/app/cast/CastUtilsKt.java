/*
 * Runtime cast checks for Kotlin function and list types that fail with a ClassCastException
 * naming both the source class and the target type. castToFunction and asMutableList test the
 * object first. On a mismatch they call reportCastFailure, which builds the message and hands it
 * to throwClassCastException. Every exception thrown here first passes through sanitizeStackTrace.
 * The class holds no state, so its methods can be called in any order.
 */
package app.cast;

import kotlin.Function;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.functions.Function5;
import kotlin.jvm.functions.Function6;
import kotlin.jvm.functions.Function7;
import kotlin.jvm.functions.Function8;
import kotlin.jvm.functions.Function9;
import kotlin.jvm.functions.Function10;
import kotlin.jvm.functions.Function11;
import kotlin.jvm.functions.Function12;
import kotlin.jvm.functions.Function13;
import kotlin.jvm.functions.Function14;
import kotlin.jvm.functions.Function15;
import kotlin.jvm.functions.Function16;
import kotlin.jvm.functions.Function17;
import kotlin.jvm.functions.Function18;
import kotlin.jvm.functions.Function19;
import kotlin.jvm.functions.Function20;
import kotlin.jvm.functions.Function21;
import kotlin.jvm.functions.Function22;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.FunctionBase;
import kotlin.jvm.internal.markers.KMappedMarker;
import kotlin.jvm.internal.markers.KMutableList;

import java.util.List;

public class CastUtilsKt {
    // Fails with a ClassCastException unless obj is null or a function taking i2 arguments.
    public static Object castToFunction(Object obj, int i2) {
        // A null obj is returned unchanged, so only a non-null object can fail this check.
        if (obj != null && !isFunctionOfArity(obj, i2)) {
            // The target name is built from the arity; for example, i2 = 2 gives
            // kotlin.jvm.functions.Function2.
            reportCastFailure(obj, "kotlin.jvm.functions.Function" + i2);
        }
        // The same reference comes back, so the caller can then treat it as the requested function
        // type.
        return obj;
    }

    /**
     * Example: a one-argument lambda gives true for i2 = 1 and false for i2 = 2, and an object
     * that is not a Function gives false before any arity is computed.
     */
    public static boolean isFunctionOfArity(Object obj, int i2) {
        // Both tests are required: implementing a FunctionN type alone does not pass unless the
        // object also carries Function.
        return (obj instanceof Function) && getFunctionArity(obj) == i2;
    }

    // Returns the number of parameters of the function type obj implements, or -1 if none matches.
    public static int getFunctionArity(Object obj) {
        // FunctionBase reports its own arity and is tested before the interface chain below, so
        // its value takes precedence over any FunctionN it also implements.
        if (obj instanceof FunctionBase) {
            return ((FunctionBase) obj).getArity();
        }
        // The chain tests interfaces from 0 upward and returns on the first match, so an object
        // implementing several gets the lowest arity.
        if (obj instanceof Function0) {
            return 0;
        }
        // Function1 and Function2 stand in for the one- and two-argument function types;
        // keep this order so each object maps to one arity.
        if (obj instanceof Function1) {
            return 1;
        }
        if (obj instanceof Function2) {
            return 2;
        }
        if (obj instanceof Function3) {
            return 3;
        }
        if (obj instanceof Function4) {
            return 4;
        }
        if (obj instanceof Function5) {
            return 5;
        }
        if (obj instanceof Function6) {
            return 6;
        }
        if (obj instanceof Function7) {
            return 7;
        }
        if (obj instanceof Function8) {
            return 8;
        }
        if (obj instanceof Function9) {
            return 9;
        }
        if (obj instanceof Function10) {
            return 10;
        }
        if (obj instanceof Function11) {
            return 11;
        }
        if (obj instanceof Function12) {
            return 12;
        }
        if (obj instanceof Function13) {
            return 13;
        }
        if (obj instanceof Function14) {
            return 14;
        }
        if (obj instanceof Function15) {
            return 15;
        }
        if (obj instanceof Function16) {
            return 16;
        }
        if (obj instanceof Function17) {
            return 17;
        }
        if (obj instanceof Function18) {
            return 18;
        }
        if (obj instanceof Function19) {
            return 19;
        }
        if (obj instanceof Function20) {
            return 20;
        }
        if (obj instanceof Function21) {
            return 21;
        }
        if (obj instanceof Function22) {
            return 22;
        }
        // -1 cannot equal a non-negative arity, so an object with no function type fails any arity
        // check.
        return -1;
    }

    public static void throwClassCastException(String str) {
        // sanitizeClassCastException throws by itself, so this outer throw is never reached; it
        // only makes the statement end the method.
        throw sanitizeClassCastException(new ClassCastException(str));
    }

    public static void reportCastFailure(Object obj, String str) {
        // Example: an ArrayList checked against Function1 gives "java.util.ArrayList cannot be
        // cast to kotlin.jvm.functions.Function1", and a null object is written as "null".
        throwClassCastException(((obj == null ? "null" : obj.getClass().getName()) + " cannot be cast to ") + str);
    }

    // Strips this class's frames from the stack trace of e2.
    public static <T extends Throwable> T sanitizeStackTrace(T e2) {
        // Because of the generic T, callers can throw the result as its own type without casting
        // it.
        return StackTraceSanitizer.sanitize(e2, CastUtilsKt.class.getName());
    }

    public static ClassCastException sanitizeClassCastException(ClassCastException e2) {
        // This method throws instead of returning, so the declared ClassCastException result is
        // never delivered.
        throw sanitizeStackTrace(e2);
    }

    public static List asList(Object obj) {
        try {
            // This is an unchecked cast to the raw List, so null passes through as null.
            return (List) obj;
        } catch (ClassCastException e2) {
            // A non-list input fails at the cast, and the exception is cleaned before it is
            // rethrown.
            throw sanitizeClassCastException(e2);
        }
    }

    // Read-only collections may not be used where a mutable list is required.
    public static List asMutableList(Object obj) {
        // Only objects that carry KMappedMarker without KMutableList are rejected here; lists that
        // carry neither marker skip this test.
        if (obj instanceof KMappedMarker && !(obj instanceof KMutableList)) {
            reportCastFailure(obj, "kotlin.collections.MutableList");
        }
        // Even after the marker test passes, asList still rejects anything that is not a List.
        return asList(obj);
    }
}
