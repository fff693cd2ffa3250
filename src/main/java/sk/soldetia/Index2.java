/*
 * Runs a name-the-song quiz of Configuration.turnNumber rounds. It reads the track list from a raw
 * XML resource with Simple XML and shuffles the play order. In each round, turn() plays one asset
 * clip and shows five candidate names. clickOnTrack() scores the tapped name, releases the player,
 * advances index and calls turn() again. After the last round, it passes the correct count, the
 * round count and the start time to Index3. The fields index, body, mp and tracksNames carry the
 * state from round to round.
 */
package sk.soldetia;

import android.app.Activity;
import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.content.res.Resources;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;

import org.simpleframework.xml.Serializer;
import org.simpleframework.xml.core.Persister;

import sk.soldetia.sologuesser.domain.Tracks;
import sk.soldetia.sologuesser.util.Configuration;

public class Index2 extends Activity {
	/**
	 * Holds every track name, reshuffled each round; only its first five entries are shown as
	 * choices.
	 */
	List<String> tracksNames = new ArrayList<String>();
	TextView tv;
	TextView tv1;
	TextView tv2;
	TextView tv3;
	TextView tv4;
	TextView tv5;
	LinearLayout pool;
	Tracks tracks;
	/**
	 * Position in the shuffled tracks.tracks of the clip now playing, and also the zero-based
	 * round number.
	 */
	int index = 0;
	Random rand = new Random();
	MediaPlayer mp;
	/**
	 * Count of correct answers, sent to Index3 as the "body" extra.
	 */
	int body = 0;
	TextView infoLabel;
	/**
	 * Wall-clock milliseconds at onCreate, kept as a double so Index3 can read it with getDouble.
	 */
	double startTime = 0;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main2);

		// read xml file
		Serializer serializer = new Persister();
		try {
			tracks = serializer.read(Tracks.class, getResources().openRawResource(R.raw.tracks));
		} catch (Resources.NotFoundException e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		// all names
		tracksNames.addAll(tracks.getAllTrackNames());

		// shuffle paths
		Collections.shuffle(tracks.tracks);

		// tracks.tracks was shuffled above for the play order, while tracksNames is a separate
		// list, so shuffling one does not reorder the other.
		startTime = System.currentTimeMillis();
		infoLabel = (TextView) findViewById(R.id.info);
		pool = (LinearLayout) findViewById(R.id.main2_pool);
		tv1 = (TextView) findViewById(R.id.tv1);
		tv2 = (TextView) findViewById(R.id.tv2);
		tv3 = (TextView) findViewById(R.id.tv3);
		tv4 = (TextView) findViewById(R.id.tv4);
		tv5 = (TextView) findViewById(R.id.tv5);

		turn();
	}

	@Override
	protected void onDestroy() {
		mp.release();
		super.onDestroy();
	}

	public void turn() {
		// For example, with turnNumber 10, rounds run for index 0 to 9 and the label shows 1/10 to
		// 10/10; at index 10 the else branch ends the game.
		if (index < Configuration.turnNumber) {
			infoLabel.setText((index + 1) + "/" + Configuration.turnNumber);

			// shuffle
			Collections.shuffle(tracksNames);
			boolean isThere = false;
			// Only slots 0 to 4 are displayed, so the check is limited to them.
			for (int i = 0; i < 5; i++) {
				if (tracksNames.get(i).equals(tracks.tracks.get(index).name)) {
					isThere = true;
					break;
				}
			}

			// make sure the playing track is among the five offered names
			if (!isThere) {
				final String trackNameWhichPlay = tracks.tracks.get(index).name;
				for (int i = 0; i < tracksNames.size(); i++) {
					if (tracksNames.get(i).equals(trackNameWhichPlay)) {
						// Moves the correct name into a random slot from 0 to 4, and the name that
						// was there takes its old place.
						Collections.swap(tracksNames, rand.nextInt(5), i);
					}
				}
			}

			tv1.setText(tracksNames.get(0));
			tv2.setText(tracksNames.get(1));
			tv3.setText(tracksNames.get(2));
			tv4.setText(tracksNames.get(3));
			tv5.setText(tracksNames.get(4));

			// play
			String path = tracks.tracks.get(index).path;
			// A new player is made each round; clickOnTrack releases the previous one before
			// calling turn() again.
			mp = new MediaPlayer();
			try {
				AssetFileDescriptor descriptor = getAssets().openFd(path);
				mp.setDataSource(descriptor.getFileDescriptor(), descriptor.getStartOffset(), descriptor.getLength());
				descriptor.close();
				// prepare() blocks until the clip is ready, so start() follows at once.
				mp.prepare();
				mp.start();
			} catch (IllegalArgumentException e) {
				e.printStackTrace();
			} catch (IllegalStateException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			}

		} else {
			// Index3 reads these three extras to compute the score and the elapsed time.
			Intent myIntent = new Intent(getBaseContext(), Index3.class);
			myIntent.putExtra("body", body);
			myIntent.putExtra("max", Configuration.turnNumber);
			myIntent.putExtra("time", startTime);
			startActivity(myIntent);
			// Finishing removes the quiz so Back does not return to it.
			finish();
		}
	}

	public void clickOnTrack(View v) {
		tv = (TextView) findViewById(v.getId());
		// Uses contains rather than equals, so a label that merely includes the playing name also
		// counts as correct.
		if (tv.getText().toString().contains(tracks.tracks.get(index).name)) {
			body++;
			ImageView img = new ImageView(this);
			img.setImageResource(R.drawable._true);
			// Each answer appends a tick or cross image, building a row of results in pool.
			pool.addView(img);
		} else {
			ImageView img = new ImageView(this);
			img.setImageResource(R.drawable._false);
			pool.addView(img);
		}
		// On any failure the player is still released, so the next round always starts with a new
		// one.
		try {
			mp.pause();
			mp.stop();
			mp.release();
		} catch (Exception e) {
			e.printStackTrace();
			mp.release();
		}
		// Must come before turn() so the next round uses the next track, or the game ends.
		index++;
		try {
			Thread.sleep(100);
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
		turn();
	}

	public void display(String s) {
		Toast toast = Toast.makeText(getApplicationContext(), s, Toast.LENGTH_SHORT);
		toast.show();
	}
}
