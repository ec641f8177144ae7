/*
 * Keeps campaign entries in maps and lists the offers of the entries that belong to a given group.
 */
package app.ads;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

public final class CampaignIndex {
	public HashMap items;
	HashMap index;
	
	CampaignIndex () {
		items = new HashMap ();
		index = new HashMap ();
	}
	
	/**
	 * Each value is cast to CampaignItem. The result follows HashMap order and is empty when
	 * nothing matches.
	 */
	final ArrayList findByGroup (String group) {
		ArrayList offers = new ArrayList ();
		Iterator<CampaignItem> elements = items.values ().iterator();
		while (elements.hasNext()){
			CampaignItem item = elements.next();
			
			if (item.group.equals (group)) {
				offers.add (item.offer);
			}
		}
		
		return offers;
	}
}
