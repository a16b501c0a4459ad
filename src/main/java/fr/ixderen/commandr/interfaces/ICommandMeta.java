package fr.ixderen.commandr.interfaces;

import java.util.List;
import java.util.Map;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * This class represents the command meta. The meta class allow you to decide what can be displayed/used in various
 * features.
 * For example, the description would allow you to display a "help" command (which will list your command).
 *
 * @param <T>
 *     The message emitter.
 */
public interface ICommandMeta<T> {

    /**
     * This command return the first label of the command, the command name.
     *
     * @return The command name, the command input.
     */
    @NotNull String getLabel();

    /**
     * Return the description used to describe your command.
     *
     * @return A {@link String} representing your command.
     */
    @Nullable String getDescription();

    /**
     * Return a map containing the command variable which may be used at runtime to provide choices to users.<br>
     * <br>
     * The command input variable is used by using curly brackets in the command string.<br> E.g. :
     * <code>!command
     * {first} {second} {third}</code><br> <br> The map contains a variable pattern (named) associated with a list of the
     * possible choices.<br>
     * You may want to use the context to provide your choices.
     *
     * @param context
     *     The context associated with this command
     *
     * @return A map containing the various variable which may be provided to accomplish this command.
     */
    @Nullable Map<String, List<String>> getOptions(@NotNull ICommandContext<T> context);

}
