/*
 * Plain bean that the Gson converter set up in MyCitySearch writes as a JSON object keyed by the
 * field names, so renaming a field changes what the service receives; fields left null are omitted
 * by Gson's default settings.
 */
package in.co.telmebex.mycity.services.request;

/**
 * Body for bookNow: the order of one offer product.
 */
public class RequestBookNow {
    /**
     * prId is the offer product's id and cityId the city; every id and the mobile number and
     * pincode are kept as text, so leading zeros are sent as typed.
     */
    private String userId;
    private String cityId;
    private String prId;
    private String name;
    private String mobileNo;
    private String emailId;
    private String address;
    private String pincode;

    public RequestBookNow() {
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getCityId() {
        return cityId;
    }

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }

    public String getPrId() {
        return prId;
    }

    public void setPrId(String prId) {
        this.prId = prId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getMobileNo() {
        return mobileNo;
    }

    public void setMobileNo(String mobileNo) {
        this.mobileNo = mobileNo;
    }

    public String getEmailId() {
        return emailId;
    }

    public void setEmailId(String emailId) {
        this.emailId = emailId;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getPincode() {
        return pincode;
    }

    public void setPincode(String pincode) {
        this.pincode = pincode;
    }
}
