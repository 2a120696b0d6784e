package ne;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Stands in for Retrofit's @DELETE (retrofit2.http.DELETE). Retrofit reads only its own annotations, so
 * m.b_2 (the Retrofit builder stand-in) reads this one and builds the request with Retrofit's and
 * OkHttp's own parts.
 */
@Documented
@Target(ElementType.METHOD)
@Retention(RetentionPolicy.RUNTIME)
public @interface b_2 {
    String value() default "";
}
