/*
 * Logs each callback as a short string so tests can compare whole call sequences, such as context,
 * execution, syntax. Only the execution and exception callbacks add to events, so indexes 0 and 1
 * line up with those calls.
 */
package fr.ixderen.commandr.impl;

import fr.ixderen.commandr.interfaces.ICommandContext;
import fr.ixderen.commandr.interfaces.ICommandEvent;
import fr.ixderen.commandr.interfaces.ICommandHandler;
import fr.ixderen.commandr.interfaces.ICommandListener;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * A listener which records what it hears, registers itself in each context, and cancels the events
 * when told to.
 */
class RecordingListener implements ICommandListener<String> {

    final List<String>                calls  = new ArrayList<>();
    final List<ICommandEvent<String>> events = new ArrayList<>();
    /**
     * Copied into every event on execution, so setting it to true cancels each later command run
     * and false clears a cancellation.
     */
    boolean                           cancel;

    @Override
    public void onCommandExecution(@NotNull ICommandEvent<String> event) {

        this.calls.add("execution");
        this.events.add(event);
        event.setCancelled(this.cancel);
    }

    @Override
    public void onCommandException(@NotNull ICommandEvent<String> event, @NotNull Exception exception) {

        this.calls.add("exception " + exception.getMessage());
        this.events.add(event);
    }

    @Override
    public void onSyntaxError(@NotNull ICommandContext<String> context) {

        this.calls.add("syntax");
    }

    @Override
    public void onContextCreated(@NotNull ICommandContext<String> context) {

        this.calls.add("context");
        // Lets tests find this listener through a command's context, which shows which context the
        // command received.
        context.registerClass(RecordingListener.class, this);
    }

    @Override
    public void onCommandNotFound(@NotNull ICommandHandler<String> handler, @NotNull String emitter,
                                  @NotNull String message) {

        this.calls.add("not found " + message);
    }

}
