package in.co.telmebex.mycity.services.response;

/**
 * Reply to register: the new user's id and a message to show.
 */
public class ResponseRegister
{
	private String msg;

	private String user_id;

	private String status;

	public String getMsg ()
	{
		return msg;
	}

	public void setMsg (String msg)
	{
		this.msg = msg;
	}

	public String getUser_id ()
	{
		return user_id;
	}

	public void setUser_id (String user_id)
	{
		this.user_id = user_id;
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
