/*
 * Routes a line of user input to a registered command. handle creates a fresh context and lets
 * every listener fill it, checks the single prefix, and takes the first word after it as the label
 * to look up in the map that register fills. A found command is announced through a cancellable
 * CommandEvent and then run on the full input. Not-found input, cancellation, syntax errors and
 * other exceptions each end in a CommandResult holding only the context, and listeners hear about
 * all of them except cancellation. Listeners are called in the order they were added.
 */
package fr.ixderen.commandr.impl;

import fr.ixderen.commandr.exceptions.SyntaxErrorException;
import fr.ixderen.commandr.interfaces.ICommand;
import fr.ixderen.commandr.interfaces.ICommandContext;
import fr.ixderen.commandr.interfaces.ICommandEvent;
import fr.ixderen.commandr.interfaces.ICommandHandler;
import fr.ixderen.commandr.interfaces.ICommandListener;
import fr.ixderen.commandr.interfaces.ICommandResult;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;

import org.jetbrains.annotations.NotNull;

/**
 * Simple implementation of {@link ICommandHandler}, with one prefix for every emitter.
 *
 * @param <T>
 *         The emitter type.
 */
public class CommandHandler<T> implements ICommandHandler<T> {

    private final String                    prefix;
    /**
     * Keyed by the label of each command's meta; registering a second command with the same label
     * replaces the first.
     */
    private final Map<String, ICommand<T>>  commands;
    private final List<ICommandListener<T>> listeners;

    /**
     * Create a new command handler.
     *
     * @param prefix
     *         The prefix that a user message starts with to be treated as a command.
     */
    public CommandHandler(@NotNull String prefix) {

        this.prefix    = prefix;
        this.commands  = new HashMap<>();
        this.listeners = new ArrayList<>();
    }

    /**
     * {@inheritDoc}
     *
     * @param label
     *         The command label to search for.
     *
     * @return The command registered under this label, if any.
     *
     * @see ICommandHandler#getCommand(String)
     */
    @Override
    @NotNull
    public Optional<ICommand<T>> getCommand(@NotNull String label) {

        return Optional.ofNullable(this.commands.get(label));
    }

    /**
     * {@inheritDoc}
     *
     * @param command
     *         The command to register under its meta's label.
     *
     * @see ICommandHandler#register(ICommand)
     */
    @Override
    public void register(@NotNull ICommand<T> command) {

        // The label is read once here, so getCommand keeps finding the command only under the
        // label it had at registration.
        this.commands.put(command.getMeta().getLabel(), command);
    }

    /**
     * {@inheritDoc}
     *
     * @return The registered commands by label.
     *
     * @see ICommandHandler#getCommands()
     */
    @Override
    @NotNull
    public Map<String, ICommand<T>> getCommands() {

        // The map itself is returned, so changes made through it change what handle finds.
        return this.commands;
    }

    /**
     * {@inheritDoc}
     *
     * @param emitter
     *         User message emitter.
     * @param input
     *         User input.
     *
     * @return The command's result, or a result without data when no command ran to its end.
     *
     * @see ICommandHandler#handle(Object, String)
     */
    @Override
    public ICommandResult<T> handle(@NotNull T emitter, @NotNull String input) {

        // Created before the prefix check, so onContextCreated fires on every call, even for input
        // that is not a command.
        ICommandContext<T>    context          = this.createContext(emitter);
        String                applicablePrefix = this.getApplicablePrefix(emitter);
        // The label is the text between the prefix and the first whitespace: "!echo  hello" gives
        // "echo", "!echoes hi" gives "echoes", and "echo hi", which lacks the prefix, is not
        // looked up at all.
        Optional<ICommand<T>> command          = input.startsWith(applicablePrefix)
                ? this.getCommand(input.substring(applicablePrefix.length()).split("\\s+")[0])
                : Optional.empty();
        if (!command.isPresent()) {
            this.listeners.forEach(listener -> listener.onCommandNotFound(this, emitter, input));
            return new CommandResult<>(context);
        }
        ICommandEvent<T> event = new CommandEvent<>(this, context, command.get(), input);
        this.listeners.forEach(listener -> listener.onCommandExecution(event));
        // Checked only after all listeners have seen the event, and a cancellation is not reported
        // to anyone.
        if (event.isCancelled()) {
            return new CommandResult<>(context);
        }
        try {
            // The command receives the whole input, not just its arguments.
            return new CommandResult<>(context, command.get().execute(context, input));
        } catch (SyntaxErrorException exception) {
            this.listeners.forEach(listener -> listener.onSyntaxError(context));
        } catch (Exception exception) {
            this.listeners.forEach(listener -> listener.onCommandException(event, exception));
        }
        return new CommandResult<>(context);
    }

    /**
     * {@inheritDoc}
     *
     * @param emitter
     *         The emitter to create the context for.
     *
     * @return A new context, in which each listener could register its objects.
     *
     * @see ICommandHandler#createContext(Object)
     */
    @Override
    @NotNull
    public ICommandContext<T> createContext(@NotNull T emitter) {

        ICommandContext<T> context = new CommandContext<>(emitter);
        this.listeners.forEach(listener -> listener.onContextCreated(context));
        return context;
    }

    /**
     * {@inheritDoc}
     *
     * @param emitter
     *         The emitter to get the applicable prefix for.
     *
     * @return The prefix given to the constructor.
     *
     * @see ICommandHandler#getApplicablePrefix(Object)
     */
    @Override
    @NotNull
    public String getApplicablePrefix(@NotNull T emitter) {

        return this.prefix;
    }

    /**
     * {@inheritDoc}
     *
     * @param listener
     *         The listener to add.
     *
     * @see ICommandHandler#addEventListener(ICommandListener)
     */
    @Override
    public void addEventListener(@NotNull ICommandListener<T> listener) {

        this.listeners.add(listener);
    }

    /**
     * {@inheritDoc}
     *
     * @param listener
     *         The listener to remove.
     *
     * @see ICommandHandler#removeEventListener(ICommandListener)
     */
    @Override
    public void removeEventListener(@NotNull ICommandListener<T> listener) {

        this.listeners.remove(listener);
    }

}
