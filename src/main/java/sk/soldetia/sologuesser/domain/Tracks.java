/*
 * Maps an XML document to a list of named tracks, each with a name and a path read from
 * attributes. The mapping uses Simple XML annotations. getAllTrackNames projects that list onto
 * names, and equality and hashing of a track look only at its name.
 */
package sk.soldetia.sologuesser.domain;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

@Root
public class Tracks {
	@ElementList
	public List<Track> tracks = new ArrayList<Tracks.Track>();

	/**
	 * Builds a new list in the tracks' order, keeping duplicate and null names; an empty tracks
	 * list gives an empty result.
	 */
	public List<String> getAllTrackNames() {
		List<String> allTrackNames = new ArrayList<String>();
		for (Iterator<Track> iterator = tracks.iterator(); iterator.hasNext();) {
			Track track = iterator.next();
			allTrackNames.add(track.name);
		}

		return allTrackNames;
	}

	public static class Track implements Serializable {

		private static final long serialVersionUID = 1L;

		@Attribute(name = "name")
		public String name;
		
		@Attribute(name = "path")
		public String path;

		
		/**
		 * Hashes name alone so it agrees with equals; a null name gives 31 * 1 + 0 = 31.
		 */
		@Override
		public int hashCode() {
			final int prime = 31;
			int result = 1;
			result = prime * result + ((name == null) ? 0 : name.hashCode());
			return result;
		}

		/**
		 * Tracks of the same class match when their names are equal or both null; path is ignored,
		 * so one name with two paths compares equal.
		 */
		@Override
		public boolean equals(Object obj) {
			if (this == obj)
				return true;
			if (obj == null)
				return false;
			if (getClass() != obj.getClass())
				return false;
			Track other = (Track) obj;
			if (name == null) {
				if (other.name != null)
					return false;
			} else if (!name.equals(other.name))
				return false;
			return true;
		}
	}

}
