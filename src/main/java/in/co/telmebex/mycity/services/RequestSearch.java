/*
 * Carries the three text fields posted as the body of ApiInterface.search; every field starts null
 * and is set through its setter before the call.
 */
package in.co.telmebex.mycity.services;

public class RequestSearch {
    private String cityId;
    private String searchkey;
    private String filter;

    public RequestSearch() {
    }

    public String getCityId() {
        return cityId;
    }

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }

    public String getFilter() {
        return filter;
    }

    public void setFilter(String filter) {
        this.filter = filter;
    }

    public String getSearchkey() {
        return searchkey;
    }

    public void setSearchkey(String searchkey) {
        this.searchkey = searchkey;
    }
}
