/*
 * Checks AnnotatedCommand through a real CommandHandler with the prefix "!". The tests cover which
 * annotated method a message reaches and how its words and the context bind to parameters. They
 * also cover the order in which methods sharing a label are tried, and that both an unfit message
 * and a SyntaxErrorException thrown inside a method reach onSyntaxError. JUnit creates a new
 * instance for each test, so each one gets a fresh handler and listener.
 */
package fr.ixderen.commandr.impl;

import fr.ixderen.commandr.annotations.Command;
import fr.ixderen.commandr.annotations.Param;
import fr.ixderen.commandr.exceptions.SyntaxErrorException;
import fr.ixderen.commandr.interfaces.ICommandContext;
import fr.ixderen.commandr.interfaces.ICommandMeta;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import static java.util.Arrays.asList;
import static org.junit.jupiter.api.Assertions.assertEquals;

class AnnotatedCommandTest {

    static class NoteCommand extends AnnotatedCommand<String> {

        @Override
        public ICommandMeta<String> getMeta() {

            return new LabelMeta("note");
        }

        @Command("add")
        public String add(@Param("word") String word, ICommandContext<String> context) {

            return context.getEmitter() + " adds " + word;
        }

        @Command
        public String list() {

            return "list";
        }

        /**
         * Shares its label and word count with the two methods below; having no order, it is tried
         * after both.
         */
        @Command("pick")
        public String pickLast(@Param("word") String word) {

            return "last " + word;
        }

        @Command(value = "pick", order = 2)
        public String pickSecond(@Param("word") String word) {

            return "second " + word;
        }

        @Command(value = "pick", order = 1)
        public String pickFirst(@Param("word") String word) {

            return "first " + word;
        }

        @Command("fail")
        public String fail() throws SyntaxErrorException {

            throw new SyntaxErrorException();
        }

    }

    private final CommandHandler<String> handler  = new CommandHandler<>("!");
    private final RecordingListener      listener = new RecordingListener();

    @BeforeEach
    void setUp() {

        this.handler.register(new NoteCommand());
        this.handler.addEventListener(this.listener);
    }

    @Test
    void theFittingMethodRunsWithItsArguments() {

        assertEquals("alice adds milk", this.handler.handle("alice", "!note add milk").getResult());
        assertEquals("list", this.handler.handle("alice", "!note").getResult());
    }

    @Test
    void methodsWithALowerOrderAreTriedFirstAndThoseWithoutOrderLast() {

        assertEquals("first milk", this.handler.handle("alice", "!note pick milk").getResult());
    }

    @Test
    void inputFittingNoMethodOrASyntaxErrorThrownByItReachesOnSyntaxError() {

        this.handler.handle("alice", "!note add");
        this.handler.handle("alice", "!note fail");
        // "!note add" fits no method and "!note fail" throws from one, yet both are reported only
        // as syntax errors, each after its execution event.
        assertEquals(asList("context", "execution", "syntax", "context", "execution", "syntax"), this.listener.calls);
    }

}
