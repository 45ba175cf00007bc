/*
 * Runtime annotation on method parameters that records one encoding string, readable through
 * reflection on the declaring method.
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
public @interface ParamEncoding {

    /**
     * 参数编码方式，默认为 binary
     */
    String encoding() default "binary";

}
