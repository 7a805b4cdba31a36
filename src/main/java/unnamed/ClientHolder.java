/*
 * Holds one shared Client, starting as a DefaultClient.
 */
package unnamed;

public final class ClientHolder {
  public static volatile Client sInstance = new DefaultClient();

  public static Client getInstance() {
    return sInstance;
  }

}
