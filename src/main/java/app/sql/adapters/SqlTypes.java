package app.sql.adapters;

import java.sql.Date;
import java.sql.Timestamp;

import app.json.x_2;

/**
 * Date types and type adapter factories for {@code java.sql} types.
 */
public final class SqlTypes {
    /**
     * True if java.sql types are available.
     */
    public static final boolean SQL_AVAILABLE;

    /**
     * Date type for {@code java.sql.Date}.
     */
    public static qb.d_2.b_2<? extends java.util.Date> DATE_TYPE;

    /**
     * Date type for {@code java.sql.Timestamp}.
     */
    public static qb.d_2.b_2<? extends java.util.Date> TIMESTAMP_TYPE;

    /**
     * Type adapter factory for {@code java.sql.Date}.
     */
    public static x_2 DATE_ADAPTER_FACTORY;

    /**
     * Type adapter factory for {@code java.sql.Time}.
     */
    public static x_2 TIME_ADAPTER_FACTORY;

    /**
     * Type adapter factory for {@code java.sql.Timestamp}.
     */
    public static x_2 TIMESTAMP_ADAPTER_FACTORY;

    static {
        // Probing by name lets this class initialize on runtimes without java.sql. The anonymous
        // types below are only created when the probe succeeds.
        boolean sqlAavailable;
        try {
            Class.forName("java.sql.Date");
            sqlAavailable = true;
        } catch (ClassNotFoundException ignored) {
            sqlAavailable = false;
        }
        SQL_AVAILABLE = sqlAavailable;

        if (sqlAavailable) {
            // Both conversions keep just the millisecond instant of the given date.
            DATE_TYPE = new qb.d_2.b_2<Date>(Date.class) {
                @Override
                protected Date d(java.util.Date date) {
                    return new Date(date.getTime());
                }
            };

            TIMESTAMP_TYPE = new qb.d_2.b_2<Timestamp>(Timestamp.class) {
                @Override
                protected Timestamp d(java.util.Date date) {
                    return new Timestamp(date.getTime());
                }
            };

            DATE_ADAPTER_FACTORY = SqlDateAdapter.FACTORY;
            TIME_ADAPTER_FACTORY = SqlTimeAdapter.FACTORY;
            TIMESTAMP_ADAPTER_FACTORY = SqlTimestampAdapter.FACTORY;
        } else {
            // Without java.sql every field stays null, so callers must check SQL_AVAILABLE before
            // using any of them.
            DATE_TYPE = null;
            TIMESTAMP_TYPE = null;
            DATE_ADAPTER_FACTORY = null;
            TIME_ADAPTER_FACTORY = null;
            TIMESTAMP_ADAPTER_FACTORY = null;
        }
    }
}
