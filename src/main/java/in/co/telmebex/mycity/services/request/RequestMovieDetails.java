/*
 * Names one movie by mid within the city cityId; both are strings, and Gson sends them under
 * exactly those field names as JSON keys.
 */
package in.co.telmebex.mycity.services.request;

/**
 * Body for getMovieDetails: one movie in one city.
 */
public class RequestMovieDetails {
    private String cityId;
    private String mid;

    public RequestMovieDetails() {
    }

    public String getCityId() {
        return cityId;
    }

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }

    public String getMid() {
        return mid;
    }

    public void setMid(String mid) {
        this.mid = mid;
    }
}
