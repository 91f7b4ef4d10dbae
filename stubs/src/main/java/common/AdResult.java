// Stand-in for a Mobile Ads result with a message.
package common;

public class AdResult {
    public String message;
}
