/*
 * Declares a class with no fields or methods.
 */
package sk.soldetia.sologuesser.util;

public class Dialogs {
}
