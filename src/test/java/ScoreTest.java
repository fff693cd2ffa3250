/*
 * Robolectric tests of the score screen Index3 and the Results screen, run against an in-memory
 * ScoreServer that listens on the JVM's http.proxyPort. Each test builds Index3 with game extras,
 * types a nickname and clicks Submit. It then follows the intent Index3 started into Results and
 * checks the server's stored rows, the tables, toasts and navigation. Tests that never start the
 * server cover the offline, empty-name and server-down paths.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import sk.soldetia.Index;
import sk.soldetia.Index3;
import sk.soldetia.R;
import sk.soldetia.Results;
import sk.soldetia.sologuesser.util.Configuration;
import sk.soldetia.sologuesser.util.Utils;

@RunWith(RobolectricTestRunner.class)
public class ScoreTest {
	/**
	 * Stays null in tests that never call startServer.
	 */
	private ScoreServer server;

	@After
	public void stopServer() {
		// Runs after every test so the port is free for the next one.
		if (server != null) {
			server.stop();
		}
	}

	private void startServer() throws IOException {
		// The http.proxyPort property must be set: Integer.getInteger gives null otherwise, and
		// unboxing that null to int throws.
		server = new ScoreServer(Integer.getInteger("http.proxyPort"));
	}

	/** Opens the score screen for body answers right of 10, types nickname and taps the submit button. */
	private Index3 submit(String nickname, int body) {
		// The start time is now, so elapsed time is near zero and the total comes almost entirely
		// from the misses against max 10.
		Intent intent = new Intent().putExtra("body", body).putExtra("max", 10).putExtra("time", (double) System.currentTimeMillis());
		Index3 score = Robolectric.buildActivity(Index3.class, intent).setup().get();
		((EditText) score.findViewById(R.id.userNickname)).setText(nickname);
		ArrayList<View> button = new ArrayList<View>();
		// The button is found by its visible text, and the first match is clicked.
		score.getWindow().getDecorView().findViewsWithText(button, "Submit", View.FIND_VIEWS_WITH_TEXT);
		button.get(0).performClick();
		return score;
	}

	private Results results(Index3 score) {
		// getNextStartedActivity removes the intent it returns, so one Index3 can be passed here
		// only once.
		return Robolectric.buildActivity(Results.class, shadowOf(score).getNextStartedActivity()).setup().get();
	}

	@Test
	@Config(qualifiers = "sk-rSK")
	public void submitStoresTheNicknameAndLandsTheScore() throws IOException {
		// The sk-rSK qualifier is why the stored row is expected to carry country SK.
		startServer();
		// The non-ASCII letter and the plus sign check that the name survives URL encoding, since
		// an unencoded "+" would decode as a space.
		Index3 score = submit("Zed Ö+", 7);
		Intent next = shadowOf(score).getNextStartedActivity();
		assertEquals(Results.class.getName(), next.getComponent().getClassName());
		assertEquals("Zed Ö+", next.getStringExtra("nickName"));
		assertTrue(Utils.getXML(Configuration.getResultsTopUrl()).contains("<name>Zed Ö+</name><country>SK</country>"));
		// A fresh Index3 must prefill the nickname saved by the submit above.
		Index3 again = Robolectric.setupActivity(Index3.class);
		assertEquals("Zed Ö+", ((TextView) again.findViewById(R.id.userNickname)).getText().toString());
	}

	@Test
	public void resultsShowBothTablesWithYourRowHighlighted() throws IOException {
		startServer();
		submit("Ann", 9);
		submit("Bob", 5);
		Index3 me = submit("Zed", 7);
		// peek leaves the intent in place so results(me) can still consume it.
		String totalTime = shadowOf(me).peekNextStartedActivity().getStringExtra("totalTime");
		Results results = results(me);
		String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
		// The two tables share this layout: rank, nickname, date and time columns. Both hold the
		// same three rows, because every score is dated now.
		for (int[] table : new int[][] { { R.id.column_0, R.id.column_1, R.id.column_3, R.id.column_4 },
				{ R.id.column_0_, R.id.column_1_, R.id.column_3_, R.id.column_4_ } }) {
			LinearLayout names = (LinearLayout) results.findViewById(table[1]);
			assertEquals(5, names.getChildCount());
			// Child 0 is the header, and rows start at child 2, which is why there are five
			// children.
			assertEquals("Nickname", ((TextView) names.getChildAt(0)).getText().toString());
			// Lower total time ranks first: with about zero elapsed, Ann's 1 miss, Zed's 3 and
			// Bob's 5 give roughly 10, 30 and 50 seconds.
			String[] expected = { "Ann", "Zed", "Bob" };
			for (int row = 0; row < 3; row++) {
				TextView name = (TextView) names.getChildAt(row + 2);
				assertEquals(expected[row], name.getText().toString());
				boolean mine = row == 1;
				// Only the player's own row is red, bold and size 18; the others stay white,
				// normal and 14.
				assertEquals(mine ? 0xFFFF0000 : 0xFFFFFFFF, name.getCurrentTextColor());
				assertEquals(mine ? Typeface.BOLD : Typeface.NORMAL, name.getTypeface().getStyle());
				assertEquals(mine ? 18 : 14, name.getTextSize(), 0.01);
			}
			// Zed's row is child 3, and its rank reads "2".
			assertEquals("2", ((TextView) ((LinearLayout) results.findViewById(table[0])).getChildAt(3)).getText().toString());
			assertEquals(today, ((TextView) ((LinearLayout) results.findViewById(table[2])).getChildAt(3)).getText().toString());
			// The time column must show the same string Index3 passed on as totalTime.
			assertEquals(totalTime, ((TextView) ((LinearLayout) results.findViewById(table[3])).getChildAt(3)).getText().toString());
		}
		assertEquals("Your current position: 2", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void emptyNicknameShowsAToastAndStays() {
		Index3 score = submit("", 7);
		// No server is started, because nothing may be sent for an empty name.
		assertEquals("You have to type your nickname !", ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(score).getNextStartedActivity());
		assertFalse(score.isFinishing());
	}

	@Test
	public void offlineShowsAToastAndGoesBackToStart() {
		Context context = RuntimeEnvironment.getApplication();
		// A null active network makes Utils.isOnline report false.
		shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
		Index3 score = submit("Zed", 7);
		assertEquals("Sorry, you dont have internet connection.", ShadowToast.getTextOfLatestToast());
		assertEquals(Index.class.getName(), shadowOf(score).getNextStartedActivity().getComponent().getClassName());
		assertTrue(score.isFinishing());
	}

	@Test
	public void resultsCloseWhenTheServerIsDown() {
		Index3 score = submit("Zed", 7);
		// With nothing listening on the proxy port the score request fails, and Results must
		// finish itself.
		assertTrue(results(score).isFinishing());
	}

	@Test
	public void resultsButtonsStartANewGameOrExit() throws IOException {
		startServer();
		Intent intent = shadowOf(submit("Zed", 7)).getNextStartedActivity();
		// Each button gets its own Results instance because the click finishes the activity; the
		// intent can be reused since it is passed directly.
		Results results = Robolectric.buildActivity(Results.class, intent).setup().get();
		results.findViewById(R.id.newGameButton).performClick();
		assertEquals(Index.class.getName(), shadowOf(results).getNextStartedActivity().getComponent().getClassName());
		assertTrue(results.isFinishing());
		Results other = Robolectric.buildActivity(Results.class, intent).setup().get();
		other.findViewById(R.id.exitGameButton).performClick();
		// Exit starts no activity, it only finishes.
		assertNull(shadowOf(other).getNextStartedActivity());
		assertTrue(other.isFinishing());
	}
}
