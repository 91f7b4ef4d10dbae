// Stand-in for a Mobile Ads network response.
package tracking;

public class TrackedResult {
}
