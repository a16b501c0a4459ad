package fr.ixderen.commandr.interfaces;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * This interface represents a command context, used to store and access custom objects.<br>
 * <br>
 *
 * This is a really simple interface which allow you register customs classes and instance of objects. For exemple,
 * suppose you need to access the list of all your users in a commands.<br>
 * You will register your instance of {@link List<User>} to the context and you will be able afterward to retrieve it in
 * your command using {@link ICommandContext#getRegisteredClass(Class)}<br>
 * <br>
 *
 * You can also see this context as a specific command storage. Meaning that you store informations as key-values.
 * For example, you could retrieve a custom emoji from your discord using a command like ":test". But you should still
 * be able to show this emoji in another command. In order to do this, you should register a custom <code>Map<String,
 * String></></code> in your application and pair the emoji id to the text used to retrieve it.<br>
 * Example : <code>[["test", "384818965979959296"]]</code><br>
 *
 * @param <T>
 *     The emitter type.
 */
public interface ICommandContext<T> {

    /**
     * This method allow you to register a custom class/instance in the current context of your command execution.
     *
     * @param clazz
     *     The custom class.
     * @param instance
     *     The instance of this custom class.
     * @param <C>
     *     The class type.
     */
    <C> void registerClass(@NotNull Class<C> clazz, C instance);

    /**
     * Retrieve a class linked to the specified class type.
     *
     * @param clazz
     *     The class type you want
     * @param <C>
     *     The custom class type.
     *
     * @return The instance for your custom class.
     */
    @Nullable <C> C getRegisteredClass(@NotNull Class<C> clazz);

    /**
     * Check if your context has a class / instance associated to the specified class.
     *
     * @param clazz
     *     The custom class type.
     * @param <C>
     *     The custom class type.
     *
     * @return <code>true</code> if the class type has an instance in current context, else <code>false</code>.
     */
    <C> boolean hasClass(Class<C> clazz);

    /**
     * Get the message emitter.
     *
     * @return The message emitter.
     */
    @NotNull T getEmitter();

}
