/*
 * Converts java.sql.Time values to and from strings in the 12-hour "hh:mm:ss a" pattern, with
 * FACTORY handing out a new adapter only for exactly java.sql.Time.
 */
package app.sql.adapters;

import java.sql.Time;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import app.json.e_2;
import app.json.s_2;
import app.json.w_2;
import app.json.x_2;

final class SqlTimeAdapter extends w_2<Time> {
    static final x_2 FACTORY = new x_2() {
        @SuppressWarnings("unchecked") // we use a runtime check to guarantee that 'T' is Time
        @Override
        public <T> w_2<T> b(e_2 gson, ub.a_2<T> typeToken) {
            return typeToken.c() == Time.class ? (w_2<T>) new SqlTimeAdapter() : null;
        }
    };

    /**
     * The a field adds the AM/PM marker, so in an English locale 13:05:09 is written as 01:05:09
     * PM; this one shared instance is why the methods are synchronized.
     */
    private final DateFormat format = new SimpleDateFormat("hh:mm:ss a");

    private SqlTimeAdapter() {
    }

    /**
     * NULL yields null before any parsing; a non-matching string's ParseException is rethrown
     * wrapped in s_2.
     */
    @Override
    public synchronized Time b(vb.a_2 in) {
        if (in.X0() == vb.b_2.NULL) {
            in.U0();
            return null;
        }

        try {
            DateFormat format = this.format;
            Date date = format.parse(in.s());
            return new Time(date.getTime());
        } catch (ParseException e) {
            throw new s_2(e);
        }
    }

    @Override
    public synchronized void d(vb.c_2 out, Time value) {
        out.f1(value == null ? null : format.format(value));
    }
}
