/*
 * Holds a decoded user data reply: a status plus a Result whose info list carries rows of name,
 * email and contact number.
 */
package in.co.telmebex.mycity.services.response;

import java.util.List;

/**
 * Reply to getUserData: result.info holds the user's row.
 */
public class ResponseUserInfo
{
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
		/**
		 * A list even for one user; a reader wanting that user calls get(0), which throws on an
		 * empty list, so check for null and size first.
		 */
		private List<Info> info;

		public List<Info> getInfo ()
		{
			return info;
		}

		public void setInfo (List<Info> info)
		{
			this.info = info;
		}

		public class Info
		{
			private String name;

			private String email;

			private String contact_no;

			public String getName ()
			{
				return name;
			}

			public void setName (String name)
			{
				this.name = name;
			}

			public String getEmail ()
			{
				return email;
			}

			public void setEmail (String email)
			{
				this.email = email;
			}

			public String getContact_no ()
			{
				return contact_no;
			}

			public void setContact_no (String contact_no)
			{
				this.contact_no = contact_no;
			}
		}
	}
}
