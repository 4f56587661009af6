/*
 * Pairs a city id with its name, as strings; it is a different type from the nested Result classes
 * that share its simple name.
 */
package in.co.telmebex.mycity.services.response;

/**
 * One city of the getCity reply.
 */
public class Result
{
	private String cityid;

	private String cityname;

	public String getCityid ()
	{
		return cityid;
	}

	public void setCityid (String cityid)
	{
		this.cityid = cityid;
	}

	public String getCityname ()
	{
		return cityname;
	}

	public void setCityname (String cityname)
	{
		this.cityname = cityname;
	}
}
