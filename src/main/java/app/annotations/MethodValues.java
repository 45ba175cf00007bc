/*
 * Runtime method annotation carrying an array of strings that reflection can read.
 */
package app.annotations;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface MethodValues {

    /**
     * No default, so every use must supply the array.
     */
    String[] value();

}
