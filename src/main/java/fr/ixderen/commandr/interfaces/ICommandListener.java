package fr.ixderen.commandr.interfaces;

import org.jetbrains.annotations.NotNull;

/**
 * This listener is notified by the {@link ICommandHandler} each time something happens.
 *
 * @param <T>
 *     The sender type.
 */
public interface ICommandListener<T> {

    /**
     * This method will be called each time a command is executed.
     *
     * @param event
     *     The event which has been fired.
     */
    void onCommandExecution(@NotNull ICommandEvent<T> event);

    /**
     * This method will be called each time a command throws an exception.
     *
     * @param event
     *     The event which has been fired.
     * @param exception
     *     The thrown exception.
     */
    void onCommandException(@NotNull ICommandEvent<T> event, @NotNull Exception exception);

    /**
     * This method will be called each time the user input doesn't seems fine.
     *
     * @param context
     *     The created context for the command.
     */
    void onSyntaxError(@NotNull ICommandContext<T> context);

    /**
     * This method will be called each time a context and its registered classes / objects are created.
     *
     * @param context
     *     The created context, which contains classes and objects registered while ultimately the
     * event creation.
     */
    void onContextCreated(@NotNull ICommandContext<T> context);

    /**
     * This method will be called each time the user tries to use an unknown command.
     *
     * @param handler
     *     The {@link ICommandHandler} which triggered the request.
     * @param emitter
     *     The emitter which used the command.
     * @param message
     *     The user message which contains the unknown command.
     */
    void onCommandNotFound(@NotNull ICommandHandler<T> handler, @NotNull T emitter, @NotNull String message);

}
