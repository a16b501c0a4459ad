/*
 * Turns a subclass's @Command methods into one command. The constructor collects and sorts them
 * once, and execute then tries each in turn, matching the words after the command's own word by
 * label and @Param count, and calls the first method that fits through reflection. @Param
 * parameters take the remaining words in declaration order, and every other parameter receives the
 * context, whatever its declared type. Exceptions thrown by the chosen method come out unwrapped,
 * so the handler sees the method's own SyntaxErrorException or failure.
 */
package fr.ixderen.commandr.impl;

import fr.ixderen.commandr.annotations.Command;
import fr.ixderen.commandr.annotations.Param;
import fr.ixderen.commandr.exceptions.SyntaxErrorException;
import fr.ixderen.commandr.interfaces.ICommand;
import fr.ixderen.commandr.interfaces.ICommandContext;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Parameter;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.stream.Collectors;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * A command written as public methods annotated with {@link Command}, whose parameters annotated with
 * {@link Param} take the user's arguments as {@link String}s, and whose other parameters take the
 * {@link ICommandContext}. A subclass supplies {@link ICommand#getMeta()} and these methods.
 *
 * @param <T>
 *         The emitter type.
 */
public abstract class AnnotatedCommand<T> implements ICommand<T> {

    /**
     * The {@link Command} methods in the order they are tried: those which set an order, lowest
     * first, then those which left it at its default.
     */
    private final List<Method> methods;

    /**
     * Create a new annotated command, reading the {@link Command} methods of the subclass.
     */
    protected AnnotatedCommand() {

        // getMethods lists public methods, inherited ones included, in an order the platform
        // leaves unspecified; the sort is stable, so methods sharing a key keep that order.
        this.methods = Arrays.stream(this.getClass().getMethods())
                .filter(method -> method.isAnnotationPresent(Command.class))
                .sorted(Comparator.comparingLong(AnnotatedCommand::getOrder))
                .collect(Collectors.toList());
        // Lets invoke reach these public methods even when the subclass itself is not public, as
        // the nested command classes here are not.
        this.methods.forEach(method -> method.setAccessible(true));
    }

    /**
     * {@inheritDoc}
     * <br>
     * Runs the first {@link Command} method which fits the words of the message after its first one:
     * its label, when it has one, is the first of them, and the rest are as many as its {@link Param}
     * parameters.
     *
     * @param context
     *         The context to use.
     * @param message
     *         The full user input.
     *
     * @return What the method returned.
     *
     * @throws SyntaxErrorException
     *         If no method fits the message.
     * @throws Exception
     *         What the method threw.
     * @see ICommand#execute(ICommandContext, String)
     */
    @Override
    @Nullable
    public Object execute(@NotNull ICommandContext<T> context, @NotNull String message) throws Exception {

        // The first word is the prefix joined to the command's label, such as "!note", so only the
        // words after it are matched; "!note add milk" gives arguments [add, milk].
        String[]     words     = message.split("\\s+");
        List<String> arguments = Arrays.asList(words).subList(1, words.length);
        for (Method method : this.methods) {
            String       label = method.getAnnotation(Command.class).value();
            List<String> left  = arguments;
            if (!label.isEmpty()) {
                // A labelled method needs its label as the first argument; for "add" and [add,
                // milk], left becomes [milk].
                if (left.isEmpty() || !label.equals(left.get(0))) {
                    continue;
                }
                left = left.subList(1, left.size());
            }
            Parameter[] parameters = method.getParameters();
            // The word count must equal the @Param count exactly, so "!note add" leaves [] against
            // one @Param and the add method is skipped.
            if (Arrays.stream(parameters).filter(p -> p.isAnnotationPresent(Param.class)).count() != left.size()) {
                continue;
            }
            Object[] values = new Object[parameters.length];
            int      next   = 0;
            for (int i = 0; i < parameters.length; i++) {
                values[i] = parameters[i].isAnnotationPresent(Param.class) ? left.get(next++) : context;
            }
            try {
                return method.invoke(this, values);
            } catch (InvocationTargetException exception) {
                // Errors are rethrown as they are, because the cast below is to Exception.
                if (exception.getCause() instanceof Error) {
                    throw (Error) exception.getCause();
                }
                throw (Exception) exception.getCause();
            }
        }
        // Reached only when no method fits, and the handler turns it into onSyntaxError.
        throw new SyntaxErrorException();
    }

    /**
     * Get the key by which a {@link Command} method is tried: its order, or after every order when it
     * left the default.
     *
     * @param method
     *         The {@link Command} method.
     *
     * @return The key as a {@link Long}.
     */
    private static long getOrder(@NotNull Method method) {

        int order = method.getAnnotation(Command.class).order();
        // An order of Integer.MIN_VALUE becomes Long.MAX_VALUE, which the long key places after
        // even Integer.MAX_VALUE; orders 1, 2 and the default sort as 1, 2, then the default.
        return order == Integer.MIN_VALUE ? Long.MAX_VALUE : order;
    }

}
