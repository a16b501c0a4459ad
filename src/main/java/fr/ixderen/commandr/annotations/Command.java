package fr.ixderen.commandr.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * This annotation is used to indicate that the annotated method is a command.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target({ ElementType.METHOD })
public @interface Command {

    /**
     * Get the command label.
     *
     * @return The command label as a {@link String}.
     */
    String value() default "";

    /**
     * Get the command order. This value can be compared to an array's index. It is optional and can be
     * omitted. However, this value should be provided for first commands, if you have such commands.
     *
     * @return The command order as an {@link Integer}.
     */
    int order() default Integer.MIN_VALUE;

}
