/*
 * Immutable pairing of a value with a time and its unit, compared and hashed by all three fields.
 */
package app.registry;

import java.util.concurrent.TimeUnit;

public final class TimedValue {

  public final Object value;
  public final long time;
  public final TimeUnit unit;

  public TimedValue(Object value, long time, TimeUnit unit) {
    this.value = value;
    this.time = time;
    // Rejecting a null unit lets hashCode call unit.hashCode without a check.
    if (unit == null) {
      throw new NullPointerException("unit is null");
    }
    this.unit = unit;
  }

  @Override
  public boolean equals(Object o) {
    if(o instanceof TimedValue) {
      TimedValue other = (TimedValue)o;
      // value may be null; two null values compare equal.
      return ((value == other.value || value != null && value.equals(other.value))
          && time == other.time
          && (unit == other.unit || unit != null && unit.equals(other.unit)));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int result = value != null ? value.hashCode() : 0;
    // Folds higher bits of the long time into the low bits before narrowing to int.
    result = 31 * result + (int)(time ^ (time >>> 31));
    result = 31 * result + unit.hashCode();
    return result;
  }

  @Override
  public String toString() {
    return "Timed[time=" + time + ", unit=" + unit + ", value=" + value + "]";
  }
}
