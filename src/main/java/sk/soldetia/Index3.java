/*
 * Shows the end-of-quiz score and submits it. onCreate turns Index2's start time into elapsed
 * seconds. It then adds a 10-second penalty for each missed round and rounds the total to three
 * decimals. submitScore() saves the nickname and sends the country, encoded nickname, total and a
 * hash to the insert URL. It then opens Results with the same values so that screen can highlight
 * the player's entry.
 */
package sk.soldetia;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.text.MessageFormat;
import java.util.Locale;

import sk.soldetia.sologuesser.util.Configuration;
import sk.soldetia.sologuesser.util.Constants;
import sk.soldetia.sologuesser.util.Utils;

public class Index3 extends Activity {
	private EditText nickName;
	/**
	 * Set in onCreate and read by submitScore and generateHash, so the URL, the hash and the
	 * Results extras all carry the same total.
	 */
	private double totalTime = 1000;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main3);
		TextView tv = (TextView) findViewById(R.id.tv_2);
		TextView time = (TextView) findViewById(R.id.time);
		TextView total = (TextView) findViewById(R.id.total);
		nickName = (EditText) findViewById(R.id.userNickname);
		// Pre-fills the last saved nickname, defaulting to "user"; selectAll lets new typing
		// replace it.
		nickName.setText(Utils.retrieveString(this, "nickName", "user"));
		nickName.selectAll();
		Bundle extras = getIntent().getExtras();
		// Without extras, the elapsed time is near zero, max is turnNumber, body is 0, and the
		// labels are left unfilled.
		double startTime = extras == null ? System.currentTimeMillis() : extras.getDouble("time");
		int max = extras == null ? Configuration.turnNumber : extras.getInt("max");
		int body = extras == null ? 0 : extras.getInt("body");
		double endTime = System.currentTimeMillis();
		double timeT = ((endTime - startTime) / 1000);
		// each missed answer costs 10 seconds
		totalTime = (max - body) * 10 + timeT;
		// For example, max 10, body 7 and timeT 45.2 give 3*10+45.2 = 75.2 before rounding.
		totalTime = Utils.round3Decimals(totalTime);
		if (extras != null) {
			tv.setText(body + "/" + max);
			time.setText(timeT + " seconds");
			total.setText(totalTime + " seconds");
		}
	}

	public void submitScore(View view) {
		// When offline, nothing is sent and the player is returned to Index.
		if (!Utils.isOnline(this)) {
			Toast toast = Toast.makeText(this, "Sorry, you dont have internet connection.", Toast.LENGTH_LONG);
			toast.show();
			Intent i = new Intent(this, Index.class);
			startActivity(i);
			finish();
		} else if (nickName.getText().toString().length() == 0) {
			Toast toast = Toast.makeText(this, "You have to type your nickname !", Toast.LENGTH_LONG);
			toast.show();
		} else {
			Utils.storeString(this, "nickName", nickName.getText().toString());
			try {
				// Passing the total as a String keeps MessageFormat from applying locale number
				// formatting; the arguments fill the format's placeholders in order.
				String urlRequest = MessageFormat.format(Constants.URL_INSERT_RESULT, Locale.getDefault().getCountry(), URLEncoder.encode(nickName.getText().toString(), "UTF-8"), String.valueOf(totalTime), generateHash());
				Utils.getXML(urlRequest);
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			}
			Intent i = new Intent(this, Results.class);
			i.putExtra("nickName", nickName.getText().toString());
			// Sent as the same String.valueOf text that Results compares against each entry's
			// time.
			i.putExtra("totalTime", String.valueOf(totalTime));
			i.putExtra("country", Locale.getDefault().getCountry());
			startActivity(i);
			finish();
		}
	}

	private String generateHash() {
		// The hash input joins the same three values sent in the URL: country, nickname and total.
		String md5 = Locale.getDefault().getCountry() + nickName.getText().toString() + String.valueOf(totalTime);
		return Utils.generateHash(md5);
	}
}
