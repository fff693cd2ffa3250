/*
 * Holds one URL template with four numbered placeholders, {0} to {3}.
 */
package sk.soldetia.sologuesser.util;

public class Constants {

	public static final String URL_INSERT_RESULT = "http://www.android.scores.example/insert.php?country={0}&name={1}&time={2}&hash={3}";

}
