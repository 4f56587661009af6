/*
 * Body for ApiInterface.getStoreList, holding a sub-category id and a city id as strings that stay
 * null until their setters run.
 */
package in.co.telmebex.mycity.services.request;

public class RequestShopList {
    private String subCatId;
    private String cityId;

    public RequestShopList() {
    }

    public String getSubCatId() {
        return subCatId;
    }

    public void setSubCatId(String subCatId) {
        this.subCatId = subCatId;
    }

    public String getCityId() {
        return cityId;
    }

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }
}
