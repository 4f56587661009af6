/*
 * Names one offer product by prId within the city cityId; Gson sends both strings under those
 * field names, and unset ones are left out.
 */
package in.co.telmebex.mycity.services.request;

/**
 * Body for getSingleProductDetails.
 */
public class RequestSpecialOfferProductDetails {
    private String prId;
    private String cityId;

    public RequestSpecialOfferProductDetails() {
    }

    public String getPrId() {
        return prId;
    }

    public void setPrId(String prId) {
        this.prId = prId;
    }

    public String getCityId() {
        return cityId;
    }

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }
}
