/*
 * Reads an instrument's tunings from the raw tunings XML resource and caches the resulting list
 * per instrument. getDefaultTuning builds on getTunings and returns the tuning flagged as default.
 * The cache is keyed by instrument.name, while the XML entry is matched by the class's simple
 * name.
 */
package instrument.tuning;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

import obnotix.android.chordfinder.R;
import obnotix.albemex.instrumentation.Instrument;
import obnotix.albemex.instrumentation.Tuning;

import app.startup.AppContextHolder;

public abstract class TuningLoader
{
	public static final HashMap tuningCache = new HashMap();

	/**
	 * Returns the first tuning with reversed set. getTunings sets that flag only on the tuning
	 * whose name equals the default name, so an instrument without such a match throws here.
	 */
	public static Tuning getDefaultTuning(Instrument instrument)
	{
		ArrayList tunings = getTunings(instrument);

		for(int i = 0; i < tunings.size(); i++)
			if(((Tuning)tunings.get(i)).reversed)
				return (Tuning)tunings.get(i);
		throw new RuntimeException("Geen Default Tuning Gevonden voor gegeven Instrument.");
	}

	public static ArrayList getTunings(Instrument instrument)
	{
		final String name = instrument.name;

		// A cache hit returns the same list object, so changes a caller makes to it show up on
		// later calls.
		if(tuningCache.containsKey(name))
			return (ArrayList)tuningCache.get(name);
		else
			System.out.println("no cache hit");

		ArrayList tunings = new ArrayList();
		String instrumentName = instrument.getClass().getSimpleName();
		DocumentBuilderFactory dbFactory = DocumentBuilderFactory.newInstance();
		// AppContextHolder.appContext must be set before the first uncached call.
		InputStream in = AppContextHolder.appContext.getResources().openRawResource(R.raw.tunings);

		Document doc;
		
		try
		{
			DocumentBuilder dBuilder = dbFactory.newDocumentBuilder();
			doc = dBuilder.parse(in);
		}
		catch(Exception e)
		{
			throw new RuntimeException("xml load error", e);
		}

		try
		{
			NodeList instruments = doc.getDocumentElement().getElementsByTagName("Instrument");
			Node instrumentElement = null;

			// child 1 holds the instrument name, child 3 its tunings, child 5 the default tuning
			for(int i = 0; i < instruments.getLength(); i++)
			{
				Node currentNode = instruments.item(i);

				// The loop does not stop at a match, so the last matching element wins. With no
				// match, instrumentElement stays null and the next line throws
				// NullPointerException.
				if(currentNode.getChildNodes().item(1).getFirstChild().getNodeValue().equals(instrumentName))
					instrumentElement = currentNode;
			}

			String defaultTuningName = instrumentElement.getChildNodes().item(5).getAttributes().item(0).getNodeValue();
			NodeList tuningOptions = instrumentElement.getChildNodes().item(3).getChildNodes();

			for(int i = 0; i < tuningOptions.getLength(); i++)
			{
				Node currentNode = tuningOptions.item(i);
				// Other children, such as whitespace text nodes, are skipped.
				if(currentNode.getNodeName().equals("Tuning"))
				{
					NamedNodeMap attributes = currentNode.getAttributes();
					String tuningName = attributes.item(0).getNodeValue();
					Tuning tuning = Tuning.parse(attributes.item(1).getNodeValue());
					tuning.name = tuningName;
					
					if(tuningName.equals(defaultTuningName))
						tuning.reversed = true;
					tunings.add(tuning);
				}
			}

			// An IOException here is ignored, and the tunings built so far are still cached.
			in.close();
		}
		catch(IOException ioe)
		{}

		tuningCache.put(name, tunings);

		return tunings;
	}
}
