/*
 * Checks CommandHandler with one EchoCommand labelled "echo" and a RecordingListener. The tests
 * cover registration under the label, handling of the raw input, the order in which listener
 * callbacks fire and the not-found path. They also cover cancellation, the split between syntax
 * errors and other exceptions, and listener removal. The listener's calls list is the record most
 * tests compare against.
 */
package fr.ixderen.commandr.impl;

import fr.ixderen.commandr.exceptions.SyntaxErrorException;
import fr.ixderen.commandr.interfaces.ICommand;
import fr.ixderen.commandr.interfaces.ICommandContext;
import fr.ixderen.commandr.interfaces.ICommandMeta;
import fr.ixderen.commandr.interfaces.ICommandResult;

import java.util.Collections;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import static java.util.Arrays.asList;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;

class CommandHandlerTest {

    /**
     * Returns the message it runs on; throws for a message ending with "fail" or "syntax".
     */
    private static final class EchoCommand implements ICommand<String> {

        /**
         * Set on each execute call, so it stays null when the command never runs; the cancellation
         * test relies on this.
         */
        private ICommandContext<String> context;

        @Override
        public ICommandMeta<String> getMeta() {

            return new LabelMeta("echo");
        }

        @Override
        public Object execute(ICommandContext<String> context, String message) throws Exception {

            this.context = context;
            if (message.endsWith("syntax")) {
                throw new SyntaxErrorException();
            }
            if (message.endsWith("fail")) {
                // An ordinary exception, which should reach onCommandException carrying the
                // message "fail".
                throw new IllegalStateException("fail");
            }
            return message;
        }

    }

    private final CommandHandler<String> handler  = new CommandHandler<>("!");
    private final RecordingListener      listener = new RecordingListener();
    private final EchoCommand            command  = new EchoCommand();

    @BeforeEach
    void setUp() {

        this.handler.register(this.command);
        this.handler.addEventListener(this.listener);
    }

    @Test
    void registerKeepsTheCommandUnderItsLabel() {

        assertSame(this.command, this.handler.getCommand("echo").orElse(null));
        assertFalse(this.handler.getCommand("other").isPresent());
        assertEquals(Collections.singletonMap("echo", this.command), this.handler.getCommands());
    }

    @Test
    void handleRunsTheCommandOnTheFullInputInTheListenersContext() {

        // The double space shows that the input reaches the command unchanged, while the label
        // lookup still splits on any run of whitespace.
        ICommandResult<String> result = this.handler.handle("alice", "!echo  hello world");
        assertEquals("!echo  hello world", result.getResult());
        assertEquals(asList("context", "execution"), this.listener.calls);
        assertEquals("alice", this.listener.events.get(0).getEmitter());
        // The listener registered itself in onContextCreated, so finding it here shows the command
        // ran in the context the listeners prepared.
        assertSame(this.listener, this.command.context.getRegisteredClass(RecordingListener.class));
    }

    @Test
    void inputWithoutPrefixOrWithUnknownLabelIsNotFound() {

        assertFalse(this.handler.handle("alice", "echo hi").isResultAvailable());
        // "!echoes" is a different label, not a prefix match on "echo".
        assertFalse(this.handler.handle("alice", "!echoes hi").isResultAvailable());
        // Not-found messages carry the full input, and a context is still created first.
        assertEquals(asList("context", "not found echo hi", "context", "not found !echoes hi"),
                     this.listener.calls);
    }

    @Test
    void cancelledEventStopsTheCommand() {

        this.listener.cancel = true;
        assertFalse(this.handler.handle("alice", "!echo hi").isResultAvailable());
        assertNull(this.command.context);
    }

    @Test
    void exceptionsReachTheListeners() {

        assertFalse(this.handler.handle("alice", "!echo fail").isResultAvailable());
        assertFalse(this.handler.handle("alice", "!echo syntax").isResultAvailable());
        assertEquals(asList("context", "execution", "exception fail", "context", "execution", "syntax"),
                     this.listener.calls);
        // The execution and exception callbacks receive the same event object.
        assertSame(this.listener.events.get(0), this.listener.events.get(1));
    }

    @Test
    void removedListenerHearsNothing() {

        this.handler.removeEventListener(this.listener);
        this.handler.handle("alice", "!echo hi");
        // Covers both the command path and the not-found path.
        this.handler.handle("alice", "hi");
        assertEquals(Collections.emptyList(), this.listener.calls);
    }

}
