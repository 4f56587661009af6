/*
 * Holds the business registration form as strings, one field per JSON key that Gson writes for
 * custRegister; unset fields are null and left out of the body.
 */
package in.co.telmebex.mycity.services.request;

/**
 * Body for custRegister: a business registration.
 */
public class RequestCustomerRegister {
    /**
     * mobileNo is text, so leading zeros or a plus sign are sent unchanged.
     */
    private String firmName;
    private String mobileNo;
    private String ownerName;
    private String address;
    private String area;
    private String bussDetails;
    private String cityId;
    /**
     * byref and bussDetails are sent under exactly these spellings, since Gson uses the field
     * names as keys; correcting a spelling here would change the key the service sees.
     */
    private String byref;

    public RequestCustomerRegister() {
    }

    public String getFirmName() {
        return firmName;
    }

    public void setFirmName(String firmName) {
        this.firmName = firmName;
    }

    public String getMobileNo() {
        return mobileNo;
    }

    public void setMobileNo(String mobileNo) {
        this.mobileNo = mobileNo;
    }

    public String getOwnerName() {
        return ownerName;
    }

    public void setOwnerName(String ownerName) {
        this.ownerName = ownerName;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public String getBussDetails() {
        return bussDetails;
    }

    public void setBussDetails(String bussDetails) {
        this.bussDetails = bussDetails;
    }

    public String getCityId() {
        return cityId;
    }

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }

    public String getByref() {
        return byref;
    }

    public void setByref(String byref) {
        this.byref = byref;
    }
}
