package sk.soldetia.sologuesser.domain;

import java.util.ArrayList;
import java.util.List;

import org.simpleframework.xml.ElementList;

/**
 * A list of scores, as the score server answers it: &lt;root&gt;&lt;item&gt;...&lt;/item&gt;...&lt;/root&gt;.
 */
@org.simpleframework.xml.Root(name = "root")
public class Root {
	@ElementList(inline = true, entry = "item", required = false)
	private List<Item> items = new ArrayList<Item>();

	public List<Item> getItems() {
		return items;
	}
}
