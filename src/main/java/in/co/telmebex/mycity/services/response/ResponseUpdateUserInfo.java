/*
 * Holds the decoded reply to a profile update: a status string and a message, both null until set
 * or decoded.
 */
package in.co.telmebex.mycity.services.response;

/**
 * Reply to updateUserData.
 */
public class ResponseUpdateUserInfo
{
	private String msg;

	private String status;

	public String getMsg ()
	{
		return msg;
	}

	public void setMsg (String msg)
	{
		this.msg = msg;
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
