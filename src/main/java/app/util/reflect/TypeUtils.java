/*
 * Reflection helpers that classify a class as a plain value type and reduce a generic Type to its
 * Class.
 */
package app.util.reflect;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * 反射时的类型判断/解析小工具：判断是否简单类型、取原始 Class。
 */
public final class TypeUtils {

    /**
     * 判断 clz 是否为"简单类型"：基本类型，以及 String/Integer/Long/Double/Float/Boolean/
     * Short/Character/Byte/Void。
     */
    public static boolean isSimpleType(Class<?> clz) {
        // clz must not be null, because isPrimitive is called on it first. Primitive and boxed
        // forms both count: int.class and Integer.class return true, while Object.class returns
        // false.
        return clz.isPrimitive() ||
                clz.equals(String.class) ||
                clz.equals(Integer.class) ||
                clz.equals(Long.class) ||
                clz.equals(Double.class) ||
                clz.equals(Float.class) ||
                clz.equals(Boolean.class) ||
                clz.equals(Short.class) ||
                clz.equals(Character.class) ||
                clz.equals(Byte.class) ||
                clz.equals(Void.class);
    }


    /**
     * 把 {@link Type} 解析为 Class：返回 {@code type} 本身（若它是Class）或取得 {@link ParameterizedType}
     * 的 {@code getRawType()}。其他情况抛 {@link IllegalArgumentException}。
     */
    public static Class<?> getRawClass(Type type) {
        // Unwraps parameterized types until a Class remains, so List<String> yields List.class. A
        // null type, a wildcard, a type variable or a generic array type all reach the throw.
        while (!(type instanceof Class)) {
            if (type instanceof ParameterizedType) {
                type = ((ParameterizedType) type).getRawType();
            } else {
                throw new IllegalArgumentException("TODO");
            }
        }

        return (Class<?>) type;
    }
}
