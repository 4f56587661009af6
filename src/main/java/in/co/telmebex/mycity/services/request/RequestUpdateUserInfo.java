/*
 * The same fields as the register body plus userId, which selects the user to change; Gson sends
 * each field under its own name.
 */
package in.co.telmebex.mycity.services.request;

/**
 * Body for updateUserData.
 */
public class RequestUpdateUserInfo {
    private String userId;
    private String name;
    /**
     * contact_no keeps its underscore while userId is camel case; each key is what Gson sends, so
     * renaming either changes the JSON.
     */
    private String contact_no;
    private String email;

    public RequestUpdateUserInfo() {
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getContact_no() {
        return contact_no;
    }

    public void setContact_no(String contact_no) {
        this.contact_no = contact_no;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }
}
