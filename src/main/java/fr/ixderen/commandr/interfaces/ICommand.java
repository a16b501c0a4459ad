package fr.ixderen.commandr.interfaces;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * This is a command. You just have to implement your own executor to be able to execute the command.
 * Other methods are used to provide informations about the command to make it useful when
 * {@link ICommandHandler#handle(Object, String)} is not used.
 *
 * @param <T>
 *     The emitter type.
 */
public interface ICommand<T> {

    /**
     * This method is used to get the command meta object.
     *
     * @return An {@link ICommandMeta} linked to this command.
     */
    @NotNull ICommandMeta<T> getMeta();

    /**
     * This method is used to execute the command. By default, this should not be called, and you should use
     * {@link ICommandHandler#handle(Object, String)} to execute the command. This method should be used mainly to
     * quickly execute a command. Like a unit tests for example.
     *
     * @param context
     *     The context to use.
     * @param message
     *     The full user input.
     *
     * @return The object returned by the command, or <code>null</code>.
     */
    @Nullable Object execute(@NotNull ICommandContext<T> context, @NotNull String message) throws Exception;

}
