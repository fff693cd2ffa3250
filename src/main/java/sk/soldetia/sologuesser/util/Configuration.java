/*
 * Picks score-server URLs from a public static profile that defaults to RELEASE. Each getter reads
 * profil when called, and the two getters differ only in the what query parameter.
 */
package sk.soldetia.sologuesser.util;

public class Configuration {

	public static enum Profile {
		TEST, RELEASE;
	}

	/**
	 * Shared mutable state; assigning it changes the URLs returned from the next getter call
	 * onward.
	 */
	public static Profile profil = Profile.RELEASE;

	public static String getResultsTopUrl() {

		String url = null;

		if (profil.equals(Profile.TEST)) {
			url = "http://www.test.android.scores.example/get_best.php?what=0";
		} else if (profil.equals(Profile.RELEASE)) {
			url = "http://www.android.scores.example/get_best.php?what=0";
		}

		return url;
	}

	public static String getResultsMonthUrl() {
		String url = null;
		if (profil.equals(Profile.TEST)) {
			url = "http://www.test.android.scores.example/get_best.php?what=1";
		} else if (profil.equals(Profile.RELEASE)) {
			url = "http://www.android.scores.example/get_best.php?what=1";
		}

		return url;

	}

	// staticke property
	public static int turnNumber = 10;
}
