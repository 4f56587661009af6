/*
 * Asks for the categories of one city; Gson sends the single field under the key cityId.
 */
package in.co.telmebex.mycity.services.request;

/**
 * Body for mainCategory.
 */
public class RequestMainCategory {
    private String cityId;

    public RequestMainCategory() {
    }

    public String getCityId() {
        return cityId;
    }

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }
}
