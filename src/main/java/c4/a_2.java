/*
 * Declares an abstract type whose members return b_2 and d_2 instances, a Joda-Time DateTimeZone,
 * and, through J, another a_2 for a given zone. k and l turn an int, or year, month, day and
 * millis arguments, into a long. It keeps no state of its own, so every result comes from a
 * subclass.
 */
package c4;

import org.joda.time.DateTimeZone;

public abstract class a_2 {
  public a_2() {}

  public abstract b_2 A();

  public abstract b_2 B();

  public abstract d_2 C();

  public abstract b_2 D();

  public abstract d_2 E();

  public abstract b_2 F();

  public abstract b_2 G();

  public abstract d_2 H();

  public abstract a_2 I();

  public abstract a_2 J(DateTimeZone zone);

  public abstract b_2 K();

  public abstract b_2 L();

  public abstract b_2 M();

  public abstract d_2 N();

  public abstract d_2 a();

  public abstract b_2 b();

  public abstract b_2 c();

  public abstract b_2 d();

  public abstract b_2 e();

  public abstract b_2 f();

  public abstract b_2 g();

  public abstract d_2 h();

  public abstract b_2 i();

  public abstract d_2 j();

  public abstract long k(int offset);

  public abstract long l(int year, int month, int day, int millis);

  public abstract DateTimeZone m();

  public abstract b_2 n();

  public abstract d_2 o();

  public abstract b_2 p();

  public abstract b_2 q();

  public abstract d_2 r();

  public abstract d_2 s();

  public abstract b_2 t();

  @Override
  public abstract String toString();

  public abstract b_2 u();

  public abstract b_2 v();

  public abstract b_2 w();

  public abstract d_2 x();

  public abstract b_2 y();

  public abstract d_2 z();

  /**
   * Like the no-argument constructor, this one ignores its int argument and sets up nothing.
   */
  public a_2(int i) {}
}
