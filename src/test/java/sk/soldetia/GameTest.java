/*
 * Robolectric tests of the game flow, from Index opening Index2 to the score screen. The round
 * test reads Index2's fields mp, tracks and pool directly to find the playing track and count the
 * marks. It checks that the finished round sends its right count and turn count on to Index3.
 * Further tests check that leaving the game releases the player and how Index3 adds the miss
 * penalty to the elapsed time.
 */
package sk.soldetia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;

@RunWith(RobolectricTestRunner.class)
public class GameTest {

	@Test
	public void startButtonOpensTheGame() {
		Index index = Robolectric.setupActivity(Index.class);
		index.findViewById(R.id.button1).performClick();
		Intent next = shadowOf(index).getNextStartedActivity();
		assertEquals(Index2.class.getName(), next.getComponent().getClassName());
	}

	@Test
	public void roundPlaysTenTurnsAndOpensTheScoreScreen() {
		// Every data source reports a 1000 ms duration with no preparation delay, so Index2's
		// player can prepare and play under Robolectric.
		ShadowMediaPlayer.setMediaInfoProvider(dataSource -> new ShadowMediaPlayer.MediaInfo(1000, 0));
		Index2 game = Robolectric.setupActivity(Index2.class);
		int[] names = { R.id.tv1, R.id.tv2, R.id.tv3, R.id.tv4, R.id.tv5 };
		for (int turn = 0; turn < 10; turn++) {
			// The counter is 1-based: turn 0 shows "1/10".
			assertEquals((turn + 1) + "/10", ((TextView) game.findViewById(R.id.info)).getText().toString());
			assertTrue(game.mp.isPlaying());
			// The track at index turn is the one playing during that turn.
			String playing = game.tracks.tracks.get(turn).name;
			List<String> offered = new ArrayList<String>();
			TextView right = null, wrong = null;
			// Among the five offered names, right is the one matching the playing track, and wrong
			// keeps the last name that doesn't match.
			for (int id : names) {
				TextView name = (TextView) game.findViewById(id);
				offered.add(name.getText().toString());
				if (name.getText().toString().equals(playing)) {
					right = name;
				} else {
					wrong = name;
				}
			}
			// On failure the message lists what was offered.
			assertTrue(playing + " not in " + offered, right != null);
			// right for the first seven turns, wrong for the last three
			(turn < 7 ? right : wrong).performClick();
		}
		int[] marks = new int[2];
		for (int i = 0; i < game.pool.getChildCount(); i++) {
			// Each ImageView in pool is a mark whose drawable resource shows whether that turn was
			// right; slot 2 gathers anything else and is never asserted.
			int mark = shadowOf(((ImageView) game.pool.getChildAt(i)).getDrawable()).getCreatedFromResId();
			marks[mark == R.drawable._true ? 0 : mark == R.drawable._false ? 1 : 2]++;
		}
		// Seven right clicks must give seven _true marks, and three wrong clicks three _false
		// marks.
		assertEquals(7, marks[0]);
		assertEquals(3, marks[1]);
		Intent next = shadowOf(game).getNextStartedActivity();
		assertEquals(Index3.class.getName(), next.getComponent().getClassName());
		// body carries the right answers and max the number of turns.
		assertEquals(7, next.getIntExtra("body", -1));
		assertEquals(10, next.getIntExtra("max", -1));
	}

	@Test
	public void backDuringATrackReleasesThePlayer() {
		ShadowMediaPlayer.setMediaInfoProvider(dataSource -> new ShadowMediaPlayer.MediaInfo(1000, 0));
		ActivityController<Index2> controller = Robolectric.buildActivity(Index2.class).setup();
		// After back and a full teardown, the player must be in END, the state release() leaves it
		// in.
		controller.get().onBackPressed();
		controller.pause().stop().destroy();
		assertEquals(ShadowMediaPlayer.State.END, shadowOf(controller.get().mp).getState());
	}

	@Test
	public void scoreScreenAddsTenSecondsAMiss() {
		// The start time lies 12345 ms in the past, so the shown seconds are at least 12.345; the
		// bound of 20 allows for a slow run.
		Intent intent = new Intent().putExtra("body", 7).putExtra("max", 10).putExtra("time", System.currentTimeMillis() - 12345.0);
		Index3 score = Robolectric.buildActivity(Index3.class, intent).setup().get();
		assertEquals("7/10", ((TextView) score.findViewById(R.id.tv_2)).getText().toString());
		double seconds = Double.parseDouble(((TextView) score.findViewById(R.id.time)).getText().toString().replace(" seconds", ""));
		double total = Double.parseDouble(((TextView) score.findViewById(R.id.total)).getText().toString().replace(" seconds", ""));
		assertTrue(seconds >= 12.345 && seconds < 20);
		// Three misses at 10 seconds each add 30; the small tolerance covers both values being
		// shown rounded to three decimals.
		assertEquals(seconds + 30, total, 0.0006);
		// No nickname has been saved in this test, so the default "user" shows.
		assertEquals("user", ((TextView) score.findViewById(R.id.userNickname)).getText().toString());
	}
}
