package fr.ixderen.commandr.impl;

import fr.ixderen.commandr.interfaces.ICommandContext;
import fr.ixderen.commandr.interfaces.ICommandResult;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Simple implementation of {@link ICommandResult}.
 *
 * @param <T>
 *         The emitter type.
 */
public class CommandResult<T> implements ICommandResult<T> {

    /**
     * Kept apart from data so that a command which returned null still counts as having a result.
     */
    private final boolean               hasResult;
    @Nullable
    private final Object                data;
    @NotNull
    private final ICommandContext<T> context;

    public CommandResult(@NotNull ICommandContext<T> context) {

        this.context   = context;
        this.hasResult = false;
        this.data      = null;
    }

    /**
     * The result counts as available even when data is null.
     */
    public CommandResult(@NotNull ICommandContext<T> context, @Nullable Object data) {

        this.context   = context;
        this.hasResult = true;
        this.data      = data;
    }

    /**
     * {@inheritDoc}
     *
     * @return True if a result is available, false otherwise.
     *
     * @see ICommandResult#isResultAvailable()
     */
    @Override
    public boolean isResultAvailable() {
        return this.hasResult;
    }

    /**
     * {@inheritDoc}
     *
     * @return The result, which may be <code>null</code>.
     *
     * @throws IllegalStateException
     *         If no result is available.
     * @see ICommandResult#getResult()
     */
    @Override
    @Nullable
    public Object getResult() {

        // A result built without data throws here instead of returning null, so check
        // isResultAvailable first.
        if (!this.hasResult) {
            throw new IllegalStateException("There is no result available.");
        }
        return this.data;
    }

    /**
     * {@inheritDoc}
     *
     * @return The result context.
     *
     * @see ICommandResult#getContext()
     */
    @Override
    @NotNull
    public ICommandContext<T> getContext() {
        return this.context;
    }

}
