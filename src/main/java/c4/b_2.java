/*
 * Declares an abstract type whose operations take a long millisecond instant, often with an int or
 * long value, and return a new instant, an int, a flag, or text for a given Locale or Joda
 * LocalDate. It also reports d_2 instances and a Joda DateTimeFieldType. The three concrete
 * methods all route through C or m, so a subclass that implements those two gets E, n and o with
 * no further code.
 */
package c4;

import java.util.Locale;

import org.joda.time.DateTimeFieldType;
import org.joda.time.LocalDate;

public abstract class b_2 {
  public b_2() {}

  // Delegates to C(long, int).
  public long E(long millis, int value) {
    return C(millis, value);
  }

  // Ignores the instant and returns m().
  public int n(long millis) {
    return m();
  }

  // Ignores the value and returns n(long).
  public int o(long millis, int value) {
    return n(millis);
  }

  public abstract long A(long millis);

  public abstract long B(long millis);

  public abstract long C(long millis, int value);

  public abstract long D(long millis, String text, Locale locale);

  public abstract long a(long millis, int value);

  public abstract long b(long millis, long value);

  public abstract int c(long millis);

  public abstract String d(int value, Locale locale);

  public abstract String e(long millis, Locale locale);

  public abstract String f(LocalDate date, Locale locale);

  public abstract String g(int value, Locale locale);

  public abstract String h(long millis, Locale locale);

  public abstract String i(LocalDate date, Locale locale);

  public abstract d_2 j();

  public abstract d_2 k();

  public abstract int l(Locale locale);

  public abstract int m();

  public abstract int p();

  public abstract String q();

  public abstract d_2 r();

  public abstract DateTimeFieldType s();

  public abstract boolean t(long millis);

  public abstract boolean u();

  public abstract boolean v();

  public abstract long w(long millis);

  public abstract long x(long millis);

  public abstract long y(long millis);

  public abstract long z(long millis);

  /**
   * The int argument is ignored, so this builds the same empty state as the no-argument
   * constructor.
   */
  public b_2(int i) {}
}
