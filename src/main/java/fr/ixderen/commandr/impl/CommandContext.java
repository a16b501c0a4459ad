package fr.ixderen.commandr.impl;

import fr.ixderen.commandr.interfaces.ICommandContext;

import java.util.HashMap;
import java.util.Map;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Simple implementation of {@link ICommandContext}.
 *
 * @param <T>
 *         The emitter type.
 */
public class CommandContext<T> implements ICommandContext<T> {

    /**
     * Keys are exact Class objects, so an instance is found only under the class it was registered
     * with, not under a supertype or interface.
     */
    private final Map<Class<?>, Object> classRegister;
    private final T                     emitter;

    /**
     * Create a new command context.
     *
     * @param emitter
     *         The message emitter.
     */
    public CommandContext(T emitter) {

        this.emitter       = emitter;
        this.classRegister = new HashMap<>();
    }

    /**
     * {@inheritDoc}
     *
     * @param clazz
     *         The class to register.
     * @param instance
     *         The instance to use.
     *
     * @see ICommandContext#registerClass(Class, Object)
     */
    @Override
    public <C> void registerClass(@NotNull Class<C> clazz, C instance) {

        // Registering the same class again replaces the earlier instance; a null instance is
        // stored too.
        this.classRegister.put(clazz, instance);
    }

    /**
     * {@inheritDoc}
     *
     * @param clazz
     *         The class to get.
     *
     * @return The registered instance.
     *
     * @see ICommandContext#getRegisteredClass(Class)
     */
    @Override
    @Nullable
    public <C> C getRegisteredClass(@NotNull Class<C> clazz) {

        // The cast holds because registerClass only pairs a Class<C> with a C. Null comes back
        // both for an unregistered class and for one registered with null; hasClass tells them
        // apart.
        return (C) this.classRegister.get(clazz);
    }

    /**
     * {@inheritDoc}
     *
     * @param clazz
     *         The class to check.
     *
     * @return True if class is registered, false otherwise.
     *
     * @see ICommandContext#hasClass(Class)
     */
    @Override
    public <C> boolean hasClass(Class<C> clazz) {

        return this.classRegister.containsKey(clazz);
    }

    /**
     * {@inheritDoc}
     *
     * @return The message emitter.
     *
     * @see ICommandContext#getEmitter()
     */
    @Override
    @NotNull
    public T getEmitter() {

        return this.emitter;
    }

}
