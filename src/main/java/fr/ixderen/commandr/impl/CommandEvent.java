/*
 * Carries one command run from the handler to its listeners. The handler builds it once a command
 * is found and hands it to every onCommandExecution listener. It reads the cancelled flag
 * afterwards, and if the command throws, it passes this same instance to onCommandException.
 * Everything but the flag is fixed at construction.
 */
package fr.ixderen.commandr.impl;

import fr.ixderen.commandr.interfaces.ICommand;
import fr.ixderen.commandr.interfaces.ICommandContext;
import fr.ixderen.commandr.interfaces.ICommandEvent;
import fr.ixderen.commandr.interfaces.ICommandHandler;

import org.jetbrains.annotations.NotNull;

/**
 * Simple implementation of {@link ICommandEvent}.
 *
 * @param <T>
 *         The emitter type.
 */
public class CommandEvent<T> implements ICommandEvent<T> {

    private final ICommandHandler<T> handler;
    private final ICommandContext<T> context;
    private final ICommand<T>        command;
    private final String             message;
    /**
     * The only mutable field; any listener may set it, and the handler reads it once all of them
     * have run, so the last setCancelled call decides.
     */
    private       boolean            cancelled;

    /**
     * Create a new, not cancelled, command event.
     *
     * @param handler
     *         The handler which fires the event.
     * @param context
     *         The context of the execution.
     * @param command
     *         The command to execute.
     * @param message
     *         The user message.
     */
    public CommandEvent(@NotNull ICommandHandler<T> handler, @NotNull ICommandContext<T> context,
                        @NotNull ICommand<T> command, @NotNull String message) {

        this.handler   = handler;
        this.context   = context;
        this.command   = command;
        this.message   = message;
        // Explicit, although false is already the default for a boolean field.
        this.cancelled = false;
    }

    /**
     * {@inheritDoc}
     *
     * @return The associated event context.
     *
     * @see ICommandEvent#getContext()
     */
    @Override
    @NotNull
    public ICommandContext<T> getContext() {

        return this.context;
    }

    /**
     * {@inheritDoc}
     *
     * @return The associated event handler.
     *
     * @see ICommandEvent#getHandler()
     */
    @Override
    @NotNull
    public ICommandHandler<T> getHandler() {

        return this.handler;
    }

    /**
     * {@inheritDoc}
     *
     * @return The command used when this event was created.
     *
     * @see ICommandEvent#getCommand()
     */
    @Override
    @NotNull
    public ICommand<T> getCommand() {

        return this.command;
    }

    /**
     * {@inheritDoc}
     *
     * @return The emitter of the context.
     *
     * @see ICommandEvent#getEmitter()
     */
    @Override
    @NotNull
    public T getEmitter() {

        // Read from the context on every call rather than stored, so it always matches the
        // context's emitter.
        return this.context.getEmitter();
    }

    /**
     * {@inheritDoc}
     *
     * @return True when the event is cancelled, false otherwise.
     *
     * @see ICommandEvent#isCancelled()
     */
    @Override
    public boolean isCancelled() {

        return this.cancelled;
    }

    /**
     * {@inheritDoc}
     *
     * @param cancelled
     *         The new cancel state.
     *
     * @see ICommandEvent#setCancelled(boolean)
     */
    @Override
    public void setCancelled(boolean cancelled) {

        // Passing false undoes an earlier listener's cancellation.
        this.cancelled = cancelled;
    }

    /**
     * {@inheritDoc}
     *
     * @return The user message.
     *
     * @see ICommandEvent#getMessage()
     */
    @Override
    public String getMessage() {

        // The full input as given to handle, prefix and label included, such as "!echo hi".
        return this.message;
    }

}
