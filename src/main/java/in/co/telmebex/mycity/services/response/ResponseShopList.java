/*
 * Models a shop-list reply as three nested levels: a status string and one Result, which holds a
 * list of Storelist records. Each Storelist record joins shop or client details with billing-style
 * values such as amounts, dates, bill and check numbers, all stored as Strings. Because each level
 * is a non-static inner class of the one above it, a Storelist can only be created through a
 * Result, and a Result only through a ResponseShopList. The classes have no logic beyond getters,
 * setters and toString methods that print each level inside the one above it.
 */
package in.co.telmebex.mycity.services.response;

import java.util.List;

public class ResponseShopList
{
	/**
	 * A single Result object, unlike ResponseSearch, which holds a list directly. The records are
	 * one level deeper, in Result.storelist. The field stays null until setResult is called.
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

	@Override
	public String toString()
	{
		// Output nests three levels. For example, status "1" with one empty store list prints
		// "ClassPojo [result = ClassPojo [storelist = []], status = 1]".
		return "ClassPojo [result = "+result+", status = "+status+"]";
	}
	/**
	 * Inner class, so creating one by hand needs an existing outer instance: response.new
	 * Result().
	 */
	public class Result
	{
		/**
		 * Stored by reference and not copied. It may be null or empty, and callers walking it must
		 * handle both cases.
		 */
		private List<Storelist> storelist;

		public List<Storelist> getStorelist ()
		{
			return storelist;
		}

		public void setStorelist (List<Storelist> storelist)
		{
			this.storelist = storelist;
		}

		@Override
		public String toString()
		{
			// Each Storelist element is expanded by its own toString through the list's toString.
			return "ClassPojo [storelist = "+storelist+"]";
		}
		
		/**
		 * Nested two levels deep, so a hand-built instance needs both outer objects: response.new
		 * Result() first, then result.new Storelist(). Every field is a plain String with no
		 * validation.
		 */
		public class Storelist
		{
			/**
			 * Both amount and amountinword are held as text. Nothing keeps the two in agreement,
			 * and any arithmetic needs parsing by the caller.
			 */
			private String amount;

			private String amountinword;

			/**
			 * Date values such as duedate, mdate and edate are plain Strings with no format
			 * enforced. Comparing or sorting them as dates needs parsing first.
			 */
			private String duedate;

			private String officeno;

			private String emailid;

			private String discount;

			private String clientid;

			private String offercatagory;

			private String cityid;

			private String clientaddress;

			/**
			 * The accessors for mid and eid only store and return the text as given.
			 */
			private String mid;

			private String clientname;

			private String areaid;

			private String mdate;

			private String edate;

			private String shopname;

			private String statusFlag;

			private String clientdetails;

			private String clientlatitude;

			private String billno;

			private String clientlongitude;

			private String clientimagelink;

			/**
			 * The check number is text, so leading zeros or letters are kept exactly as set.
			 */
			private String checknumber;

			private String eid;

			private String clientcontact;

			private String catagoryid;

			private String shopwebsidelink;

			private String subcatagoryid;

			public String getMdate ()
			{
				return mdate;
			}

			public void setMdate (String mdate)
			{
				this.mdate = mdate;
			}

			public String getOffercatagory ()
			{
				return offercatagory;
			}

			public void setOffercatagory (String offercatagory)
			{
				this.offercatagory = offercatagory;
			}

			public String getClientlatitude ()
			{
				return clientlatitude;
			}

			public void setClientlatitude (String clientlatitude)
			{
				this.clientlatitude = clientlatitude;
			}

			public String getStatusFlag ()
			{
				return statusFlag;
			}

			public void setStatusFlag (String statusFlag)
			{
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

			public String getEid ()
			{
				return eid;
			}

			public void setEid (String eid)
			{
				this.eid = eid;
			}

			public String getEmailid ()
			{
				return emailid;
			}

			public void setEmailid (String emailid)
			{
				this.emailid = emailid;
			}

			public String getClientdetails ()
			{
				return clientdetails;
			}

			public void setClientdetails (String clientdetails)
			{
				this.clientdetails = clientdetails;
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

			public String getChecknumber ()
			{
				return checknumber;
			}

			public void setChecknumber (String checknumber)
			{
				this.checknumber = checknumber;
			}

			public String getAmount ()
			{
				return amount;
			}

			public void setAmount (String amount)
			{
				this.amount = amount;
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

			public String getAmountinword ()
			{
				return amountinword;
			}

			public void setAmountinword (String amountinword)
			{
				this.amountinword = amountinword;
			}

			public String getEdate ()
			{
				return edate;
			}

			public void setEdate (String edate)
			{
				this.edate = edate;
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

			public String getDuedate ()
			{
				return duedate;
			}

			public void setDuedate (String duedate)
			{
				this.duedate = duedate;
			}

			public String getOfficeno ()
			{
				return officeno;
			}

			public void setOfficeno (String officeno)
			{
				this.officeno = officeno;
			}

			public String getCatagoryid ()
			{
				return catagoryid;
			}

			public void setCatagoryid (String catagoryid)
			{
				this.catagoryid = catagoryid;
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

			public String getMid ()
			{
				return mid;
			}

			public void setMid (String mid)
			{
				this.mid = mid;
			}

			public String getBillno ()
			{
				return billno;
			}

			public void setBillno (String billno)
			{
				this.billno = billno;
			}

			public String getClientaddress ()
			{
				return clientaddress;
			}

			public void setClientaddress (String clientaddress)
			{
				this.clientaddress = clientaddress;
			}

			public String getDiscount ()
			{
				return discount;
			}

			public void setDiscount (String discount)
			{
				this.discount = discount;
			}

			@Override
			public String toString()
			{
				// Prints all twenty-eight fields in a fixed order starting with mdate, not in
				// declaration order. Unset fields appear as "null".
				return "ClassPojo [mdate = "+mdate+", offercatagory = "+offercatagory+", clientlatitude = "+clientlatitude+", statusFlag = "+statusFlag+", areaid = "+areaid+", shopname = "+shopname+", eid = "+eid+", emailid = "+emailid+", clientdetails = "+clientdetails+", cityid = "+cityid+", clientname = "+clientname+", checknumber = "+checknumber+", amount = "+amount+", clientid = "+clientid+", clientimagelink = "+clientimagelink+", amountinword = "+amountinword+", edate = "+edate+", clientcontact = "+clientcontact+", clientlongitude = "+clientlongitude+", duedate = "+duedate+", officeno = "+officeno+", catagoryid = "+catagoryid+", shopwebsidelink = "+shopwebsidelink+", subcatagoryid = "+subcatagoryid+", mid = "+mid+", billno = "+billno+", clientaddress = "+clientaddress+", discount = "+discount+"]";
			}
		}
	}
}
