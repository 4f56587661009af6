package in.co.telmebex.mycity.services.request;

/**
 * One page of the full-screen gallery: the link of its large picture.
 */
public class Image {
    private String large;

    public Image() {
    }

    public String getLarge() {
        return large;
    }

    public void setLarge(String large) {
        this.large = large;
    }
}
