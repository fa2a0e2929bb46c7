/* Stand-in for the Niagara framework (javax.baja.sys.BAbsTime): written from this project's calls, not Niagara's code. */
package javax.baja.sys;

import java.time.Instant;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;

/** A point in time (millis); field getters use the local time zone. Encoded as millis. */
public final class BAbsTime extends BSimple
{
  public static final BAbsTime DEFAULT = new BAbsTime(0);
  private final long millis;

  private BAbsTime(long millis) { this.millis = millis; }
  public static BAbsTime make() { return now(); }
  public static BAbsTime now() { return new BAbsTime(System.currentTimeMillis()); }
  public static BAbsTime make(long millis) { return millis == 0 ? DEFAULT : new BAbsTime(millis); }

  private LocalDateTime local() { return LocalDateTime.ofInstant(Instant.ofEpochMilli(millis), ZoneId.systemDefault()); }

  public int getYear() { return local().getYear(); }
  public BMonth getMonth() { return BMonth.make(local().getMonthValue() - 1); }
  public int getDay() { return local().getDayOfMonth(); }
  public int getHour() { return local().getHour(); }
  public int getMinute() { return local().getMinute(); }
  public int getSecond() { return local().getSecond(); }
  public int getMillisecond() { return (int)Math.floorMod(millis, 1000L); }
  public boolean isAfter(BAbsTime t) { return millis > t.millis; }

  public boolean equals(Object o) { return o instanceof BAbsTime && ((BAbsTime)o).millis == millis; }
  public int hashCode() { return Long.hashCode(millis); }
  /**
   * This stub encodes the time as a decimal count of milliseconds and decodes it the same way,
   * unlike Niagara, which uses an ISO 8601 timestamp text for both.
   */
  public String encodeToString() { return Long.toString(millis); }
  public BObject decodeFromString(String s) { return make(Long.parseLong(s.trim())); }
  public String toString(Context cx) { return local().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")); }
}
