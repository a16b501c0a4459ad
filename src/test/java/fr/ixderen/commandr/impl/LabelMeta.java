/*
 * Supplies the only meta the test commands need, a label for the handler's command map;
 * description and options are null because no test here reads them.
 */
package fr.ixderen.commandr.impl;

import fr.ixderen.commandr.interfaces.ICommandContext;
import fr.ixderen.commandr.interfaces.ICommandMeta;

import java.util.List;
import java.util.Map;

/**
 * The meta of a test command: its label, and no description or options.
 */
class LabelMeta implements ICommandMeta<String> {

    private final String label;

    LabelMeta(String label) {

        this.label = label;
    }

    @Override
    public String getLabel() {

        return this.label;
    }

    @Override
    public String getDescription() {

        return null;
    }

    @Override
    public Map<String, List<String>> getOptions(ICommandContext<String> context) {

        return null;
    }

}
