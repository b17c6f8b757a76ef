// Stand-in for the Enjoy ad SDK's AdError: why an ad could not load or show.
package link.enjoy.sdk;

public class AdError {
  private final String message;

  public AdError(String message) {
    this.message = message;
  }

  public String getMessage() {
    return message;
  }
}
