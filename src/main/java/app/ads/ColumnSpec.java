/*
 * One table column: its SQL type plus NOT NULL, primary-key and auto-increment flags, which are
 * all off by default.
 */
package app.ads;

public final class ColumnSpec {
    
    public static enum ColumnType {
        INTEGER,
        VARCHAR,
        REAL,
        TEXT
    }
    
    public ColumnType type;
    public boolean notNull = false;
    private boolean primaryKey = false;
    public boolean autoIncrement = false;
    
}
