/*
 * Keeps an int code on a method at runtime, so the method can be found through reflection by that
 * code.
 */
package permission.dialog;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.METHOD})
public @interface MethodOption {
    /**
     * 设置一个唯一的int-code
     */
    int value();
}
