/*
 * Reads, per instrument, a table mapping an integer chord-type key to a list of optional spelling
 * elements from a bundled XML resource, and counts chord-type names that contain a symbol. The
 * first request for an instrument name parses the resource and stores the table in the shared
 * static cache, and later requests return that same table object.
 */
package app.chords2;

import chordtype.ChordTypeEntry;
import chordtype.ChordTypeGroup;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Iterator;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

import obnotix.android.chordfinder.R;
import obnotix.albemex.instrumentation.Instrument;

import app.startup.AppContextHolder;

public abstract class AlternativeChordTypes {
	/**
	 * Shared by every caller; a table put here is returned as it is on each later request for that
	 * name.
	 */
	public static final Hashtable<String, Hashtable<Integer, ArrayList<Integer>>> cache =
			new Hashtable<String, Hashtable<Integer, ArrayList<Integer>>>();
	
	public static Hashtable<Integer, ArrayList<Integer>> getAlternativeChordTypes(Instrument instr) {
		String name = instr.name; // instrument name
		Hashtable<Integer, ArrayList<Integer>> table = cache.get(name);
		if(table == null) {
			table = new Hashtable<Integer, ArrayList<Integer>>();
			// The XML is matched by simple class name, but results are cached by instr.name.
			String className = instr.getClass().getSimpleName(); // class name of instrument
			DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
			try (InputStream istream = AppContextHolder.appContext.getResources().openRawResource(R.raw.alternativechordtypes)) {
				DocumentBuilder db = dbf.newDocumentBuilder();
				Document doc = db.parse(istream);
				Element topLevelElement = doc.getDocumentElement();
				NodeList instrumentNodes = topLevelElement.getElementsByTagName("Instrument");
				Node thisInstrument = null;
				for(int i=0; i<instrumentNodes.getLength(); i++) {
					Node node = instrumentNodes.item(i);
					// Only the first attribute is compared; if several elements match, the last
					// one wins.
					if(node.getAttributes().item(0).getNodeValue().equals(className))
						thisInstrument = node;
				}
				if(thisInstrument != null) {
					// item(1) is the second child node, counting text nodes.
					NodeList typeNodes = thisInstrument.getChildNodes().item(1).getChildNodes();
					for(int i=0; i<typeNodes.getLength(); i++) {
						Node node = typeNodes.item(i);
						if(node.getNodeName().equals("AlternativeChordType")) {
							ArrayList<Integer> optionalSpellingElements = new ArrayList<Integer>();
							Integer chordTypeName = null;
							for(int j=0; j<node.getAttributes().getLength(); j++) {
								Node attribute = node.getAttributes().item(j);
								if(attribute.getNodeName().equals("SymbolMatch"))
									chordTypeName = Integer.parseInt(attribute.getNodeValue());
								if(attribute.getNodeName().equals("OptionalSpellingElements")) {
									String[] nodeValues = attribute.getNodeValue().split(",");
									for(int k=0; k<nodeValues.length; k++)
										optionalSpellingElements.add(Integer.parseInt(nodeValues[k]));
								}
							}
							// A repeated SymbolMatch replaces the earlier list; a missing one
							// leaves a null key, which Hashtable rejects with an exception.
							table.put(chordTypeName, optionalSpellingElements);
						}
					}
				}
			}
			catch(Exception e) {
				throw new RuntimeException("Er ging iets mis bij het XML parsen.", e);
			}
			// An instrument with no matching element is cached with an empty table.
			cache.put(name, table);
		}
		return table;
	}
	
	public static int countMatches(String chordSymbol, ChordTypeGroup chordTypeGroup) {
		int count = 0;
		Iterator<ChordTypeEntry> iter = chordTypeGroup.names.iterator();
		while(iter.hasNext()) {
			ChordTypeEntry cte = iter.next();
			// Substring test: a symbol counts toward every name that contains it anywhere.
			if(cte.name.contains(chordSymbol))
				count++;
		}
		return count;
	}
}
