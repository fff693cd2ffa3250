package sk.soldetia;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GameTest {

	@Test
	public void startButtonOpensTheGame() {
		Index index = Robolectric.setupActivity(Index.class);
		index.findViewById(R.id.button1).performClick();
		Intent next = shadowOf(index).getNextStartedActivity();
		assertEquals(Index2.class.getName(), next.getComponent().getClassName());
	}
}
