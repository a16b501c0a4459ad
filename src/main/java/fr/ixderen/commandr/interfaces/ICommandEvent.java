package fr.ixderen.commandr.interfaces;

import org.jetbrains.annotations.NotNull;

/**
 * This event is fired each time a command is executed with {@link ICommandHandler#handle(Object, String)}.
 * You should create your own command event if you prefer, but you will have to provide the type in the
 * {@link ICommandHandler}.
 *
 * @param <T>
 *     The emitter type.
 */
public interface ICommandEvent<T> {

    /**
     * Retrieve the used context for this command event.
     *
     * @return The associated event context.
     */
    @NotNull ICommandContext<T> getContext();

    /**
     * Retrieve the used handler for this command event.
     *
     * @return The associated event handler.
     */
    @NotNull ICommandHandler<T> getHandler();

    /**
     * Retrieve the command used when this event was created.
     *
     * @return The command used when this event was created.
     */
    @NotNull ICommand<T> getCommand();

    /**
     * Retrieve the user behind this event.
     *
     * @return The user behind this event.
     */
    @NotNull T getEmitter();

    /**
     * Check if the current event is cancelled.
     *
     * @return <code>true</code> when event is cancelled, else <code>false</code>.
     */
    boolean isCancelled();

    /**
     * Set the cancel state of this event.
     *
     * @param cancelled
     *     The new cancel state. Either <code>true</code> or <code>false</code>.
     */
    void setCancelled(boolean cancelled);

    /**
     * Get the message sent when this event was created.
     *
     * @return The user message as {@link String}.
     */
    String getMessage();

}
