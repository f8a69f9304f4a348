/*
 * Raised when a line of a sound script cannot be parsed.
 */
package us.alsavio.soc.exception;

public class SyntaxException extends Exception {
	
	private static final long serialVersionUID = 1L;
	
}
