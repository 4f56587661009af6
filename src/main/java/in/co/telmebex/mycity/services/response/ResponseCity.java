package in.co.telmebex.mycity.services.response;

import java.util.List;

/**
 * Reply to getCity: every city the service knows, as top-level {@link Result} rows.
 */
public class ResponseCity
{
	private List<Result> result;

	private String status;

	public List<Result> getResult ()
	{
		return result;
	}

	public void setResult (List<Result> result)
	{
		this.result = result;
	}

	public String getStatus ()
	{
		return status;
	}

	public void setStatus (String status)
	{
		this.status = status;
	}
}
