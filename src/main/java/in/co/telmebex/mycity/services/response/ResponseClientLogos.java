/*
 * Gson fills this from the reply: status sits at the top level, and result holds a list of objects
 * that each carry one logoLink.
 */
package in.co.telmebex.mycity.services.response;

import java.util.List;

/**
 * Reply to getClientLogos: the logos of the city's shops.
 */
public class ResponseClientLogos
{
	/**
	 * result is an object, not a list, so the logos are reached as getResult().getClientLogos();
	 * either may be null when the reply lacks that key.
	 */
	private Result result;

	private String status;

	public Result getResult ()
	{
		return result;
	}

	public void setResult (Result result)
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

	public class Result
	{
		private List<ClientLogos> clientLogos;

		public List<ClientLogos> getClientLogos ()
		{
			return clientLogos;
		}

		public void setClientLogos (List<ClientLogos> clientLogos)
		{
			this.clientLogos = clientLogos;
		}

		public class ClientLogos
		{
			private String logoLink;

			public String getLogoLink ()
			{
				return logoLink;
			}

			public void setLogoLink (String logoLink)
			{
				this.logoLink = logoLink;
			}
		}
	}
}
