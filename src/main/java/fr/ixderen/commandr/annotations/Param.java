package fr.ixderen.commandr.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * This annotation is used to indicate that the annotated parameter is a command parameter.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target({ ElementType.PARAMETER })
public @interface Param {

    /**
     * Get the command parameter name.
     *
     * @return The command parameter name as a {@link String}.
     */
    String value();

}
