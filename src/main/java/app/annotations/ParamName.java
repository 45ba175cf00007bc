/*
 * Runtime parameter annotation pairing a name with an encoding string, both read through
 * reflection.
 */
package app.annotations;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.PARAMETER)
public @interface ParamName {

    /**
     * Empty by default, so a bare use gives an empty name.
     */
    String value() default "";

    /**
     * 参数编码方式，默认为 binary
     */
    String encoding() default "binary";

}
