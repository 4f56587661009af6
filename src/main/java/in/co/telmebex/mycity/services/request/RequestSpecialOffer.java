/*
 * Body posted by both specialOffers and moviesList, carrying a city id and a category id as
 * strings, each null until set.
 */
package in.co.telmebex.mycity.services.request;

public class RequestSpecialOffer {
    private String cityId;
    private String catId;

    public RequestSpecialOffer() {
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
