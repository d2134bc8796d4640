/*
 * Handles java.sql.Timestamp by delegating to the adapter that gson.l returns for java.util.Date,
 * converting through epoch milliseconds.
 */
package app.sql.adapters;

import java.sql.Timestamp;
import java.util.Date;

import app.json.e_2;
import app.json.w_2;
import app.json.x_2;

class SqlTimestampAdapter extends w_2<Timestamp> {

    static final x_2 FACTORY = new x_2() {
        @SuppressWarnings("unchecked") // we use a runtime check to make sure the 'T's equal
        @Override
        public <T> w_2<T> b(e_2 gson, ub.a_2<T> typeToken) {
            if (typeToken.c() == Timestamp.class) {
                w_2 dateAdapter = gson.l(Date.class);
                return (w_2<T>) new SqlTimestampAdapter(dateAdapter);
            }
            return null;
        }
    };

    private final w_2<Date> dateAdapter;

    private SqlTimestampAdapter(w_2<Date> dateAdapter) {
        this.dateAdapter = dateAdapter;
    }

    /**
     * Reading converts the delegate's Date by its millisecond value and keeps null as null;
     * writing passes the Timestamp on directly, since it is a java.util.Date subclass.
     */
    @Override
    public Timestamp b(vb.a_2 in) {
        Date date = dateAdapter.b(in);
        return date != null ? new Timestamp(date.getTime()) : null;
    }

    @Override
    public void d(vb.c_2 out, Timestamp value)  {
        dateAdapter.d(out, value);
    }
}
