package fr.ixderen.commandr.interfaces;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * This interface represents a command result.
 * You can use this to search for the object returned by the developer, if there is one available.
 *
 * @param <T>
 *     The emitter type.
 */
public interface ICommandResult<T> {

    /**
     * Check if a result is available or not.
     * Developers can return something if they wants to.
     *
     * @return True if a result is available, false otherwise.
     */
    boolean isResultAvailable();

    /**
     * Retrieve the result object.
     * @return The result object or null.
     */
    @Nullable Object getResult();

    /**
     * Retrieve the context for this result.
     *
     * @return The context of the execution.
     */
    @NotNull ICommandContext<T> getContext();

}
