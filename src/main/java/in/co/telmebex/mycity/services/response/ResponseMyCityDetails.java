/*
 * Holds a decoded city details reply as plain fields. Unlike the other replies here, result is
 * itself a list: each entry carries a section name and that section's data rows, each row a text
 * and an image link.
 */
package in.co.telmebex.mycity.services.response;

import java.util.List;

/**
 * Reply to getCityDetails: one Result a section, named "info", "places", "bus" or "train".
 */
public class ResponseMyCityDetails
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

	public class Result
	{
		private String name;

		private List<Data> data;

		public String getName ()
		{
			return name;
		}

		public void setName (String name)
		{
			this.name = name;
		}

		public List<Data> getData ()
		{
			return data;
		}

		public void setData (List<Data> data)
		{
			this.data = data;
		}

		/**
		 * Both fields start null and stay so unless the setters or the decoder fill them.
		 */
		public class Data
		{
			private String textdata;

			private String imagelink;

			public String getTextdata ()
			{
				return textdata;
			}

			public void setTextdata (String textdata)
			{
				this.textdata = textdata;
			}

			public String getImagelink ()
			{
				return imagelink;
			}

			public void setImagelink (String imagelink)
			{
				this.imagelink = imagelink;
			}
		}
	}
}
