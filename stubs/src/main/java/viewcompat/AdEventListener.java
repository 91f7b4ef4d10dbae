// Stand-in for a Mobile Ads API-level utility interface with no members in use.
package viewcompat;

public interface AdEventListener {
}
