// Stand-in for Mobile Ads request details.
package adclient;

public class RequestDetails {
}
