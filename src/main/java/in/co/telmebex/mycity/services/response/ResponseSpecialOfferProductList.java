/*
 * Holds a decoded product list reply: a status plus a Result whose productlist gives each
 * product's id, name, description, two prices and an image link. Every value is a string with no
 * default, so missing values read as null.
 */
package in.co.telmebex.mycity.services.response;

import java.util.List;

/**
 * Reply to specialOffersProductList: the products of one offer category.
 */
public class ResponseSpecialOfferProductList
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
		private List<Productlist> productlist;

		public List<Productlist> getProductlist ()
		{
			return productlist;
		}

		public void setProductlist (List<Productlist> productlist)
		{
			this.productlist = productlist;
		}

		/**
		 * Inner class of Result, so code that builds one needs an enclosing instance, as in
		 * result.new Productlist().
		 */
		public class Productlist
		{
			private String productid;

			private String productname;

			private String productdescription;

			/**
			 * Both prices are text; comparing them or working out a discount needs parsing first,
			 * e.g. Double.parseDouble on "499" and "999" gives a saving of 500, and a null or
			 * non-numeric value would throw there.
			 */
			private String offerprice;

			private String originalprice;

			private String productimagelink;

			public String getProductid ()
			{
				return productid;
			}

			public void setProductid (String productid)
			{
				this.productid = productid;
			}

			public String getProductname ()
			{
				return productname;
			}

			public void setProductname (String productname)
			{
				this.productname = productname;
			}

			public String getProductdescription ()
			{
				return productdescription;
			}

			public void setProductdescription (String productdescription)
			{
				this.productdescription = productdescription;
			}

			public String getOfferprice ()
			{
				return offerprice;
			}

			public void setOfferprice (String offerprice)
			{
				this.offerprice = offerprice;
			}

			public String getOriginalprice ()
			{
				return originalprice;
			}

			public void setOriginalprice (String originalprice)
			{
				this.originalprice = originalprice;
			}

			public String getProductimagelink ()
			{
				return productimagelink;
			}

			public void setProductimagelink (String productimagelink)
			{
				this.productimagelink = productimagelink;
			}
		}
	}
}
