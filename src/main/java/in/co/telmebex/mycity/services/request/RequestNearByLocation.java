package in.co.telmebex.mycity.services.request;

/**
 * Body for getNearbyLocation, which nothing calls yet; it carries no fields.
 */
public class RequestNearByLocation {
}
