/*
 * Runs an interactive note keeper on standard input: each line goes to a CommandHandler with the
 * prefix "!" and the emitter "console". Lines such as "!note add milk" reach NoteCommand, and
 * every other line is reported through the listener. The listener registers one shared notes list
 * in each new context, so the add and list methods, which fetch it by the List key, see the same
 * notes from line to line even though every handle call builds a new context. Only results
 * carrying data are printed, and the listener prints failures itself.
 */
import fr.ixderen.commandr.annotations.Command;
import fr.ixderen.commandr.annotations.Param;
import fr.ixderen.commandr.impl.AnnotatedCommand;
import fr.ixderen.commandr.impl.CommandHandler;
import fr.ixderen.commandr.interfaces.ICommandContext;
import fr.ixderen.commandr.interfaces.ICommandEvent;
import fr.ixderen.commandr.interfaces.ICommandHandler;
import fr.ixderen.commandr.interfaces.ICommandListener;
import fr.ixderen.commandr.interfaces.ICommandMeta;
import fr.ixderen.commandr.interfaces.ICommandResult;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Example program: a console which keeps a list of notes with the command <code>!note</code>. Run it with
 * <code>mvn -q -B compile &amp;&amp; java -cp target/classes example/Console.java</code>.
 */
public class Console {

    /**
     * The <code>note</code> command: <code>!note add WORD</code> adds a word, <code>!note</code> lists them.
     */
    static class NoteCommand extends AnnotatedCommand<String> {

        @Override
        public ICommandMeta<String> getMeta() {

            return new ICommandMeta<String>() {

                @Override
                public String getLabel() {

                    return "note";
                }

                @Override
                public String getDescription() {

                    return "Keeps a list of notes.";
                }

                @Override
                public Map<String, List<String>> getOptions(ICommandContext<String> context) {

                    return null;
                }
            };
        }

        @Command("add")
        @SuppressWarnings("unchecked")
        public String add(ICommandContext<String> context, @Param("word") String word) {

            // The list under the List key is the notes list from main, so the word outlives this
            // call and later contexts.
            context.getRegisteredClass(List.class).add(word);
            return "Added " + word + ".";
        }

        @Command
        public List<?> list(ICommandContext<String> context) {

            // Returns the live list, and println shows it through its toString, such as [milk,
            // eggs].
            return context.getRegisteredClass(List.class);
        }

    }

    /**
     * Read commands from standard input until it ends, and print their results.
     *
     * @param args
     *         Unused.
     *
     * @throws IOException
     *         If standard input cannot be read.
     */
    public static void main(String[] args) throws IOException {

        List<String>           notes   = new ArrayList<>();
        CommandHandler<String> handler = new CommandHandler<>("!");
        handler.register(new NoteCommand());
        handler.addEventListener(new ICommandListener<String>() {

            // Left empty, so no event is ever cancelled here.
            @Override
            public void onCommandExecution(ICommandEvent<String> event) {

            }

            @Override
            public void onCommandException(ICommandEvent<String> event, Exception exception) {

                System.out.println("Error: " + exception.getMessage());
            }

            @Override
            public void onSyntaxError(ICommandContext<String> context) {

                System.out.println("Syntax error.");
            }

            @Override
            public void onContextCreated(ICommandContext<String> context) {

                // Runs once per handle call, before the command lookup, because the handler
                // creates a context for every line.
                context.registerClass(List.class, notes);
            }

            @Override
            public void onCommandNotFound(ICommandHandler<String> handler, String emitter, String message) {

                System.out.println("Command not found: " + message);
            }
        });

        BufferedReader reader = new BufferedReader(new InputStreamReader(System.in));
        for (String line = reader.readLine(); line != null; line = reader.readLine()) {
            ICommandResult<String> result = handler.handle("console", line);
            if (result.isResultAvailable()) {
                System.out.println(result.getResult());
            }
        }
    }

}
