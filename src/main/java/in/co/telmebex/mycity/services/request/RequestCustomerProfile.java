package in.co.telmebex.mycity.services.request;

/**
 * Body for customerProfile: the shop whose profile is asked for.
 */
public class RequestCustomerProfile {
    private String clientid;

    public RequestCustomerProfile() {
    }

    public String getClientid() {
        return clientid;
    }

    public void setClientid(String clientid) {
        this.clientid = clientid;
    }
}
