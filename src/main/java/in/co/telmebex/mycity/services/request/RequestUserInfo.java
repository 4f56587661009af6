/*
 * Names the user to look up; Gson sends the one field under the key userId.
 */
package in.co.telmebex.mycity.services.request;

/**
 * Body for getUserData.
 */
public class RequestUserInfo {
    private String userId;

    public RequestUserInfo() {
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
