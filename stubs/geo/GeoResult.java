/*
 * Stand-in for the IP-geolocation library's callback result type, which is not served here.
 */
package geo;

public class GeoResult {
}
