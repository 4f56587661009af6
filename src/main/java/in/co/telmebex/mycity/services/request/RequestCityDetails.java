/*
 * Carries only the city id; Gson sends it under the key cityId, so the field name must stay as it
 * is.
 */
package in.co.telmebex.mycity.services.request;

/**
 * Body for getCityDetails and getClientLogos.
 */
public class RequestCityDetails {
    private String cityId;

    public RequestCityDetails() {
    }

    public String getCityId() {
        return cityId;
    }

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }
}
