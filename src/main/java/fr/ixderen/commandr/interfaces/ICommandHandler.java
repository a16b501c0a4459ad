package fr.ixderen.commandr.interfaces;

import java.util.Map;
import java.util.Optional;

import org.jetbrains.annotations.NotNull;

/**
 * The command handler class allow you to manage your command by registering them and retrieve/execute them when the
 * user use it.<br>
 * <br>
 *
 * You first need to create your commands, and then register in it a {@link ICommandHandler}.  When done, all there is
 * to do is to give user messages to the handler, and everything should be done automatically.<br>
 * <br>
 *
 * If the user message didn't match any prefix, or the command didn't exist, this class will fire a corresponding
 * event.
 *
 * @param <T>
 *     The message emitter.
 */
public interface ICommandHandler<T> {

    /**
     * Search for a command which match the specified label in the registered command.
     *
     * @param label The command label to search for.
     *
     * @return An {@link Optional<ICommand>} which may contains an {@link ICommand} is found.
     */
    @NotNull Optional<ICommand<T>> getCommand(@NotNull String label);

    /**
     * Register a command.
     *
     * @param command The command to register.
     */
    void register(@NotNull ICommand<T> command);

    /**
     * Retrieve the map containing all registered commands.
     *
     * @return A Map containing all registered commands.
     */
    @NotNull Map<String, ICommand<T>> getCommands();

    /**
     * Process the user input and fire corresponding event which should be managed by an implementation of
     * {@link ICommandListener}.
     *
     * @param emitter User message emitter.
     * @param input   User input.
     *
     * @return The result.
     */
    ICommandResult<T> handle(@NotNull T emitter, @NotNull String input);

    /**
     * Create a new {@link ICommandContext} for the specified emitter.
     *
     * @param emitter The emitter to create the context for.
     *
     * @return The created {@link ICommandContext}.
     */
    @NotNull ICommandContext<T> createContext(@NotNull T emitter);

    /**
     * Get the prefix which is applicable for this emitter. It will be used to determine if the current user message
     * should
     * be treaded as a command.
     *
     * @param emitter The emitter to get the applicable prefix for.
     *
     * @return The applicable prefix for the current emitter.
     */
    @NotNull String getApplicablePrefix(@NotNull T emitter);

    /**
     * Add an {@link ICommandListener} that will be notified when an event should be fired.
     *
     * @param listener The listener to add.
     */
    void addEventListener(@NotNull ICommandListener<T> listener);

    /**
     * Remove an {@link ICommandListener}.
     *
     * @param listener The listener to remove.
     */
    void removeEventListener(@NotNull ICommandListener<T> listener);

}
