/*
 * Abstract comparable type whose subclasses add an int or long amount to an instant and report a
 * DurationFieldType.
 */
package c4;

import org.joda.time.DurationFieldType;

public abstract class d_2 implements Comparable {
  public d_2() {}

  public abstract long a(long millis, int value);

  public abstract long b(long millis, long value);

  public abstract DurationFieldType c();

  public abstract long d();

  public abstract boolean e();

  public abstract boolean f();

  public d_2(int i) {}
}
