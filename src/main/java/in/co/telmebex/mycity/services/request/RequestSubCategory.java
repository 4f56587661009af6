/*
 * Holds a category id and a city id; because one body serves two calls, any field added here is
 * sent by Gson to both of them.
 */
package in.co.telmebex.mycity.services.request;

/**
 * Body for both subCategory and specialOffersProductList.
 */
public class RequestSubCategory {
    private String catId;
    private String cityId;

    public RequestSubCategory() {
    }

    public String getCatId() {
        return catId;
    }

    public void setCatId(String catId) {
        this.catId = catId;
    }

    public String getCityId() {
        return cityId;
    }

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }
}
