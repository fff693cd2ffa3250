package sk.soldetia.sologuesser.domain;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

/**
 * One score; date is "yyyy-MM-dd HH:mm:ss", time the total in seconds.
 */
@Root(name = "item")
public class Item {
	@Element
	private String name;
	@Element
	private String country;
	@Element
	private String date;
	@Element
	private double time;

	public String getName() {
		return name;
	}

	public String getCountry() {
		return country;
	}

	public String getDate() {
		return date;
	}

	public double getTime() {
		return time;
	}
}
