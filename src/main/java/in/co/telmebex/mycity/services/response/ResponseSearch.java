/*
 * Holds the parsed form of a search reply: a status string plus a list of Result entries, each
 * being one client or shop record made only of String fields. Callers fill it through the setters
 * and read it back through the getters; no value is checked, converted or defaulted, so every
 * field stays null until it is set. The only logic is toString, which nests each Result's own
 * toString inside the outer text.
 */
package in.co.telmebex.mycity.services.response;

import java.util.List;

public class ResponseSearch {
	/**
	 * Null until setResult is called. The list is stored by reference, not copied, so later
	 * changes made through the caller's list are seen here too.
	 */
	private List<Result> result;

	/**
	 * Kept as raw text. Nothing here compares it to any known value, so meaning is left to whoever
	 * reads it.
	 */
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

	@Override
	public String toString()
	{
		// The list's own toString expands each element through Result.toString. For example,
		// status "1" and an empty list give "ClassPojo [result = [], status = 1]", and a null list
		// prints as "null". The label ClassPojo is also used by the nested class, so the printed
		// field names are what tell them apart.
		return "ClassPojo [result = "+result+", status = "+status+"]";
	}

	/**
	 * A non-static inner class, so each instance is tied to an enclosing ResponseSearch. Code that
	 * builds one directly must write outer.new Result().
	 */
	public class Result
	{
		private String clientname;

		private String clientdetails;

		private String clientid;

		private String clientimagelink;

		private String clientcontact;

		private String clientlongitude;

		private String catagoryid;

		private String catimglink;

		private String shopwebsidelink;

		private String subcatagoryid;

		private String clientaddress;

		private String areaid;

		private String shopname;

		private String emailid;

		private String cityid;
		
		/**
		 * Latitude, like longitude, is held as a String. Any numeric use needs parsing by the
		 * caller, and a null or non-numeric value is not caught here.
		 */
		private String clientlatitude;
		
		private String statusFlag;
		
		/**
		 * The getter and setter sit above the offercatagory field they use. Java allows a member
		 * to refer to a field declared later in the class body.
		 */
		public String getOffercatagory() {
			return offercatagory;
		}

		public void setOffercatagory(String offercatagory) {
			this.offercatagory = offercatagory;
		}

		private String offercatagory;
		
		public String getClientlatitude() {
			return clientlatitude;
		}

		public void setClientlatitude(String clientlatitude) {
			this.clientlatitude = clientlatitude;
		}

		public String getStatusFlag() {
			return statusFlag;
		}

		public void setStatusFlag(String statusFlag) {
			this.statusFlag = statusFlag;
		}

		public String getAreaid ()
		{
			return areaid;
		}

		public void setAreaid (String areaid)
		{
			this.areaid = areaid;
		}

		public String getShopname ()
		{
			return shopname;
		}

		public void setShopname (String shopname)
		{
			this.shopname = shopname;
		}

		public String getEmailid ()
		{
			return emailid;
		}

		public void setEmailid (String emailid)
		{
			this.emailid = emailid;
		}

		public String getCityid ()
		{
			return cityid;
		}

		public void setCityid (String cityid)
		{
			this.cityid = cityid;
		}

		public String getClientname ()
		{
			return clientname;
		}

		public void setClientname (String clientname)
		{
			this.clientname = clientname;
		}

		public String getClientdetails ()
		{
			return clientdetails;
		}

		public void setClientdetails (String clientdetails)
		{
			this.clientdetails = clientdetails;
		}

		public String getClientid ()
		{
			return clientid;
		}

		public void setClientid (String clientid)
		{
			this.clientid = clientid;
		}

		public String getClientimagelink ()
		{
			return clientimagelink;
		}

		public void setClientimagelink (String clientimagelink)
		{
			this.clientimagelink = clientimagelink;
		}

		public String getClientcontact ()
		{
			return clientcontact;
		}

		public void setClientcontact (String clientcontact)
		{
			this.clientcontact = clientcontact;
		}

		public String getClientlongitude ()
		{
			return clientlongitude;
		}

		public void setClientlongitude (String clientlongitude)
		{
			this.clientlongitude = clientlongitude;
		}

		public String getCatagoryid ()
		{
			return catagoryid;
		}

		public void setCatagoryid (String catagoryid)
		{
			this.catagoryid = catagoryid;
		}

		public String getCatimglink ()
		{
			return catimglink;
		}

		public void setCatimglink (String catimglink)
		{
			this.catimglink = catimglink;
		}

		public String getShopwebsidelink ()
		{
			return shopwebsidelink;
		}

		public void setShopwebsidelink (String shopwebsidelink)
		{
			this.shopwebsidelink = shopwebsidelink;
		}

		public String getSubcatagoryid ()
		{
			return subcatagoryid;
		}

		public void setSubcatagoryid (String subcatagoryid)
		{
			this.subcatagoryid = subcatagoryid;
		}

		public String getClientaddress ()
		{
			return clientaddress;
		}

		public void setClientaddress (String clientaddress)
		{
			this.clientaddress = clientaddress;
		}

		@Override
		public String toString()
		{
			// Fields are printed in a fixed order that starts with offercatagory, clientlatitude
			// and statusFlag, not in declaration order. A null field appears as the text "null".
			return "ClassPojo [offercatagory = "+offercatagory+", clientlatitude = "+clientlatitude+", statusFlag = "+statusFlag+", areaid = "+areaid+", shopname = "+shopname+", emailid = "+emailid+", cityid = "+cityid+", clientname = "+clientname+", clientdetails = "+clientdetails+", clientid = "+clientid+", clientimagelink = "+clientimagelink+", clientcontact = "+clientcontact+", clientlongitude = "+clientlongitude+", catagoryid = "+catagoryid+", catimglink = "+catimglink+", shopwebsidelink = "+shopwebsidelink+", subcatagoryid = "+subcatagoryid+", clientaddress = "+clientaddress+"]";
		}
	}
}
