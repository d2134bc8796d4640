/*
 * Converts java.sql.Date values to and from strings in the "MMM d, yyyy" pattern. FACTORY hands
 * out a new adapter only when the requested type is exactly java.sql.Date and returns null for any
 * other type.
 */
package app.sql.adapters;

import java.sql.Date;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;

import app.json.e_2;
import app.json.s_2;
import app.json.w_2;
import app.json.x_2;

final class SqlDateAdapter extends w_2<Date> {
    static final x_2 FACTORY = new x_2() {
        @SuppressWarnings("unchecked") // we use a runtime check to guarantee that 'T' is Date
        @Override
        public <T> w_2<T> b(e_2 gson, ub.a_2<T> typeToken) {
            return typeToken.c() == Date.class ? (w_2<T>) new SqlDateAdapter() : null;
        }
    };

    /**
     * SimpleDateFormat keeps mutable state while parsing and formatting, which is why both read
     * and write methods are synchronized on this shared instance.
     */
    private final DateFormat format = new SimpleDateFormat("MMM d, yyyy");

    private SqlDateAdapter() {
    }

    /**
     * When X0 returns NULL, U0 is called and null is returned without parsing; a string that
     * doesn't match the pattern raises a ParseException, which is rethrown wrapped in s_2.
     */
    @Override
    public synchronized Date b(vb.a_2 in) {
        if (in.X0() == vb.b_2.NULL) {
            in.U0();
            return null;
        }

        try {
            DateFormat format = this.format;
            java.util.Date date = format.parse(in.s());
            return new Date(date.getTime());
        } catch (ParseException e) {
            throw new s_2(e);
        }
    }

    @Override
    public synchronized void d(vb.c_2 out, Date value) {
        out.f1(value == null ? null : format.format(value));
    }
}
