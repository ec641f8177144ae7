/*
 * Plain holder that pairs a name with ColumnSpec entries keyed by string. LinkedHashMap keeps the
 * entries in insertion order.
 */
package app.ads;

import java.util.LinkedHashMap;

public final class NamedEntryMap {
   public String name;
   public LinkedHashMap<String, ColumnSpec> entries;
}
