/*
 * Shows the start screen from R.layout.main; newGame, which the tests reach by clicking button1,
 * starts the Index2 activity.
 */
package sk.soldetia;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

public class Index extends Activity {
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main);
	}

	public void newGame(View view) {
		Intent i = new Intent(this, Index2.class);
		startActivity(i);
	}
}
