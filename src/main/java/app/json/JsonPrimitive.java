/*
 * Wraps one Boolean, Number or String as a JSON primitive and reads it back as any of those types
 * by converting or parsing on demand. numberValue turns a String into a LazilyParsedNumber, and
 * getAsString renders numbers and booleans as text, so each typed accessor works whatever kind is
 * stored. equals and hashCode compare numbers by value rather than by class: integral kinds go
 * through long or BigInteger, other numbers through double.
 */
package app.json;

import java.math.BigInteger;

import jsonutil.LazilyParsedNumber;
import jsonutil.Preconditions;

public final class JsonPrimitive extends JsonElement {

    /**
     * Set once by a constructor, each of which passes its argument through
     * Preconditions.checkNotNull; equals and hashCode still cope with a null value.
     */
    private final Object value;

    public JsonPrimitive(Boolean paramBoolean) {
        this.value = Preconditions.checkNotNull(paramBoolean);
    }

    /**
     * Reads the raw stored value, not numberValue(), so a numeric String is never integral; Float,
     * Double and other Number subclasses also give false.
     */
    private static boolean isIntegral(JsonPrimitive paramJsonPrimitive) {
        boolean bool = false;
        Object localObject = paramJsonPrimitive.value;
        if (!(localObject instanceof Number))
            return false;
        if ((localObject instanceof BigInteger) || (localObject instanceof Long) || (localObject instanceof Integer) || (localObject instanceof Short) || (localObject instanceof Byte))
            bool = true;
        return bool;
    }

    /**
     * Any other Number is widened through longValue, e.g. Integer 7 becomes BigInteger 7, so a
     * Long can be compared with a BigInteger.
     */
    private static BigInteger toBigInteger(Number paramNumber) {
        return (paramNumber instanceof BigInteger) ? (BigInteger) paramNumber : BigInteger.valueOf(paramNumber.longValue());
    }

    public Number numberValue() {
        Object localObject = this.value;
        // A String value yields a LazilyParsedNumber over its text; any other value is cast to
        // Number, so calling this on a Boolean throws ClassCastException.
        return (localObject instanceof String) ? new LazilyParsedNumber((String) this.value) : (Number) localObject;
    }

    public boolean isBoolean() {
        return this.value instanceof Boolean;
    }

    public boolean isNumber() {
        return this.value instanceof Number;
    }

    public boolean isString() {
        return this.value instanceof String;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;
        if ((o == null) || (getClass() != o.getClass()))
            return false;
        JsonPrimitive localJsonPrimitive = (JsonPrimitive) o;
        if (this.value == null)
            return localJsonPrimitive.value == null;
        // Two integral values compare by long, or by BigInteger when either is one, so Integer 1 equals Long 1L.
        if ((isIntegral(this)) && (isIntegral(localJsonPrimitive))) {
            // Widening both sides keeps values beyond long range exact: BigInteger 2^64 has
            // longValue 0 and would otherwise equal Long 0.
            if ((this.value instanceof BigInteger) || (localJsonPrimitive.value instanceof BigInteger))
                return toBigInteger(numberValue()).equals(toBigInteger(localJsonPrimitive.numberValue()));
            return numberValue().longValue() == localJsonPrimitive.numberValue().longValue();
        }
        Object localObject = this.value;
        // Any other pair of numbers compares as doubles, so Double 1.0 equals Integer 1 here. NaN
        // is made equal to NaN, which == alone would not do.
        if ((localObject instanceof Number) && ((localJsonPrimitive.value instanceof Number))) {
            double d1 = numberValue().doubleValue();
            double d2 = localJsonPrimitive.numberValue().doubleValue();
            return (d1 == d2) || ((Double.isNaN(d1)) && (Double.isNaN(d2)));
        }
        // Strings, booleans, and a number against a non-number fall to the stored object's equals,
        // so the number 1 and the string "1" differ.
        return localObject.equals(localJsonPrimitive.value);
    }

    @Override
    public int hashCode() {
        if (this.value == null)
            return 31;
        long l;
        // Integral values hash from their long, matching the long comparison in equals so Integer
        // 1 and Long 1L hash alike; other numbers hash from their double bits.
        if (isIntegral(this))
            l = numberValue().longValue();
        else {
            Object localObject = this.value;
            if ((localObject instanceof Number))
                l = Double.doubleToLongBits(numberValue().doubleValue());
            else
                return this.value.hashCode();
        }
        // Folds the high 32 bits into the low 32, the same mixing Long.hashCode uses.
        return (int) (l ^ l >>> 32);
    }

    @Override
    public String getAsString() {
        if (isNumber())
            return numberValue().toString();
        if (isBoolean())
            return ((Boolean) this.value).toString();
        // Reached only for String values.
        return (String) this.value;
    }

    public boolean booleanValue() {
        if (isBoolean())
            return ((Boolean) this.value).booleanValue();
        // A String goes through Boolean.parseBoolean, which is true only for "true" in any letter
        // case; a number's text gives false.
        return Boolean.parseBoolean(getAsString());
    }

    public double doubleValue2() {
        // Non-numbers are parsed from getAsString(), so a numeric String works while a Boolean
        // throws NumberFormatException.
        return isNumber() ? numberValue().doubleValue() : Double.parseDouble(getAsString());
    }

    public int intValue2() {
        // A Number is narrowed by intValue, e.g. Long 4294967296 (2^32) gives 0; a String must
        // parse as an int or this throws.
        return isNumber() ? numberValue().intValue() : Integer.parseInt(getAsString());
    }

    public long longValue2() {
        return isNumber() ? numberValue().longValue() : Long.parseLong(getAsString());
    }

    public JsonPrimitive(Number paramNumber) {
        this.value = Preconditions.checkNotNull(paramNumber);
    }

    public JsonPrimitive(String paramString) {
        this.value = Preconditions.checkNotNull(paramString);
    }
}
