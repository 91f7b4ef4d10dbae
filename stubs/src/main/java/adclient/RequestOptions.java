// Stand-in for Mobile Ads request options.
package adclient;

public class RequestOptions {
}
