/*
 * Holds a decoded special-offers reply: a status plus a Result carrying two independent lists,
 * products for the offer categories and banners for images. No field ties a banner to a category,
 * so the two lists need not match in length. All values are strings and none has a default.
 */
package in.co.telmebex.mycity.services.response;

import java.util.List;

/**
 * Reply to specialOffers: the offer categories and the offer banners.
 */
public class ResponseSpecialOffer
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
		private List<Products> products;

		private List<Banners> banners;

		public List<Products> getProducts ()
		{
			return products;
		}

		public void setProducts (List<Products> products)
		{
			this.products = products;
		}

		public List<Banners> getBanners ()
		{
			return banners;
		}

		public void setBanners (List<Banners> banners)
		{
			this.banners = banners;
		}

		/**
		 * Each entry describes an offer category by id, name and image link; the id is text, so
		 * compare it with equals.
		 */
		public class Products
		{
			private String offerscatagoryId;

			private String offercatagoryname;

			private String offercatagoryimagelink;

			public String getOfferscatagoryId ()
			{
				return offerscatagoryId;
			}

			public void setOfferscatagoryId (String offerscatagoryId)
			{
				this.offerscatagoryId = offerscatagoryId;
			}

			public String getOffercatagoryname ()
			{
				return offercatagoryname;
			}

			public void setOffercatagoryname (String offercatagoryname)
			{
				this.offercatagoryname = offercatagoryname;
			}

			public String getOffercatagoryimagelink ()
			{
				return offercatagoryimagelink;
			}

			public void setOffercatagoryimagelink (String offercatagoryimagelink)
			{
				this.offercatagoryimagelink = offercatagoryimagelink;
			}
		}

		/**
		 * Same shape as ResponseSubCategory's Banner but a separate type, so the two cannot be
		 * passed for one another.
		 */
		public class Banners
		{
			private String bannerimagelink;

			public String getBannerimagelink ()
			{
				return bannerimagelink;
			}

			public void setBannerimagelink (String bannerimagelink)
			{
				this.bannerimagelink = bannerimagelink;
			}
		}
	}
}
