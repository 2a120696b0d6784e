package w5;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Stands in for Gson's @SerializedName (com.google.gson.annotations.SerializedName): the JSON name
 * of a field. Gson reads only its own annotation, so the Gson stand-in (v5.n_2, v5.o_2) installs a
 * field naming strategy that reads this one.
 */
@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.FIELD, ElementType.METHOD})
public @interface b_2 {
    String value();
}
