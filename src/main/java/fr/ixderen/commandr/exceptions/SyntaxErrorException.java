package fr.ixderen.commandr.exceptions;

/**
 * This exception is thrown when a syntax error occurs.
 */
public class SyntaxErrorException extends Exception {

}
