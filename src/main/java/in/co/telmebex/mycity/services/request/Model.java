/*
 * Holds one typed content item: type is meant to be one of the five constants below, and the
 * constructor stores its uri argument in the data field.
 */
package in.co.telmebex.mycity.services.request;

public class Model {
    public String data;
    public String text;
    public int type;

    public static final int TEXT_TYPE = 0;
    public static final int IMAGE_TYPE = 1;
    public static final int AUDIO_TYPE = 2;
    public static final int LINK_TYPE = 3;
    public static final int PDF_TYPE = 4;

    public Model(int type, String text, String uri) {
        this.type = type;
        this.data = uri;
        this.text = text;
    }
}
