/*
 * Shows two leaderboards, one from the monthly results URL and one from the top results URL, each
 * with the app version appended. Each XML response is parsed with Simple XML into a Root. Its
 * Items fill five column layouts per table, below a header row and a line. Any row whose name,
 * time text and country match the values passed from Index3 is drawn larger, bold and red, and a
 * toast gives its rank. If the monthly list can't be loaded or parsed, the activity finishes; the
 * same happens if the top list fails.
 */
package sk.soldetia;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import org.simpleframework.xml.Serializer;
import org.simpleframework.xml.core.Persister;

import sk.soldetia.sologuesser.domain.Item;
import sk.soldetia.sologuesser.domain.Root;
import sk.soldetia.sologuesser.util.Configuration;
import sk.soldetia.sologuesser.util.LayoutUtil;
import sk.soldetia.sologuesser.util.Utils;

public class Results extends Activity {
	/**
	 * These three fields come from Index3 and are used only to find the player's own row.
	 */
	String nickName;
	String totalTime;
	String country;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.results);

		nickName = getIntent().getStringExtra("nickName");
		totalTime = getIntent().getStringExtra("totalTime");
		country = getIntent().getStringExtra("country");
		init();
	}

	private void init() {

		// =====================================================
		// BEST
		// =====================================================

		LinearLayout column_0 = (LinearLayout) findViewById(R.id.column_0);
		// Each column is a separate vertical layout, so rows line up only because every column
		// gets exactly one view per row, added in the same order.
		LinearLayout column_1 = (LinearLayout) findViewById(R.id.column_1);
		LinearLayout column_2 = (LinearLayout) findViewById(R.id.column_2);
		LinearLayout column_3 = (LinearLayout) findViewById(R.id.column_3);
		LinearLayout column_4 = (LinearLayout) findViewById(R.id.column_4);

		// title
		column_0.addView(LayoutUtil.getText(this, "#", R.integer.int_2, Typeface.BOLD, R.color.white));
		column_1.addView(LayoutUtil.getText(this, "Nickname", R.integer.int_2, Typeface.BOLD, R.color.white));
		column_2.addView(LayoutUtil.getText(this, "Country", R.integer.int_2, Typeface.BOLD, R.color.white));
		column_3.addView(LayoutUtil.getText(this, "Date", R.integer.int_2, Typeface.BOLD, R.color.white));
		column_4.addView(LayoutUtil.getText(this, "Time", R.integer.int_2, Typeface.BOLD, R.color.white));

		// line
		column_0.addView(LayoutUtil.getHorizontalLine(this, R.color.white));
		column_1.addView(LayoutUtil.getHorizontalLine(this, R.color.white));
		column_2.addView(LayoutUtil.getHorizontalLine(this, R.color.white));
		column_3.addView(LayoutUtil.getHorizontalLine(this, R.color.white));
		column_4.addView(LayoutUtil.getHorizontalLine(this, R.color.white));

		// Pre-incremented at each call, so the first item is ranked 1.
		int index = 0;
		// getRootItems returns null when the response can't be parsed.
		Root root = getRootItems(Configuration.getResultsMonthUrl() + addVersion());
		if (root != null) {
			System.out.println(Configuration.getResultsMonthUrl() + addVersion());
			for (Item item : root.getItems()) {
				// whose place it
				boolean thisIsIt = checkYourCurrentPosition(item, ++index);
				// thisIsIt chooses int_3 over int_2, bold over normal, and red over white.
				column_0.addView(LayoutUtil.getText(this, String.valueOf(index), thisIsIt ? R.integer.int_3 : R.integer.int_2, thisIsIt ? Typeface.BOLD : Typeface.NORMAL, thisIsIt ? R.color.red : R.color.white));
				column_1.addView(LayoutUtil.getText(this, item.getName(), thisIsIt ? R.integer.int_3 : R.integer.int_2, thisIsIt ? Typeface.BOLD : Typeface.NORMAL, thisIsIt ? R.color.red : R.color.white));
				column_2.addView(LayoutUtil.getText(this, item.getCountry(), thisIsIt ? R.integer.int_3 : R.integer.int_2, thisIsIt ? Typeface.BOLD : Typeface.NORMAL, thisIsIt ? R.color.red : R.color.white));
				// Shows only the first ten characters of the server's date text.
				column_3.addView(LayoutUtil.getText(this, item.getDate().substring(0, 10), thisIsIt ? R.integer.int_3 : R.integer.int_2, thisIsIt ? Typeface.BOLD : Typeface.NORMAL, thisIsIt ? R.color.red : R.color.white));
				column_4.addView(LayoutUtil.getText(this, String.valueOf(item.getTime()), thisIsIt ? R.integer.int_3 : R.integer.int_2, thisIsIt ? Typeface.BOLD : Typeface.NORMAL, thisIsIt ? R.color.red : R.color.white));
			}
		} else {
			// Returning here skips the second table.
			finish();
			return;
		}

		// =====================================================
		// ALL TIME BEST
		// =====================================================

		LinearLayout column_0_ = (LinearLayout) findViewById(R.id.column_0_);
		LinearLayout column_1_ = (LinearLayout) findViewById(R.id.column_1_);
		LinearLayout column_2_ = (LinearLayout) findViewById(R.id.column_2_);
		LinearLayout column_3_ = (LinearLayout) findViewById(R.id.column_3_);
		LinearLayout column_4_ = (LinearLayout) findViewById(R.id.column_4_);

		// title
		column_0_.addView(LayoutUtil.getText(this, "#", R.integer.int_2, Typeface.BOLD, R.color.white));
		column_1_.addView(LayoutUtil.getText(this, "Nickname", R.integer.int_2, Typeface.BOLD, R.color.white));
		column_2_.addView(LayoutUtil.getText(this, "Country", R.integer.int_2, Typeface.BOLD, R.color.white));
		column_3_.addView(LayoutUtil.getText(this, "Date", R.integer.int_2, Typeface.BOLD, R.color.white));
		column_4_.addView(LayoutUtil.getText(this, "Time", R.integer.int_2, Typeface.BOLD, R.color.white));

		// line
		column_0_.addView(LayoutUtil.getHorizontalLine(this, R.color.white));
		column_1_.addView(LayoutUtil.getHorizontalLine(this, R.color.white));
		column_2_.addView(LayoutUtil.getHorizontalLine(this, R.color.white));
		column_3_.addView(LayoutUtil.getHorizontalLine(this, R.color.white));
		column_4_.addView(LayoutUtil.getHorizontalLine(this, R.color.white));

		// Ranks restart at 1 for the all-time table.
		index = 0;
		Root topRoot = getRootItems(Configuration.getResultsTopUrl() + addVersion());
		// The monthly table built above is discarded along with the activity.
		if (topRoot == null) {
			finish();
			return;
		}
		// whose place it
		for(Item item: topRoot.getItems()) {
			boolean thisIsIt = checkYourCurrentPosition(item, ++index);
			column_0_.addView(LayoutUtil.getText(this, String.valueOf(index), thisIsIt ? R.integer.int_3 : R.integer.int_2, thisIsIt ? Typeface.BOLD : Typeface.NORMAL, thisIsIt ? R.color.red : R.color.white));
			column_1_.addView(LayoutUtil.getText(this, item.getName(), thisIsIt ? R.integer.int_3 : R.integer.int_2, thisIsIt ? Typeface.BOLD : Typeface.NORMAL, thisIsIt ? R.color.red : R.color.white));
			column_2_.addView(LayoutUtil.getText(this, item.getCountry(), thisIsIt ? R.integer.int_3 : R.integer.int_2, thisIsIt ? Typeface.BOLD : Typeface.NORMAL, thisIsIt ? R.color.red : R.color.white));
			column_3_.addView(LayoutUtil.getText(this, item.getDate().substring(0, 10), thisIsIt ? R.integer.int_3 : R.integer.int_2, thisIsIt ? Typeface.BOLD : Typeface.NORMAL, thisIsIt ? R.color.red : R.color.white));
			column_4_.addView(LayoutUtil.getText(this, String.valueOf(item.getTime()), thisIsIt ? R.integer.int_3 : R.integer.int_2, thisIsIt ? Typeface.BOLD : Typeface.NORMAL, thisIsIt ? R.color.red : R.color.white));
		}
	}

	private String addVersion() {
		// Stays empty if the package lookup fails, so the URL is then used without a version.
		String v = "";
		try {
			PackageInfo pInfo = this.getPackageManager().getPackageInfo(getPackageName(), 0);
			// Gives "&version=" followed by the app's versionName, which is appended to the
			// results URLs.
			v = "&version=" + pInfo.versionName;
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		return v;
	}

	private boolean checkYourCurrentPosition(Item item, int index) {
		// Time is compared as text, so the server's time must print exactly like Index3's
		// String.valueOf(totalTime); an entry present in both tables gives two toasts.
		if (item.getName().equals(nickName) && String.valueOf(item.getTime()).equals(totalTime) && item.getCountry().equals(country)) {
			Toast toast = Toast.makeText(Results.this, "Your current position: " + String.valueOf(index), Toast.LENGTH_LONG);
			toast.show();
			return true;
		}
		return false;
	}

	private Root getRootItems(String url) {
		Root root = null;
		// Fetches the response body; any parse exception leaves root null.
		String XML = Utils.getXML(url);
		System.out.println(XML);
		Serializer serializer = new Persister();
		try {
			root = serializer.read(Root.class, XML);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return root;
	}

	public void handleAction(View view) {
		// New game returns to Index and closes this screen; exit only closes it.
		if (view.getId() == R.id.newGameButton) {
			Intent i = new Intent(this, Index.class);
			startActivity(i);
			finish();
		}
		if (view.getId() == R.id.exitGameButton) {
			finish();
		}
	}
}
